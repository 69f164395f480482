/*
 * Servlet filter that lets a request continue only when the fixed session XML resource can be
 * opened from the context class loader; otherwise it answers with a short text banner naming the
 * missing resource and stops the chain. The opened stream is kept in is so that a
 * NullPointerException can be told apart: while is is still null the request is passed down the
 * chain, and once it is set the exception came from later processing and is rethrown. Any other
 * exception is printed to standard output and rethrown inside a RuntimeException.
 */
package n38n.exe;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class N38FiltroValidacionCS implements Filter {

	
	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		
		InputStream is = null;
		try{
			String aplic	= "v39b";
			// With aplic "v39b" this yields "v39b/n38sesionV39B.xml", the same default path
			// N38SesionesUsuarios builds.
			String fich		= aplic.toLowerCase() + "/n38sesion" + aplic.toUpperCase() + ".xml";
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream(fich);
			if( is != null ){
				// El XML de sesion existe y se accede al resto de la aplicacion
				filterChain.doFilter(servletRequest, servletResponse);
			}
			else{
				StringBuffer buffer = new StringBuffer();
				buffer.append("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\r\n");
				buffer.append("getRutaXmlSesionUsuario(): NO EXISTE SESION XLNETS: " + fich + "\r\n");
				buffer.append("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\r\n");				
				servletResponse.setContentType("text/html");
				PrintWriter out = servletResponse.getWriter();
				out.write(buffer.toString());
				out.close();								
			}
		}
		catch(NullPointerException ex){
			// Si el error viene del resto de la aplicacion no se vuelve a ejecutar la cadena
			if( is != null ) throw ex;
			filterChain.doFilter(servletRequest, servletResponse);
		}
		catch (Exception ex){
			System.out.println("*************************************************");
			System.out.println("ERROR EN EL FILTRO N38FiltroValidacionCS" + ex);
			System.out.println("*************************************************");
			throw new RuntimeException(ex);
		}
	}
	

	@Override
	public void destroy() {
		this.filterConfig = null;
	}


	private FilterConfig filterConfig = null;

	@Override
	public void init(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;
		
	}


	public FilterConfig getFilterConfig() {
		return (this.filterConfig);
	}
	

	public void setFilterConfig(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;
	}

}
