package n38a.exe;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38c.exe.N38SesionesUsuarios;

import org.w3c.dom.Document;

/**
 * Esta es la clase que se encarga de gestionar las llamades al API
 */
public class N38APISesion {

	
	/**
	 * Constructor
	 */
	public N38APISesion(){}

	/**
	 * Crea un documento nuevo a partir del xml de sesion. Inicio de Sesion.
	 * @param aplicacion id de la aplicacion
	 * @return el documento xml
	 */
	public Document n38APISesionCrearApp(String aplicacion) { // crea un objeto tipo Document con el xml
		// The aplicacion id does not pick the file; every call loads the same session XML given by
		// getRutaXMLSesion.
		return getFichero(getRutaXMLSesion());
	}

	/**
	 * Crea un documento nuevo con el nombre indicado como entrada.
	 * @param nombre nombre del xml
	 * @return el documento xml
	 */
	private Document getFichero(String nombre){
	    // Returns null when the resource is missing or cannot be parsed; no warning document is
	    // used here.
	    Document document = null;
	    try{
	    	//Creamos un factory...
	        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	        //Creamos un builder...
	        DocumentBuilder builder = factory.newDocumentBuilder();
	        //Obtenemos el documento xml...            
	        document = builder.parse (Thread.currentThread().getContextClassLoader().getResourceAsStream(nombre));	    	
	    }
	    catch(Exception ex){}
	    return(document);
	}

	public Document n38APISesionDestruir(String sesionId) { // sesionId no se usa para nada
		return getFichero(getRutaXMLSesion());
	}
	
	/*
	 * RUTA DE LA SESION
	 ********************************************************************************************/	
	private String rutaXmlSesionUsuario = null;	
	/**
	 * The path is read once per instance, so a later N38SesionesUsuarios.setRutaXmlSesionUsuario
	 * call does not reach an existing object.
	 */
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
