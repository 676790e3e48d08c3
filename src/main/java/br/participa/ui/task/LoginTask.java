/*
 * Logs a participant in off the UI thread with the login and password set beforehand: call() logs
 * out first, then fails with NoNetworkException when offline or returns what Participante.login
 * yields.
 */
package br.participa.ui.task;

import android.content.Context;

import br.participa.exception.NoNetworkException;
import br.participa.model.Participante;
import br.participa.util.HttpUtil;

import roboguice.util.RoboAsyncTask;

/**
 * Task que faz o Login do participante na Participa.br
 */
public class LoginTask extends RoboAsyncTask<Participante> {

    private String login;
    private String senha;

    public LoginTask(Context context) {
        super(context);
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    @Override
    public Participante call() throws Exception {
        // Runs before the connectivity check, so the logout still happens when the task then fails
        // offline.
        Participante.logout();
        if(!HttpUtil.isOnline(getContext())){
            throw new NoNetworkException();
        }
        return Participante.login(login, senha);
    }
}
