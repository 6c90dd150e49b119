package com.talvavo.entity;

import static org.junit.Assert.assertEquals;

import com.talvavo.jdbc.JDBCHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UsuarioFamilyDAOTest {

    @Test
    public void guardaEnTransaccionYLeePorCodigoYPorRangoInclusivo() throws Exception {
        JDBCHelper.execute("delete from sdoctor.usuariofamily where usuf_cod between 901 and 904");
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();
        EntityManagerHelper.beginTransaction();
        for (int i = 901; i <= 904; i++) {
            usuarioFamilyDAO.save(new UsuarioFamily(new BigDecimal(i), "LD" + i, "u" + i, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE));
        }
        EntityManagerHelper.commit();
        EntityManagerHelper.closeEntityManager();

        assertEquals("LD902", usuarioFamilyDAO.findById(new BigDecimal(902)).getLicencia());
        List<String> licencias = new ArrayList<>();
        for (UsuarioFamily usuarioFamily : usuarioFamilyDAO.findByIds(new BigDecimal(902), new BigDecimal(903))) {
            licencias.add(usuarioFamily.getLicencia());
        }
        assertEquals(List.of("LD902", "LD903"), licencias);
    }
}
