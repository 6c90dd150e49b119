/*
 * JPA entity for the datospersonales table, one row per user keyed by the family-user code. It
 * holds identity, contact, location, language and schooling data, mostly as numeric codes. The
 * related Pais, Ciudad, Escolaridad, Idioma and UsuarioFamily objects are transient: the caller
 * must attach them through their setters, and the report methods then read names from them.
 * writeArray and writeLine produce the same twelve values, one as an array and one as a separated
 * line, while writeTitleArray and writeTitleLine give the matching localized headers in the same
 * order.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="datospersonales"
    ,catalog="sdoctor"
)
public class DatosPersonales  implements Serializable, Writable {

     private BigDecimal codigoUsuarioFamily;
     private String documentoIdentidad;
     private String nombre;
     private String apellido;
     private BigDecimal codigoPais;
     private BigDecimal codigoCiudad;
     private BigDecimal codigoIdioma;
     /**
      * Birth date held as text and written to reports exactly as stored.
      */
     private String fechaNacimiento;
     private String sexo;
     /**
      * The fixed-phone prefixes and number are kept separately and only joined, with spaces, when
      * a report row is built.
      */
     private BigDecimal indicativoPaisFijo;
     private BigDecimal indicativoCiudadFijo;
     private String telefonoFijo;
     /**
      * Only a country prefix is kept for the mobile number; the report joins it to telefonoMovil.
      */
     private BigDecimal indicativoPaisMovil;
     private String telefonoMovil;
     private String mail;
     /**
      * fechaInscripcion and codigoEscolaridad are persisted, but neither appears in the report
      * methods, which show schooling through the escolaridad object instead.
      */
     private BigDecimal fechaInscripcion;
     private BigDecimal codigoEscolaridad;
    
     private Pais pais;
     private Ciudad ciudad;
     private Escolaridad escolaridad;
     private Idioma idioma;
     private UsuarioFamily usuarioFamily;

    public DatosPersonales() {
    }

    /**
     * Fills every mapped column but none of the transient related objects, so setUsuarioFamily
     * must still be called before any report method that writes data.
     */
    public DatosPersonales(BigDecimal codigoUsuarioFamily, String documentoIdentidad, String nombre, String apellido, BigDecimal codigoPais, BigDecimal codigoCiudad, BigDecimal codigoIdioma, String fechaNacimiento, String sexo, BigDecimal indicativoPaisFijo, BigDecimal indicativoCiudadFijo, String telefonoFijo, BigDecimal indicativoPaisMovil, String telefonoMovil, String mail, BigDecimal fechaInscripcion, BigDecimal codigoEscolaridad) {
       this.codigoUsuarioFamily = codigoUsuarioFamily;
       this.documentoIdentidad = documentoIdentidad;
       this.nombre = nombre;
       this.apellido = apellido;
       this.codigoPais = codigoPais;
       this.codigoCiudad = codigoCiudad;
       this.codigoIdioma = codigoIdioma;
       this.fechaNacimiento = fechaNacimiento;
       this.sexo = sexo;
       this.indicativoPaisFijo = indicativoPaisFijo;
       this.indicativoCiudadFijo = indicativoCiudadFijo;
       this.telefonoFijo = telefonoFijo;
       this.indicativoPaisMovil = indicativoPaisMovil;
       this.telefonoMovil = telefonoMovil;
       this.mail = mail;
       this.fechaInscripcion = fechaInscripcion;
       this.codigoEscolaridad = codigoEscolaridad;
    }
   
     /**
      * unique=true on the key column means a family-user code identifies at most one
      * datospersonales row.
      */
     @Id 
    
    @Column(name="datp_usuf_cod", unique=true, nullable=false, insertable=true, updatable=true, precision=10, scale=0)
    public BigDecimal getCodigoUsuarioFamily() {
        return this.codigoUsuarioFamily;
    }
    
    public void setCodigoUsuarioFamily(BigDecimal codigoUsuarioFamily) {
        this.codigoUsuarioFamily = codigoUsuarioFamily;
    }
    
    @Column(name="datp_id_doc", unique=false, nullable=false, insertable=true, updatable=true, length=20)
    public String getDocumentoIdentidad() {
        return this.documentoIdentidad;
    }
    
    public void setDocumentoIdentidad(String documentoIdentidad) {
        this.documentoIdentidad = documentoIdentidad;
    }
    
    @Column(name="datp_nombre", unique=false, nullable=false, insertable=true, updatable=true, length=30)
    public String getNombre() {
        return this.nombre;
    }
    
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    
    @Column(name="datp_apellido", unique=false, nullable=false, insertable=true, updatable=true, length=30)
    public String getApellido() {
        return this.apellido;
    }
    
    public void setApellido(String apellido) {
        this.apellido = apellido;
    }
    
    @Column(name="datp_pais_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=3, scale=0)
    public BigDecimal getCodigoPais() {
        return this.codigoPais;
    }
    
    public void setCodigoPais(BigDecimal codigoPais) {
        this.codigoPais = codigoPais;
    }
    
    @Column(name="datp_ciu_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=4, scale=0)
    public BigDecimal getCodigoCiudad() {
        return this.codigoCiudad;
    }
    
    public void setCodigoCiudad(BigDecimal codigoCiudad) {
        this.codigoCiudad = codigoCiudad;
    }
    
    @Column(name="datp_idioma", unique=false, nullable=false, insertable=true, updatable=true, precision=2, scale=0)
    public BigDecimal getCodigoIdioma() {
        return this.codigoIdioma;
    }
    
    public void setCodigoIdioma(BigDecimal codigoIdioma) {
        this.codigoIdioma = codigoIdioma;
    }
    
    @Column(name="datp_fecnacim", unique=false, nullable=false, insertable=true, updatable=true, precision=8, scale=0)
    public String getFechaNacimiento() {
        return this.fechaNacimiento;
    }
    
    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }
    
    @Column(name="datp_sexo", unique=false, nullable=false, insertable=true, updatable=true, length=1)
    public String getSexo() {
        return this.sexo;
    }
    
    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
    
    /**
     * The precision is 4 here but 3 for datp_indpais2, so a fixed-line country prefix may have one
     * more digit than the mobile one.
     */
    @Column(name="datp_indpais1", unique=false, nullable=false, insertable=true, updatable=true, precision=4, scale=0)
    public BigDecimal getIndicativoPaisFijo() {
        return this.indicativoPaisFijo;
    }
    
    public void setIndicativoPaisFijo(BigDecimal indicativoPaisFijo) {
        this.indicativoPaisFijo = indicativoPaisFijo;
    }
    
    @Column(name="datp_indciudad1", unique=false, nullable=false, insertable=true, updatable=true, precision=3, scale=0)
    public BigDecimal getIndicativoCiudadFijo() {
        return this.indicativoCiudadFijo;
    }
    
    public void setIndicativoCiudadFijo(BigDecimal indicativoCiudadFijo) {
        this.indicativoCiudadFijo = indicativoCiudadFijo;
    }
    
    @Column(name="datp_telefono1", unique=false, nullable=false, insertable=true, updatable=true, length=15)
    public String getTelefonoFijo() {
        return this.telefonoFijo;
    }
    
    public void setTelefonoFijo(String telefonoFijo) {
        this.telefonoFijo = telefonoFijo;
    }
    
    @Column(name="datp_indpais2", unique=false, nullable=false, insertable=true, updatable=true, precision=3, scale=0)
    public BigDecimal getIndicativoPaisMovil() {
        return this.indicativoPaisMovil;
    }
    
    public void setIndicativoPaisMovil(BigDecimal indicativoPaisMovil) {
        this.indicativoPaisMovil = indicativoPaisMovil;
    }
    
    @Column(name="datp_telefono2", unique=false, nullable=false, insertable=true, updatable=true, length=15)
    public String getTelefonoMovil() {
        return this.telefonoMovil;
    }
    
    public void setTelefonoMovil(String telefonoMovil) {
        this.telefonoMovil = telefonoMovil;
    }
    
    @Column(name="datp_mail", unique=false, nullable=false, insertable=true, updatable=true, length=40)
    public String getMail() {
        return this.mail;
    }
    
    public void setMail(String mail) {
        this.mail = mail;
    }
    
    @Column(name="datp_fecinscripcion", unique=false, nullable=false, insertable=true, updatable=true, precision=8, scale=0)
    public BigDecimal getFechaInscripcion() {
        return this.fechaInscripcion;
    }
    
    public void setFechaInscripcion(BigDecimal fechaInscripcion) {
        this.fechaInscripcion = fechaInscripcion;
    }
    
    @Column(name="datp_escolaridad", unique=false, nullable=false, insertable=true, updatable=true, precision=2, scale=0)
    public BigDecimal getCodigoEscolaridad() {
        return this.codigoEscolaridad;
    }
    
    public void setCodigoEscolaridad(BigDecimal codigoEscolaridad) {
        this.codigoEscolaridad = codigoEscolaridad;
    }
    
    /**
     * Set only by callers; writeArray and writeLine print the city name, or an empty string when
     * no city is set.
     */
    @Transient
    public Ciudad getCiudad() {
    	return ciudad;
    }
    public void setCiudad( Ciudad ciudad ) {
    	this.ciudad = ciudad;
    }

    @Transient
    public Escolaridad getEscolaridad() {
    	return escolaridad;
    }
    public void setEscolaridad( Escolaridad escolaridad ) {
    	this.escolaridad = escolaridad;
    }

    @Transient
    public Idioma getIdioma() {
    	return idioma;
    }
    public void setIdioma( Idioma idioma ) {
    	this.idioma = idioma;
    }

    @Transient
    public Pais getPais() {
    	return pais;
    }
    public void setPais( Pais pais ) {
    	this.pais = pais;
    }
       
    /**
     * Unlike the other four related objects, this one is read without a null check by writeArray
     * and writeLine, so both need it set.
     */
    @Transient
    public UsuarioFamily getUsuarioFamily(){
    	return usuarioFamily;
    }
    public void setUsuarioFamily( UsuarioFamily usuarioFamily ){
    	this.usuarioFamily = usuarioFamily;
    }

	/**
	 * Builds the twelve report values in the order of writeTitleArray. The licence comes from
	 * usuarioFamily, and a null usuarioFamily throws NullPointerException here.
	 */
	public Object[] writeArray() {
		// Phone parts are joined with spaces by string concatenation, so a null part prints as the
		// text null: prefixes 34 and 91 with number 1234567 give "34 91 1234567". The four related
		// lookups fall back to an empty string when unset, while scalar fields go in as stored,
		// possibly null.
		return new Object[] {
				this.usuarioFamily.getLicencia(),
				this.getNombre(),
				this.getApellido(),
				this.getIndicativoPaisFijo()+" "
				+this.getIndicativoCiudadFijo()+" "
				+this.getTelefonoFijo(),
				this.getIndicativoPaisMovil()+" "
				+this.getTelefonoMovil(),
				this.getMail(),
				this.getSexo(),
				this.getFechaNacimiento(),
				this.getIdioma()!=null?this.getIdioma().getIdioma():"",
				this.getPais()!=null?this.getPais().getNombrePais():"",
				this.getCiudad()!=null?this.getCiudad().getNombreCiudad():"",
				this.getEscolaridad()!=null?this.getEscolaridad().getEscolaridad():""
		};
	}
	
	/**
	 * Writes the same twelve values as writeArray, in the same order, with ';' between them as
	 * writeTitleLine puts it between headers.
	 */
	public String writeLine() {
		// The order of appends must stay aligned with writeArray and writeTitleLine. Eleven
		// separators go between the twelve values, with none at either end.
		StringBuilder sb = new StringBuilder();
		// StringBuilder.append prints a null licence or field as null, but a null usuarioFamily
		// throws NullPointerException before anything is returned.
		sb.append( this.usuarioFamily.getLicencia() );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getNombre() );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getApellido() );
		sb.append( FIELD_SEPARATOR );
		// Same space-joined phone form as writeArray, for example 34 91 1234567.
		sb.append( this.getIndicativoPaisFijo()+" " + this.getIndicativoCiudadFijo() + " " + this.getTelefonoFijo() );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getIndicativoPaisMovil()+" "+ this.getTelefonoMovil() );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getMail() );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getSexo() );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getFechaNacimiento() );
		sb.append( FIELD_SEPARATOR );
		// Unset related objects become empty strings, which leaves an empty column between
		// separators rather than dropping it.
		sb.append( this.getIdioma()!=null?this.getIdioma().getIdioma():"" );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getPais()!=null?this.getPais().getNombrePais():"" );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getCiudad()!=null?this.getCiudad().getNombreCiudad():"" );
		sb.append( FIELD_SEPARATOR );
		sb.append( this.getEscolaridad()!=null?this.getEscolaridad().getEscolaridad():"" );
		return sb.toString();
	}
	
	public String[] writeTitleArray() {
		// Headers follow the JVM default locale at the time of the call, not any locale tied to
		// the user being reported.
		Locale l = Locale.getDefault();
		// getBundle and getString throw MissingResourceException when the Reportes bundle or any
		// of the twelve keys cannot be found.
		ResourceBundle res = ResourceBundle.getBundle( "com.talvavo.resources.Reportes", l );
		// The key order matches the value order of writeArray, so index i of both arrays describes
		// the same column.
		return new String [] {
				res.getString( "licencia" ),
				res.getString( "nombre" ),
				res.getString( "apellido" ),
				res.getString( "telefonoFijo" ),
				res.getString( "telefonoMovil" ),
				res.getString( "mail"),
				res.getString( "sexo" ),
				res.getString( "fechaNacimiento" ),
				res.getString( "idioma" ),
				res.getString( "pais" ),
				res.getString("ciudad" ),
				res.getString( "escolaridad" )
							
		};
	}
	
	/**
	 * Gives the same twelve localized headers as writeTitleArray, joined with the separator
	 * writeLine uses, so the title line and the data lines split into matching columns.
	 */
	public String writeTitleLine() {
		Locale l = Locale.getDefault();
		ResourceBundle res = ResourceBundle.getBundle( "com.talvavo.resources.Reportes", l );
		// Starting the builder with the first header means each later header is preceded by one
		// separator, and the line has no leading or trailing separator.
		StringBuilder sb = new StringBuilder( res.getString( "licencia" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "nombre" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "apellido" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "telefonoFijo" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "telefonoMovil" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "mail") );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "sexo" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "fechaNacimiento" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "idioma" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "pais" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "ciudad" ) );
		sb.append( FIELD_SEPARATOR );
		sb.append( res.getString( "escolaridad" ) );
		return sb.toString();
	}
}
