/*
 * Maps the idioma table in the sdoctor catalog to a numeric code, a description of up to 80
 * characters and an abbreviation of up to 10. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through these accessors. Identity for equals and
 * hashCode rests on codigo alone.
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
@Table(name = "idioma", catalog = "sdoctor"
        )
public class Idioma implements Serializable {

    private BigDecimal codigo;
    private String idioma;
    private String abreviacionIdioma;

    public Idioma() {
    }

    public Idioma(BigDecimal codigo, String idioma, String abreviacionIdioma) {
        this.codigo = codigo;
        this.idioma = idioma;
        this.abreviacionIdioma = abreviacionIdioma;
    }

    @Id

    @Column(name = "idio_cod", unique = true, nullable = false, insertable = true, updatable = true)
    public BigDecimal getCodigo() {
        return this.codigo;
    }

    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }

    @Column(name = "idio_descripcion", unique = false, nullable = false, insertable = true, updatable = true, length = 80)
    public String getIdioma() {
        return this.idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    @Column(name = "idio_abreviacion", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
    public String getAbreviacionIdioma() {
        return this.abreviacionIdioma;
    }

    public void setAbreviacionIdioma(String abreviacionIdioma) {
        this.abreviacionIdioma = abreviacionIdioma;
    }

    /**
     * Two instances are equal when their codigo values are equal. A null obj fails instanceof and
     * yields false, and so does an obj whose codigo is null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if ((obj instanceof Idioma)
                            && ((Idioma) obj).getCodigo() != null
                            && ((Idioma) obj).getCodigo().equals(this.getCodigo())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null codigo. Hashing the same value that equals compares
        // keeps the two consistent. BigDecimal equality counts scale, so codes 1 and 1.0 are
        // different keys.
        return Objects.hashCode(this.getCodigo());
    }
}
