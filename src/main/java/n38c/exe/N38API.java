package n38c.exe;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Esta es la clase que se encarga de gestionar las llamadas al API
 *
 */
public class N38API 
{
	/**
	 * With a request, n38ItemSesion checks its logon parameter; a null request behaves like the
	 * Document constructor.
	 */
	public N38API(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * The document is not kept, so request stays null and n38ItemSesion always returns the session
	 * XML.
	 */
	public N38API(Document documento) {
	}

	public Document n38ItemSeguridad(String idSesion) {
		return getFichero("n38c/exe/funciones"+idSesion+".xml");
	}

	public Document n38ItemObtenerAutorizacion(String idSesion) {
		return getFichero("n38c/exe/obtenerAutorizacion"+idSesion+".xml");
	}

	public Document n38ItemObtenerPuestos(String idSesion) 
	{
		return getFichero("n38c/exe/obtenerPuestos"+idSesion+".xml");
	}

	public Document n38ItemObtenerPersonas(String idSesion) {
		return getFichero("n38c/exe/obtenerPersonas"+idSesion+".xml");
	}

	public Document n38ItemOrganizacion(N38Estructura estructura) {
		// A null estructura throws NullPointerException here, before any file is read.
		return getFichero("n38c/exe/organizacion"+estructura.getUidEntrada()+".xml");
	}

	public Document n38ItemObtenerEdificios(String idSesion) {
		return getFichero("n38c/exe/edificios"+idSesion+".xml");
	}

	/**
	 * Obtiene los datos de la sesion
	 * 
	 * @return Document
	 */
	public Document n38ItemSesion() {
		//SIN PETICION SE DEVUELVE EL XML DE SESION
		if (this.request == null){
			return getFichero(getRutaXMLSesion());
		}else{
			//SI LA PETICION TRAE EL PARAMETRO LOGON SE DEVUELVE EL XML DE ERROR
			if (request.getParameter("logon")!=null){
				// Only the presence of logon is checked, so any value, even empty, selects
				// error.xml.
				return getFichero("n38c/exe/error.xml");
			}else{
				return getFichero(getRutaXMLSesion());				
			}
		}
	}
	

	/**
	 * Crea un documento nuevo con el nombre indicado como entrada.
	 * @param nombre nombre del xml
	 * @return el documento xml
	 */
	private Document getFichero(String nombre){
	    // A missing resource makes parse fail, so warning.xml is returned instead; the result is
	    // null only if that also fails.
	    Document document = null;
	    try{
	    	//Creamos un factory...
	        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	        //Creamos un builder...
	        DocumentBuilder builder = factory.newDocumentBuilder();
	        //Obtenemos el documento xml...            
	        document = builder.parse (Thread.currentThread().getContextClassLoader().getResourceAsStream(nombre));
	    }
	    catch(Exception ex){
	    	// SI NO SE PUEDE LEER EL FICHERO INDICADO SE PRESENTA EL FICHERO warning.xml 
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				DocumentBuilder builder = factory.newDocumentBuilder();
				document = builder.parse (Thread.currentThread().getContextClassLoader().getResourceAsStream("n38c/exe/warning.xml"));
			} catch (Exception e) {
					
			}
	    }
	    return(document);
	}
	
	/*
	 * RUTA DE LA SESION
	 ********************************************************************************************/	
	private HttpServletRequest request = null;

	private String rutaXmlSesionUsuario = null;	
	private String getRutaXMLSesion() {
		if (rutaXmlSesionUsuario == null){
			rutaXmlSesionUsuario = N38SesionesUsuarios.getRutaXmlSesionUsuario();
		}
		return rutaXmlSesionUsuario;
	}
	/*
	 * RUTA DE LA SESION
	 ********************************************************************************************/	
}
