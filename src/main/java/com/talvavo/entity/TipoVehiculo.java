/*
 * Pairs a vehicle-type code with an optional description of up to 20 characters.
 * PropietarioVehiculo reports that description and writes an empty string when no type is
 * attached.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Id;

public class TipoVehiculo implements Serializable {

	private BigDecimal codigo;
	private String tipoVehiculo;

	public TipoVehiculo() {
	}

	public TipoVehiculo(BigDecimal theCodigo) {
		codigo = theCodigo;
	}

	public TipoVehiculo(BigDecimal theCodigo, String theTipoVehiculo) {
		codigo = theCodigo;
		tipoVehiculo = theTipoVehiculo;
	}

	/**
	 * Expects a row array with the code at index 0 and the description at index 1; any other shape
	 * fails with a cast or index exception.
	 */
	public TipoVehiculo(Object[] theDatos) throws RuntimeException {
		codigo = (BigDecimal) theDatos[0];
		tipoVehiculo = (String) theDatos[1];
	}

	@Id
	@Column(name = "tveh_cod", unique = true, nullable = false, insertable = true, updatable = true)
	public BigDecimal getCodigo() {
		return codigo;
	}

	public void setCodigo(BigDecimal theCodigo) {
		codigo = theCodigo;
	}

	@Column(name = "tveh_des", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getTipoVehiculo() {
		return tipoVehiculo;
	}

	public void setTipoVehiculo(String theTipoVehiculo) {
		tipoVehiculo = theTipoVehiculo;

	}
}
