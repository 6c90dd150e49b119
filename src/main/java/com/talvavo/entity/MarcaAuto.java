/*
 * Maps the marcasautos table in the sdoctor catalog to a required code of at most three integer
 * digits and a required name of up to 40 characters, with the mapping read through the annotated
 * getters.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "marcasautos", catalog = "sdoctor"
        )
public class MarcaAuto implements Serializable {

    private BigDecimal codigo;
    private String nombreMarca;

    public MarcaAuto() {
    }

    public MarcaAuto(BigDecimal codigo, String nombreMarca) {
        this.codigo = codigo;
        this.nombreMarca = nombreMarca;
    }

    @Id

    @Column(name = "maut_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }

    public void setCodigo(BigDecimal maut_cod) {
        this.codigo = maut_cod;
    }

    @Column(name = "maut_des", unique = false, nullable = false, insertable = true, updatable = true, length = 40)
    public String getNombreMarca() {
        return this.nombreMarca;
    }

    public void setNombreMarca(String maut_des) {
        this.nombreMarca = maut_des;
    }
}
