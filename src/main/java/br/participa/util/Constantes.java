package br.participa.util;

/**
 * Classe resposavel por armazenar valores de constantes para a aplicação
 */
public class Constantes {

    /* URLs Participa.br */
    /**
     * Every URL is built from HOST, so changing HOST moves all endpoints. The system property
     * portal.host points the app at another server.
     */
    public static final String HOST = System.getProperty("portal.host", "https://www.participa.br");
    public static final String URL_LOGIN = HOST + "/api/v1/login";
    public static final String URL_REGISTER = HOST + "/api/v1/register";
    public static final String URL_ARTICLES = HOST + "/api/v1/articles";
    /**
     * "[$]" marks where the article id goes in the path; it must be replaced before the URL is
     * requested.
     */
    public static final String URL_COMEMENTS = HOST + "/api/v1/articles/[$]/comments";
    /**
     * Same address as URL_COMEMENTS; editing one does not change the other.
     */
    public static final String URL_POST = HOST + "/api/v1/articles/[$]/comments";
    public static final String URL_CHILDRENS = HOST + "/api/v1/articles/[$]/children";

    //Verifica os Parametros para o cadastro.
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_SENHA = "password";
    //Parametros utilizados para acessos as outras URLs
    public static final String PARAM_LOGIN = "login";
    public static final String PARAM_CONTENT_TYPE = "content_type";
    public static final String PARAM_TOKEN = "private_token";
    public static final String PARAM_OLDEST = "oldest";
    public static final String PARAM_BODY = "body";
    public static final String PARAM_REFERENCE_ID = "reference_id";

    /*Dados utilizados para salvar informações sobre o usuario logado*/
    public static final String USUARIO_LOGADO_FILE = "usuario_logado_file";

    /* Tempo para o timeout do servico */
    public static final int TIMEOUT_SERVICO = 60000; //60 segundos

}
