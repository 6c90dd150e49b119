/*
 * Embeddable composite key for Ciudad, made of two numeric codes (country and city) mapped to
 * pais_cod and ciu_cod. equals and hashCode read both parts through the getters, so keys with the
 * same pair match and fall in the same hash bucket.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CiudadId implements Serializable {
    private BigDecimal codigoPais;
    private BigDecimal codigo;

    public CiudadId() {
    }

	public CiudadId(BigDecimal codigoPais, BigDecimal codigo) {
        this.codigoPais = codigoPais;
        this.codigo = codigo;
    }
   
     @Column(name="pais_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=3, scale=0)
    public BigDecimal getCodigoPais() {
        return this.codigoPais;
    }
    
    public void setCodigoPais(BigDecimal codigoPais) {
        this.codigoPais = codigoPais;
    }
     @Column(name="ciu_cod", unique=false, nullable=false, insertable=true, updatable=true, precision=4, scale=0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }
    
    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }

	public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CiudadId) ) return false;
		 CiudadId castOther = ( CiudadId ) other; 
         
		 // Each part matches when both are null, or when both are equal BigDecimals.
		 // BigDecimal.equals also compares scale, so 5 and 5.0 count as different codes.
		 return ( (this.getCodigoPais()==castOther.getCodigoPais()) || ( this.getCodigoPais()!=null && castOther.getCodigoPais()!=null && this.getCodigoPais().equals(castOther.getCodigoPais()) ) )
 && ( (this.getCodigo()==castOther.getCodigo()) || ( this.getCodigo()!=null && castOther.getCodigo()!=null && this.getCodigo().equals(castOther.getCodigo()) ) );
   }
   
   public int hashCode() {
         // The seed is 17 and the multiplier 37, and null parts add 0: with both parts null, 37*17
         // gives 629, then 37*629 gives 23273.
         int result = 17;
         
         result = 37 * result + ( getCodigoPais() == null ? 0 : this.getCodigoPais().hashCode() );
         result = 37 * result + ( getCodigo() == null ? 0 : this.getCodigo().hashCode() );
         return result;
   }   


}
