/*
 * Checks how the family workbook splits across sheets, and how GestorHojas writes a null value.
 * Setup loads reportes.sql and then adds 32768 family users, each with personal data, on codes
 * 100001 to 132768 and server 1. The codes come from the database's seq_1_to_32768 table, and
 * teardown deletes them again.
 */
package com.talvavo.fachada;

import static org.junit.Assert.assertEquals;

import com.talvavo.Datos;
import com.talvavo.entity.PropietarioVehiculo;
import com.talvavo.entity.TipoVehiculo;
import com.talvavo.entity.UsuarioCar;
import com.talvavo.jdbc.JDBCHelper;
import com.talvavo.util.GestorHojas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A report of 32768 rows fills "hoja 1" with 32767 of them and starts "hoja 2" for the last.
 */
public class HojasTest {

    @BeforeClass
    public static void cargarDatos() throws Exception {
        Datos.cargar("/reportes.sql");
        // replace rather than insert lets a rerun overwrite rows left by an aborted run instead of
        // failing on the key.
        JDBCHelper.execute("replace into sdoctor.usuariofamily select 100000 + seq, 'LH', 'h', 1, 1, 1 from seq_1_to_32768");
        JDBCHelper.execute("replace into sdoctor.datospersonales select 100000 + seq, 'CC', 'H', 'H', 57, 1, 1, 19800101, 'F', 57, 1, '1', 57, '2', 'h@h', 20200101, 4 from seq_1_to_32768");
    }

    @AfterClass
    public static void borrarDatos() throws Exception {
        JDBCHelper.execute("delete from sdoctor.datospersonales where datp_usuf_cod > 100000");
        JDBCHelper.execute("delete from sdoctor.usuariofamily where usuf_cod > 100000 and usuf_cod <= 132768");
    }

    @Test
    public void unaHojaNuevaCada32767Filas() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Server 1 with codes 100001 to 132768 selects exactly the 32768 rows added above.
        ReportFacade.consultarUsuariosFamily(out, BigDecimal.ONE, new BigDecimal(100001), new BigDecimal(132768), false);
        HSSFWorkbook libro = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, libro.getNumberOfSheets());
        // getLastRowNum is zero-based: titles in row 0, an empty row 1, then 32767 data rows in
        // rows 2 to 32768.
        assertEquals(32767 + 1, libro.getSheet("hoja 1").getLastRowNum());
        // The one remaining row goes to row 2 of the new sheet, after its own title row and gap.
        assertEquals(2, libro.getSheet("hoja 2").getLastRowNum());
        // Each new sheet repeats the titles.
        assertEquals("Licencia", libro.getSheet("hoja 2").getRow(0).getCell(0).getStringCellValue());
    }

    @Test
    public void unValorNuloSeEscribeComoTexto() throws Exception {
        // A vehicle type whose description is null, as its column allows.
        PropietarioVehiculo fila = new PropietarioVehiculo();
        // A blank owner and a vehicle type with only its code leave the type description in column
        // 9 null.
        fila.setUsuarioCar(new UsuarioCar());
        fila.setTipoVehiculo(new TipoVehiculo(BigDecimal.ONE));
        // Builds the workbook directly through GestorHojas, so the file must be created before the
        // sheet, and the sheet before it is filled by name.
        GestorHojas.generarArchivo();
        GestorHojas.generarHoja("hoja 1");
        GestorHojas.llenarHoja("hoja 1", List.of(fila));
        // Row 2 is the first data row, as in the reports, and the null is stored as the text
        // "null", not as an empty cell.
        assertEquals("null", GestorHojas.getWb().getSheet("hoja 1").getRow(2).getCell(9).getStringCellValue());
    }
}
