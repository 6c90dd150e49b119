/*
 * Builds an Excel (HSSF) workbook held in one static field shared by every call. generarArchivo
 * must run first to create the workbook, then generarHoja adds a named sheet, and llenarHoja fills
 * that sheet by name from Writable rows. Calling the other methods before generarArchivo or setWb
 * leaves wb null.
 */
package com.talvavo.util;

import com.talvavo.entity.Writable;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class GestorHojas {

        private static HSSFWorkbook wb = null;

    public static void generarArchivo() throws Exception {
    		wb = new HSSFWorkbook();
    }

    public static void generarHoja(String nombreHoja) throws Exception {
       	wb.createSheet(nombreHoja);
    }
    
    public static void llenarHoja(String nombreHoja, List<? extends Writable> datos) throws Exception {
    	// POI returns null for a sheet name never created with generarHoja.
    	HSSFSheet sheet = wb.getSheet(nombreHoja);
    	HSSFFont boldFont = wb.createFont();
    	boldFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
    	HSSFCellStyle boldStyle = wb.createCellStyle();
    	boldStyle.setFont(boldFont);
    	
    	HSSFRow row = null;
    	HSSFCell cell = null;
    	    	  
    	// With an empty list the sheet gets no rows.
    	if (!datos.isEmpty()) {
    		row = sheet.createRow(0);
    		// Headers come from the first element only, so all rows are expected to share its
    		// columns.
    		String[] titles = datos.get(0).writeTitleArray();
	    	int size = titles.length;
	    	for(int i = 0; i < size; i++){
	    		cell = row.createCell(i);
	    		// Width is in 1/256-character units: a 6-letter title gives 3000, about 11.7
	    		// characters.
	    		sheet.setColumnWidth(i, (short) ((titles[i].length()) * 500));
	    		cell.setCellValue(titles[i]);
	    		cell.setCellStyle(boldStyle);
	    	}  
	    	
		    // Data starts at row 2, leaving row 1 blank under the header.
		    int x = 2;
		    Object[] linea;
		    
		    for(Writable temp : datos){
		    	row = sheet.createRow(x++);
		    	linea = temp.writeArray();
		    	for(int j = 0; j < linea.length; j++){
		    		cell = row.createCell(j);
		    		try{
		    			// Values that parse as a double are stored as numbers. Anything else
		    			// falls back to text, a null as "null" like the text report.
		    			cell.setCellValue(Double.parseDouble("" + linea[j]));
		    		}catch(NumberFormatException e){
		    			cell.setCellValue("" + linea[j]);
		    		}
		    	}   
		    }
		}
	}

	public static HSSFWorkbook getWb() {
		return wb;
	}

	public static void setWb(HSSFWorkbook wb)
	{
		GestorHojas.wb = wb;
	}
    
}
