// Stand-in for the ESSE persistence layer, which no registry serves: only the calls this project makes.
package com.essecorp.db.access;

import com.essecorp.db.access.api.InvocadorDeComandos.ComandoPersistente;
import com.essecorp.db.access.api.Receptor;

/**
 * Fills the object given with the receptor's record read by its key.
 */
public class ConsultarRegistro implements ComandoPersistente {

    private final Receptor receptor;

    public ConsultarRegistro(Receptor receptor) {
        this.receptor = receptor;
    }

    public void ejecutar(Object retorno, String query) throws Exception {
        receptor.consultarPorLlave(retorno);
    }
}
