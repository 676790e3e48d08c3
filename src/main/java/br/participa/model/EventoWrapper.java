/*
 * JSON envelope whose articles array is read by Evento.obterEventos.
 */
package br.participa.model;

import java.io.Serializable;
import java.util.List;

public class EventoWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<Evento> articles;
}
