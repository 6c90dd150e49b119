/*
 * Maps one row of the usuariopets table in the sdoctor catalog to a JPA entity. It has the same
 * six required columns as the family entity, under the usup_ prefix. Annotations on the getters
 * make JPA use property access, so every column is loaded and stored through the getter and setter
 * pairs.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "usuariopets", catalog = "sdoctor", uniqueConstraints = { @UniqueConstraint(columnNames = { "usup_usuario", "usup_clave" }) })
public class UsuarioPets implements Serializable {

	private BigDecimal codigo;
	private String licencia;
	private String usuario;
	private BigDecimal codigoLogo;
	private BigDecimal codigoArte;
	private BigDecimal codigoServidor;

	// JPA calls this empty constructor and then the setters; the six-argument one is for code that
	// builds a complete record.
	public UsuarioPets() {
	}

	public UsuarioPets(BigDecimal codigo, String licencia, String usuario,
			BigDecimal codigoLogo, BigDecimal codigoArte,
			BigDecimal codigoServidor) {
		this.codigo = codigo;
		this.licencia = licencia;
		this.usuario = usuario;
		this.codigoLogo = codigoLogo;
		this.codigoArte = codigoArte;
		this.codigoServidor = codigoServidor;
	}

	// Key column: whole numbers only, up to ten digits, for example 9999999999 but not
	// 10000000000.
	@Id
	@Column(name = "usup_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 10 , scale = 0)
	public BigDecimal getCodigo() {
		return this.codigo;
	}

	public void setCodigo(BigDecimal codigo) {
		this.codigo = codigo;
	}

	// Licenses are limited to 12 characters and user names below to 40; neither column accepts
	// null.
	@Column(name = "usup_licencia", unique = false, nullable = false, insertable = true, updatable = true , length = 12)
	public String getLicencia() {
		return this.licencia;
	}

	public void setLicencia(String licencia) {
		this.licencia = licencia;
	}

	@Column(name = "usup_usuario", unique = false, nullable = false, insertable = true, updatable = true , length = 40)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	// Logo and art codes each hold at most three digits, from 0 up to 999.
	@Column(name = "usup_logm_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 3 , scale = 0)
	public BigDecimal getCodigoLogo() {
		return this.codigoLogo;
	}

	public void setCodigoLogo(BigDecimal codigoLogo) {
		this.codigoLogo = codigoLogo;
	}

	@Column(name = "usup_artm_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 3 , scale = 0)
	public BigDecimal getCodigoArte() {
		return this.codigoArte;
	}

	public void setCodigoArte(BigDecimal codigoArte) {
		this.codigoArte = codigoArte;
	}

	// Precision 2 limits the server code to 99, which is smaller than the limit on the other
	// codes.
	@Column(name = "usup_servidor_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 2 , scale = 0)
	public BigDecimal getCodigoServidor() {
		return this.codigoServidor;
	}

	public void setCodigoServidor(BigDecimal codigoServidor) {
		this.codigoServidor = codigoServidor;
	}

}
