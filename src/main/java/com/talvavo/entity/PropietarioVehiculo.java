/*
 * Maps one row of the propietariosvehiculos table to a vehicle owner and turns that owner into
 * report rows. The persisted columns are read and written through the annotated getters and
 * setters and keyed by a two-part embedded id. Country, city, language, vehicle type, brand, model
 * and the owning UsuarioCar are transient, so the caller must attach them after loading.
 * writeArray and writeLine emit the same twelve values in the same order. writeTitleArray and
 * writeTitleLine emit the matching localized headers, so a title call pairs with row calls of the
 * same shape.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "propietariosvehiculos", catalog = "sdoctor", uniqueConstraints = {
})
public class PropietarioVehiculo implements Serializable, Writable {

	// Composite key; both of its columns are declared non-nullable, so it must be set before
	// persisting.
	private PropietarioVehiculoId id;
	private String nombre;
	private String apellido;
	private BigDecimal codigoPais;
	private BigDecimal codigoCiudad;
	private String mail;
	private BigDecimal indicativoPaisFijo;
	private BigDecimal indicativoCiudadFijo;
	private String telefonoFijo;
	private BigDecimal indicativoPaisMovil;
	private String telefonoMovil;
	private String sexo;
	private BigDecimal codigoIdioma;
	// The fields from here to modelo have @Transient getters, so they stay null after a load until
	// the caller sets them, and the report writers read them.
	private Pais pais;
	private Ciudad ciudad;
	private TipoVehiculo tipoVehiculo;
	private Idioma idioma;
	private UsuarioCar usuarioCar;
	private MarcaAuto marcaAuto;
	private BigDecimal modelo;

	public PropietarioVehiculo() {
	}

	// Fills only the thirteen mapped properties; the transient references stay null, including
	// usuarioCar, which the report writers dereference.
	public PropietarioVehiculo(PropietarioVehiculoId theId, String theNombre, String theApellido,
			BigDecimal theCodigoPais, BigDecimal theCodigoCiudad, String theMail, BigDecimal theIndPaisFijo,
			BigDecimal theIndCiudadFijo, String theTelFijo, BigDecimal theIndPaisMovil, String theTelMov, String theSexo,
			BigDecimal theCodigoIdioma) {
		id = theId;
		nombre = theNombre;
		apellido = theApellido;
		codigoPais = theCodigoPais;
		codigoCiudad = theCodigoCiudad;
		mail = theMail;
		indicativoPaisFijo = theIndPaisFijo;
		indicativoCiudadFijo = theIndCiudadFijo;
		telefonoFijo = theTelFijo;
		indicativoPaisMovil = theIndPaisMovil;
		telefonoMovil = theTelMov;
		sexo = theSexo;
		codigoIdioma = theCodigoIdioma;
	}

	// The overrides bind codigo to pveh_cod with precision 1, so it holds a single digit (at most
	// 9), and bind codigoVehiculo to pveh_veh_cod with up to ten digits; they repeat the settings
	// declared in PropietarioVehiculoId.
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "codigo", column = @Column(name = "pveh_cod", unique =
			false, nullable = false, insertable = true, updatable = true, precision = 1, scale = 0)),
			@AttributeOverride(name = "codigoVehiculo", column = @Column(name = "pveh_veh_cod", unique = false,
					nullable = false, insertable = true, updatable = true, precision = 10, scale = 0))})
	public PropietarioVehiculoId getId() {
		return id;
	}

	public void setId(PropietarioVehiculoId id) {
		this.id = id;
	}

	@Column(name = "pveh_nombre", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Column(name = "pveh_apellido", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	// Country and city codes are stored as plain numbers with precision 3 and 4; nothing here
	// derives the transient pais and ciudad objects from them.
	@Column(name = "pveh_pais_cod", unique = false, nullable = false, insertable = true, updatable = true, precision =
			3, scale = 0)
	public BigDecimal getCodigoPais() {
		return codigoPais;
	}

	public void setCodigoPais(BigDecimal codigoPais) {
		this.codigoPais = codigoPais;
	}

	@Column(name = "pveh_ciu_cod", unique = false, nullable = false, insertable = true, updatable = true, precision =
			4, scale = 0)
	public BigDecimal getCodigoCiudad() {
		return codigoCiudad;
	}

	public void setCodigoCiudad(BigDecimal codigoCiudad) {
		this.codigoCiudad = codigoCiudad;
	}

	@Column(name = "pveh_mail", unique = false, nullable = false, insertable = true, updatable = true, length = 40)
	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	// The landline is split over three columns: a country prefix and a city prefix of up to three
	// digits each, plus number text of up to 15 characters; the report writers join them with
	// spaces.
	@Column(name = "pveh_indpais1", unique = false, nullable = false, insertable = true, updatable = true, precision =
			3, scale = 0)
	public BigDecimal getIndicativoPaisFijo() {
		return indicativoPaisFijo;
	}

	public void setIndicativoPaisFijo(BigDecimal indPaisFijo) {
		indicativoPaisFijo = indPaisFijo;
	}

	@Column(name = "pveh_indciudad1", unique = false, nullable = false, insertable = true, updatable = true, precision =
			3, scale = 0)
	public BigDecimal getIndicativoCiudadFijo() {
		return indicativoCiudadFijo;
	}

	public void setIndicativoCiudadFijo(BigDecimal indCiudadFijo) {
		indicativoCiudadFijo = indCiudadFijo;
	}

	@Column(name = "pveh_telefono1", unique = false, nullable = false, insertable = true, updatable = true, length = 15)
	public String getTelefonoFijo() {
		return telefonoFijo;
	}

	public void setTelefonoFijo(String telFijo) {
		telefonoFijo = telFijo;
	}

	// The mobile number has only a country prefix and the number text, with no city prefix column.
	@Column(name = "pveh_indpais2", unique = false, nullable = false, insertable = true, updatable = true, precision =
			3, scale = 0)
	public BigDecimal getIndicativoPaisMovil() {
		return indicativoPaisMovil;
	}

	public void setIndicativoPaisMovil(BigDecimal indPaisMovil) {
		indicativoPaisMovil = indPaisMovil;
	}

	@Column(name = "pveh_telefono2", unique = false, nullable = false, insertable = true, updatable = true, length = 15)
	public String getTelefonoMovil() {
		return telefonoMovil;
	}

	public void setTelefonoMovil(String telMovil) {
		telefonoMovil = telMovil;
	}

	@Column(name = "pveh_sexo", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public String getSexo() {
		return sexo;
	}

	public void setSexo(String theSexo) {
		sexo = theSexo;
	}

	// Language code of at most two digits; the transient idioma is not written by any report
	// method.
	@Column(name = "pveh_idio_cod", unique = false, nullable = false, insertable = true, updatable = true, precision =
			2, scale = 0)
	public BigDecimal getCodigoIdioma() {
		return codigoIdioma;
	}

	public void setCodigoIdioma(BigDecimal codigoIdio) {
		codigoIdioma = codigoIdio;
	}

	@Transient
	public Ciudad getCiudad() {
		return ciudad;
	}

	public void setCiudad(Ciudad ciudad) {
		this.ciudad = ciudad;
	}

	@Transient
	public Idioma getIdioma() {
		return idioma;
	}

	public void setIdioma(Idioma idioma) {
		this.idioma = idioma;
	}

	@Transient
	public MarcaAuto getMarcaAuto() {
		return marcaAuto;
	}

	public void setMarcaAuto(MarcaAuto marcaAuto) {
		this.marcaAuto = marcaAuto;
	}

	@Transient
	public Pais getPais() {
		return pais;
	}

	public void setPais(Pais pais) {
		this.pais = pais;
	}

	@Transient
	public TipoVehiculo getTipoVehiculo() {
		return tipoVehiculo;
	}

	public void setTipoVehiculo(TipoVehiculo tipoVehiculo) {
		this.tipoVehiculo = tipoVehiculo;
	}

	@Transient
	public UsuarioCar getUsuarioCar() {
		return usuarioCar;
	}

	public void setUsuarioCar(UsuarioCar usuarioCar) {
		this.usuarioCar = usuarioCar;
	}

	// modelo is never stored in this table, and writeArray passes the BigDecimal itself rather
	// than text.
	@Transient
	public BigDecimal getModelo() {
		return modelo;
	}

	public void setModelo(BigDecimal modelo) {
		this.modelo = modelo;
	}

	// Returns the twelve report values in header order. usuarioCar must be set first because its
	// licence is read without a null check, while pais, ciudad, tipoVehiculo and marcaAuto fall
	// back to an empty string.
	@Override
	public Object[] writeArray() {
		// The landline cell joins three parts with single spaces: prefixes 12 and 4 with number
		// "5551234" give "12 4 5551234", and the mobile cell gives "12 5559876". Through string
		// concatenation, a null part appears as the text "null".
		return new Object[] {usuarioCar.getLicencia(), getNombre(), getApellido(), getIndicativoPaisFijo() + " "
				+ getIndicativoCiudadFijo() + " " + getTelefonoFijo(),
				getIndicativoPaisMovil() + " " + getTelefonoMovil(), getMail(), getSexo(),
				getPais() != null ? getPais().getNombrePais() : "", getCiudad() != null ? getCiudad().getNombreCiudad() : ""
						, getTipoVehiculo() != null ? getTipoVehiculo().getTipoVehiculo() : "", getModelo(),
				getMarcaAuto() != null ? getMarcaAuto().getNombreMarca() : ""};
	}

	// Writes the same twelve fields as writeArray, separated by ';' as writeTitleLine's headers
	// are. A null modelo or a null tipoVehiculo description is written as "null".
	@Override
	public String writeLine() {
		// Puts FIELD_SEPARATOR only between values and not after the last, so a line of twelve
		// fields has eleven separators.
		final StringBuilder sb = new StringBuilder();
		sb.append(usuarioCar.getLicencia());
		sb.append(FIELD_SEPARATOR);
		sb.append(getNombre());
		sb.append(FIELD_SEPARATOR);
		sb.append(getApellido());
		sb.append(FIELD_SEPARATOR);
		sb.append(getIndicativoPaisFijo() + " " + getIndicativoCiudadFijo() + " " + getTelefonoFijo());
		sb.append(FIELD_SEPARATOR);
		sb.append(getIndicativoPaisMovil() + " " + getTelefonoMovil());
		sb.append(FIELD_SEPARATOR);
		sb.append(getMail());
		sb.append(FIELD_SEPARATOR);
		sb.append(getSexo());
		sb.append(FIELD_SEPARATOR);
		sb.append(getPais() != null ? getPais().getNombrePais() : "");
		sb.append(FIELD_SEPARATOR);
		sb.append(getCiudad() != null ? getCiudad().getNombreCiudad() : "");
		sb.append(FIELD_SEPARATOR);
		sb.append(getTipoVehiculo() != null ? getTipoVehiculo().getTipoVehiculo() : "");
		sb.append(FIELD_SEPARATOR);
		sb.append(getModelo());
		sb.append(FIELD_SEPARATOR);
		sb.append(getMarcaAuto() != null ? getMarcaAuto().getNombreMarca() : "");
		return sb.toString();
	}

	// Loads the Reportes bundle for the JVM default locale on every call, so headers follow that
	// locale; a missing bundle or key throws MissingResourceException.
	@Override
	public String[] writeTitleArray() {
		Locale l = Locale.getDefault();
		ResourceBundle res = ResourceBundle.getBundle("com.talvavo.resources.Reportes", l);
		// Keys follow the order of the writeArray values, so adding or moving a report column
		// means changing all four writer methods together.
		return new String[]{res.getString("licencia"), res.getString("nombre"), res.getString("apellido"),
				res.getString("telefonoFijo"), res.getString("telefonoMovil"), res.getString("mail"),
				res.getString("sexo"), res.getString("pais"), res.getString("ciudad"), res.getString("tipoVehiculo"),
				res.getString("modelo"), res.getString("marcaAuto")};
	}

	@Override
	public String writeTitleLine() {
		Locale l = Locale.getDefault();
		ResourceBundle res = ResourceBundle.getBundle("com.talvavo.resources.Reportes", l);
		// The builder starts with the first header so that separators fall only between headers,
		// mirroring writeLine.
		StringBuilder sb = new StringBuilder(res.getString("licencia"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("nombre"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("apellido"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("telefonoFijo"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("telefonoMovil"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("mail"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("sexo"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("pais"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("ciudad"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("tipoVehiculo"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("modelo"));
		sb.append(FIELD_SEPARATOR);
		sb.append(res.getString("marcaAuto"));
		return sb.toString();
	}
}
