package com.talvavo;

import com.talvavo.jdbc.JDBCHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Loads a test data file into the started database, one statement per ';' at a line's end.
 */
public class Datos {

    public static void cargar(String recurso) throws Exception {
        for (String sql : sentencias(recurso)) {
            JDBCHelper.execute(sql);
        }
    }

    /**
     * The same into the database at url, such as a second clinic server's.
     */
    public static void cargar(String recurso, String url) throws Exception {
        try (Connection conexion = DriverManager.getConnection(url, "root", ""); Statement st = conexion.createStatement()) {
            for (String sql : sentencias(recurso)) {
                st.execute(sql);
            }
        }
    }

    private static String[] sentencias(String recurso) throws Exception {
        try (InputStream in = Datos.class.getResourceAsStream(recurso)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*\n", "").split(";\\s*\n");
        }
    }
}
