/*
 * Runtime error that carries a fixed message asking the user to retry, unless the caller supplies
 * its own message.
 */
package br.participa.exception;

public class ErroGenericoException extends ParticipaException {

	private static final long serialVersionUID = 1L;
	private static String message = "Ocorreu um erro ao processar a solicitação. Favor tentar novamente.";

	public ErroGenericoException() {
		super(message);
	}
	
	public ErroGenericoException(String message) {
		super(message);
	}
}
