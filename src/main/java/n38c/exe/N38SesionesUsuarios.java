package n38c.exe;

import n38a.exe.N38APISesion;

public class N38SesionesUsuarios extends N38APISesion {

	/*
	 * RUTA DE LA SESION
	 ********************************************************************************************/	

	/**
	 * Devuelve la ruta del xml del usuario conectado
	 * @return ruta del xml de sesion
	 */
	public static String getRutaXmlSesionUsuario(){
		String aplic	= "v39b";
		// Default path, v39b/n38sesionV39B.xml, used until setRutaXmlSesionUsuario registers
		// another.
		String fich		= aplic.toLowerCase() + "/n38sesion" + aplic.toUpperCase() + ".xml";
		if (rutaXmlSesionUsuario != null) fich = rutaXmlSesionUsuario;
		System.out.println("*************************************************");
		System.out.println("getRutaXmlSesionUsuario():XML del usuario conectado: " + fich);
		System.out.println("*************************************************");		
		return fich;
	}

	/**
	 * Registra el xml del usuario conectado
	 * @param ruta
	 */
	public static void setRutaXmlSesionUsuario(String ruta){
		// Null is ignored, so once a path is registered it cannot be set back to the default.
		if (ruta == null) return;
		rutaXmlSesionUsuario = ruta;
		System.out.println("*************************************************");
		System.out.println("setRutaXmlSesionUsuario():XML del usuario conectado:" + rutaXmlSesionUsuario);
		System.out.println("*************************************************");
	}
	
	/**
	 * Static, so one path is shared by every user and thread that loads this class.
	 */
	private static String rutaXmlSesionUsuario = null;
	/*
	 * RUTA DE LA SESION
	 ********************************************************************************************/
}
