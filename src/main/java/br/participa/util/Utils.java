package br.participa.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Utilitário para mensagens ao usuário
 */
public class Utils {

    /**
     * Shows an alert whose only button closes it.
     */
    public static void mensagemDeAlerta(String titulo, String botao, Context context, String mensagem) {
        new AlertDialog.Builder(context)
                .setTitle(titulo)
                .setMessage(mensagem)
                .setPositiveButton(botao, null)
                .show();
    }
}
