// Stand-in for the ESSE persistence layer, which no registry serves: only the calls this project makes.
package com.essecorp.db.access.api;

import java.io.Serializable;

/**
 * Receives the commands' operations and carries them out through its ImpPersistencia.
 */
public abstract class Receptor implements Serializable {

    private final transient ImpPersistencia m_ImpPersistencia;

    public Receptor(ImpPersistencia impPersistencia) {
        m_ImpPersistencia = impPersistencia;
    }

    public ImpPersistencia getM_ImpPersistencia() {
        return m_ImpPersistencia;
    }

    public abstract void consultarPorLlave(Object retorno) throws Exception;

    public abstract void consultarPorRangos(Object retorno, String query) throws Exception;
}
