/*
 * Embeddable two-part key for PropietarioMascota that pairs a one-digit owner code with a
 * ten-digit pet code. Value equality over both parts lets the persistence context and hash-based
 * collections treat separately built keys holding the same numbers as the same key.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PropietarioMascotaId implements Serializable {

    private BigDecimal codigo;
    private BigDecimal codigoMascota;

    public PropietarioMascotaId() {
    }

    public PropietarioMascotaId(BigDecimal codigo, BigDecimal codigoMascota) {
        this.codigo = codigo;
        this.codigoMascota = codigoMascota;
    }

    @Column(name = "pmas_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 1, scale = 0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }

    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }

    @Column(name = "pmas_mas_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    public BigDecimal getCodigoMascota() {
        return this.codigoMascota;
    }

    public void setCodigoMascota(BigDecimal codigoMascota) {
        this.codigoMascota = codigoMascota;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof PropietarioMascotaId)) {
            return false;
        }
        PropietarioMascotaId castOther = (PropietarioMascotaId) other;

        // Each part matches when both values are null (the == test) or when both are non-null and
        // BigDecimal.equals agrees. That method counts scale, so 1 and 1.0 do not match.
        return ((this.getCodigo() == castOther.getCodigo())
                                || (this.getCodigo() != null && castOther.getCodigo() != null && this.getCodigo().equals(
                                    castOther.getCodigo())))
               && ((this.getCodigoMascota() == castOther.getCodigoMascota()) || (this.getCodigoMascota() != null && castOther.getCodigoMascota() != null && this.getCodigoMascota().equals(
                    castOther.getCodigoMascota())));
    }

    @Override
    public int hashCode() {
        // Combines the parts with the 17-and-37 scheme, using 0 for a null part. For codigo 1 and
        // codigoMascota 5 the BigDecimal hashes are 31 and 155, so 37*17+31 = 660 and then
        // 37*660+155 = 24575.
        int result = 17;

        result = 37 * result + (getCodigo() == null ? 0 : this.getCodigo().hashCode());
        result = 37 * result + (getCodigoMascota() == null ? 0 : this.getCodigoMascota().hashCode());
        return result;
    }

}
