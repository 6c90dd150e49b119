// Stand-in for the ESSE persistence layer, which no registry serves: only the calls this project makes.
package com.essecorp.db.access;

import com.essecorp.db.access.api.InvocadorDeComandos.ComandoPersistente;
import com.essecorp.db.access.api.Receptor;

/**
 * Fills the list given with the rows of the range query.
 */
public class ConsultarPorRangos implements ComandoPersistente {

    private final Receptor receptor;

    public ConsultarPorRangos(Receptor receptor) {
        this.receptor = receptor;
    }

    public void ejecutar(Object retorno, String query) throws Exception {
        receptor.consultarPorRangos(retorno, query);
    }
}
