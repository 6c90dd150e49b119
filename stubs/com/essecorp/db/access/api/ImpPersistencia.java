// Stand-in for the ESSE persistence layer, which no registry serves: only the calls this project makes.
package com.essecorp.db.access.api;

import java.util.List;

/**
 * Persists and reads mapped objects. select adds one new object per row to retorno; selectPk fills
 * obj from the first row of the query.
 */
public interface ImpPersistencia {

    void add(Object obj) throws Exception;

    void addBlocks(Object obj) throws Exception;

    void remove(Object obj) throws Exception;

    void update(Object obj) throws Exception;

    void select(Object obj, List retorno, String query) throws Exception;

    void selectPk(String query, Object obj) throws Exception;
}
