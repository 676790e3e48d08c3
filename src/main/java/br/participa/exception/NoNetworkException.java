/*
 * Runtime error for a device with no connectivity; the no-argument form uses a fixed message, the
 * other form takes the caller's.
 */
package br.participa.exception;

public class NoNetworkException extends ParticipaException {
	private static final long serialVersionUID = 1L;
	private static String message = "Seu dispositivo está sem conexão com a Internet.";
	
	public NoNetworkException() {
		super(message);
	}
	
	public NoNetworkException(String message) {
		super(message);
	}
}
