package com.talvavo.fachada;

import com.talvavo.entity.Writable;
import com.talvavo.reportes.AbstractReporter;
import com.talvavo.reportes.CachedReporter;
import com.talvavo.util.GestorHojas;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.List;

public class ReportFacade {

	/**
	 * Because the field is static, one reporter instance is shared by every method and every
	 * caller of this facade.
	 */
	private static AbstractReporter reporter = new CachedReporter();

	/**
	 * este metodo devuelve el archivo plano o excel a parir de una licencia
	 * inicial y final
	 * 
	 * @param pOut
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosFamily(OutputStream pOut,
			BigDecimal codigoInicial, BigDecimal codigoFinal, boolean plain)
			throws Exception {
		// Every overload follows this pattern: plain writes text lines, otherwise a spreadsheet.
		// In both cases pOut is closed before returning.
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosFamily(codigoInicial, codigoFinal);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * este metodo devuelve el archivo plano o excel dado un servidor unicamente
	 * 
	 * @param pOut
	 * @param codigoServidor
	 * @param plain
	 * @throws Exception
	 * 
	 */
	public static void consultarUsuariosFamily(OutputStream pOut,
			BigDecimal codigoServidor, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosFamily(codigoServidor);
		if (plain)
			printPlainFile(pOut,datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * Consulta por servidor, luego por licencia inicial y final
	 * 
	 * @param pOut
	 * @param codigoServidor
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param plain
	 * @throws Exception
	 * 
	 */
	public static void consultarUsuariosFamily(OutputStream pOut,
			BigDecimal codigoServidor, BigDecimal codigoInicial,
			BigDecimal codigoFinal, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosFamily(codigoServidor, codigoInicial,
				codigoFinal);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * consulta los registros de la tabla servicios usuariosfamily filtrando por
	 * una lista de licencias.
	 * 
	 * @param pOut
	 * @param licencias
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosFamily(OutputStream pOut,
			String[] licencias, boolean plain) throws Exception {
		// The licence list is handed to the reporter as is. Empty or null arrays are left to the
		// reporter.
		List<? extends Writable> datos = reporter
				.consultarUsuariosFamily(licencias);
		if (plain) {
			printPlainFile(pOut, datos);
		} else {
			printXLSFile(pOut, datos);
		}

	}

	/**
	 * Overloads differ only in the second argument's type: BigDecimal, String or String[]. A
	 * literal null there will not compile without a cast.
	 */
	public static void consultarUsuariosFamily(OutputStream pOut,
			String codigoMayor, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosFamily(codigoMayor);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * este metodo devuelve el archivo plano o excel a parir de una licencia
	 * inicial y final
	 * 
	 * @param pOut
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosPets(OutputStream pOut,
			BigDecimal codigoInicial, BigDecimal codigoFinal, boolean plain)
			throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosPets(codigoInicial, codigoFinal);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * este metodo devuelve el archivo plano o excel dado un servidor unicamente
	 * 
	 * @param pOut
	 * @param codigoServidor
	 * @param plain
	 * @throws Exception
	 * 
	 */
	public static void consultarUsuariosPets(OutputStream pOut,
			BigDecimal codigoServidor, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosPets(codigoServidor);
		if (plain)
			printPlainFile(pOut,datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * Consulta por servidor, luego por licencia inicial y final
	 * 
	 * @param pOut
	 * @param codigoServidor
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param plain
	 * @throws Exception
	 * 
	 */
	public static void consultarUsuariosPets(OutputStream pOut,
			BigDecimal codigoServidor, BigDecimal codigoInicial,
			BigDecimal codigoFinal, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosPets(codigoServidor, codigoInicial,
				codigoFinal);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * consulta los registros de la tabla servicios usuariospets filtrando por una
	 * lista de licencias.
	 * 
	 * @param pOut
	 * @param licencias
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosPets(OutputStream pOut,
			String[] licencias, boolean plain) throws Exception {
		List<? extends Writable> datos = reporter
				.consultarUsuariosPets(licencias);
		if (plain) {
			printPlainFile(pOut, datos);
		} else {
			printXLSFile(pOut, datos);
		}

	}

	/**
	 * @param pOut
	 * @param codigoMayor
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosPets(OutputStream pOut, String codigoMayor,
			boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosPets(codigoMayor);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * este metodo devuelve el archivo plano o excel a parir de una licencia
	 * inicial y final
	 * 
	 * @param pOut
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosCar(OutputStream pOut,
			BigDecimal codigoInicial, BigDecimal codigoFinal, boolean plain)
			throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosCar(codigoInicial, codigoFinal);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * este metodo devuelve el archivo plano o excel dado un servidor unicamente
	 * 
	 * @param pOut
	 * @param codigoServidor
	 * @param plain
	 * @throws Exception
	 * 
	 */
	public static void consultarUsuariosCar(OutputStream pOut,
			BigDecimal codigoServidor, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosCar(codigoServidor);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * Consulta por servidor, luego por licencia inicial y final
	 * 
	 * @param pOut
	 * @param codigoServidor
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param plain
	 * @throws Exception
	 * 
	 */
	public static void consultarUsuariosCar(OutputStream pOut,
			BigDecimal codigoServidor, BigDecimal codigoInicial,
			BigDecimal codigoFinal, boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosCar(codigoServidor, codigoInicial,
				codigoFinal);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * consulta los registros de la tabla servicios usuarioscar filtrando por una
	 * lista de licencias.
	 * 
	 * @param pOut
	 * @param licencias
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosCar(OutputStream pOut,
			String[] licencias, boolean plain) throws Exception {
		List<? extends Writable> datos = reporter
				.consultarUsuariosCar(licencias);
		if (plain) {
			printPlainFile(pOut, datos);
		} else {
			printXLSFile(pOut, datos);
		}

	}

	/**
	 * @param pOut
	 * @param codigoMayor
	 * @param plain
	 * @throws Exception
	 */
	public static void consultarUsuariosCar(OutputStream pOut, String codigoMayor,
			boolean plain) throws Exception {
		List<? extends Writable> datos;
		datos = reporter.consultarUsuariosCar(codigoMayor);
		if (plain)
			printPlainFile(pOut, datos);
		else
			printXLSFile(pOut, datos);
	}

	/**
	 * 
	 * @param pOut
	 * @param datos
	 * @throws Exception
	 */

	private static void printPlainFile(OutputStream pOut,
			List<? extends Writable> datos) throws Exception {
		// This PrintWriter uses the platform default charset and does not autoflush. Text reaches
		// pOut when the writer is closed.
		PrintWriter writer = new PrintWriter(pOut);
		boolean primero = true;
		// The title line is written only before the first row, so an empty list gives an empty
		// file with no header.
		for (Writable temp : datos) {
			if (primero) {
				writer.println(temp.writeTitleLine());
				primero = false;
			}
			writer.println(temp.writeLine());
		}
		// Closing the writer also closes pOut, so the caller cannot write to the stream
		// afterwards.
		writer.close();
		pOut.flush();
		pOut.close();
	}

	/**
	 * esta funcion genera un archivo de hoja electronica con los datos recibidos,
	 * si exceden el numero de filas por defecto de 32767 los datos se dividen en
	 * mas hojas
	 * 
	 * @param pOut
	 * @param datos
	 * @throws Exception
	 */
	private static void printXLSFile(OutputStream pOut,
			List<? extends Writable> datos) throws Exception {
		// Sheets are added one by one, and the workbook is written to pOut only after all of them
		// are filled.
		GestorHojas.generarArchivo();
		int size = datos.size();
		int numActual = 0;
		int numHoja = 0;
		// Because this is a do-while, an empty list still produces one sheet, filled from
		// subList(0, 0).
		do {

			// The pre-increment makes the first sheet "hoja 1". llenarHoja must use the same name,
			// so the increment has to stay in this call.
			GestorHojas.generarHoja("hoja " + ++numHoja);
			// Each sheet gets at most 32767 rows, from numActual up to min(numActual + 32767,
			// size). For 70000 rows that is 0–32767, 32767–65534 and 65534–70000, which makes
			// three sheets.
			GestorHojas.llenarHoja(
					"hoja " + numHoja,
					datos.subList(
							numActual,
							(numActual + 32767 < size ? numActual
									+ 32767 : size)));
			numActual += 32767;
		} while (numActual < size);
		// The caller's stream is closed after the workbook is written, as in printPlainFile.
		GestorHojas.getWb().write(pOut);
		pOut.flush();
		pOut.close();

	}

}
