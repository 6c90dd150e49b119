/*
 * Maps the mascota table in the sdoctor catalog as a flat row of four numeric values: its own key
 * plus codes pointing to an owner, a breed and a pet type. The links are plain BigDecimal columns
 * rather than mapped relations, so loading a Mascota does not load the related rows. Every column
 * is declared not null.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mascota entity.
 */
@Entity
@Table(name = "mascota", catalog = "sdoctor"
        )

public class Mascota implements Serializable {

    private BigDecimal codigo;
    private BigDecimal codigoUsuarioPets;
    private BigDecimal codigoRaza;
    private BigDecimal tipoMascota;

    public Mascota() {
    }

    public Mascota(BigDecimal codigo, BigDecimal codigoUsuarioPets, BigDecimal codigoRaza, BigDecimal tipoMascota) {
        this.codigo = codigo;
        this.codigoUsuarioPets = codigoUsuarioPets;
        this.codigoRaza = codigoRaza;
        this.tipoMascota = tipoMascota;
    }

    @Id

    @Column(name = "mas_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }

    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }

    /**
     * The owner code is stored with the same ten-digit precision as the key.
     */
    @Column(name = "mas_usup_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    public BigDecimal getCodigoUsuarioPets() {
        return this.codigoUsuarioPets;
    }

    public void setCodigoUsuarioPets(BigDecimal codigoUsuarioPets) {
        this.codigoUsuarioPets = codigoUsuarioPets;
    }

    /**
     * The breed code has at most three integer digits, the same precision the country and
     * car-brand codes in this package use.
     */
    @Column(name = "mas_raz_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getCodigoRaza() {
        return this.codigoRaza;
    }

    public void setCodigoRaza(BigDecimal codigoRaza) {
        this.codigoRaza = codigoRaza;
    }

    @Column(name = "mas_tipo", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
    public BigDecimal getTipoMascota() {
        return this.tipoMascota;
    }

    public void setTipoMascota(BigDecimal tipoMascota) {
        this.tipoMascota = tipoMascota;
    }

}
