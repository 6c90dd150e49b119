/*
 * Maps a breed row of the razas table in the sdoctor_en catalog: a unique code, the code of its
 * pet type, and a description of up to 80 characters.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "razas", catalog = "sdoctor_en", uniqueConstraints = {
})
public class Raza implements Serializable {

	private BigDecimal codigo;
	private BigDecimal codigoTipoMascota;
	private String nombreRaza;

	public Raza() {
	}

	public Raza(BigDecimal codigo, BigDecimal theCodigoTipoMascota, String theNombreRaza) {
		this.codigo = codigo;
		codigoTipoMascota = theCodigoTipoMascota;
		nombreRaza = theNombreRaza;
	}

	// Builds a breed from a row array laid out as code, pet-type code, name. A null array, a
	// shorter array or a wrongly typed element fails with the matching runtime exception.
	public Raza(Object[] theDatos) throws RuntimeException {
		codigo = (BigDecimal) theDatos[0];
		codigoTipoMascota = (BigDecimal) theDatos[1];
		nombreRaza = (String) theDatos[2];
	}

	// Both codes hold up to six whole digits (precision 6, scale 0).
	@Id
	@Column(name = "raz_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 6,
			scale = 0)
	public BigDecimal getCodigo() {
		return codigo;
	}

	public void setCodigo(BigDecimal codigo) {
		this.codigo = codigo;
	}

	@Column(name = "raz_tipo", unique = false, nullable = false, insertable = true, updatable = true, precision = 6,
			scale = 0)
	public BigDecimal getCodigoTipoMascota() {
		return codigoTipoMascota;
	}

	public void setCodigoTipoMascota(BigDecimal codigoTipoMascota) {
		this.codigoTipoMascota = codigoTipoMascota;
	}

	@Column(name = "raz_des", unique = false, nullable = false, insertable = true, updatable = true, length = 80)
	public String getNombreRaza() {
		return nombreRaza;
	}

	public void setNombreRaza(String nombreRaza) {
		this.nombreRaza = nombreRaza;
	}

}
