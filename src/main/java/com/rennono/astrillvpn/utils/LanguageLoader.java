/*
 * Returns one entry per kept language, in the order Locale.getISOLanguages gives. Each entry's
 * label is the language's name written in that language, and its name is the code used to build a
 * Locale.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.adapters.LanguageAdapter;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the languages the app has a translation for, off the main thread: those whose
 * R.string.language is not the default "Language", and English.
 */
public class LanguageLoader extends AbstractSafeAsyncTask<Void, Void, List<LanguageLoader.LanguageInfo>> {

    public static class LanguageInfo {
        public String label;
        public String name;
    }

    public LanguageLoader(int requestId, IHandler handler) {
        super(requestId, handler);
    }

    @Override
    protected List<LanguageInfo> doInBackground(Void... params) {
        List<LanguageInfo> items = new ArrayList<LanguageInfo>();
        IHandler handler = getHandler();
        // With no handler the list is returned empty, never null.
        if (handler == null)
            return items;
        Context context = handler.getContext();
        for (String l : Locale.getISOLanguages()) {
            Locale loc = new Locale(l);
            // English is kept whatever its string returns; every other code needs a translated
            // R.string.language to pass.
            if (!LanguageAdapter.getStringByLocale(context, R.string.language, loc).equals("Language") || l.equals("en")) {
                LanguageInfo info = new LanguageInfo();
                // getDisplayLanguage(loc) names a language in itself; for example, "de" gives
                // "Deutsch".
                info.label = loc.getDisplayLanguage(loc);
                info.name = loc.getLanguage();
                items.add(info);
            }
        }
        return items;
    }
}
