/*
 * Maps the paises table in the sdoctor catalog to a country code of up to three integer digits and
 * a name of up to 50 characters. PropietarioMascota holds a Pais as a transient value and prints
 * getNombrePais in its report rows.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "paises", catalog = "sdoctor"
        )
public class Pais implements Serializable {

    private BigDecimal codigo;
    private String nombrePais;

    public Pais() {
    }

    public Pais(BigDecimal codigo, String nombrePais) {
        this.codigo = codigo;
        this.nombrePais = nombrePais;
    }

    @Id

    @Column(name = "pais_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }

    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }

    @Column(name = "pais_des", unique = false, nullable = false, insertable = true, updatable = true, length = 50)
    public String getNombrePais() {
        return this.nombrePais;
    }

    public void setNombrePais(String nombrePais) {
        this.nombrePais = nombrePais;
    }

    /**
     * Equal when the codigo values match. A null obj fails instanceof and yields false, and so does
     * an obj whose codigo is null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if ((obj instanceof Pais)
                            && ((Pais) obj).getCodigo() != null
                            && ((Pais) obj).getCodigo().equals(this.getCodigo())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only codigo is hashed, matching equals, and a null codigo hashes to 0. Because
        // BigDecimal equality counts scale, codes 7 and 7.0 are unequal and may hash differently.
        return Objects.hashCode(this.getCodigo());
    }
}
