/*
 * JPA entity for the contactosmascota table: one contact person per row, identified by a two-part
 * key of a contact number and a pet code held in ContactoMascotaId. Besides name, surname, mail
 * and a one-character sex field, it stores country, city and language as bare numeric codes with
 * no mapped relation, so turning them into names is left to other code. It overrides neither
 * equals nor hashCode, so instances compare by identity.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="contactosmascota"
    ,catalog="sdoctor"
)
public class ContactoMascota  implements Serializable {

    
     /**
      * Composite key; its column mapping comes from the overrides on getId.
      */
     private ContactoMascotaId id;
     private String nombre;
     private String apellido;
     /**
      * Together with codigoCiudad this is stored with the precisions 3 and 4 that CiudadId uses
      * for pais_cod and ciu_cod.
      */
     private BigDecimal codigoPais;
     private BigDecimal codigoCiudad;
     private String mail;
     private String sexo;
     private BigDecimal codigoIdioma;

    public ContactoMascota() {
    }

	
    /**
     * Sets every field. All mapped columns are declared nullable=false, so each argument should be
     * non-null before the entity is persisted.
     */
    public ContactoMascota(ContactoMascotaId id, String nombre, String apellido, BigDecimal codigoPais, BigDecimal codigoCiudad, String mail, String sexo, BigDecimal codigoIdioma) {
        this.id = id;
        this.nombre = nombre;
        this.apellido = apellido;
        this.codigoPais = codigoPais;
        this.codigoCiudad = codigoCiudad;
        this.mail = mail;
        this.sexo = sexo;
        this.codigoIdioma = codigoIdioma;
    }
   
     @EmbeddedId
    @AttributeOverrides( {
        // cmas_cod has precision 1, so the contact number holds a single digit, while cmas_mas_cod
        // takes up to ten digits of pet code.
        @AttributeOverride(name="codigo", column=@Column(name="cmas_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=1, scale=0) ), 
        @AttributeOverride(name="codigoMascota", column=@Column(name="cmas_mas_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=10, scale=0) ) } )
    public ContactoMascotaId getId() {
        return this.id;
    }
    
    public void setId(ContactoMascotaId id) {
        this.id = id;
    }
    
    @Column(name="cmas_nombre", unique=false, nullable=false, insertable=true, updatable=true, length=30)
    public String getNombre() {
        return this.nombre;
    }
    
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    
    @Column(name="cmas_apellido", unique=false, nullable=false, insertable=true, updatable=true, length=30)
    public String getApellido() {
        return this.apellido;
    }
    
    public void setApellido(String apellido) {
        this.apellido = apellido;
    }
    
    @Column(name="cmas_pais_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=3, scale=0)
    public BigDecimal getCodigoPais() {
        return this.codigoPais;
    }
    
    public void setCodigoPais(BigDecimal codigoPais) {
        this.codigoPais = codigoPais;
    }
    
    @Column(name="cmas_ciu_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=4, scale=0)
    public BigDecimal getCodigoCiudad() {
        return this.codigoCiudad;
    }
    
    public void setCodigoCiudad(BigDecimal codigoCiudad) {
        this.codigoCiudad = codigoCiudad;
    }
    
    @Column(name="cmas_mail", unique=false, nullable=false, insertable=true, updatable=true, length=40)
    public String getMail() {
        return this.mail;
    }
    
    public void setMail(String mail) {
        this.mail = mail;
    }
    
    @Column(name="cmas_sexo", unique=false, nullable=false, insertable=true, updatable=true, length=1)
    public String getSexo() {
        return this.sexo;
    }
    
    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
    
    /**
     * Precision 2 allows language codes of at most two digits, the same width DatosPersonales uses
     * for datp_idioma.
     */
    @Column(name="cmas_idio_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=2, scale=0)
    public BigDecimal getCodigoIdioma() {
        return this.codigoIdioma;
    }
    
    public void setCodigoIdioma(BigDecimal codigoIdioma) {
        this.codigoIdioma = codigoIdioma;
    }




}
