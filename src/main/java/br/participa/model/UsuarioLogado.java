/*
 * Login response body; Participante.login reads only its private_token.
 */
package br.participa.model;

import java.io.Serializable;

public class UsuarioLogado implements Serializable {
	private static final long serialVersionUID = 1L;
	public String private_token;
	public String login;
}
