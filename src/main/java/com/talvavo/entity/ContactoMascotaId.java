/*
 * Embeddable two-part key for ContactoMascota: a one-digit contact number in cmas_cod and a pet
 * code in cmas_mas_cod. Key equality and hashing follow the same null-aware, per-part scheme as
 * CiudadId, so equal keys from separate loads behave as one identity.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContactoMascotaId  implements Serializable {

     private BigDecimal codigo;
     private BigDecimal codigoMascota;

    public ContactoMascotaId() {
    }

    public ContactoMascotaId(BigDecimal codigo, BigDecimal codigoMascota) {
       this.codigo = codigo;
       this.codigoMascota = codigoMascota;
    }
   
    @Column(name="cmas_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=1, scale=0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }
    
    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }
    
    @Column(name="cmas_mas_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=10, scale=0)
    public BigDecimal getCodigoMascota() {
        return this.codigoMascota;
    }
    
    public void setCodigoMascota(BigDecimal codigoMascota) {
        this.codigoMascota = codigoMascota;
    }


   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ContactoMascotaId) ) return false;
		 ContactoMascotaId castOther = ( ContactoMascotaId ) other; 
         
		 // Parts match when both are null, or when both are equal BigDecimals with scale included,
		 // so a pet code of 7 does not match 7.00.
		 return ( (this.getCodigo()==castOther.getCodigo()) || ( this.getCodigo()!=null && castOther.getCodigo()!=null && this.getCodigo().equals(castOther.getCodigo()) ) )
 && ( (this.getCodigoMascota()==castOther.getCodigoMascota()) || ( this.getCodigoMascota()!=null && castOther.getCodigoMascota()!=null && this.getCodigoMascota().equals(castOther.getCodigoMascota()) ) );
   }
   
   public int hashCode() {
         // The seed 17 and multiplier 37 make the order of the parts matter. Null parts add 0, so
         // a key with both parts null hashes to 37*(37*17) = 23273.
         int result = 17;
         
         result = 37 * result + ( getCodigo() == null ? 0 : this.getCodigo().hashCode() );
         result = 37 * result + ( getCodigoMascota() == null ? 0 : this.getCodigoMascota().hashCode() );
         return result;
   }   


}
