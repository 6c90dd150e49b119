package com.talvavo.reportes;

import com.talvavo.entity.DatosPersonales;
import com.talvavo.entity.Servidor;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Declares the same four consultarUsuariosFamily overloads that AbstractReporter has.
 */
public abstract class AbstracReporter {

    /**
     * Subclasses supply the EntityManager for a given Servidor.
     */
    protected abstract EntityManager getEntityManager(Servidor servidor);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal idServidor, BigDecimal idClinica);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal idClinica);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal idServidor, BigDecimal idClinica, BigDecimal idPropietario);

    public abstract List<DatosPersonales> consultarUsuariosFamily(String[] idPropietarioList);

}
