/*
 * Maps a server row of the servidores table to a code of up to two digits, a name of up to 40
 * characters and an address of up to 16 characters. Equality and hashing rest on the code alone.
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
@Table(name = "servidores", catalog = "vega_sdoctor", uniqueConstraints = {
})
public class Servidor implements Serializable {

	private BigDecimal codigo;
	private String nombreServidor;
	private String direccionIp;

	public Servidor() {
	}

	public Servidor(BigDecimal theCodigo, String theNombreServidor, String theDireccionIp) {
		codigo = theCodigo;
		nombreServidor = theNombreServidor;
		direccionIp = theDireccionIp;
	}

	@Id
	@Column(name = "serv_cod", unique = true, nullable = false, insertable = true, updatable = true, precision = 2,
			scale = 0)
	public BigDecimal getCodigo() {
		return codigo;
	}

	public void setCodigo(BigDecimal theCodigo) {
		codigo = theCodigo;
	}

	@Column(name = "serv_nombre", unique = false, nullable = false, insertable = true, updatable = true, length = 40)
	public String getNombreServidor() {
		return nombreServidor;
	}

	public void setNombreServidor(String theNombreServidor) {
		nombreServidor = theNombreServidor;
	}

	@Column(name = "serv_ip", unique = false, nullable = false, insertable = true, updatable = true, length = 16)
	public String getDireccionIp() {
		return direccionIp;
	}

	public void setDireccionIp(String theDireccionIp) {
		direccionIp = theDireccionIp;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof Servidor && ((Servidor) obj).getCodigo() != null
				&& ((Servidor) obj).getCodigo().equals(getCodigo())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Objects.hashCode yields 0 for a null code and otherwise the code's hash, so the result
		// stays consistent with equals.
		return Objects.hashCode(getCodigo());
	}

}
