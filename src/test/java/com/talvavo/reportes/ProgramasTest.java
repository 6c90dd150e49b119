/*
 * Runs CachedReporter and Tests as programs with System.out captured. It also checks that
 * CachedReporter instances on two servers keep reading while other instances are collected and
 * finalized. Both databases are loaded once per class. System.out is swapped before each test and
 * restored after it, so captured text does not carry from one test to the next.
 */
package com.talvavo.reportes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvavo.Datos;
import com.talvavo.entity.DatosPersonales;
import com.talvavo.jdbc.JDBCHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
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

    /**
     * Kept per instance, and JUnit creates one instance per test, so each test restores the stream
     * that was current when it began.
     */
    private final PrintStream salida = System.out;
    private final ByteArrayOutputStream impreso = new ByteArrayOutputStream();

    @BeforeClass
    public static void cargarDatos() throws Exception {
        Datos.cargar("/reportes.sql");
        Datos.cargar("/servidor2.sql", "jdbc:mysql://127.0.0.2:3306/sdoctor");
    }

    @Before
    public void capturarSalida() {
        // Autoflush makes each println reach impreso before the test reads it.
        System.setOut(new PrintStream(impreso, true));
    }

    @After
    public void restaurarSalida() {
        System.setOut(salida);
    }

    @Test
    public void cachedReporterImprimeElTiempoAntesYDespuesDeLasTresConsultas() throws Exception {
        CachedReporter.main(new String[0]);
        // Keeps only the lines made entirely of digits, the printed times; exactly two are
        // expected, and they must not decrease.
        long[] tiempos = Arrays.stream(impreso.toString().split("\\R")).filter(linea -> linea.matches("\\d+")).mapToLong(Long::parseLong).toArray();
        assertEquals(2, tiempos.length);
        assertTrue(tiempos[0] <= tiempos[1]);
    }

    @Test
    public void cadaReportadorLeeSuServidorAunqueOtroSeFinalice() {
        CachedReporter primero = new CachedReporter();
        assertEquals(List.of("Ines"), nombres(primero.consultarUsuariosFamily(new BigDecimal(2))));
        CachedReporter segundo = new CachedReporter();
        assertEquals(List.of("Ana", "Luc", "Eva"), nombres(segundo.consultarUsuariosFamily(BigDecimal.ONE)));
        // Dropping the only reference lets the first reporter be finalized, and the second must
        // still read server 1 afterwards.
        primero = null;
        finalizar();
        assertEquals(List.of("Ana", "Luc", "Eva"), nombres(segundo.consultarUsuariosFamily(BigDecimal.ONE)));
        segundo = null;
        finalizar();
        // A new reporter on server 2 must still read after both earlier ones were finalized.
        assertEquals(List.of("Ines"), nombres(new CachedReporter().consultarUsuariosFamily(new BigDecimal(2))));
    }

    private static void finalizar() {
        // gc and runFinalization only request collection and finalization; the JVM may do neither
        // at once.
        System.gc();
        System.runFinalization();
    }

    private static List<String> nombres(List<DatosPersonales> filas) {
        return filas.stream().map(DatosPersonales::getNombre).toList();
    }

    @Test
    public void testsCronometraLaPruebaNombrada() throws Exception {
        // With the connection closed, the timing's select fails and says so through the log.
        ByteArrayOutputStream registro = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(registro, new SimpleFormatter());
        JDBCHelper.closeConnection();
        // The handler is attached before the run, so the failure message from logger "jdbcHelper"
        // is captured.
        Logger.getLogger("jdbcHelper").addHandler(handler);
        Tests.main(new String[] {"testByManyJDBC"});
        // StreamHandler buffers its output, so it is flushed before registro is read.
        handler.flush();
        assertTrue(registro.toString().contains("select failed"));
        // (?s) lets .* span lines; the captured output must end with "Tiempo total: <n>ms" and a
        // line break.
        assertTrue(impreso.toString().matches("(?s).*Tiempo total: \\d+ms\\R"));
    }
}
