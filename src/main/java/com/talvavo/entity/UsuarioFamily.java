/*
 * Maps one row of the usuariofamily table in the sdoctor catalog to a JPA entity with a numeric
 * key, a license, a user name and three numeric codes, all of them required. Because @Id sits on a
 * getter, JPA reads and writes every column through the getter and setter pairs, not the fields,
 * so each getter's annotations define its column.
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
@Table(name = "usuariofamily", catalog = "sdoctor", uniqueConstraints = { @UniqueConstraint(columnNames = { "usuf_usuario", "usuf_clave" }) })
public class UsuarioFamily implements Serializable {

	private BigDecimal codigo;
	private String licencia;
	private String usuario;
	private BigDecimal codigoLogo;
	private BigDecimal codigoArte;
	private BigDecimal codigoServidor;

	// No-argument constructor that JPA needs in order to create the entity before it fills it
	// through the setters.
	public UsuarioFamily() {
	}

	public UsuarioFamily(BigDecimal codigo, String licencia, String usuario,
			BigDecimal codigoLogo, BigDecimal codigoArte,
			BigDecimal codigoServidor) {
		this.codigo = codigo;
		this.licencia = licencia;
		this.usuario = usuario;
		this.codigoLogo = codigoLogo;
		this.codigoArte = codigoArte;
		this.codigoServidor = codigoServidor;
	}

	// Precision 10 with scale 0 allows whole numbers of up to ten digits, so 9999999999 fits and a
	// fractional value like 1.5 does not.
	@Id
	@Column(name = "usuf_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 10 , scale = 0)
	public BigDecimal getCodigo() {
		return this.codigo;
	}

	public void setCodigo(BigDecimal codigo) {
		this.codigo = codigo;
	}

	@Column(name = "usuf_licencia", unique = false, nullable = false, insertable = true, updatable = true , length = 12)
	public String getLicencia() {
		return this.licencia;
	}

	public void setLicencia(String licencia) {
		this.licencia = licencia;
	}

	@Column(name = "usuf_usuario", unique = false, nullable = false, insertable = true, updatable = true , length = 40)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	// Precision 3 limits the logo code to three digits, so 999 fits but 1000 does not;
	// usuf_artm_cod below has the same limit.
	@Column(name = "usuf_logm_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 3 , scale = 0)
	public BigDecimal getCodigoLogo() {
		return this.codigoLogo;
	}

	public void setCodigoLogo(BigDecimal codigoLogo) {
		this.codigoLogo = codigoLogo;
	}

	@Column(name = "usuf_artm_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 3 , scale = 0)
	public BigDecimal getCodigoArte() {
		return this.codigoArte;
	}

	public void setCodigoArte(BigDecimal codigoArte) {
		this.codigoArte = codigoArte;
	}

	// The server code allows only two digits, so 99 fits and 100 does not.
	@Column(name = "usuf_servidor_cod", unique = false, nullable = false, insertable = true, updatable = true , precision = 2 , scale = 0)
	public BigDecimal getCodigoServidor() {
		return this.codigoServidor;
	}

	public void setCodigoServidor(BigDecimal codigoServidor) {
		this.codigoServidor = codigoServidor;
	}

}
