/*
 * Holds the two-part key of a vehicle-owner row, codigo and codigoVehiculo, which
 * PropietarioVehiculo embeds as its id and whose column settings it repeats. equals and hashCode
 * both use the two parts, so two ids match only when each part matches, and hash-based collections
 * treat equal ids as the same key.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PropietarioVehiculoId implements Serializable {

	private BigDecimal codigo;
	private BigDecimal codigoVehiculo;

	public PropietarioVehiculoId() {
	}

	public PropietarioVehiculoId(BigDecimal codigo, BigDecimal codigoVehiculo) {
		this.codigo = codigo;
		this.codigoVehiculo = codigoVehiculo;
	}

	@Column(name = "pveh_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 1,
			scale = 0)
	public BigDecimal getCodigo() {
		return this.codigo;
	}

	public void setCodigo(BigDecimal codigo) {
		this.codigo = codigo;
	}

	@Column(name = "pveh_veh_cod", unique = false, nullable = false, insertable = true, updatable = true, precision =
			10, scale = 0)
	public BigDecimal getCodigoVehiculo() {
		return this.codigoVehiculo;
	}

	public void setCodigoVehiculo(BigDecimal codigoVehiculo) {
		this.codigoVehiculo = codigoVehiculo;
	}

	/**
	 * A part matches when both values are null, or when both are non-null and BigDecimal.equals
	 * holds. That method also compares scale, so 1 and 1.0 count as different keys.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PropietarioVehiculoId))
			return false;
		PropietarioVehiculoId castOther = (PropietarioVehiculoId) other;

		return ((this.getCodigo() == castOther.getCodigo())
				|| (this.getCodigo() != null && castOther.getCodigo() != null
				&& this.getCodigo().equals(castOther.getCodigo())))
				&& ((this.getCodigoVehiculo() == castOther.getCodigoVehiculo())
				|| (this.getCodigoVehiculo() != null && castOther.getCodigoVehiculo() != null
				&& this.getCodigoVehiculo().equals(castOther.getCodigoVehiculo())));
	}

	public int hashCode() {
		// With both parts null, the result is 37*17 = 629, then 37*629 = 23273; non-null parts add
		// their BigDecimal hash at each step.
		int result = 17;

		result = 37 * result + (getCodigo() == null ? 0 : this.getCodigo().hashCode());
		result = 37 * result + (getCodigoVehiculo() == null ? 0 : this.getCodigoVehiculo().hashCode());
		return result;
	}

}
