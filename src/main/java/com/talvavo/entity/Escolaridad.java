/*
 * Lookup value for a schooling level: a numeric code and a description of up to 80 characters,
 * built either field by field or from a raw row array. Equality and hashing rest on the code
 * alone, so equal instances may carry different descriptions. DatosPersonales prints its
 * description in reports.
 */
package com.talvavo.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Id;

public class Escolaridad implements Serializable {

    
     private BigDecimal codigo;
     private String escolaridad;

    public Escolaridad() {
    }

	
    public Escolaridad(BigDecimal codigo, String escolaridad) {
        this.codigo = codigo;
        this.escolaridad = escolaridad;
    }
    
    /**
     * Reads only datos[0] as the code and datos[1] as the description. A shorter array or other
     * element types throw, and any further elements are ignored.
     */
    public Escolaridad( Object[] datos ) throws RuntimeException {
    	codigo = (BigDecimal)datos[0];
    	escolaridad = (String)datos[1];
    }
   
    @Id 
    
    @Column(name="esco_cod", unique=true, nullable=false, insertable=true, updatable=true, precision=6, scale=0)
    public BigDecimal getCodigo() {
        return this.codigo;
    }
    
    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }
    
    @Column(name="esco_des", unique=false, nullable=false, insertable=true, updatable=true, length=80)
    public String getEscolaridad() {
        return this.escolaridad;
    }
    
    public void setEscolaridad(String escolaridad) {
        this.escolaridad = escolaridad;
    }

    @Override
    public boolean equals( Object obj ) {
    	if( this==obj ) return true;
        if((obj == null)||!(obj instanceof Escolaridad)) return false;

        Escolaridad input = (Escolaridad) obj; 
        return input.getCodigo() != null && input.getCodigo().equals( getCodigo() );
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getCodigo());
    }
}
