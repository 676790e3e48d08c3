/*
 * Turns a Date into text with the pattern dd/MM/yy HH:mm and the Brazilian Portuguese locale,
 * using one SimpleDateFormat kept in a static field.
 */
package br.participa.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtil {

    public static final String DEFAULT_DATE_PATTERN = "dd/MM/yy HH:mm";
    public static final Locale LOC_PtBr = new Locale("pt","BR");

    private static final DateFormat SDF_DEFAULT_DATE = new SimpleDateFormat(DEFAULT_DATE_PATTERN, LOC_PtBr);

    public static String formatDate(Date date){
        // Stays null when format throws, such as for a null date, so callers must handle a null
        // result.
        String dataFormatada = null;
        try{
            dataFormatada = SDF_DEFAULT_DATE.format(date);
        } catch(Exception ex){
            //TODO tratar exception
        }
        return dataFormatada;
    }
}
