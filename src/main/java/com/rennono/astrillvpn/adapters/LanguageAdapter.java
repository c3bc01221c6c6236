/*
 * Builds a list of the interface languages the app has its own text for, each shown with its name
 * in that language and an icon loaded from the cache directory. The constructor probes every ISO
 * 639 language code by reading R.string.language under that locale. The getStringByLocale helpers
 * do the lookup, using a configuration context on API 17 and later, or a temporary Resources
 * object before that.
 */
package com.rennono.astrillvpn.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private List<LanguageInfo> items = new ArrayList<LanguageInfo>();
    private LayoutInflater inflater;
    private SharedPreferences prefs;
    private boolean changed = false;
    private PackageManager pm;

    public LanguageAdapter(Context ctx) {

        String[] languages = Locale.getISOLanguages();
        for (String l : languages) {
            Locale loc = new Locale(l);
            // A translation other than the default "Language" means the app ships strings for that
            // code; English is kept even though its text equals that default. A resource lookup is
            // built for every ISO language code, so this loop does one lookup per code.
            if( !getStringByLocale(ctx, R.string.language, loc).equals("Language") || l.equals("en") ) {
                items.add(new LanguageInfo(loc, ctx));
            }
        }

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.language_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageInfo item = items.get(position);
        holder.label.setText(item.label);
        holder.image.setImageDrawable(item.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isChanged() {
        return changed;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private ImageView image;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            image = view.findViewById(R.id.image);
        }
    }

    static class LanguageInfo {
        private String label;
        private Drawable icon;
        private String name;

        public LanguageInfo(Locale locale, Context context) {
            // The label is the language's own name, for example "français" for fr.
            label = locale.getDisplayLanguage(locale);
            name = locale.getLanguage();
            // createFromPath returns null when no such file exists, which leaves the row's image
            // empty.
            icon = Drawable.createFromPath(context.getCacheDir().getPath() + "/" + locale.getDisplayCountry() + ".png");
        }
    }

    public static String getStringByLocale(Context context, int resId, Locale locale) {
        // createConfigurationContext and Configuration.setLocale are available from API 17.
        if (Build.VERSION.SDK_INT >= 17) {
            return getStringByLocalePlus17(context, resId, locale);
        }
        return getStringByLocaleBefore17(context, resId, locale.getLanguage());
    }

    private static String getStringByLocalePlus17(Context context, int resId, Locale locale) {
        // Copies the current configuration so that only the locale differs and the context's own
        // resources stay untouched.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getResources().getString(resId);
    }

    private static String getStringByLocaleBefore17(Context context, int resId, String lang) {
        Resources resources = context.getResources();
        AssetManager assetManager = resources.getAssets();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = new Configuration(resources.getConfiguration());
        Locale locale = new Locale(lang);
        Locale defaultLocale = Locale.getDefault();
        // The default Locale is swapped only for this lookup and is restored before returning.
        Locale.setDefault(locale);
        config.locale = locale;
        String result = new Resources(assetManager, dm, config).getString(resId);
        // Building Resources applies its configuration to the shared AssetManager, so a second one
        // with the original configuration puts that back.
        new Resources(assetManager, dm, resources.getConfiguration()); // recover
        Locale.setDefault(defaultLocale);
        return result;
    }

}
