/*
 * Declares a reporter base whose subclasses supply an EntityManager for a given Servidor and
 * return DatosPersonales family lookups. The lookups filter by code range, by server code, by
 * server code plus range, or by licence strings.
 */
package com.talvavo.reportes;

import com.talvavo.entity.DatosPersonales;
import com.talvavo.entity.Servidor;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;

public abstract class AbstracReporter {

    protected abstract EntityManager getEntityManager(Servidor servidor);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoInicial, BigDecimal codigoFinal);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoServidor);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal);

    public abstract List<DatosPersonales> consultarUsuariosFamily(String[] licencias);

}
