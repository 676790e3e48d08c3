package br.participa.util;

import android.util.Patterns;

/**
 * Utilitário para validação de dados
 */
public class Validador {

    public static boolean isEmailValido(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
