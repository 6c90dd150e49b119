/*
 * Runs each ReportFacade report twice through comprobar, once as plain text and once as an xls
 * workbook. Both outputs are compared with the same expected title line and ';' rows. Both
 * databases are loaded once, before any test runs. The constants fix each report family's columns
 * and the rows it gives. Each test then lists exactly the rows it expects, in order. Two further
 * tests check the workbook's formatting and the empty report for a code without licences.
 */
package com.talvavo.fachada;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvavo.Datos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fifteen reports, each read back as text and as a workbook, on the rows of reportes.sql and
 * servidor2.sql: a server's report gives only its own rows, the others give both servers' rows.
 */
public class ReportFacadeTest {

    /**
     * The order of these twelve titles is the column order in both the text and the workbook.
     */
    private static final String FAMILIA = "Licencia;Nombre;Apellido;Telefono fijo;Telefono movil;Correo;Sexo;Fecha de nacimiento;Idioma;Pais;Ciudad;Escolaridad";
    /**
     * Phone numbers hold spaces, so they stay text cells; the date stays as written, for example
     * 19800101.
     */
    private static final String ANA_F = "LF101;Ana;Diaz;57 1 5551234;57 3001234567;ana@correo.co;F;19800101;Espanol;Colombia;Bogota;Primaria";
    private static final String LUC_F = "LF102;Luc;Blanc;33 4 7654321;33 612345678;luc@mail.fr;M;19751231;English;Francia;Lyon;Primary school";
    private static final String EVA_F = "LF103;Eva;Ruiz;57 1 5550000;57 3100000000;eva@correo.co;F;19900615;Espanol;Colombia;Bogota;Primaria";
    private static final String INES_F = "LF104;Ines;Mora;33 1 5554444;33 644444444;ines@mail.fr;F;19850505;English;Francia;Paris;Primary school";

    /**
     * Pet reports swap Sexo and the birth date for the pet type and breed after the city.
     */
    private static final String MASCOTAS = "Licencia;Nombre;Apellido;Telefono fijo;Telefono movil;Correo;Idioma;Pais;Ciudad;Tipo de mascota;Raza";
    private static final String ANA_P = "LP201;Ana;Diaz;57 1 5551234;57 3001234567;ana@correo.co;Espanol;Colombia;Bogota;perro;Pastor aleman";
    private static final String LUC_P = "LP202;Luc;Blanc;33 4 7654321;33 612345678;luc@mail.fr;English;Francia;Lyon;gato;German shepherd";
    private static final String EVA_P = "LP203;Eva;Ruiz;57 1 5550000;57 3100000000;eva@correo.co;Espanol;Colombia;Bogota;perro;Pastor aleman";
    private static final String INES_P = "LP204;Ines;Mora;33 1 5554444;33 644444444;ines@mail.fr;English;Francia;Paris;gato;German shepherd";

    /**
     * Modelo, such as 2010, is the column the formatting test expects as a number.
     */
    private static final String VEHICULOS = "Licencia;Nombre;Apellido;Telefono fijo;Telefono movil;Correo;Sexo;Pais;Ciudad;Tipo de vehiculo;Modelo;Marca";
    private static final String ANA_C = "LC301;Ana;Diaz;57 1 5551234;57 3001234567;ana@correo.co;F;Colombia;Bogota;Camioneta;2010;Mazda";
    private static final String LUC_C = "LC302;Luc;Blanc;33 4 7654321;33 612345678;luc@mail.fr;M;Francia;Lyon;Pickup;2018;Mazda";
    private static final String EVA_C = "LC303;Eva;Ruiz;57 1 5550000;57 3100000000;eva@correo.co;F;Colombia;Bogota;Camioneta;2021;Mazda";
    private static final String INES_C = "LC304;Ines;Mora;33 1 5554444;33 644444444;ines@mail.fr;F;Francia;Paris;Pickup;2015;Mazda";

    /**
     * In these data server 1 holds Ana, Luc and Eva, and server 2 holds Ines.
     */
    private static final BigDecimal SERVIDOR = BigDecimal.ONE;
    private static final BigDecimal SERVIDOR_2 = new BigDecimal(2);

    /**
     * Lets comprobar call one report twice, with plain true for text and false for a workbook,
     * each time into a new stream.
     */
    interface Reporte {
        void escribir(OutputStream out, boolean plain) throws Exception;
    }

    @BeforeClass
    public static void cargarDatos() throws Exception {
        // Before ReportFacade loads: its reporter caches the lookups when it is built.
        Datos.cargar("/reportes.sql");
        // The second server's rows go through their own JDBC connection to its URL, not through
        // JDBCHelper.
        Datos.cargar("/servidor2.sql", "jdbc:mysql://127.0.0.2:3306/sdoctor");
    }

    @Test
    public void familiaPorRangoEnTodosLosServidores() throws Exception {
        // With no server given, the range covers both servers; the expected order puts server 2's
        // Ines before server 1's Luc and Eva.
        comprobar(FAMILIA, (out, plain) -> ReportFacade.consultarUsuariosFamily(out, codigo(102), codigo(104), plain), INES_F, LUC_F, EVA_F);
    }

    @Test
    public void familiaPorServidor() throws Exception {
        comprobar(FAMILIA, (out, plain) -> ReportFacade.consultarUsuariosFamily(out, SERVIDOR, plain), ANA_F, LUC_F, EVA_F);
    }

    @Test
    public void familiaPorServidorYRango() throws Exception {
        // The same range with server 2 keeps only Ines.
        comprobar(FAMILIA, (out, plain) -> ReportFacade.consultarUsuariosFamily(out, SERVIDOR_2, codigo(102), codigo(104), plain), INES_F);
    }

    @Test
    public void familiaPorLicencias() throws Exception {
        // LP202 is a pet licence and matches no family row; Ana comes before Ines although LF104
        // is given first, so the order does not follow the argument.
        comprobar(FAMILIA, (out, plain) -> ReportFacade.consultarUsuariosFamily(out, new String[] {"LF104", "LF101", "LP202"}, plain), ANA_F, INES_F);
    }

    @Test
    public void familiaPorCodigoMayor() throws Exception {
        // The expected rows come from both servers, Ines being on server 2, so this lookup is not
        // limited to one server.
        comprobar(FAMILIA, (out, plain) -> ReportFacade.consultarUsuariosFamily(out, "D50amA00Q080", plain), ANA_F, LUC_F, INES_F);
    }

    @Test
    public void mascotasPorRangoEnTodosLosServidores() throws Exception {
        comprobar(MASCOTAS, (out, plain) -> ReportFacade.consultarUsuariosPets(out, codigo(212), codigo(214), plain), INES_P, LUC_P, EVA_P);
    }

    @Test
    public void mascotasPorServidor() throws Exception {
        comprobar(MASCOTAS, (out, plain) -> ReportFacade.consultarUsuariosPets(out, SERVIDOR, plain), ANA_P, LUC_P, EVA_P);
    }

    @Test
    public void mascotasPorServidorYRango() throws Exception {
        // The range is wider than the rows it matches; the server 2 filter leaves only Ines.
        comprobar(MASCOTAS, (out, plain) -> ReportFacade.consultarUsuariosPets(out, SERVIDOR_2, codigo(213), codigo(219), plain), INES_P);
    }

    @Test
    public void mascotasPorLicencias() throws Exception {
        comprobar(MASCOTAS, (out, plain) -> ReportFacade.consultarUsuariosPets(out, new String[] {"LP204", "LP201"}, plain), ANA_P, INES_P);
    }

    @Test
    public void mascotasPorCodigoMayor() throws Exception {
        // Unlike the family report for the same code, this one expects Luc, Eva and Ines.
        comprobar(MASCOTAS, (out, plain) -> ReportFacade.consultarUsuariosPets(out, "D50amA00Q080", plain), LUC_P, EVA_P, INES_P);
    }

    @Test
    public void vehiculosPorRangoEnTodosLosServidores() throws Exception {
        comprobar(VEHICULOS, (out, plain) -> ReportFacade.consultarUsuariosCar(out, codigo(312), codigo(314), plain), INES_C, LUC_C, EVA_C);
    }

    @Test
    public void vehiculosPorServidor() throws Exception {
        comprobar(VEHICULOS, (out, plain) -> ReportFacade.consultarUsuariosCar(out, SERVIDOR, plain), ANA_C, LUC_C, EVA_C);
    }

    @Test
    public void vehiculosPorServidorYRango() throws Exception {
        // A range of 300 to 319 with server 2 still gives only Ines.
        comprobar(VEHICULOS, (out, plain) -> ReportFacade.consultarUsuariosCar(out, SERVIDOR_2, codigo(300), codigo(319), plain), INES_C);
    }

    @Test
    public void vehiculosPorLicencias() throws Exception {
        comprobar(VEHICULOS, (out, plain) -> ReportFacade.consultarUsuariosCar(out, new String[] {"LC304", "LC301"}, plain), ANA_C, INES_C);
    }

    @Test
    public void vehiculosPorCodigoMayor() throws Exception {
        comprobar(VEHICULOS, (out, plain) -> ReportFacade.consultarUsuariosCar(out, "D50amA00Q080", plain), LUC_C, EVA_C, INES_C);
    }

    @Test
    public void hojaConTitulosEnNegritaYNumerosComoNumeros() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReportFacade.consultarUsuariosCar(out, new String[] {"LC301"}, false);
        HSSFWorkbook libro = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()));
        HSSFSheet hoja = libro.getSheet("hoja 1");
        // Title cells carry a bold font.
        assertTrue(hoja.getRow(0).getCell(0).getCellStyle().getFont(libro).getBold());
        // Row 1 is never written between the titles and the data, so POI gives null for it.
        assertEquals(null, hoja.getRow(1));
        // Column 10 is Modelo, stored as the number 2010, while column 3, Telefono fijo, stays a
        // string.
        assertEquals(CellType.NUMERIC, hoja.getRow(2).getCell(10).getCellTypeEnum());
        assertEquals(2010, hoja.getRow(2).getCell(10).getNumericCellValue(), 0);
        assertEquals(CellType.STRING, hoja.getRow(2).getCell(3).getCellTypeEnum());
    }

    @Test
    public void codigoMayorSinLicenciasDaUnReporteVacio() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // In plain mode a code without licences writes nothing at all, not even the title line.
        ReportFacade.consultarUsuariosFamily(out, "SIN-LICENCIAS", true);
        assertEquals(0, out.size());
        // A new stream is used so the workbook is read from this report alone, and it must hold
        // one sheet with no rows.
        ReportFacade.consultarUsuariosPets(out = new ByteArrayOutputStream(), "SIN-LICENCIAS", false);
        HSSFWorkbook libro = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(1, libro.getNumberOfSheets());
        assertEquals(0, libro.getSheet("hoja 1").getPhysicalNumberOfRows());
    }

    private static BigDecimal codigo(int codigo) {
        return new BigDecimal(codigo);
    }

    /**
     * The text holds the title line, then one line a row; the workbook the titles in its first
     * row and the rows from its third, read back as the same ';' lines.
     */
    private static void comprobar(String titulos, Reporte reporte, String... filas) throws Exception {
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        reporte.escribir(texto, true);
        List<String> esperado = new ArrayList<>(List.of(titulos));
        esperado.addAll(List.of(filas));
        // split drops trailing empty strings, so a final line separator after the last row adds no
        // element.
        assertArrayEquals(esperado.toArray(), texto.toString().split(System.lineSeparator()));

        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        reporte.escribir(xls, false);
        HSSFSheet hoja = new HSSFWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet("hoja 1");
        List<String> leido = new ArrayList<>(List.of(linea(hoja.getRow(0))));
        // Starting at 2 skips the empty row 1; with titles only, getLastRowNum is 0 and the loop
        // does not run.
        for (int i = 2; i <= hoja.getLastRowNum(); i++) {
            leido.add(linea(hoja.getRow(i)));
        }
        assertEquals(esperado, leido);
    }

    private static String linea(HSSFRow fila) {
        StringJoiner sj = new StringJoiner(";");
        for (Cell celda : fila) {
            // DataFormatter shows a numeric cell as displayed, so 2010 reads back as "2010", not
            // "2010.0", matching the text report.
            sj.add(new DataFormatter().formatCellValue(celda));
        }
        return sj.toString();
    }
}
