/*
 * Checks JDBCHelper's batch insert and its plain and query execute calls, and that closing its
 * shared connection makes later calls fail. Codes 801 and 802 are deleted first so that the batch
 * can insert them on every run.
 */
package com.talvavo.jdbc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.Test;

public class JDBCHelperTest {

    private static String insert(int codigo) {
        return "insert into sdoctor.usuarioFamily (usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, usuf_artm_cod, usuf_servidor_cod) values ("
                + codigo + ", 'LJ', 'u', 1, 1, 1)";
    }

    @Test
    public void ejecutaLotesYConsultasSobreUnaConexionQueSeCierra() throws Exception {
        JDBCHelper.execute("delete from sdoctor.usuariofamily where usuf_cod between 801 and 802");
        JDBCHelper.executeBatch(List.of(insert(801), insert(802)));
        // The batch stored both rows: inserting either again breaks the key.
        assertThrows(SQLException.class, () -> JDBCHelper.execute(insert(802)));
        // Runs the range select through the two-argument form with null as the second argument,
        // which the test expects to complete without throwing.
        JDBCHelper.execute("select usuf_cod from sdoctor.usuariofamily where usuf_cod >= 801 and usuf_cod <= 802", null);

        assertFalse(JDBCHelper.connnectionIsClosed());
        // After this the helper does not reopen on its own, so the next insert is expected to
        // throw SQLException.
        JDBCHelper.closeConnection();
        assertTrue(JDBCHelper.connnectionIsClosed());
        assertThrows(SQLException.class, () -> JDBCHelper.execute(insert(803)));
    }
}
