// Stand-in for the ESSE persistence layer, which no registry serves: only the calls this project makes.
package com.essecorp.db.access;

import com.essecorp.db.access.api.ImpPersistencia;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * ImpPersistencia over one JDBC connection. Tables and columns come from the objects' own
 * javax.persistence annotations: @Table catalog and name, @Column on the getters, @Id for the key.
 */
public class ImpPersistenciaGenerico implements ImpPersistencia {

    private final Connection conexion;

    public ImpPersistenciaGenerico(String url, String user, String password, String driverClassName, String schema) throws Exception {
        Class.forName(driverClassName);
        conexion = DriverManager.getConnection(url, user, password);
        conexion.setCatalog(schema);
    }

    public void add(Object obj) throws Exception {
        insertar(obj, false);
    }

    /**
     * Inserts obj as a JDBC batch.
     */
    public void addBlocks(Object obj) throws Exception {
        insertar(obj, true);
    }

    public void remove(Object obj) throws Exception {
        Method llave = llave(obj.getClass());
        ejecutar("delete from " + tabla(obj.getClass()) + " where " + columna(llave) + " = ?", obj, Collections.singletonList(llave), false);
    }

    public void update(Object obj) throws Exception {
        List<Method> getters = columnas(obj.getClass());
        Method llave = llave(obj.getClass());
        String sql = "update " + tabla(obj.getClass()) + " set " + lista(getters, " = ?") + " where " + columna(llave) + " = ?";
        getters.add(llave);
        ejecutar(sql, obj, getters, false);
    }

    /**
     * With a null query, reads the whole table of obj's class.
     */
    public void select(Object obj, List retorno, String query) throws Exception {
        Statement st = conexion.createStatement();
        ResultSet rs = st.executeQuery(query != null ? query : "select * from " + tabla(obj.getClass()));
        while (rs.next()) {
            Object fila = obj.getClass().getDeclaredConstructor().newInstance();
            llenar(fila, rs);
            retorno.add(fila);
        }
        st.close();
    }

    public void selectPk(String query, Object obj) throws Exception {
        Statement st = conexion.createStatement();
        ResultSet rs = st.executeQuery(query);
        if (rs.next()) {
            llenar(obj, rs);
        }
        st.close();
    }

    private void insertar(Object obj, boolean enBloque) throws Exception {
        List<Method> getters = columnas(obj.getClass());
        String sql = "insert into " + tabla(obj.getClass()) + " (" + lista(getters, "") + ") values (?" + ", ?".repeat(getters.size() - 1) + ")";
        ejecutar(sql, obj, getters, enBloque);
    }

    private void ejecutar(String sql, Object obj, List<Method> getters, boolean enBloque) throws Exception {
        PreparedStatement ps = conexion.prepareStatement(sql);
        for (int i = 0; i < getters.size(); i++) {
            ps.setObject(i + 1, getters.get(i).invoke(obj));
        }
        if (enBloque) {
            ps.addBatch();
            ps.executeBatch();
        } else {
            ps.executeUpdate();
        }
        ps.close();
    }

    /**
     * A result column fills the property of its label's name, or the one mapped to that column.
     */
    private static void llenar(Object obj, ResultSet rs) throws Exception {
        ResultSetMetaData md = rs.getMetaData();
        List<Method> getters = columnas(obj.getClass());
        for (int i = 1; i <= md.getColumnCount(); i++) {
            for (Method getter : getters) {
                String propiedad = getter.getName().substring(3);
                if (md.getColumnLabel(i).equalsIgnoreCase(propiedad) || md.getColumnLabel(i).equalsIgnoreCase(columna(getter))) {
                    obj.getClass().getMethod("set" + propiedad, getter.getReturnType()).invoke(obj, rs.getObject(i));
                }
            }
        }
    }

    private static List<Method> columnas(Class clase) {
        List<Method> getters = new ArrayList<Method>();
        for (Method metodo : clase.getMethods()) {
            if (metodo.isAnnotationPresent(Column.class)) {
                getters.add(metodo);
            }
        }
        return getters;
    }

    private static Method llave(Class clase) {
        for (Method getter : columnas(clase)) {
            if (getter.isAnnotationPresent(Id.class)) {
                return getter;
            }
        }
        throw new IllegalArgumentException("sin @Id: " + clase.getName());
    }

    /**
     * The getters' columns, each followed by sufijo, joined by ", ".
     */
    private static String lista(List<Method> getters, String sufijo) {
        StringJoiner lista = new StringJoiner(", ");
        for (Method getter : getters) {
            lista.add(columna(getter) + sufijo);
        }
        return lista.toString();
    }

    private static String columna(Method getter) {
        return getter.getAnnotation(Column.class).name();
    }

    private static String tabla(Class clase) {
        Table tabla = (Table) clase.getAnnotation(Table.class);
        return tabla.catalog().isEmpty() ? tabla.name() : tabla.catalog() + "." + tabla.name();
    }
}
