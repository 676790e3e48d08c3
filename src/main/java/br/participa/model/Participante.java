/*
 * Holds registration data and manages the login session kept in a private SharedPreferences file.
 * login posts credentials and, on 201, stores the returned private token. getToken reads that
 * token back for the requests in AoVivo, Evento and Mediacao, isLogado tests for it, and logout
 * erases the file. cadastro registers a new account and expects 201. The two request methods make
 * no connectivity check, and exceptions inside their requests leave through
 * ParticipaException.tratarExcecao.
 */
package br.participa.model;

import android.content.Context;
import android.content.SharedPreferences;

import br.participa.R;
import br.participa.exception.ErroGenericoException;
import br.participa.exception.ParticipaException;
import br.participa.exception.UsuarioNaoAutenticadoException;
import br.participa.ui.ParticipaApplication;
import br.participa.util.Constantes;
import br.participa.util.FileUtil;
import br.participa.util.RestUtil;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class Participante implements Serializable {
	private static final long serialVersionUID = 1L;
	public String email;
	public String login;
	public String senha;
	public String confirmacaoSenha;
	
	/**
	 * Sends only email, login and senha; confirmacaoSenha is not sent. Returns the same object it
	 * received.
	 */
	public static Participante cadastro(Participante usuario) {
		HttpClient httpClient = new DefaultHttpClient();
		String url = Constantes.URL_REGISTER;
		
		HttpPost httppost = RestUtil.requestPost(url);
		
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(Constantes.PARAM_EMAIL, usuario.email));
			params.add(new BasicNameValuePair(Constantes.PARAM_LOGIN, usuario.login));
			params.add(new BasicNameValuePair(Constantes.PARAM_SENHA, usuario.senha));
			
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpClient.execute(httppost);
			
			RestUtil.tratarResponseHttpStatus(HttpStatus.SC_CREATED, response
					.getStatusLine().getStatusCode());

		} catch (Exception e) {
			ParticipaException.tratarExcecao(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		
		return usuario;
	}

	/**
	 * Authenticates and stores the returned private token; always returns null.
	 */
	public static Participante login(String login, String senha) {
		Participante usuarioLogado = null;
		HttpClient httpClient = new DefaultHttpClient();
		String url = Constantes.URL_LOGIN;
		
		HttpPost httppost = RestUtil.requestPost(url);
		
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(Constantes.PARAM_LOGIN, login));
			params.add(new BasicNameValuePair(Constantes.PARAM_SENHA, senha));
			
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpResponse response = httpClient.execute(httppost);
			
			// A 201 response carries the token, a 401 means bad credentials, and any other status
			// is a generic error. These throws happen inside the try and pass through
			// tratarExcecao unchanged, because both are ParticipaException subclasses.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_CREATED) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream instream = entity.getContent();
					String json = FileUtil.convertStreamToString(instream);
					// Uses a plain Gson rather than GsonUtil.createGson; only private_token is
					// read from the result.
					Gson gson = new Gson();
					UsuarioLogado usuario = gson.fromJson(json, UsuarioLogado.class);
					// Calls the private one-argument overload, which writes the token;
					// usuarioLogado is never assigned.
					Participante.login(usuario.private_token);
				}
			} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				throw new UsuarioNaoAutenticadoException(ParticipaApplication.getContext().getString(R.string.alert_message_login_senha_invalido));
			} else {
				throw new ErroGenericoException();
			}
		} catch (Exception e) {
			// A parse failure or any other non-Participa exception becomes ErroGenericoException.
			ParticipaException.tratarExcecao(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		
		return usuarioLogado;
	}
	
	/**
	 * Returns null before any successful login and after logout.
	 */
	public static String getToken() {
		return Participante.getSharedPreferences().getString("private_token", null);
	}

	/**
	 * commit writes synchronously, so getToken can read the token as soon as login returns.
	 */
	private static void login(String token) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
	    editor.putString("private_token", token);
	    editor.commit();
	}
	
	public static void logout() {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		// Removes every key in the file, not only private_token, which makes isLogado false.
		editor.clear();
		editor.commit();
	}
	
	/**
	 * True whenever any token is stored, even an empty one.
	 */
	public static boolean isLogado() {
		return getToken() != null;
	}
	
	private static SharedPreferences getSharedPreferences() {
		// The file name is shared by getToken, login and logout.
		return ParticipaApplication.getContext().getSharedPreferences(Constantes.USUARIO_LOGADO_FILE, Context.MODE_PRIVATE);
	}
}
