package com.talvavo.esseutil.receptors;

import com.essecorp.db.access.api.ImpPersistencia;
import com.essecorp.db.access.api.Receptor;
import com.talvavo.entity.UsuarioFamily;

import java.util.List;

/**
 * 
 * esta clase implementa la logica para llevar a cabo las operaciones con
 * la tabla usuariofamily de la base de datos.
 * 
 */
public class UsuarioFamilyReceptor extends Receptor {
	
	private static final long serialVersionUID = 0L;
	
	//define el implementador
	public UsuarioFamilyReceptor(ImpPersistencia impPersistencia) {
		super(impPersistencia);
	}
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
		
	}
	
	
	/**
	 * Metodo que persiste un entidadOBJ en el respectivo contenedor,
	 * implementado con la operacion <code>add</code> para crear un solo <code>OID</code> identificador
	 * para persistir el objeto.
	 *
	 * @param objPersistente Objeto con datos a persistir
	 *
	 * @throws Exception Error al momento de persistir los datos , error de java
	 * o error de la capa de persistencia
	 *
	 */
	public void crearRegistro(Object objPersistente) throws Exception{
		try {
			// Anything other than a UsuarioFamily fails here with ClassCastException. The catch
			// rethrows it unchanged, as in every method of this class, so callers see the original
			// exception.
			getM_ImpPersistencia().add((UsuarioFamily)objPersistente);
		} 
		//Control de cualquier error en el api
		//lanzar excepcion
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
		}
	}
	
	
	
	/**
	 * Metodo que persiste varios entidadOBJ en el respectivo Contenedor,
	 * implementado con la operacion <code>Blocks</code> para crear varios  <code>OID</code>s identificadores
	 * para persistir el objeto entidadOBJ recibido.
	 *
	 * @param objPersistente Objeto con su matriz de datos respectivos para persistir.
	 *
	 * @throws Exception Error de java o error de persistencia en el api de la
	 * capa de persistencia
	 *
	 */
	public void crearRegistrosEnBloque(Object objPersistente)throws Exception
	{
		try {
			// This uses the same cast as crearRegistro; only the addBlocks call differs.
			getM_ImpPersistencia().addBlocks((UsuarioFamily)objPersistente);
		} 
		//Control de cualquier error en el api
		//lanzar excepcion
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
		}
	}
	
	
	/**
	 *Metodo que implementa la logica para borrar un dato de bd usuariofamily por <code>OID</code>
	 * 
	 * @param objPersistente - UsuarioFamily objeto usuariofamily que actua como parametro para definir el <code>OID</code>
	 * a extraer de la base de datos.
	 * 
	 * @throws Exception - Error de java o error de persistencia api de la capa de
	 * persistencia.
	 * 
	 */
	public void borrarRegistro(Object objPersistente) throws Exception{
		
		try {
			// The object passed in identifies the row to remove, so its key must be set.
			getM_ImpPersistencia().remove((UsuarioFamily)objPersistente);
		} 
		//Control de cualquier error en el api
		//lanzar excepcion
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
			}
	}
	
	
	/**
	 * 
	 *Metodo que implementa la logica para Actualizar un dato de bd usuariofamily por <code>OID</code> 
	 * 
	 * @param objPersistente - UsuarioFamily objeto usuariofamily que actua como parametro para establecer el
	 * Objeto de la nueva actualizacion de datos.
	 * 
	 * @throws Exception - Error de java o error de persistencia api de la capa de
	 * persistencia.
	 * 
	 */
	public void actualizarRegistro(Object objPersistente) throws Exception{
		
		try {
			// The whole object is sent as the new state, and its non-nullable columns must all be
			// set.
			getM_ImpPersistencia().update((UsuarioFamily)objPersistente);
		} 
		//Control de cualquier error en el api
		//lanzar excepcion
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
			}
	}
	
	/**
	 * metodo que consulta todos los usuariosFamily
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void consultarTodosLosRegistros(Object retorno)throws Exception
	{		
		
		try {
			// retorno must be a List because of the raw cast. Results go into it instead of being
			// returned. The null third argument is the only difference from consultarPorRangos.
			getM_ImpPersistencia().select(new UsuarioFamily(),(List)retorno, null);
		}
		//Control de cualquier error en el api
		//lanzar excepcion
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
			}
		
	}
	
	
	public void consultarPorLlave(Object retorno)throws Exception{
		try {
				// The SQL text is fixed, and retorno only receives the result. The column aliases
				// are the UsuarioFamily property names, one for each mapped column.
				getM_ImpPersistencia().selectPk("select usuf_cod codigo, usuf_licencia licencia, usuf_usuario usuario, usuf_logm_cod codigoLogo, usuf_artm_cod codigoArte, usuf_servidor_cod codigoServidor from sdoctor.usuariofamily where usuf_cod = 1",retorno);
				
					
		} 
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
			}
	}
	
	/**
	 * consulta usuarios Family por rangos,
	 * recibe el where con el rango 
	 * 
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	public void consultarPorRangos(Object retorno,String query) throws Exception {
try {
			
			// query is passed through as the where clause holding the range. The caller builds
			// that text, and it is used as given.
			getM_ImpPersistencia().select(new UsuarioFamily(),(List)retorno,query);
					
		} 
		catch (Exception e) {
				//Capturar y lanzar nuevamente
				throw e;
			}
	}

}
