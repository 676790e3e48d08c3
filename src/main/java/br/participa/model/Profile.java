/*
 * Profile data nested in each Evento, with the same id, name and image URL fields as Author.
 */
package br.participa.model;

import java.io.Serializable;

public class Profile implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String name;
	public String icon_url;
	public String portrait_url;
	public String thumb_url;
	public String minor_url;
}
