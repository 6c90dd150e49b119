/*
 * Maps one row of the vehiculos table in the sdoctor catalog to a JPA entity. It holds a key, the
 * vehi_usuc_cod user code, a brand code, a vehicle type and a model number, all required whole
 * numbers. Mapping annotations sit on the getters, so columns are read and written through the
 * getter and setter pairs.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "vehiculos", catalog = "sdoctor", uniqueConstraints = {})
public class Vehiculo implements Serializable {

	private BigDecimal codigo;
	private BigDecimal codigoUsuarioCar;
	private BigDecimal codigoMarca;
	private BigDecimal tipoVehiculo;
	private BigDecimal modelo;

	public Vehiculo() {
	}

	public Vehiculo(BigDecimal codigo, BigDecimal codigoUsuarioCar,
			BigDecimal codigoMarca, BigDecimal tipoVehiculo, BigDecimal modelo) {
		this.codigo = codigo;
		this.codigoUsuarioCar = codigoUsuarioCar;
		this.codigoMarca = codigoMarca;
		this.tipoVehiculo = tipoVehiculo;
		this.modelo = modelo;
	}

	@Id
	@Column(name = "vehi_cod", unique = true, nullable = false, insertable = true, updatable = true , precision = 10 , scale = 0)
	public BigDecimal getCodigo() {
		return this.codigo;
	}

	public void setCodigo(BigDecimal codigo) {
		this.codigo = codigo;
	}

	// Uses the same precision 10 as the vehicle key, so it can hold any ten-digit identifier such
	// as 9999999999.
	@Column(name = "vehi_usuc_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 10 , scale = 0)
	public BigDecimal getCodigoUsuarioCar() {
		return this.codigoUsuarioCar;
	}

	public void setCodigoUsuarioCar(BigDecimal codigoUsuarioCar) {
		this.codigoUsuarioCar = codigoUsuarioCar;
	}

	@Column(name = "vehi_maut_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 3 , scale = 0)
	public BigDecimal getCodigoMarca() {
		return this.codigoMarca;
	}

	public void setCodigoMarca(BigDecimal codigoMarca) {
		this.codigoMarca = codigoMarca;
	}

	// The vehicle type fits in two digits (up to 99), while the brand code above allows three (up
	// to 999).
	@Column(name = "vehi_tveh_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 2 , scale = 0)
	public BigDecimal getTipoVehiculo() {
		return this.tipoVehiculo;
	}

	public void setTipoVehiculo(BigDecimal tipoVehiculo) {
		this.tipoVehiculo = tipoVehiculo;
	}

	// Precision 4 with scale 0 limits the model to four digits: 9999 fits, but 10000 does not.
	@Column(name = "vehi_modelo", unique = false, nullable = false, insertable = true, updatable = true , precision = 4 , scale = 0)
	public BigDecimal getModelo() {
		return this.modelo;
	}

	public void setModelo(BigDecimal modelo) {
		this.modelo = modelo;
	}

}
