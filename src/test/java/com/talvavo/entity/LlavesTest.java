/*
 * Builds two equal-valued instances of each of five lookup entities and checks that a hash set
 * keeps only one of them, which holds only where equals and hashCode agree on the pair.
 */
package com.talvavo.entity;

import static java.math.BigDecimal.ONE;
import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Lookup rows read apart, with the same code, are one key in a hash set or map.
 */
public class LlavesTest {

    @Test
    public void filasConElMismoCodigoSonUnaSolaLlave() {
        unaSolaLlave(new Pais(ONE, "Colombia"), new Pais(ONE, "Colombia"));
        // The two CiudadId keys are separate instances as well, so this line also covers the
        // composite key.
        unaSolaLlave(new Ciudad(new CiudadId(ONE, ONE), "Bogota"), new Ciudad(new CiudadId(ONE, ONE), "Bogota"));
        unaSolaLlave(new Servidor(ONE, "centro", "local"), new Servidor(ONE, "centro", "local"));
        unaSolaLlave(new Escolaridad(ONE, "Primaria"), new Escolaridad(ONE, "Primaria"));
        unaSolaLlave(new Idioma(ONE, "Espanol", "es"), new Idioma(ONE, "Espanol", "es"));
    }

    private static void unaSolaLlave(Object fila, Object otra) {
        // The class name labels a failure; a size of 2 means that pair hashed or compared as
        // distinct.
        assertEquals(fila.getClass().getSimpleName(), 1, new HashSet<>(List.of(fila, otra)).size());
    }
}
