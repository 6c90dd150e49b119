package com.talvavo;

import com.talvavo.jdbc.JDBCHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads a test data file into the started database, one statement per ';' at a line's end.
 */
public class Datos {

    public static void cargar(String recurso) throws Exception {
        try (InputStream in = Datos.class.getResourceAsStream(recurso)) {
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*\n")) {
                if (!sql.replaceAll("--.*", "").isBlank()) {
                    JDBCHelper.execute(sql);
                }
            }
        }
    }
}
