/*
 * Maps an account row of the usuariocar table, keyed by a numeric code of up to ten digits. It
 * holds a licence, a user name, usucClaveEmer, and logo, art and server codes. The table declares
 * the pair usuc_usuario and usuc_clave unique. PropietarioVehiculo reads getLicencia for the first
 * column of every report row.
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
@Table(name = "usuariocar", catalog = "sdoctor", uniqueConstraints = {@UniqueConstraint(columnNames = {
		"usuc_usuario", "usuc_clave"})})
public class UsuarioCar implements Serializable {

	private String licencia;
	private String usuario;
	private String usucClaveEmer;
	private BigDecimal codigoLogo;
	private BigDecimal codigoArte;
	private BigDecimal codigoServidor;
	private BigDecimal codigo;

	public UsuarioCar() {
	}

	// Takes the code first, then the other values in the order the fields are declared; every one
	// of them maps to a non-nullable column.
	public UsuarioCar(BigDecimal theCodigo, String licencia, String usuario, String usucClaveEmer, BigDecimal codigoLogo
			, BigDecimal codigoArte, BigDecimal codigoServidor) {
		this.codigo = theCodigo;
		this.licencia = licencia;
		this.usuario = usuario;
		this.usucClaveEmer = usucClaveEmer;
		this.codigoLogo = codigoLogo;
		this.codigoArte = codigoArte;
		this.codigoServidor = codigoServidor;
	}

	@Id
	@Column(name = "usuc_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 10,
			scale = 0)
	public BigDecimal getCodigo() {
		return codigo;
	}

	public void setCodigo(BigDecimal codigo) {
		this.codigo = codigo;
	}

	@Column(name = "usuc_licencia", unique = false, nullable = false, insertable = true, updatable = true, length = 12)
	public String getLicencia() {
		return licencia;
	}

	public void setLicencia(String licencia) {
		this.licencia = licencia;
	}

	// User name of up to 80 characters; as half of the table's unique pair, no two accounts may
	// share both it and usuc_clave.
	@Column(name = "usuc_usuario", unique = false, nullable = false, insertable = true, updatable = true, length = 80)
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "usuc_clave_emer", unique = false, nullable = false, insertable = true, updatable = true, length =
			12)
	public String getUsucClaveEmer() {
		return usucClaveEmer;
	}

	public void setUsucClaveEmer(String usucClaveEmer) {
		this.usucClaveEmer = usucClaveEmer;
	}

	@Column(name = "usuc_logm_cod", unique = false, nullable = false, insertable = true, updatable = true, precision =
			3, scale = 0)
	public BigDecimal getCodigoLogo() {
		return codigoLogo;
	}

	public void setCodigoLogo(BigDecimal codigoLogo) {
		this.codigoLogo = codigoLogo;
	}

	@Column(name = "usuc_artm_cod", unique = false, nullable = false, insertable = true, updatable = true, precision =
			3, scale = 0)
	public BigDecimal getCodigoArte() {
		return codigoArte;
	}

	public void setCodigoArte(BigDecimal codigoArte) {
		this.codigoArte = codigoArte;
	}

	// The server code has precision 2, the same as Servidor's serv_cod column, so it holds at most
	// two digits.
	@Column(name = "usuc_servidor_cod", unique = false, nullable = false, insertable = true, updatable = true,
			precision = 2, scale = 0)
	public BigDecimal getCodigoServidor() {
		return codigoServidor;
	}

	public void setCodigoServidor(BigDecimal codigoServidor) {
		this.codigoServidor = codigoServidor;
	}

}
