// Stand-in for the ESSE persistence layer, which no registry serves: only the calls this project makes.
package com.essecorp.db.access.api;

/**
 * Runs the command it was given on the object, and on the query where one is given.
 */
public class InvocadorDeComandos {

    /**
     * A command bound to a Receptor.
     */
    public interface ComandoPersistente {
        void ejecutar(Object obj, String query) throws Exception;
    }

    private ComandoPersistente m_ComandosPersistentes;

    public void setM_ComandosPersistentes(ComandoPersistente comando) {
        m_ComandosPersistentes = comando;
    }

    public void procesarComando(Object obj) throws Exception {
        procesarComando(obj, null);
    }

    public void procesarComando(Object obj, String query) throws Exception {
        m_ComandosPersistentes.ejecutar(obj, query);
    }
}
