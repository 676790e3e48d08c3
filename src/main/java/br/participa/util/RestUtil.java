package br.participa.util;

import br.participa.R;
import br.participa.exception.ErroGenericoException;
import br.participa.exception.UsuarioNaoAutenticadoException;
import br.participa.ui.ParticipaApplication;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Utilitário para as requisições REST
 */
public class RestUtil {

    public static HttpGet requestGet(String url) {
        return comTimeout(new HttpGet(url));
    }

    public static HttpPost requestPost(String url) {
        return comTimeout(new HttpPost(url));
    }

    private static <T extends HttpRequestBase> T comTimeout(T request) {
        HttpParams params = request.getParams();
        HttpConnectionParams.setConnectionTimeout(params, Constantes.TIMEOUT_SERVICO);
        HttpConnectionParams.setSoTimeout(params, Constantes.TIMEOUT_SERVICO);
        return request;
    }

    /**
     * Nothing when the status is the expected one; 401 means the stored login is no longer
     * accepted, any other status is a generic error.
     */
    public static void tratarResponseHttpStatus(int esperado, int recebido) {
        if (esperado == recebido) {
            return;
        }
        if (recebido == HttpStatus.SC_UNAUTHORIZED) {
            throw new UsuarioNaoAutenticadoException(ParticipaApplication.getContext().getString(R.string.alert_message_login_expirado));
        }
        throw new ErroGenericoException();
    }
}
