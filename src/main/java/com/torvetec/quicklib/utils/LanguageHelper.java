package com.torvetec.quicklib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language code such as "en", "zh_cn", "zh-CN" or "zh-rTW" to a context's resources.
 */
public class LanguageHelper {

    public static void setLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(toLocale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The part before "_" or "-" is the language, the part after it (without a leading "r" of a
     * resource qualifier) the country.
     */
    static Locale toLocale(String language) {
        String[] parts = language.split("[_-]", 2);
        if (parts.length < 2) {
            return new Locale(parts[0]);
        }
        String country = parts[1];
        if (country.length() == 3 && (country.charAt(0) == 'r' || country.charAt(0) == 'R')) {
            country = country.substring(1);
        }
        return new Locale(parts[0], country.toUpperCase(Locale.ROOT));
    }
}
