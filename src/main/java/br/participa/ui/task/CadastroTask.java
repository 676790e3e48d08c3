/*
 * Registers a participant off the UI thread: call() fails with NoNetworkException when offline,
 * else returns what Participante.cadastro yields for the participant set beforehand.
 */
package br.participa.ui.task;

import android.content.Context;

import br.participa.exception.NoNetworkException;
import br.participa.model.Participante;
import br.participa.util.HttpUtil;

import roboguice.util.RoboAsyncTask;

/**
 * Task que faz o cadastro do participante na Participa.br
 */
public class CadastroTask extends RoboAsyncTask<Participante> {

    private Participante participante;

    public CadastroTask(Context context) {
        super(context);
    }

    /**
     * Must be set before the task runs; no other code here assigns the participant that call()
     * sends.
     */
    public void setParticipante(Participante participante) {
        this.participante = participante;
    }

    @Override
    public Participante call() throws Exception {
        if(!HttpUtil.isOnline(getContext())){
            throw new NoNetworkException();
        }
        return Participante.cadastro(participante);
    }
}
