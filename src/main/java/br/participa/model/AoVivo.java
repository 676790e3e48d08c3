/*
 * Holds one live comment and fetches or posts comments for an item identified by id over HTTP.
 * Both static methods check connectivity first and throw NoNetworkException before any request is
 * made. They then put the id into a URL template, send the token stored by Participante, and hand
 * the expected and actual status codes to RestUtil. Exceptions inside the request reach the caller
 * only as ParticipaException subclasses, through ParticipaException.tratarExcecao. Each call
 * creates its own HTTP client and shuts it down, and the JSON response is read through
 * AoVivoWrapper.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class AoVivo implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String title;
	public String body;
	public Date created_at;
	public Author author;
	
	/**
	 * A null tipoConsulta loads without an anchor. When tipoConsulta is set, referenceId anchors
	 * the page and must be non-null, because toString is called on it.
	 */
	public static List<AoVivo> obterComments(Integer id, PullToRefreshBase.Mode tipoConsulta, Integer referenceId) {
		if (!HttpUtil.isOnline(ParticipaApplication.getContext())) {
			throw new NoNetworkException();
		}
		
		AoVivoWrapper aoVivoWrapper = null;
		List<AoVivo> aoVivos = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			String url = Constantes.URL_COMEMENTS;
			// String.replace matches [$] literally rather than as a regex, so every occurrence
			// becomes the id, for example 42.
			url = url.replace("[$]", id.toString());
			Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

			uriBuilder.appendQueryParameter(Constantes.PARAM_TOKEN, Participante.getToken());
			if (tipoConsulta != null) {
				uriBuilder.appendQueryParameter(Constantes.PARAM_REFERENCE_ID, referenceId.toString());
				
				// Only PULL_FROM_END adds the oldest parameter, with an empty value; any other
				// mode sends the reference id alone.
				if (tipoConsulta == PullToRefreshBase.Mode.PULL_FROM_END) {
					uriBuilder.appendQueryParameter(Constantes.PARAM_OLDEST, "");
				}
			}
						
			HttpGet httpget = RestUtil.requestGet(uriBuilder.build().toString());
			
			HttpResponse response = httpClient.execute(httpget);
			RestUtil.tratarResponseHttpStatus(HttpStatus.SC_OK, response
					.getStatusLine().getStatusCode());

			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream instream = entity.getContent();
				String json = FileUtil.convertStreamToString(instream);
				aoVivoWrapper = GsonUtil.createGson().fromJson(json, AoVivoWrapper.class);
				if (aoVivoWrapper != null) {
					aoVivos = aoVivoWrapper.comments;
				}
			}
		} catch (Exception e) {
			// Rethrows a ParticipaException unchanged and turns anything else, such as an IO or
			// parse failure, into ErroGenericoException. Because of this, the return below is
			// reached only on success.
			ParticipaException.tratarExcecao(e);
		} finally {
			// Runs on both success and failure; the client belongs to this call, so shutting down
			// its connection manager releases its connections.
			httpClient.getConnectionManager().shutdown();
		}
		
		// A missing entity, a null wrapper or a null comments field all yield an empty list, never
		// null.
		return aoVivos == null ? new ArrayList<AoVivo>() : aoVivos;
	}
	
	public static void postar(Integer id, String post) {
		if (!HttpUtil.isOnline(ParticipaApplication.getContext())) {
			throw new NoNetworkException();
		}
		
		HttpClient httpClient = new DefaultHttpClient();
		String url = Constantes.URL_POST;
		url = url.replace("[$]", id.toString());
		// Built outside the try, so an exception from this step is not passed through
		// tratarExcecao.
		HttpPost httppost = RestUtil.requestPost(url);
		
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(Constantes.PARAM_BODY, post));
			params.add(new BasicNameValuePair(Constantes.PARAM_TOKEN, Participante.getToken()));
			
			// The body and token are sent as a UTF-8 form-encoded entity.
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpClient.execute(httppost);
			
			// Posting expects 201 Created, unlike the 200 that obterComments expects.
			RestUtil.tratarResponseHttpStatus(HttpStatus.SC_CREATED, response
					.getStatusLine().getStatusCode());

		} catch (Exception e) {
			ParticipaException.tratarExcecao(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
