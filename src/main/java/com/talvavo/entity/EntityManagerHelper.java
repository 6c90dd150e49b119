package com.talvavo.entity;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Holds the shared entity manager on the central database (unit reportesTalvavoPU). The manager is
 * opened on first use, and again after closeEntityManager; the factory again after
 * closeEntityManagerFactory.
 */
public class EntityManagerHelper {

    private static EntityManagerFactory emf = Persistence.createEntityManagerFactory("reportesTalvavoPU");

    private static EntityManager em;

    public static EntityManager getEntityManager() {
        if (em == null || !em.isOpen()) {
            if (!emf.isOpen()) {
                emf = Persistence.createEntityManagerFactory("reportesTalvavoPU");
            }
            em = emf.createEntityManager();
        }
        return em;
    }

    public static void beginTransaction() {
        getEntityManager().getTransaction().begin();
    }

    /**
     * Commits and then detaches what the manager holds, so that each commit limits how much the
     * next transaction carries.
     */
    public static void commit() {
        getEntityManager().getTransaction().commit();
        getEntityManager().clear();
    }

    public static void closeEntityManager() {
        if (em != null && em.isOpen()) {
            em.close();
        }
    }

    public static void closeEntityManagerFactory() {
        emf.close();
    }

    /**
     * Rows of the given entity whose licencia is one of those given, one positional parameter per
     * licence. For example two licences give "... where model.licencia in (?1, ?2)".
     */
    static List findByLicencias(String entidad, String[] licencias) {
        StringBuilder jpql = new StringBuilder("select model from ").append(entidad).append(" model where model.licencia in (");
        for (int i = 1; i <= licencias.length; i++) {
            jpql.append(i > 1 ? ", ?" : "?").append(i);
        }
        Query query = getEntityManager().createQuery(jpql.append(")").toString());
        for (int i = 1; i <= licencias.length; i++) {
            query.setParameter(i, licencias[i - 1]);
        }
        return query.getResultList();
    }
}
