package com.talvavo.entity;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Query;

/**
 * Reads and stores UsuarioFamily rows through the shared entity manager. save only persists:
 * callers open and commit the transaction through EntityManagerHelper.
 */
public class UsuarioFamilyDAO {

    public void save(UsuarioFamily entity) {
        EntityManagerHelper.getEntityManager().persist(entity);
    }

    public UsuarioFamily findById(BigDecimal id) {
        return EntityManagerHelper.getEntityManager().find(UsuarioFamily.class, id);
    }

    /**
     * Users whose usuf_cod lies from codigoInicial to codigoFinal, both included.
     */
    public List<UsuarioFamily> findByIds(BigDecimal codigoInicial, BigDecimal codigoFinal) {
        Query query = EntityManagerHelper.getEntityManager().createQuery(
                "select model from UsuarioFamily model where model.codigo >= ?1 and model.codigo <= ?2");
        query.setParameter(1, codigoInicial);
        query.setParameter(2, codigoFinal);
        return query.getResultList();
    }

    public List<UsuarioFamily> findByLicencias(String[] licencias) {
        return EntityManagerHelper.findByLicencias("UsuarioFamily", licencias);
    }
}
