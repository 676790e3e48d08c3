package br.participa.exception;

/**
 * Unchecked, so the model methods throw it without declaring it. Every app-specific error here
 * extends it.
 */
public class ParticipaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ParticipaException() {
		super();
	}
	
	public ParticipaException(String message) {
		super(message);
	}
	
	/**
	 * Rethrows a ParticipaException as is; any other exception becomes an ErroGenericoException.
	 */
	public static void tratarExcecao(Exception e) {
		if (e instanceof ParticipaException) {
			throw (ParticipaException) e;
		} else {
			throw new ErroGenericoException();
		}
	}
}
