package com.talvavo.reportes;

import com.talvavo.entity.DatosPersonales;
import com.talvavo.entity.PropietarioMascota;
import com.talvavo.entity.PropietarioVehiculo;
import com.talvavo.entity.Servidor;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Family, pets and car queries each take the same five argument shapes: a code range, a server, a
 * server with a code range, a licence list, and a merchant code as String.
 */
public abstract class AbstractReporter {

    /**
     * The EntityManager is chosen per Servidor, so implementations decide which persistence unit
     * backs each server.
     */
    protected abstract EntityManager getEntityManager(Servidor servidor);

    /**
     * Consulta los usuarios maestros
     * 
     * @param codigoInicial
     * @param codigoFinal
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoInicial, BigDecimal codigoFinal);

    /**
     * Consulta los usuarios maestros
     * 
     * @param codigoServidor
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoServidor);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal);

    /**
     * Licences are passed as strings here, unlike the BigDecimal codes in the other overloads.
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(String[] licencias);

    /**
     * With BigDecimal, String[] and String overloads, a call with a bare null argument is
     * ambiguous and does not compile.
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(String codigoMayor);


    /**
     * Consulta mascotas relacionadas a usuarios maestros
     * 
     * @param codigoInicial
     * @param codigoFinal
     */
    public abstract List<PropietarioMascota> consultarUsuariosPets(BigDecimal codigoInicial, BigDecimal codigoFinal);

    /**
     * Consulta mascotas relacionadas a usuarios maestros
     * 
     * @param codigoServidor
     */
    public abstract List<PropietarioMascota> consultarUsuariosPets(BigDecimal codigoServidor);

    public abstract List<PropietarioMascota> consultarUsuariosPets(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal);

    public abstract List<PropietarioMascota> consultarUsuariosPets(String[] licencias);

    public abstract List<PropietarioMascota> consultarUsuariosPets(String codigoMayor);


    /**
     * Consulta carros relacionados a usuarios maestros
     * 
     * @param codigoInicial
     * @param codigoFinal
     */

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal codigoInicial, BigDecimal codigoFinal);

    /**
     * Consulta carros relacionados a usuarios maestros
     *
     * @param codigoServidor
     */
    public abstract List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal codigoServidor);

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal);

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(String[] licencias);

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(String codigoMayor);

}
