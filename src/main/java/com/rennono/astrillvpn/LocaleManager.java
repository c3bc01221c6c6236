/*
 * Stores a chosen language code in the user-info preferences. When an activity attaches its base
 * context, setLocale wraps that context in a configuration that carries the stored locale.
 * setNewLocale only saves the code, so the new language appears once an activity is created again.
 */
package com.rennono.astrillvpn;

import android.content.Context;
import android.content.res.Configuration;

import com.rennono.vpnservices.constants.SharedPreferencesConst;

import java.util.Locale;

/**
 * Keeps the language the user picked ("lang" in the shared preferences) and applies it to the
 * activity's context.
 */
public class LocaleManager {

    public static void setNewLocale(Context context, String language) {
        // commit writes synchronously, so a setLocale call made right afterwards, as during an
        // activity restart, already reads the new value.
        context.getSharedPreferences(SharedPreferencesConst.USER_INFO_SECTION_KEY, Context.MODE_PRIVATE)
                .edit().putString(SharedPreferencesConst.LANG, language).commit();
    }

    /**
     * The context with the saved language, or the context itself when none was picked.
     */
    public static Context setLocale(Context context) {
        String language = context.getSharedPreferences(SharedPreferencesConst.USER_INFO_SECTION_KEY,
                Context.MODE_PRIVATE).getString(SharedPreferencesConst.LANG, null);
        if (language == null)
            return context;
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, which any formatting that uses the
        // default then follows.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
