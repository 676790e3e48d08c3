package br.participa.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utilitário para leitura de streams
 */
public class FileUtil {

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int lidos;
            while ((lidos = is.read(buffer)) != -1) {
                out.write(buffer, 0, lidos);
            }
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
