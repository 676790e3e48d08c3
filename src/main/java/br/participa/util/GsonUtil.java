package br.participa.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Utilitário para gerar instancia do Gson
 */
public class GsonUtil {
    //Formatador de data
    private static String DATE_PATTERN = "yyyy/MM/dd HH:mm:ss";
    private static Gson GSON;


    /**
     * Creates one shared Gson on first use; all dates use yyyy/MM/dd HH:mm:ss.
     */
    public static Gson createGson(){
        if(GSON == null){
            GSON = new GsonBuilder().setDateFormat(DATE_PATTERN).create();
        }
        return GSON;
    }

}
