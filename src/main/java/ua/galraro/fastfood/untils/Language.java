/*
 * Maps the device's default language to one of three codes: "uk" and "ru" pass through, and any
 * other language, such as "de", falls back to "en".
 */
package ua.galraro.fastfood.untils;

import java.util.Locale;

public class Language {
    private static final String EN = "en";
    public static final String UK = "uk";
    public static final String RU = "ru";

    public static String getLeng() {
        String leng = Locale.getDefault().getLanguage();
        String result;

        switch (leng) {
            case UK:
                result = UK;
                break;
            case RU:
                result = RU;
                break;
            default:
                result = EN;
                break;
        }

        return result;
    }

}
