package com.torvetec.quicklib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

/**
 * Stores the chosen language code; "" stands for the system language.
 */
public class LanguageUtil {
    private static final String PREFS_NAME = "quick_language";
    private static final String KEY_LANGUAGE = "language";

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "");
    }

    /**
     * Written synchronously, because the language screen restarts the process right after.
     */
    public static void saveLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).commit();
    }

    /**
     * Returns a context whose configuration carries the language, or the context itself for "".
     */
    public static Context attachBaseContext(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LanguageHelper.toLocale(language));
        return context.createConfigurationContext(configuration);
    }
}
