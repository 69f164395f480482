/*
 * Mutable holder for an entry type and entry uid; N38API puts the uid into an organization XML
 * resource name.
 */
package n38c.exe;

public class N38Estructura {
	public String getTipoEntrada() {
		return tipoEntrada;
	}

	public String getUidEntrada() {
		return uidEntrada;
	}

	public void setTipoEntrada(String valor) {
		tipoEntrada = valor;
	}

	public void setUidEntrada(String valor) {
		uidEntrada = valor;
	}


	private String tipoEntrada;
	private String uidEntrada;

}
