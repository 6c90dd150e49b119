/*
 * Opens a single JDBC connection when the class loads, using the driver class, user, password and
 * URL read from the Config resource bundle, and shares it among all static methods. Each statement
 * method creates its own Statement on that connection and closes it in a finally block, so a
 * thrown SQLException still releases it. The connection is final and is never reopened, so
 * closeConnection should be the last call.
 */
package com.talvavo.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JDBCHelper {

    private static final Connection connection;
    private static final ResourceBundle config = ResourceBundle.getBundle("com.talvavo.jdbc.Config");
    private static final Logger logger = Logger.getLogger("jdbcHelper");

    static {
        logger.setLevel(Level.WARNING);

        // The final field can be assigned only once, so both the try and the catch fill this local
        // and it is copied to the field afterwards.
        Connection connectionTemp;
        try {

            // The driver is created by reflection and asked to connect directly, so no
            // DriverManager registration is needed.
            final Driver driver = (Driver) Class.forName(config.getString("database.className")).newInstance();
            final Properties p = new Properties();
            p.put("user", config.getString("database.user"));
            p.put("password", config.getString("database.password"));

            connectionTemp = driver.connect(config.getString("database.url"), p);
        }
        catch (Exception e) {
            // If setup fails, it is logged, connection stays null and every later call throws
            // NullPointerException.
            log("connection failed", Level.SEVERE, e);
            connectionTemp = null;
        }
        connection = connectionTemp;
    }

    public static void execute(String sql) throws SQLException {
        final Statement updateStmt = connection.createStatement();
        try {
            updateStmt.execute(sql);
        } finally {
            updateStmt.close();
        }
    }

    /**
     * Every string is queued first and then sent together in one executeBatch call.
     */
    public static void executeBatch(List<String> sql) throws SQLException {
        final Statement updateStmt = connection.createStatement();
        try {
            for (String string:sql) {
                updateStmt.addBatch(string);
            }
            updateStmt.executeBatch();
        } finally {
            updateStmt.close();
        }
    }

    public static void execute(String sql, Class target) throws SQLException,
            InstantiationException, IllegalAccessException {

        final Statement updateStmt = connection.createStatement();
        try {
            final ResultSet rs = updateStmt.executeQuery(sql);

            List result = new ArrayList();
            while(rs.next()) {
                result.add(new Object());
            }

            rs.close();
        } finally {
            // Closing the statement closes its result set too.
            updateStmt.close();
        }
    }

    public static void closeConnection() throws SQLException {
        connection.close();
    }

    public static boolean connnectionIsClosed() throws SQLException {
        return connection.isClosed();
    }
    
    /**
     * Records below WARNING are dropped, because the static block sets the logger to that level.
     */
    public static void log(String info, Level level, Throwable ex) {
        logger.log(level, info, ex);
    }

}
