package com.talvavo.reportes;

import com.talvavo.entity.DatosPersonales;
import com.talvavo.entity.PropietarioMascota;
import com.talvavo.entity.PropietarioVehiculo;
import com.talvavo.entity.Servidor;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Family, pets and car queries each take the same five argument shapes: server and clinic, clinic,
 * server with clinic and owner, owner id list, and clinic as String.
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
     * @param idServidor
     * @param idClinica
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal idServidor, BigDecimal idClinica);

    /**
     * Consulta los usuarios maestros
     * 
     * @param idClinica
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal idClinica);

    public abstract List<DatosPersonales> consultarUsuariosFamily(BigDecimal idServidor, BigDecimal idClinica, BigDecimal idPropietario);

    /**
     * Owner ids are passed as strings here, unlike the BigDecimal ids in the other overloads.
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(String[] idPropietarioList);

    /**
     * With BigDecimal, String[] and String overloads, a call with a bare null argument is
     * ambiguous and does not compile.
     */
    public abstract List<DatosPersonales> consultarUsuariosFamily(String idClinica);


    /**
     * Consulta mascotas relacionadas a usuarios maestros
     * 
     * @param idServidor
     * @param idClinica
     */
    public abstract List<PropietarioMascota> consultarUsuariosPets(BigDecimal idServidor, BigDecimal idClinica);

    /**
     * Consulta mascotas relacionadas a usuarios maestros
     * 
     * @param idClinica
     */
    public abstract List<PropietarioMascota> consultarUsuariosPets(BigDecimal idClinica);

    public abstract List<PropietarioMascota> consultarUsuariosPets(BigDecimal idServidor, BigDecimal idClinica, BigDecimal idPropietario);

    public abstract List<PropietarioMascota> consultarUsuariosPets(String[] idPropietarioList);

    public abstract List<PropietarioMascota> consultarUsuariosPets(String idClinica);


    /**
     * Consulta carros relacionados a usuarios maestros
     * 
     * @param idServidor
     * @param idClinica
     */

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal idServidor, BigDecimal idClinica);

    /**
     * Consulta carros relacionados a usuarios maestros
     *
     * @param idClinica
     */
    public abstract List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal idClinica);

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal idServidor, BigDecimal idClinica, BigDecimal idPropietario);

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(String[] idPropietarioList);

    public abstract List<PropietarioVehiculo> consultarUsuariosCar(String idClinica);

}
