/*
 * Loads lookup tables into in-memory maps once, when the reporter is built, using the helper's
 * entity manager: countries, cities, car brands, languages, servers, and per-language schooling
 * levels, vehicle types and breeds. Each report query runs JPQL on one or more servers and then
 * fills each result row's lookup fields from those maps. Every family, car and pet query ends in
 * the list overload of its procesarConsulta method, which opens a manager per server through
 * getEntityManager, enriches the rows, closes that manager and concatenates the results. Per-row
 * finds of users, pets and vehicles go through the constructor's manager, not the per-server one.
 * The factory map and the reporter counter are static, and the last instance to be finalized
 * closes them together with the helper's resources.
 */
package com.talvavo.reportes;

import com.talvavo.entity.Ciudad;
import com.talvavo.entity.CiudadId;
import com.talvavo.entity.ContactoMascota;
import com.talvavo.entity.ContactoMascotaId;
import com.talvavo.entity.DatosPersonales;
import com.talvavo.entity.EntityManagerHelper;
import com.talvavo.entity.Escolaridad;
import com.talvavo.entity.Idioma;
import com.talvavo.entity.MarcaAuto;
import com.talvavo.entity.Mascota;
import com.talvavo.entity.Pais;
import com.talvavo.entity.PropietarioMascota;
import com.talvavo.entity.PropietarioVehiculo;
import com.talvavo.entity.Raza;
import com.talvavo.entity.Servidor;
import com.talvavo.entity.TipoVehiculo;
import com.talvavo.entity.UsuarioCar;
import com.talvavo.entity.UsuarioCarDAO;
import com.talvavo.entity.UsuarioFamily;
import com.talvavo.entity.UsuarioFamilyDAO;
import com.talvavo.entity.UsuarioPets;
import com.talvavo.entity.UsuarioPetsDAO;
import com.talvavo.entity.Vehiculo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Supplies AbstractReporter's consultar overloads and its getEntityManager(Servidor) hook.
 */
public class CachedReporter extends AbstractReporter {

    /**
     * Keyed by Pais.getCodigo(); a missing code yields null, which is then set on rows as is.
     */
    private Map<BigDecimal, Pais> paises;

    /**
     * Lookups build a new CiudadId from the row's country and city codes, so a hit depends on
     * CiudadId comparing by those values.
     */
    private Map<CiudadId, Ciudad> ciudades;

    private Map<BigDecimal, MarcaAuto> marcasAuto;

    /**
     * The Idioma instances stored here are also the outer keys of the three per-language maps, so
     * rows must be given these same instances before those maps are read.
     */
    private Map<BigDecimal, Idioma> idiomas;

    /**
     * Outer key is the language and inner key is the schooling code; every loaded language has an
     * inner map, even an empty one.
     */
    private Map<Idioma, Map<BigDecimal, Escolaridad>> nivelesEscolaridad;

    private Map<Idioma, Map<BigDecimal, TipoVehiculo>> tiposVehiculo;

    private Map<Idioma, Map<BigDecimal, Raza>> razas;

    /**
     * Keyed by server code; procesarConsulta* resolves codes here, so an unknown code gives a null
     * Servidor.
     */
    private Map<BigDecimal, Servidor> servidores;

    // Shared by every reporter: TopLink Essentials gives all factories of a unit one session.
    private static Map<Servidor, EntityManagerFactory> entityManagerFactories = new HashMap<>();

    // Reporters not yet finalized; the last one closes what they share.
    private static int reporters = 0;

    /**
     * Manager from EntityManagerHelper, used to load the lookups, for the licence native queries
     * and for the per-row finds. It is distinct from the short-lived per-server managers.
     */
    private EntityManager em;

    public CachedReporter() throws RuntimeException {
        // Incremented under the class lock that finalize also takes to decrement, so concurrent
        // construction and finalization keep the count consistent.
        synchronized (CachedReporter.class) {
            reporters++;
        }
        em = EntityManagerHelper.getEntityManager();
        paises = this.cargarPaises();
        ciudades = this.cargarCiudades();
        marcasAuto = this.cargarMarcasAuto();
        // Languages must be loaded before the next three calls, which iterate this map to pick
        // their per-language tables.
        idiomas = this.cargarIdiomas();
        nivelesEscolaridad = this.cargarNivelesEscolaridad(idiomas);
        tiposVehiculo = this.cargarTiposVehiculo(idiomas);
        razas = this.cargarRazas(idiomas);
        servidores = this.cargarServidores();
    }

    /**
     * Runs a single JPQL query; if two rows share a code, the later one overwrites the earlier,
     * and an empty table gives an empty map.
     */
    private Map<BigDecimal, Pais> cargarPaises() throws RuntimeException {
        Query query = em.createQuery("select model from Pais model");
        List<Pais> tempList = query.getResultList();
        Map<BigDecimal, Pais> paises = new HashMap<>(tempList.size());
        for (Pais pais : tempList) {
            paises.put(pais.getCodigo(), pais);
        }
        return paises;
    }

    private Map<CiudadId, Ciudad> cargarCiudades() throws RuntimeException {
        Query query = em.createQuery("select model from Ciudad model");
        List<Ciudad> tempList = query.getResultList();
        Map<CiudadId, Ciudad> ciudades = new HashMap<>(tempList.size());
        for (Ciudad ciudad : tempList) {
            ciudades.put(ciudad.getId(), ciudad);
        }
        return ciudades;
    }

    private Map<BigDecimal, MarcaAuto> cargarMarcasAuto() throws RuntimeException {
        Query query = em.createQuery("select model from MarcaAuto model");
        List<MarcaAuto> tempList = query.getResultList();
        Map<BigDecimal, MarcaAuto> marcasAuto = new HashMap<>(tempList.size());
        for (MarcaAuto marcaAuto : tempList) {
            marcasAuto.put(marcaAuto.getCodigo(), marcaAuto);
        }
        return marcasAuto;
    }

    private Map<BigDecimal, Idioma> cargarIdiomas() throws RuntimeException {
        Query query = em.createQuery("select model from Idioma model");
        List<Idioma> tempList = query.getResultList();
        Map<BigDecimal, Idioma> idiomas = new HashMap<>(tempList.size());
        for (Idioma idioma : tempList) {
            idiomas.put(idioma.getCodigo(), idioma);
        }
        return idiomas;
    }

    /**
     * Reads one native table per language from a schema named "sdoctor_" followed by the language
     * abbreviation; for example, abbreviation "es" reads sdoctor_es.escolaridad. Each row is
     * handled as a list of column values and turned into an array for the Escolaridad constructor.
     */
    private Map<Idioma, Map<BigDecimal, Escolaridad>> cargarNivelesEscolaridad(Map<BigDecimal, Idioma> idiomas) throws RuntimeException {
        Map<Idioma, Map<BigDecimal, Escolaridad>> nivelesEscolaridad = new HashMap<>();
        Escolaridad escolaridad;
        Query query;
        List<List<Object>> tempList;
        for (Idioma idioma : idiomas.values()) {
            query = em.createNativeQuery(new StringBuilder("select * from sdoctor_").append(idioma.getAbreviacionIdioma()).append(".escolaridad").toString());
            tempList = query.getResultList();
            // The inner map is registered before it is filled, so a language whose table has no
            // rows still maps to an empty map rather than null.
            nivelesEscolaridad.put(idioma, new HashMap<BigDecimal, Escolaridad>());
            for (List<Object> objects : tempList) {
                escolaridad = new Escolaridad(objects.toArray());
                nivelesEscolaridad.get(idioma).put(escolaridad.getCodigo(), escolaridad);
            }
        }
        return nivelesEscolaridad;
    }

    /**
     * Same per-language scheme as schooling levels, reading the tipovehiculo table of each
     * language schema.
     */
    private Map<Idioma, Map<BigDecimal, TipoVehiculo>> cargarTiposVehiculo(Map<BigDecimal, Idioma> idiomas) throws RuntimeException {
        Map<Idioma, Map<BigDecimal, TipoVehiculo>> tiposVehiculo = new HashMap<>();
        TipoVehiculo tipoVehiculo;
        Query query;
        List<List<Object>> tempList;
        for (Idioma idioma : idiomas.values()) {
            query = em.createNativeQuery(new StringBuilder("select * from sdoctor_").append(idioma.getAbreviacionIdioma()).append(".tipovehiculo").toString());
            tempList = query.getResultList();
            tiposVehiculo.put(idioma, new HashMap<BigDecimal, TipoVehiculo>());
            for (List<Object> objects : tempList) {
                tipoVehiculo = new TipoVehiculo(objects.toArray());
                tiposVehiculo.get(idioma).put(tipoVehiculo.getCodigo(), tipoVehiculo);
            }
        }
        return tiposVehiculo;
    }

    /**
     * Same per-language scheme, reading the razas table; results are keyed by breed code within
     * each language.
     */
    private Map<Idioma, Map<BigDecimal, Raza>> cargarRazas(Map<BigDecimal, Idioma> idiomas) throws RuntimeException {
        Map<Idioma, Map<BigDecimal, Raza>> razas = new HashMap<>();
        Raza raza;
        Query query;
        List<List<Object>> tempList;
        for (Idioma idioma : idiomas.values()) {
            query = em.createNativeQuery(new StringBuilder("select * from sdoctor_").append(idioma.getAbreviacionIdioma()).append(".razas").toString());
            tempList = query.getResultList();
            razas.put(idioma, new HashMap<BigDecimal, Raza>());
            for (List<Object> objects : tempList) {
                raza = new Raza(objects.toArray());
                razas.get(idioma).put(raza.getCodigo(), raza);
            }
        }
        return razas;
    }

    private Map<BigDecimal, Servidor> cargarServidores() throws RuntimeException {
        Query query = em.createQuery("select model from Servidor model");
        List<Servidor> tempList = query.getResultList();
        Map<BigDecimal, Servidor> servidores = new HashMap<>(tempList.size());
        for (Servidor servidor : tempList) {
            servidores.put(servidor.getCodigo(), servidor);
        }
        return servidores;
    }

    /**
     * Each new CachedReporter reloads every lookup table; the two printed timestamps bracket all
     * three runs, so their difference is the elapsed time in milliseconds.
     */
    public static void main(String[] args) {
        System.out.println(System.currentTimeMillis());
        new CachedReporter().consultarUsuariosFamily("D50amA00Q080");
        new CachedReporter().consultarUsuariosCar("D50amA00Q080");
        new CachedReporter().consultarUsuariosPets("D50amA00Q080");
        System.out.println(System.currentTimeMillis());
    }

    /**
     * Queries every known server with an inclusive code range. The bounds are pasted into the JPQL
     * as BigDecimal text, so 10 and 20 produce "... >= 10 and ... <= 20".
     */
    @Override
    public List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoInicial, BigDecimal codigoFinal) {
        List<BigDecimal> codigosServidor = new ArrayList<>();
        for (Servidor servidor : servidores.values()) {
            codigosServidor.add(servidor.getCodigo());
        }
        return procesarConsultaFamily(
                codigosServidor,
                new StringBuilder("select model from DatosPersonales model where model.codigoUsuarioFamily >= ")
                .append(codigoInicial).append(" and model.codigoUsuarioFamily <= ").append(codigoFinal).toString());
    }

    /**
     * Returns the whole DatosPersonales table of a single server.
     */
    @Override
    public List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoServidor) {
        return procesarConsultaFamily(codigoServidor, "select model from DatosPersonales model");
    }

    @Override
    public List<DatosPersonales> consultarUsuariosFamily(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal) {
        return procesarConsultaFamily(
                codigoServidor,
                new StringBuilder("select model from DatosPersonales model where model.codigoUsuarioFamily >= ")
                .append(codigoInicial).append(" and model.codigoUsuarioFamily <= ").append(codigoFinal).toString());
    }

    /**
     * The DAO maps licence strings to family users, then runs one query per user on that user's
     * own server. Each query opens and closes its own manager, and results are concatenated in the
     * DAO's order.
     */
    @Override
    public List<DatosPersonales> consultarUsuariosFamily(String[] licencias) {
        List<DatosPersonales> result = new ArrayList<>();
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();
        List<UsuarioFamily> usuariosFamily = usuarioFamilyDAO.findByLicencias(licencias);
        for (UsuarioFamily usuarioFamily : usuariosFamily) {
            result.addAll(
                    procesarConsultaFamily(
                    usuarioFamily.getCodigoServidor(),
                    new StringBuilder("select model from DatosPersonales model where model.codigoUsuarioFamily = ")
                    .append(usuarioFamily.getCodigo()).toString()));
        }
        return result;
    }

    @Override
    public List<DatosPersonales> consultarUsuariosFamily(String codigoMayor) {
        // Gets activation codes for a merchant code through a native join, bound as positional
        // parameter 1 rather than concatenated into the query.
        Query query = em.createNativeQuery(
                new StringBuilder("select compras_licencias.compras_licencias_codact from ")
                .append("vega_sdoctor.compras_licencias join vega_sdoctor.compras_merchant ")
                .append("on compras_licencias.compras_productos_id = compras_merchant.")
                .append("compras_merchant_id where compras_merchant.compras_merchant_cdgcmp ")
                .append("= ?1").toString());
        query.setParameter(1, codigoMayor);
        List<List<String>> datos = query.getResultList();
        List<String> result = new ArrayList<>();
        // Each result row is treated as a list of strings and flattened, so all columns of all
        // rows become licence codes.
        for (List<String> list : datos) {
            result.addAll(list);
        }
        String[] temp = new String[result.size()];
        result.toArray(temp);
        // With no codes, this returns an empty list without calling the DAO.
        return temp.length > 0 ? this.consultarUsuariosFamily(temp) : new ArrayList<DatosPersonales>();
    }

    @Override
    public List<PropietarioVehiculo> consultarUsuariosCar(String[] licencias) {
        List<PropietarioVehiculo> result = new ArrayList<>();
        UsuarioCarDAO usuarioCarDAO = new UsuarioCarDAO();
        List<UsuarioCar> usuariosCar = usuarioCarDAO.findByLicencias(licencias);
        for (UsuarioCar usuarioCar : usuariosCar) {
            result.addAll(
                    procesarConsultaCar(
                    usuarioCar.getCodigoServidor(),
                    new StringBuilder("select model from PropietarioVehiculo model, Vehiculo v where model.id.codigoVehiculo = v.codigo and v.codigoUsuarioCar = ")
                    .append(usuarioCar.getCodigo()).toString()));
        }
        return result;
    }

    /**
     * Wraps a single server code in a list so one code path handles both the single-server and
     * all-server cases.
     */
    private List<DatosPersonales> procesarConsultaFamily(BigDecimal codigoServidor, String sql) {
        List<BigDecimal> codigosServidor = new ArrayList<>();
        codigosServidor.add(codigoServidor);
        return procesarConsultaFamily(codigosServidor, sql);
    }

    /**
     * The local em shadows the field: the query runs on the server's manager, while lookups
     * through this.em hit the helper's database.
     */
    private List<DatosPersonales> procesarConsultaFamily(List<BigDecimal> codigosServidor, String sql) {
        List<DatosPersonales> result = new ArrayList<>();
        Servidor servidor;
        EntityManager em;
        Query query;
        List<DatosPersonales> tempList;
        for (BigDecimal codigoServidor : codigosServidor) {
            servidor = servidores.get(codigoServidor);
            // This may close every open factory first, including those of other servers, when this
            // server has no factory yet.
            em = getEntityManager(servidor);
            try {
                query = em.createQuery(sql);
                tempList = query.getResultList();
                for (DatosPersonales object : tempList) {
                    // Rows are enriched before the manager is closed, and the list keeps these
                    // same objects afterwards.
                    object.setPais(paises.get(object.getCodigoPais()));
                    object.setCiudad(
                            ciudades.get(
                            new CiudadId(object.getCodigoPais(), object.getCodigoCiudad())));
                    object.setIdioma(idiomas.get(object.getCodigoIdioma()));
                    // An unknown language code leaves getIdioma() null, and the outer map has no
                    // null key, so this check skips schooling rather than dereferencing null.
                    if (nivelesEscolaridad.get(object.getIdioma()) != null) {
                        object.setEscolaridad(nivelesEscolaridad.get(object.getIdioma()).get(object.getCodigoEscolaridad()));
                    }
                    // Found through the constructor's manager, so the family user is read from the
                    // helper's database, not from the queried server.
                    object.setUsuarioFamily(this.em.find(UsuarioFamily.class, object.getCodigoUsuarioFamily()));
                }
            } finally {
                // Closing in finally releases the per-server manager even when the query throws;
                // in that case tempList is never added and the exception propagates.
                em.close();
            }
            // Results accumulate in the order of codigosServidor; for the all-server range
            // queries, that is the HashMap iteration order of servidores.values().
            result.addAll(tempList);
        }
        return result;
    }

    @Override
    public List<PropietarioMascota> consultarUsuariosPets(BigDecimal codigoInicial, BigDecimal codigoFinal) {
        List<BigDecimal> codigosServidor = new ArrayList<>();
        for (Servidor servidor : servidores.values()) {
            codigosServidor.add(servidor.getCodigo());
        }
        return procesarConsultaPets(
                codigosServidor,
                new StringBuilder("select model from PropietarioMascota model where model.id.codigoMascota >= ")
                .append(codigoInicial).append(" and model.id.codigoMascota <= ").append(codigoFinal).toString());
    }

    @Override
    public List<PropietarioMascota> consultarUsuariosPets(BigDecimal codigoServidor) {
        return procesarConsultaPets(codigoServidor, "select model from PropietarioMascota model");
    }

    @Override
    public List<PropietarioMascota> consultarUsuariosPets(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal) {
        return procesarConsultaPets(
                codigoServidor,
                new StringBuilder("select model from PropietarioMascota model where model.id.codigoMascota >= ")
                .append(codigoInicial).append(" and model.id.codigoMascota <= ").append(codigoFinal).toString());
    }

    @Override
    public List<PropietarioMascota> consultarUsuariosPets(String[] licencias) {
        List<PropietarioMascota> result = new ArrayList<>();
        UsuarioPetsDAO usuarioPetsDAO = new UsuarioPetsDAO();
        List<UsuarioPets> usuariosPets = usuarioPetsDAO.findByLicencias(licencias);
        for (UsuarioPets usuarioPets : usuariosPets) {
            result.addAll(
                    procesarConsultaPets(
                    usuarioPets.getCodigoServidor(),
                    new StringBuilder("select model from PropietarioMascota model , Mascota m where model.id.codigoMascota = m.codigo and m.codigoUsuarioPets = ")
                    .append(usuarioPets.getCodigo()).toString()));
        }
        return result;
    }

    @Override
    public List<PropietarioMascota> consultarUsuariosPets(String codigoMayor) {
        // Same merchant-to-licence native query as the family variant, feeding the pet licence
        // overload.
        Query query = em.createNativeQuery(
                new StringBuilder("select compras_licencias.compras_licencias_codact from ")
                .append("vega_sdoctor.compras_licencias join vega_sdoctor.compras_merchant ")
                .append("on compras_licencias.compras_productos_id = compras_merchant.")
                .append("compras_merchant_id where compras_merchant.compras_merchant_cdgcmp ")
                .append("= ?1").toString());
        query.setParameter(1, codigoMayor);
        List<List<String>> datos = query.getResultList();
        List<String> result = new ArrayList<>();
        for (List<String> list : datos) {
            result.addAll(list);
        }
        String[] temp = new String[result.size()];
        result.toArray(temp);
        // An empty code list short-circuits to an empty list.
        return temp.length > 0 ? this.consultarUsuariosPets(temp) : new ArrayList<PropietarioMascota>();
    }

    private List<PropietarioMascota> procesarConsultaPets(BigDecimal codigoServidor, String sql) {
        List<BigDecimal> codigosServidor = new ArrayList<>();
        codigosServidor.add(codigoServidor);
        return procesarConsultaPets(codigosServidor, sql);
    }

    private List<PropietarioMascota> procesarConsultaPets(List<BigDecimal> codigosServidor, String sql) {
        List<PropietarioMascota> result = new ArrayList<>();
        Servidor servidor;
        EntityManager em;
        Query query;
        List<PropietarioMascota> tempList;
        Mascota mascota;
        ContactoMascota contactoMascota;
        for (BigDecimal codigoServidor : codigosServidor) {
            servidor = servidores.get(codigoServidor);
            em = getEntityManager(servidor);
            try {
                query = em.createQuery(sql);
                tempList = query.getResultList();
                for (PropietarioMascota object : tempList) {
                    object.setPais(paises.get(object.getCodigoPais()));
                    object.setCiudad(
                            ciudades.get(
                            new CiudadId(object.getCodigoPais(), object.getCodigoCiudad())));
                    // Every owner row needs a matching Mascota and ContactoMascota in the helper's
                    // database; otherwise the getters below throw NullPointerException.
                    mascota = this.em.find(Mascota.class, object.getId().getCodigoMascota());
                    contactoMascota = this.em.find(
                            ContactoMascota.class,
                            new ContactoMascotaId(BigDecimal.ONE, object.getId().getCodigoMascota()));
                    // For pets, the language comes from the contact record, not from the owner row
                    // as it does for family and car rows.
                    object.setIdioma(idiomas.get(contactoMascota.getCodigoIdioma()));
                    if (razas.get(object.getIdioma()) != null) {
                        object.setRaza(razas.get(object.getIdioma()).get(mascota.getCodigoRaza()));
                    }
                    // BigDecimal.equals also compares scale, so 0 gives "perro", while 1 or 0.0
                    // gives "gato".
                    object.setTipoMascota(mascota.getTipoMascota().equals(BigDecimal.ZERO) ? "perro" : "gato");
                    // The pet user is keyed by the Mascota's codigoUsuarioPets, not by the owner
                    // row.
                    object.setUsuarioPets(this.em.find(UsuarioPets.class, mascota.getCodigoUsuarioPets()));
                }
            } finally {
                em.close();
            }
            result.addAll(tempList);
        }
        return result;
    }

    @Override
    public List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal codigoInicial, BigDecimal codigoFinal) {
        List<BigDecimal> codigosServidor = new ArrayList<>();
        for (Servidor servidor : servidores.values()) {
            codigosServidor.add(servidor.getCodigo());
        }
        return procesarConsultaCar(
                codigosServidor,
                new StringBuilder("select model from PropietarioVehiculo model where model.id.codigoVehiculo >= ")
                .append(codigoInicial).append(" and model.id.codigoVehiculo <= ").append(codigoFinal).toString());
    }

    @Override
    public List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal codigoServidor) {
        return procesarConsultaCar(codigoServidor, "select model from PropietarioVehiculo model");
    }

    @Override
    public List<PropietarioVehiculo> consultarUsuariosCar(BigDecimal codigoServidor, BigDecimal codigoInicial, BigDecimal codigoFinal) {
        return procesarConsultaCar(
                codigoServidor,
                new StringBuilder("select model from PropietarioVehiculo model where model.id.codigoVehiculo >= ")
                .append(codigoInicial).append(" and model.id.codigoVehiculo <= ").append(codigoFinal).toString());
    }

    @Override
    public List<PropietarioVehiculo> consultarUsuariosCar(String codigoMayor) {
        // Same merchant-to-licence native query again, feeding the car licence overload.
        Query query = em.createNativeQuery(
                new StringBuilder("select compras_licencias.compras_licencias_codact from ")
                .append("vega_sdoctor.compras_licencias join vega_sdoctor.compras_merchant ")
                .append("on compras_licencias.compras_productos_id = compras_merchant.")
                .append("compras_merchant_id where compras_merchant.compras_merchant_cdgcmp ")
                .append("= ?1").toString());
        query.setParameter(1, codigoMayor);
        List<List<String>> datos = query.getResultList();
        List<String> result = new ArrayList<>();
        for (List<String> list : datos) {
            result.addAll(list);
        }
        String[] temp = new String[result.size()];
        result.toArray(temp);
        return temp.length > 0 ? this.consultarUsuariosCar(temp) : new ArrayList<PropietarioVehiculo>();
    }

    private List<PropietarioVehiculo> procesarConsultaCar(BigDecimal codigoServidor, String sql) {
        List<BigDecimal> codigosServidor = new ArrayList<>();
        codigosServidor.add(codigoServidor);
        return procesarConsultaCar(codigosServidor, sql);
    }

    private List<PropietarioVehiculo> procesarConsultaCar(List<BigDecimal> codigosServidor, String sql) {
        List<PropietarioVehiculo> result = new ArrayList<>();
        Servidor servidor;
        EntityManager em;
        Query query;
        List<PropietarioVehiculo> tempList;
        Vehiculo vehiculo;
        for (BigDecimal codigoServidor : codigosServidor) {
            servidor = servidores.get(codigoServidor);
            em = getEntityManager(servidor);
            try {
                query = em.createQuery(sql);
                tempList = query.getResultList();
                for (PropietarioVehiculo object : tempList) {
                    object.setPais(paises.get(object.getCodigoPais()));
                    object.setCiudad(
                            ciudades.get(
                            new CiudadId(object.getCodigoPais(), object.getCodigoCiudad())));
                    // The vehicle is read through the helper's manager and must exist, since its
                    // brand, model, type and user are dereferenced below.
                    vehiculo = this.em.find(Vehiculo.class, object.getId().getCodigoVehiculo());
                    object.setIdioma(idiomas.get(object.getCodigoIdioma()));
                    // The brand comes from the cache, keyed by the vehicle's codigoMarca; an
                    // unknown code sets null.
                    object.setMarcaAuto(marcasAuto.get(vehiculo.getCodigoMarca()));
                    object.setModelo(vehiculo.getModelo());
                    // Guards against a null language, exactly as the schooling lookup does for
                    // family rows.
                    if (tiposVehiculo.get(object.getIdioma()) != null) {
                        object.setTipoVehiculo(tiposVehiculo.get(object.getIdioma()).get(vehiculo.getTipoVehiculo()));
                    }
                    object.setUsuarioCar(this.em.find(UsuarioCar.class, vehiculo.getCodigoUsuarioCar()));
                }
            } finally {
                em.close();
            }
            result.addAll(tempList);
        }
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        synchronized (CachedReporter.class) {
            // Shared resources are closed only when the count reaches zero. The helper's manager
            // is closed first, then the per-server factories, then the helper's factory, so
            // managers go before the factories that made them.
            if (--reporters == 0) {
                EntityManagerHelper.closeEntityManager();
                cerrarEntityManagerFactories();
                EntityManagerHelper.closeEntityManagerFactory();
            }
        }
        super.finalize();
    }

    /**
     * Acts on the static map shared by all reporters; clearing it makes the next getEntityManager
     * call create a fresh factory.
     */
    private static void cerrarEntityManagerFactories() {
        for (EntityManagerFactory entityManagerFactory : entityManagerFactories.values()) {
            entityManagerFactory.close();
        }
        entityManagerFactories.clear();
    }

    @Override
    protected EntityManager getEntityManager(Servidor servidor) throws RuntimeException {
        // One factory per server, created on first use and reused until another server's is
        // created, by this reporter or another. The key is a Servidor, equal by its code.
        if (entityManagerFactories.get(servidor) == null) {
            // TopLink Essentials shares one session per unit while any factory of it is open, whatever its URL.
            cerrarEntityManagerFactories();
            Map<String, String> propiedades = new HashMap<>();
            propiedades.put(
                    "toplink.jdbc.url",
                    new StringBuilder("jdbc:mysql://")
                            .append(servidor.getDireccionIp())
                            .append(":3306/sdoctor")
                            .toString());
            entityManagerFactories.put(
                    servidor,
                    Persistence.createEntityManagerFactory(
                            "reportesTalvavoServerPU",
                            propiedades));
        }
        // Each call returns a new manager that the caller must close, as procesarConsulta* do in
        // finally. A null servidor reaches getDireccionIp above and throws, after the open
        // factories have already been closed.
        return entityManagerFactories.get(servidor).createEntityManager();
    }
}
