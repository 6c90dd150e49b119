/*
 * Stores four UsuarioFamily rows through UsuarioFamilyDAO in one helper-managed transaction, then
 * reads them back by key and by an inclusive code range. Because the commit clears the manager,
 * the later reads cannot hand back the instances the loop persisted.
 */
package com.talvavo.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talvavo.jdbc.JDBCHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UsuarioFamilyDAOTest {

    @Test
    public void guardaEnTransaccionYLeePorCodigoYPorRangoInclusivo() throws Exception {
        // Clears codes 901 to 904 left by an earlier run, since persisting an existing code would
        // break the key.
        JDBCHelper.execute("delete from sdoctor.usuariofamily where usuf_cod between 901 and 904");
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();
        UsuarioFamily usuarioFamily = null;
        // save only persists, so the test opens the transaction itself and commit ends it.
        EntityManagerHelper.beginTransaction();
        for (int i = 901; i <= 904; i++) {
            usuarioFamily = new UsuarioFamily(new BigDecimal(i), "LD" + i, "u" + i, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
            usuarioFamilyDAO.save(usuarioFamily);
        }
        EntityManagerHelper.commit();
        // The commit leaves nothing for the next transaction to carry.
        assertFalse(EntityManagerHelper.getEntityManager().contains(usuarioFamily));

        assertEquals("LD902", usuarioFamilyDAO.findById(new BigDecimal(902)).getLicencia());
        List<String> licencias = new ArrayList<>();
        // Both ends of 902..903 are included, so exactly two of the four stored rows are expected.
        for (UsuarioFamily leido : usuarioFamilyDAO.findByIds(new BigDecimal(902), new BigDecimal(903))) {
            licencias.add(leido.getLicencia());
        }
        assertEquals(List.of("LD902", "LD903"), licencias);
    }
}
