/*
 * JUnit tests build N38API from either a null Document or a mocked request, and read back the DOM
 * documents it returns. Two private helpers pull out the root tag name or the usuario attribute of
 * the root. The last test changes a static session path on N38SesionesUsuarios and restores it in
 * a finally block, so other tests still see the default user pruebas.
 */
package n38c.exe;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.w3c.dom.Document;

public class N38APITest {

	private static String raiz(Document documento) {
		return documento.getDocumentElement().getTagName();
	}

	private static String usuario(Document documento) {
		return documento.getDocumentElement().getAttribute("usuario");
	}

	@Test
	public void sesionSinPeticionYConPeticion() {
		// The cast selects the Document constructor over the request one. Both ways of building
		// the API are expected to give the same default user.
		assertEquals("pruebas", usuario(new N38API((Document) null).n38ItemSesion()));
		assertEquals("pruebas", usuario(new N38API(mock(HttpServletRequest.class)).n38ItemSesion()));
	}

	@Test
	public void logonDevuelveError() {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// A logon parameter of 1 turns the session answer into an error root element instead of a
		// session.
		when(request.getParameter("logon")).thenReturn("1");
		assertEquals("error", raiz(new N38API(request).n38ItemSesion()));
	}

	@Test
	public void itemsPorIdYWarningSiFalta() {
		N38API api = new N38API((Document) null);
		N38Estructura estructura = new N38Estructura();
		estructura.setUidEntrada("1");
		assertEquals("funciones", raiz(api.n38ItemSeguridad("1")));
		assertEquals("obtenerAutorizacion", raiz(api.n38ItemObtenerAutorizacion("1")));
		assertEquals("obtenerPuestos", raiz(api.n38ItemObtenerPuestos("1")));
		assertEquals("obtenerPersonas", raiz(api.n38ItemObtenerPersonas("1")));
		assertEquals("edificios", raiz(api.n38ItemObtenerEdificios("1")));
		assertEquals("organizacion", raiz(api.n38ItemOrganizacion(estructura)));
		// Id 2 is expected to yield a warning root element rather than an exception.
		assertEquals("warning", raiz(api.n38ItemSeguridad("2")));
	}

	@Test
	public void apiSesionCrearYDestruir() {
		N38SesionesUsuarios sesiones = new N38SesionesUsuarios();
		assertEquals("pruebas", usuario(sesiones.n38APISesionCrearApp("V39B")));
		assertEquals("pruebas", usuario(sesiones.n38APISesionDestruir("1")));
	}

	@Test
	public void sesionRegistradaSeSirve() {
		// The path is static, so it changes what every later N38API and N38SesionesUsuarios reads
		// until it is reset.
		N38SesionesUsuarios.setRutaXmlSesionUsuario("usuarios/ana.xml");
		try {
			assertEquals("ana", usuario(new N38API((Document) null).n38ItemSesion()));
			assertEquals("ana", usuario(new N38SesionesUsuarios().n38APISesionCrearApp("V39B")));
		} finally {
			N38SesionesUsuarios.setRutaXmlSesionUsuario("v39b/n38sesionV39B.xml");
		}
	}
}
