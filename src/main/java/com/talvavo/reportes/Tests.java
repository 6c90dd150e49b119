/*
 * Runs one chosen micro-benchmark that inserts or reads rows of the usuariofamily table a million
 * times, through JPA (UsuarioFamilyDAO with EntityManagerHelper transactions), plain SQL strings
 * through JDBCHelper, or command objects run by InvocadorDeComandos. main looks the test up by
 * name and times it. Insert tests write keys from REPETICIONES upward, and the range reads query
 * that same key range.
 */
package com.talvavo.reportes;

import com.essecorp.db.access.ConsultarPorRangos;
import com.essecorp.db.access.ConsultarRegistro;
import com.essecorp.db.access.ImpPersistenciaGenerico;
import com.essecorp.db.access.api.ImpPersistencia;
import com.essecorp.db.access.api.InvocadorDeComandos;
import com.talvavo.entity.EntityManagerHelper;
import com.talvavo.entity.UsuarioFamily;
import com.talvavo.entity.UsuarioFamilyDAO;
import com.talvavo.esseutil.receptors.UsuarioFamilyReceptor;
import com.talvavo.jdbc.JDBCHelper;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class Tests {

    /**
     * Loop count for every per-row test. It is also the first inserted key and the lower bound of
     * the range reads, with twice its value as the upper bound (1000000 to 2000000).
     */
    private static final int REPETICIONES = 1000000;

    public static void main(String[] args) throws Exception {
        long inicio;

        // Only the span from here to the print is measured, so the test named by the first
        // argument (for example testByManyJDBC) is timed along with the closing gc and
        // EntityManager shutdown.
        inicio = System.currentTimeMillis();
        // getDeclaredMethod finds a private static method that takes no arguments by its exact
        // name. With no argument, only the gc and the EntityManager close are timed.
        if (args.length > 0)
            Tests.class.getDeclaredMethod(args[0]).invoke(null);
        Runtime.getRuntime().gc();
        EntityManagerHelper.closeEntityManager();
        System.out.println("Tiempo total: " + (System.currentTimeMillis() - inicio) + "ms");
    }

    private static void testInsertByOneJPA() {
        UsuarioFamily usuarioFamily;
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();

        // Begins and commits a transaction around every single save. Key i + REPETICIONES maps i =
        // 0 to 1000000 and the last row to 1999999.
        for (int i = 0; i < REPETICIONES; i++) {
            EntityManagerHelper.beginTransaction();
            usuarioFamily = new UsuarioFamily(new BigDecimal(i + REPETICIONES), "abc", "abc" + i, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
            usuarioFamilyDAO.save(usuarioFamily);
            EntityManagerHelper.commit();
        }
    }

    private static void testInsertByManyJPA() {
    	UsuarioFamily usuarioFamily;
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();
        
        EntityManagerHelper.beginTransaction();
        for (int i = 0; i < REPETICIONES; i++) {
            // Commits every 100000 saves so one transaction never holds all rows. At i = 0 this
            // commits the transaction just begun with nothing saved.
            if(i % 100000 == 0){ 
            	EntityManagerHelper.commit();
            	EntityManagerHelper.beginTransaction();
            }
            // Same interval as the commit, so the gc runs right after each batch is committed.
            if(i % 100000 == 0){ 
                System.out.println("gc at: " + i); 
                Runtime.getRuntime().gc();
            }
            usuarioFamily = new UsuarioFamily(new BigDecimal(i + REPETICIONES), "abc", "abc" + i, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
            usuarioFamilyDAO.save(usuarioFamily);
		}
        //flush a commit aka actualizar cambios en db
        EntityManagerHelper.commit();
	}
    
	private static void testByManyJPA() {
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();
        // The query result is ignored, so only the fetch itself is timed.
        usuarioFamilyDAO.findByIds(new BigDecimal(REPETICIONES), new BigDecimal(REPETICIONES * 2));
	}

	private static void testByOneJPA() {
        UsuarioFamilyDAO usuarioFamilyDAO = new UsuarioFamilyDAO();
        for (int i = 0; i < REPETICIONES; i++) {
			// Reads key 1 every time, so that row must already exist for each call to find
			// something.
			usuarioFamilyDAO.findById(BigDecimal.ONE);
		}
	}

	private static void testInsertByOneJDBC() {
		try {
			String sql;
			for(int i = 0; i < REPETICIONES; i++){
				// The values are joined straight into the SQL text, giving the same key values as
				// the JPA insert tests.
				sql = 	"insert into sdoctor.usuarioFamily (" +
							"usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, usuf_artm_cod, usuf_servidor_cod) values (" +
							(i + REPETICIONES) + "," + 
							" 'abc'"                   + ", " + 
							"'abc" + i + "'"   + ", " + 
							"1"                        + ", " + 
							"1"                        + ", " + 
							"1)";			
				// An SQLException stops the whole loop at the failing row, and later rows are not
				// tried.
				JDBCHelper.execute(sql);
			}
		} catch (SQLException e) {
			JDBCHelper.log("select failed", Level.SEVERE, e);
		}
	}

    private static void testInsertByManyJDBC() {
        try {
            // Presized to REPETICIONES, because all million statements are held in memory before
            // anything is sent.
            List<String> sqls = new ArrayList<String>(REPETICIONES);
            for(int i = 0; i < REPETICIONES; i++){
                sqls.add(    "insert into sdoctor.usuarioFamily (" +
                         "usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, usuf_artm_cod, usuf_servidor_cod) values (" +
                          (i + REPETICIONES) + "," + 
                          " 'abc'"                   + ", " + 
                          "'abc" + i + "'"   + ", " + 
                          "1"                           + ", " + 
                          "1"                            + ", " + 
                          "1)");
            }
            
            // All statements go to executeBatch in one call.
            JDBCHelper.executeBatch(sqls);            
        } catch (SQLException e) {
            JDBCHelper.log("select failed", Level.SEVERE, e);
        }
    }
	
	private static void testByManyJDBC() {
		try {
			// Both bounds are inclusive, so up to 1000001 keys match, the 1000000 inserted ones
			// plus 2000000.
			String sql = "select usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, usuf_artm_cod, usuf_servidor_cod" + 
                    " from sdoctor.usuariofamily where usuf_cod >= " + REPETICIONES + " and usuf_cod <= " + (REPETICIONES * 2);
			JDBCHelper.execute(sql, null);
		} catch (Exception e) {
			// Catches Exception rather than only SQLException, unlike the other JDBC tests.
			JDBCHelper.log("select failed", Level.SEVERE, e);
		}
	}

	private static void testByOneJDBC() {
		try {
			String sql = "select usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, usuf_artm_cod, usuf_servidor_cod"
					+ " from sdoctor.usuariofamily where usuf_cod = 1";
			for (int i = 0; i < REPETICIONES; i++) {
				JDBCHelper.execute(sql);
			}
		} catch (SQLException e) {
			JDBCHelper.log("select failed", Level.SEVERE, e);
		}
	}
	
	private static void testByManyESSEUtils() {
        List<UsuarioFamily> datos = new ArrayList<UsuarioFamily>();
        
	    try {
	        // Connection settings come from the com.talvavo.jdbc.Config bundle. A missing bundle
	        // or key throws and is caught below, ending the test before any query.
	        ResourceBundle config = ResourceBundle.getBundle("com.talvavo.jdbc.Config");
            ImpPersistencia impPersistencia = new ImpPersistenciaGenerico(config.getString("database.url"), 
                config.getString("database.user"), config.getString("database.password"), config.getString("database.className"), "sdoctor");
            
            InvocadorDeComandos invocador = new InvocadorDeComandos();
            // The invoker runs whatever command is set here. ConsultarPorRangos wraps the receptor
            // that is bound to this connection.
            invocador.setM_ComandosPersistentes(new ConsultarPorRangos(new UsuarioFamilyReceptor(impPersistencia)));
            // datos is passed together with the range SQL and is not read afterwards.
            invocador.procesarComando(datos, "select usuf_cod, usuf_licencia, usuf_usuario, usuf_logm_cod, " + 
                "usuf_artm_cod, usuf_servidor_cod from sdoctor.usuariofamily where usuf_cod >= "  + 
                REPETICIONES + " and usuf_cod <= " + (REPETICIONES * 2));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
    private static void testByOneESSEUtils() {
    	UsuarioFamily usuarioFamily = new UsuarioFamily();
        
        try {
            ResourceBundle config = ResourceBundle.getBundle("com.talvavo.jdbc.Config");
            ImpPersistencia impPersistencia = new ImpPersistenciaGenerico(config.getString("database.url"), 
                config.getString("database.user"), config.getString("database.password"), config.getString("database.className"), "sdoctor");
            
            InvocadorDeComandos invocador = new InvocadorDeComandos();
            // Same setup as the range test but with ConsultarRegistro, and one empty UsuarioFamily
            // reused for every call.
            invocador.setM_ComandosPersistentes(new ConsultarRegistro(new UsuarioFamilyReceptor(impPersistencia)));
            
            for(int i=0;i<REPETICIONES;i++)
            	invocador.procesarComando(usuarioFamily);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
