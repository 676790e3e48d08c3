/*
 * Holds one child article and loads the children of a parent item, with optional paging. The
 * parent id fills the [$] template, and the token plus a list of three text article types are sent
 * as query parameters. The articles array is returned through MediacaoWrapper. Failures surface
 * only as ParticipaException subclasses, and the HTTP client lives only for the call.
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Mediacao implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String title;
	public String body;
	public Date created_at;
	public Author author;
	
	/**
	 * A null tipoConsulta loads without an anchor. When tipoConsulta is set, referenceId must be
	 * non-null, because toString is called on it.
	 */
	public static List<Mediacao> obterChildrens(Integer id, PullToRefreshBase.Mode tipoConsulta, Integer referenceId) {
		if (!HttpUtil.isOnline(ParticipaApplication.getContext())) {
			throw new NoNetworkException();
		}
		
		MediacaoWrapper mediacaoWrapper = null;
		List<Mediacao> mediacoes = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			String url = Constantes.URL_CHILDRENS;
			url = url.replace("[$]", id.toString());
			Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

			uriBuilder.appendQueryParameter(Constantes.PARAM_TOKEN, Participante.getToken());
			// The types go as one comma-separated parameter value, not as repeated parameters.
			uriBuilder.appendQueryParameter(Constantes.PARAM_CONTENT_TYPE, "TextArticle,TextileArticle,TinyMceArticle");
			if (tipoConsulta != null) {
				uriBuilder.appendQueryParameter(Constantes.PARAM_REFERENCE_ID, referenceId.toString());
				
				// Only PULL_FROM_END adds the oldest parameter, with an empty value; other modes
				// send just the reference id.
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
				mediacaoWrapper = GsonUtil.createGson().fromJson(json, MediacaoWrapper.class);
				if (mediacaoWrapper != null) {
					mediacoes = mediacaoWrapper.articles;
				}
			}
		} catch (Exception e) {
			// Rethrows a ParticipaException as is and wraps anything else, so the return below
			// runs only after a successful request.
			ParticipaException.tratarExcecao(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		
		// A null from any stage, whether entity, wrapper or articles, becomes an empty list.
		return mediacoes == null ? new ArrayList<Mediacao>() : mediacoes;
	}
}
