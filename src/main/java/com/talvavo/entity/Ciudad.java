/*
 * JPA entity for the ciudades table in catalog sdoctor. Each row is keyed by a country code plus a
 * city code, held together in an embedded CiudadId, and carries a city name of up to 60
 * characters. Equality and hashing depend only on that key, so two instances loaded separately for
 * the same pair compare equal.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="ciudades"
    ,catalog="sdoctor"
)
public class Ciudad  implements Serializable {

    private CiudadId id;
    private String nombreCiudad;

    public Ciudad() {
    }

    public Ciudad(CiudadId id, String nombreCiudad) {
       this.id = id;
       this.nombreCiudad = nombreCiudad;
    }
   
     /**
      * The overrides bind the key's codigoPais and codigo to pais_cod and ciu_cod, with the same
      * settings CiudadId declares on its own getters.
      */
     @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="codigoPais", column=@Column(name="pais_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=3, scale=0) ), 
        @AttributeOverride(name="codigo", column=@Column(name="ciu_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=4, scale=0) ) } )
    public CiudadId getId() {
        return this.id;
    }
    
    public void setId(CiudadId id) {
        this.id = id;
    }
    
    @Column(name="ciu_des", unique=false, nullable=false, insertable=true, updatable=true, length=60)
    public String getNombreCiudad() {
        return this.nombreCiudad;
    }
    
    public void setNombreCiudad(String nombreCiudad) {
        this.nombreCiudad = nombreCiudad;
    }

    @Override
    public boolean equals(Object obj) {
        if( this==obj ) return true;
        if((obj == null)||!(obj instanceof Ciudad)) return false;

        Ciudad input = (Ciudad) obj; 
        // A null key on the argument never matches, even against another instance whose key is
        // also null.
        return input.getId() != null && input.getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

}
