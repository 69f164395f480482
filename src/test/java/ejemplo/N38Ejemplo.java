package ejemplo;

import java.io.IOException;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import n38c.exe.N38API;
import n38n.exe.N38FiltroValidacionCS;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Ejemplo: un Jetty embebido en el puerto 8080 hace la parte del contenedor de servlets.
 * El filtro N38FiltroValidacionCS va delante de todas las rutas y el servlet contesta
 * cada peticion con el XML de new N38API(request).n38ItemSesion().
 */
public class N38Ejemplo extends HttpServlet {

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Set this before getWriter so the writer encodes in UTF-8.
		response.setContentType("text/xml;charset=UTF-8");
		try {
			TransformerFactory.newInstance().newTransformer().transform(
					new DOMSource(new N38API(request).n38ItemSesion()), new StreamResult(response.getWriter()));
		} catch (Exception ex) {
			// Wrapping passes transformer and session errors to the container as a servlet
			// failure.
			throw new ServletException(ex);
		}
	}

	public static void main(String[] args) throws Exception {
		Server servidor = new Server(8080);
		ServletContextHandler contexto = new ServletContextHandler(servidor, "/");
		// Only REQUEST dispatches go through the filter; forwards and includes skip it.
		contexto.addFilter(N38FiltroValidacionCS.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		contexto.addServlet(N38Ejemplo.class, "/*");
		servidor.start();
		// Blocks main until the server stops.
		servidor.join();
	}
}
