package com.talvavo.reportes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvavo.Datos;
import com.talvavo.jdbc.JDBCHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two programs' main methods, with their output read back.
 */
public class ProgramasTest {

    private final PrintStream salida = System.out;
    private final ByteArrayOutputStream impreso = new ByteArrayOutputStream();

    @BeforeClass
    public static void cargarDatos() throws Exception {
        Datos.cargar("/reportes.sql");
    }

    @Before
    public void capturarSalida() {
        System.setOut(new PrintStream(impreso, true));
    }

    @After
    public void restaurarSalida() {
        System.setOut(salida);
    }

    @Test
    public void cachedReporterImprimeElTiempoAntesYDespuesDeLasTresConsultas() throws Exception {
        CachedReporter.main(new String[0]);
        long[] tiempos = Arrays.stream(impreso.toString().split("\\R")).filter(linea -> linea.matches("\\d+")).mapToLong(Long::parseLong).toArray();
        assertEquals(2, tiempos.length);
        assertTrue(tiempos[0] <= tiempos[1]);
    }

    @Test
    public void testsCronometraLaPruebaNombrada() throws Exception {
        // With the connection closed, the timing's select fails and says so through the log.
        ByteArrayOutputStream registro = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(registro, new SimpleFormatter());
        JDBCHelper.closeConnection();
        Logger.getLogger("jdbcHelper").addHandler(handler);
        Tests.main(new String[] {"testByManyJDBC"});
        handler.flush();
        assertTrue(registro.toString().contains("select failed"));
        assertTrue(impreso.toString().matches("(?s).*Tiempo total: \\d+ms\\R"));
    }
}
