/*
 * JSON envelope whose articles array is read by Mediacao.obterChildrens.
 */
package br.participa.model;

import java.io.Serializable;
import java.util.List;

public class MediacaoWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<Mediacao> articles;
}
