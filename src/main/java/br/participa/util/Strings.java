package br.participa.util;

/**
 * Utilitário para textos
 */
public class Strings {

    public static boolean isEmpty(String texto) {
        return texto == null || texto.length() == 0;
    }

    public static boolean isNotEmpty(String texto) {
        return !isEmpty(texto);
    }
}
