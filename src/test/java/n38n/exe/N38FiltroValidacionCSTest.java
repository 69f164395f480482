/*
 * Tests run N38FiltroValidacionCS against mocked request, response and chain. With a session, the
 * filter passes the call on once. An exception from the chain propagates without a retry. Without
 * a session, the filter writes a message to the response and never touches the chain. JUnit
 * creates a new instance for each test, so every test gets fresh mocks.
 */
package n38n.exe;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Test;

public class N38FiltroValidacionCSTest {

	private final ServletRequest peticion = mock(ServletRequest.class);
	private final ServletResponse respuesta = mock(ServletResponse.class);
	private final FilterChain cadena = mock(FilterChain.class);

	@Test
	public void conSesionSigueLaCadena() throws Exception {
		new N38FiltroValidacionCS().doFilter(peticion, respuesta, cadena);
		verify(cadena).doFilter(peticion, respuesta);
	}

	@Test
	public void errorEnLaCadenaNoLaRepite() throws Exception {
		doThrow(new NullPointerException()).when(cadena).doFilter(peticion, respuesta);
		assertThrows(NullPointerException.class, () -> new N38FiltroValidacionCS().doFilter(peticion, respuesta, cadena));
		// verify with its default of one call proves the filter did not call the chain a second
		// time after the exception.
		verify(cadena).doFilter(peticion, respuesta);
	}

	@Test
	public void sinSesionRechaza() throws Exception {
		StringWriter salida = new StringWriter();
		when(respuesta.getWriter()).thenReturn(new PrintWriter(salida));
		Thread hilo = Thread.currentThread();
		ClassLoader anterior = hilo.getContextClassLoader();
		// A class loader with no URLs and a null parent cannot see classpath resources, so the
		// filter is expected to find no session file.
		hilo.setContextClassLoader(new URLClassLoader(new URL[0], null));
		try {
			new N38FiltroValidacionCS().doFilter(peticion, respuesta, cadena);
		} finally {
			// Restoring the loader in finally keeps a failure from leaving other tests on the
			// empty loader.
			hilo.setContextClassLoader(anterior);
		}
		assertTrue(salida.toString().contains("NO EXISTE SESION XLNETS: v39b/n38sesionV39B.xml"));
		verifyNoInteractions(cadena);
	}
}
