/*
 * Holds one article with its author and profile, and loads the list of such articles in one
 * request. obterEventos checks connectivity, then adds the stored token and a fixed content-type
 * filter as query parameters. It executes a GET that expects 200 and returns the articles array
 * read through EventoWrapper.
 */
package br.participa.model;

import android.net.Uri;

import br.participa.exception.NoNetworkException;
import br.participa.exception.ParticipaException;
import br.participa.ui.ParticipaApplication;
import br.participa.util.Constantes;
import br.participa.util.FileUtil;
import br.participa.util.GsonUtil;
import br.participa.util.HttpUtil;
import br.participa.util.RestUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Evento implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String title;
	public String body;
	public Date created_at;
	public Author author;
	public Profile profile;
	
	/**
	 * No paging here: unlike the comment and child lookups, no reference id or mode is sent.
	 */
	public static List<Evento> obterEventos() {
		if (!HttpUtil.isOnline(ParticipaApplication.getContext())) {
			throw new NoNetworkException();
		}
		
		EventoWrapper eventoWrapper = null;
		List<Evento> eventos = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			String url = Constantes.URL_ARTICLES;
			Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

			uriBuilder.appendQueryParameter(Constantes.PARAM_TOKEN, Participante.getToken());
			// A fixed filter value, sent as-is to restrict the content type returned.
			uriBuilder.appendQueryParameter(Constantes.PARAM_CONTENT_TYPE, "CommunityHubPlugin::Hub");
						
			HttpGet httpget = RestUtil.requestGet(uriBuilder.build().toString());
			
			HttpResponse response = httpClient.execute(httpget);
			RestUtil.tratarResponseHttpStatus(HttpStatus.SC_OK, response
					.getStatusLine().getStatusCode());

			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream instream = entity.getContent();
				String json = FileUtil.convertStreamToString(instream);
				eventoWrapper = GsonUtil.createGson().fromJson(json, EventoWrapper.class);
				if (eventoWrapper != null) {
					eventos = eventoWrapper.articles;
				}
			}
		} catch (Exception e) {
			// Every failure inside the try leaves as a ParticipaException; any other exception
			// becomes ErroGenericoException.
			ParticipaException.tratarExcecao(e);
		} finally {
			// Each call owns its client, so the client is shut down whatever the outcome.
			httpClient.getConnectionManager().shutdown();
		}
		
		// An absent entity, a null wrapper or a null articles field gives an empty list.
		return eventos == null ? new ArrayList<Evento>() : eventos;
	}
}
