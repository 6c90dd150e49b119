/*
 * Maps the propietariosmascota table in the sdoctor catalog, keyed by a composite
 * PropietarioMascotaId, and turns one owner row into a report record. The column-backed fields
 * hold contact data and raw country and city codes. The transient fields (Pais, Ciudad, Raza,
 * Idioma, UsuarioPets and a pet-type label) are never persisted and are filled in by the caller;
 * all of them except usuarioPets may be left null. writeArray and writeLine produce the same
 * eleven values in the same order, and writeTitleArray and writeTitleLine produce matching
 * localized headers, so a caller can emit one title line and then one data line per owner.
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
@Table(name = "propietariosmascota", catalog = "sdoctor"
        )
public class PropietarioMascota implements Serializable, Writable {

    /**
     * This is the composite key; its two parts map to pmas_cod and pmas_mas_cod through the
     * overrides on getId.
     */
    private PropietarioMascotaId id;
    private String nombre;
    private String apellido;
    /**
     * These are the raw country and city codes stored in the row. The pais and ciudad objects
     * below are separate transient values, and this class does not keep them in sync with these
     * codes.
     */
    private BigDecimal codigoPais;
    private BigDecimal codigoCiudad;
    private String mail;
    private BigDecimal indicativoPaisFijo;
    private BigDecimal indicativoCiudadFijo;
    private String telefonoFijo;
    private BigDecimal indicativoPaisMovil;
    private String telefonoMovil;
    private String sexo;
    /**
     * These lookups are used only for output: writeArray and writeLine print their names, or an
     * empty string when a lookup is null.
     */
    private Pais pais;
    private Ciudad ciudad;
    private Raza raza;
    private Idioma idioma;
    /**
     * This object supplies the licence printed in the first column. Both write methods dereference
     * it without a null check, so it must be set before either is called.
     */
    private UsuarioPets usuarioPets;
    private String tipoMascota;

    public PropietarioMascota() {
    }

    /**
     * Sets only the persisted columns. Every transient lookup starts null, and usuarioPets must be
     * assigned before writeArray or writeLine.
     */
    public PropietarioMascota(PropietarioMascotaId id, String nombre, String apellido, BigDecimal codigoPais, BigDecimal codigoCiudad, String mail, BigDecimal indicativoPaisFijo, BigDecimal indicativoCiudadFijo, String telefonoFijo, BigDecimal indicativoPaisMovil, String telefonoMovil, String sexo) {
        this.id = id;
        this.nombre = nombre;
        this.apellido = apellido;
        this.codigoPais = codigoPais;
        this.codigoCiudad = codigoCiudad;
        this.mail = mail;
        this.indicativoPaisFijo = indicativoPaisFijo;
        this.indicativoCiudadFijo = indicativoCiudadFijo;
        this.telefonoFijo = telefonoFijo;
        this.indicativoPaisMovil = indicativoPaisMovil;
        this.telefonoMovil = telefonoMovil;
        this.sexo = sexo;
    }

    /**
     * The overrides repeat the column names and sizes that PropietarioMascotaId declares on its
     * own getters, so the key columns stay pmas_cod (one digit) and pmas_mas_cod (ten digits).
     */
    @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name = "codigo", column = @Column(name = "pmas_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 1, scale = 0)),
        @AttributeOverride(name = "codigoMascota", column = @Column(name = "pmas_mas_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)) } )
    public PropietarioMascotaId getId() {
        return this.id;
    }

    public void setId(PropietarioMascotaId id) {
        this.id = id;
    }

    @Column(name = "pmas_nombre", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
    public String getNombre() {
        return this.nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Column(name = "pmas_apellido", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
    public String getApellido() {
        return this.apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    @Column(name = "pmas_pais_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getCodigoPais() {
        return this.codigoPais;
    }

    public void setCodigoPais(BigDecimal codigoPais) {
        this.codigoPais = codigoPais;
    }

    @Column(name = "pmas_ciu_cod", unique = false, nullable = false, insertable = true, updatable = true, precision = 4, scale = 0)
    public BigDecimal getCodigoCiudad() {
        return this.codigoCiudad;
    }

    public void setCodigoCiudad(BigDecimal codigoCiudad) {
        this.codigoCiudad = codigoCiudad;
    }

    @Column(name = "pmas_mail", unique = false, nullable = false, insertable = true, updatable = true, length = 40)
    public String getMail() {
        return this.mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * The fixed-line phone is split across three columns (country prefix, city prefix and number),
     * and the write methods join them with single spaces.
     */
    @Column(name = "pmas_indpais1", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getIndicativoPaisFijo() {
        return this.indicativoPaisFijo;
    }

    public void setIndicativoPaisFijo(BigDecimal indicativoPaisFijo) {
        this.indicativoPaisFijo = indicativoPaisFijo;
    }

    @Column(name = "pmas_indciudad1", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getIndicativoCiudadFijo() {
        return this.indicativoCiudadFijo;
    }

    public void setIndicativoCiudadFijo(BigDecimal indicativoCiudadFijo) {
        this.indicativoCiudadFijo = indicativoCiudadFijo;
    }

    @Column(name = "pmas_telefono1", unique = false, nullable = false, insertable = true, updatable = true, length = 15)
    public String getTelefonoFijo() {
        return this.telefonoFijo;
    }

    public void setTelefonoFijo(String telefonoFijo) {
        this.telefonoFijo = telefonoFijo;
    }

    /**
     * The mobile phone has only a country prefix and a number, with no city-prefix column.
     */
    @Column(name = "pmas_indpais2", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    public BigDecimal getIndicativoPaisMovil() {
        return this.indicativoPaisMovil;
    }

    public void setIndicativoPaisMovil(BigDecimal indicativoPaisMovil) {
        this.indicativoPaisMovil = indicativoPaisMovil;
    }

    @Column(name = "pmas_telefono2", unique = false, nullable = false, insertable = true, updatable = true, length = 15)
    public String getTelefonoMovil() {
        return this.telefonoMovil;
    }

    public void setTelefonoMovil(String telefonoMovil) {
        this.telefonoMovil = telefonoMovil;
    }

    @Column(name = "pmas_sexo", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
    public String getSexo() {
        return this.sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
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
    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    @Transient
    public Raza getRaza() {
        return raza;
    }

    public void setRaza(Raza raza) {
        this.raza = raza;
    }

    /**
     * A String label used for output, separate from the numeric mas_tipo code that Mascota stores.
     */
    @Transient
    public String getTipoMascota() {
        return tipoMascota;
    }

    public void setTipoMascota(String tipoMascota) {
        this.tipoMascota = tipoMascota;
    }

    @Transient
    public UsuarioPets getUsuarioPets() {
        return usuarioPets;
    }

    public void setUsuarioPets(UsuarioPets usuarioPets) {
        this.usuarioPets = usuarioPets;
    }

    /**
    * @return <code>Object[]</code> con los datos de la fila listos para
    * escribir.
    */
    @Override
    public Object[] writeArray() {
        // String concatenation turns a null phone part into the text "null"; for example, prefix
        // 1, a null city prefix and number 5550100 give "1 null 5550100". The lookup columns fall
        // back to an empty string instead, while nombre, apellido and mail go into the array as
        // they are and may be null.
        return new Object[] {usuarioPets.getLicencia(),
                getNombre(), getApellido(),
                getIndicativoPaisFijo() + " " + getIndicativoCiudadFijo() + " " + getTelefonoFijo(),
                getIndicativoPaisMovil() + " " + getTelefonoMovil(),
                getMail(),
                getIdioma()!=null? getIdioma().getIdioma() : "",
                getPais()!= null? getPais().getNombrePais() : "",
                getCiudad()!=null? getCiudad().getNombreCiudad() : "",
                getTipoMascota() != null? getTipoMascota() : "",
                getRaza()!= null? getRaza().getNombreRaza() : ""
        };
    }

    /**
    * @return <code>String</code> con la linea lista para escribir en CSV.
    */
    @Override
    public String writeLine() {
        // Same fields and order as writeArray, separated by ';' as writeTitleLine's headers are.
        // A null nombre, apellido or mail is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        // The licence is the first column, and StringBuilder.append writes a null licence as the
        // text "null".
        sb.append(usuarioPets.getLicencia());
        sb.append(FIELD_SEPARATOR);
        sb.append(getNombre());
        sb.append(FIELD_SEPARATOR);
        sb.append(getApellido());
        sb.append(FIELD_SEPARATOR);
        // The concatenation runs before append, so the three parts become one field containing
        // spaces rather than three separate fields.
        sb.append(getIndicativoPaisFijo() + " " + getIndicativoCiudadFijo()
                + " " + getTelefonoFijo());
        sb.append(FIELD_SEPARATOR);
        sb.append(getIndicativoPaisMovil() + " " + getTelefonoMovil());
        sb.append(FIELD_SEPARATOR);
        sb.append(getMail());
        sb.append(FIELD_SEPARATOR);
        // Each lookup column is guarded, so a missing lookup leaves an empty field between
        // separators instead of the text "null".
        sb.append(getIdioma()!=null? getIdioma().getIdioma() : "");
        sb.append(FIELD_SEPARATOR);
        sb.append(getPais()!= null? getPais().getNombrePais() : "");
        sb.append(FIELD_SEPARATOR);
        sb.append(getCiudad()!=null? getCiudad().getNombreCiudad() : "");
        sb.append(FIELD_SEPARATOR);
        sb.append(getTipoMascota() != null? getTipoMascota() : "");
        sb.append(FIELD_SEPARATOR);
        sb.append(getRaza()!= null? getRaza().getNombreRaza() : "");

        return sb.toString();
    }

    /**
    * @return Titulos para las columnas a escribir, segun el idioma por
    * defecto.
    */
    @Override
    public String[] writeTitleArray() {
        // The headers follow the JVM default locale, not the owner's idioma field, so a row can be
        // written under headers in a different language.
        Locale l = Locale.getDefault();
        ResourceBundle res =
                ResourceBundle.getBundle("com.talvavo.resources.Reportes",
                    l);
        // The keys are listed in the same order as writeArray's values. A missing key makes
        // getString throw MissingResourceException, and getBundle throws the same exception when
        // the bundle itself cannot be found.
        return new String[] {res.getString("licencia"),
                res.getString("nombre"),
                res.getString("apellido"),
                res.getString("telefonoFijo"),
                res.getString("telefonoMovil"),
                res.getString("mail"),
                res.getString("idioma"),
                res.getString("pais"),
                res.getString("ciudad"),
                res.getString("tipoMascota"),
                res.getString("raza")
        };
    }

    /**
    * @return Titulo de la linea de columnas a escribir ,separadas por ; para
    * un CSV.
    */
    @Override
    public String writeTitleLine() {
        // Loads the bundle again instead of reusing writeTitleArray, so the key order here has to
        // be kept in step with writeTitleArray and writeLine by hand.
        Locale l = Locale.getDefault();
        ResourceBundle res =
                ResourceBundle.getBundle("com.talvavo.resources.Reportes",
                    l);
        // Starting the builder with the first header and putting a separator before each later one
        // gives eleven fields with ten separators and none at the end.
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
        sb.append(res.getString("idioma"));
        sb.append(FIELD_SEPARATOR);
        sb.append(res.getString("pais"));
        sb.append(FIELD_SEPARATOR);
        sb.append(res.getString("ciudad"));
        sb.append(FIELD_SEPARATOR);
        sb.append(res.getString("tipoMascota"));
        sb.append(FIELD_SEPARATOR);
        sb.append(res.getString("raza"));

        return sb.toString();
    }
}
