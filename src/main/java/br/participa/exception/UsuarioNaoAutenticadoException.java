/*
 * Runtime error for rejected login credentials, always built with an explicit message.
 */
package br.participa.exception;

public class UsuarioNaoAutenticadoException extends ParticipaException {
	private static final long serialVersionUID = 1L;

	public UsuarioNaoAutenticadoException(String message) {
		super(message);
	}
}
