/*
 * Top-level JSON object whose comments array Gson maps into AoVivo items.
 */
package br.participa.model;

import java.io.Serializable;
import java.util.List;

public class AoVivoWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<AoVivo> comments;
}
