/*
 * Exercises UsuarioFamilyReceptor over the ESSE persistence object: create, batch create, update,
 * key lookup, range query, delete and full read, then two of the reads again through the command
 * invoker. Before each test a fresh receptor is built from the Config bundle and codes 1 and 2 are
 * deleted through JDBCHelper. The receptor and JDBCHelper use separate connections. The codes a
 * test writes therefore start out free.
 */
package com.talvavo.esseutil.receptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.essecorp.db.access.ConsultarPorRangos;
import com.essecorp.db.access.ConsultarRegistro;
import com.essecorp.db.access.ImpPersistenciaGenerico;
import com.essecorp.db.access.api.InvocadorDeComandos;
import com.talvavo.entity.UsuarioFamily;
import com.talvavo.jdbc.JDBCHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.Before;
import org.junit.Test;

/**
 * The receptor on sdoctor.usuariofamily through the ESSE layer, built as Tests builds it.
 */
public class UsuarioFamilyReceptorTest {

    /**
     * Names all six columns so that each result label can be matched to a mapped property, and
     * selects codes 1 and 2 only.
     */
    private static final String RANGO = "select usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, usuf_artm_cod, usuf_servidor_cod"
            + " from sdoctor.usuariofamily where usuf_cod >= 1 and usuf_cod <= 2";

    private UsuarioFamilyReceptor receptor;

    @Before
    public void crearReceptor() throws Exception {
        // The receptor gets the url, user, password and driver class from the bundle, with sdoctor
        // as the schema.
        ResourceBundle config = ResourceBundle.getBundle("com.talvavo.jdbc.Config");
        receptor = new UsuarioFamilyReceptor(new ImpPersistenciaGenerico(config.getString("database.url"),
                config.getString("database.user"), config.getString("database.password"), config.getString("database.className"), "sdoctor"));
        JDBCHelper.execute("delete from sdoctor.usuariofamily where usuf_cod in (1, 2)");
    }

    /**
     * codigoArte fills the fifth constructor argument, which filas reads back with getCodigoArte;
     * the update test changes it from 1 to 7.
     */
    private static UsuarioFamily usuario(int codigo, String licencia, int codigoArte) {
        return new UsuarioFamily(new BigDecimal(codigo), licencia, "u" + codigo, BigDecimal.ONE, new BigDecimal(codigoArte), BigDecimal.ONE);
    }

    /**
     * Flattens each user to "codigo licencia codigoArte", for example "2 LE2B 7", so that whole
     * lists compare as strings.
     */
    private static List<String> filas(List<UsuarioFamily> usuarios) {
        List<String> filas = new ArrayList<>();
        for (UsuarioFamily usuarioFamily : usuarios) {
            filas.add(usuarioFamily.getCodigo() + " " + usuarioFamily.getLicencia() + " " + usuarioFamily.getCodigoArte());
        }
        return filas;
    }

    @Test
    public void creaActualizaConsultaYBorra() throws Exception {
        receptor.crearRegistro(usuario(1, "LE1", 1));
        // User 2 is written through the batch path, and the update then changes its licence and
        // arte code.
        receptor.crearRegistrosEnBloque(usuario(2, "LE2", 1));
        receptor.actualizarRegistro(usuario(2, "LE2B", 7));

        // An empty object goes in, and the assertion expects user 1 back, so this lookup does not
        // rely on a code set on the argument.
        UsuarioFamily porLlave = new UsuarioFamily();
        receptor.consultarPorLlave(porLlave);
        assertEquals("1 LE1 1", filas(List.of(porLlave)).get(0));
        List<UsuarioFamily> rango = new ArrayList<>();
        receptor.consultarPorRangos(rango, RANGO);
        assertEquals(List.of("1 LE1 1", "2 LE2B 7"), filas(rango));

        // Only the code identifies the row to delete; the blank licence and 0 are placeholders.
        receptor.borrarRegistro(usuario(1, "", 0));
        List<UsuarioFamily> todos = new ArrayList<>();
        receptor.consultarTodosLosRegistros(todos);
        List<String> leidas = filas(todos);
        assertFalse(leidas.contains("1 LE1 1"));
        // Counting the matches, not just testing contains, also fails if row 2 comes back twice.
        assertEquals(1, leidas.stream().filter(fila -> fila.equals("2 LE2B 7")).count());
    }

    @Test
    public void losComandosLlenanLaListaYElRegistro() throws Exception {
        receptor.crearRegistro(usuario(1, "LE1", 1));
        receptor.crearRegistro(usuario(2, "LE2", 1));
        InvocadorDeComandos invocador = new InvocadorDeComandos();

        List<UsuarioFamily> datos = new ArrayList<>();
        // The invoker runs whichever command was set last; this one hands the list and the query
        // to the receptor's range read.
        invocador.setM_ComandosPersistentes(new ConsultarPorRangos(receptor));
        invocador.procesarComando(datos, RANGO);
        assertEquals(List.of("1 LE1 1", "2 LE2 1"), filas(datos));

        UsuarioFamily usuarioFamily = new UsuarioFamily();
        // This command fills the object by key and ignores any query, so the one-argument call is
        // enough.
        invocador.setM_ComandosPersistentes(new ConsultarRegistro(receptor));
        invocador.procesarComando(usuarioFamily);
        assertEquals("1 LE1 1", filas(List.of(usuarioFamily)).get(0));
    }
}
