/*
 * Lists installed apps that have a launcher activity and hold the INTERNET permission, sorted by
 * label, each with a switch whose state is stored per package in the private
 * "VPNServices_App_Defaults" preferences under "app_filter". That key holds a JSON array of
 * one-key objects such as [{"com.x":true}]. The constructor builds the list and then prunes stored
 * entries for packages that are no longer listed. Binding reads a package's value from the array,
 * and a switch click rewrites the array and marks the adapter changed so callers can check
 * isChanged().
 */
package com.rennono.astrillvpn.adapters;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.utils.ConnectCheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private List<AppInfo> packages = new ArrayList<AppInfo>();
    private LayoutInflater inflater;
    private int iconSize;
    private SharedPreferences prefs;
    /**
     * Set to true by any switch click and never reset here; callers read it through isChanged().
     */
    private boolean changed = false;
    private PackageManager pm;

    public AppListAdapter(Context ctx) {

        pm = ctx.getPackageManager();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // GET_RESOLVED_FILTER is needed for ri.filter to be filled in; a null filter is skipped by
        // the launcher check below.
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.GET_PERMISSIONS
                | PackageManager.GET_RESOLVED_FILTER
        );

        for (ResolveInfo ri : infos) {
            ActivityInfo activityInfo = ri.activityInfo;
            IntentFilter intentFilter = ri.filter;
            // The app's own package is never offered in the list.
            if (activityInfo.packageName.equals(ctx.getPackageName())) {
                continue;
            }
            //no intent filter, no icon
            if (intentFilter == null || !intentFilter.hasAction(Intent.ACTION_MAIN) || !intentFilter.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                continue;
            }
            //does not have internet permission
            if (pm.checkPermission(Manifest.permission.INTERNET, activityInfo.packageName) != PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            // One entry is added per matching launcher activity, keyed by its package name.
            packages.add(new AppInfo(pm, activityInfo.applicationInfo));
        }
        if (packages != null) {
            // Sorts by label ignoring case, so "browser" comes before "Camera".
            Collections.sort(packages, new Comparator<AppInfo>() {
                @Override
                public int compare(AppInfo lhs, AppInfo rhs) {
                    return lhs.label.compareToIgnoreCase(rhs.label);
                }

            });
        }
        prefs = ctx.getSharedPreferences(
                "VPNServices_App_Defaults", Context.MODE_PRIVATE);
        // Runs after packages is filled, because it treats only listed packages as installed.
        cleanPrefs();
        ActivityManager activityManager = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Used only as the height of each row's icon view in ViewHolder.
        iconSize = activityManager.getLauncherLargeIconSize();
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        notifyDataSetChanged();
    }

    /**
     * Drops stored entries whose key (the first name in each object) is not a listed package, and
     * writes back only when the count changed. Example: for [{"a":true},{"b":false}] with only b
     * listed, index 0 is removed, b shifts into it, and the length goes from 2 to 1, so the array
     * is committed. A missing or unparsable stored value is treated as an empty array.
     */
    private void cleanPrefs() {
        List<String> installed = new ArrayList<>();
        for(AppInfo app : packages) {
            installed.add(app.name);
        }
        JSONArray ja;
        try {
            ja = new JSONArray(prefs.getString("app_filter", "[]"));
        } catch (JSONException ignore) {
            ja = new JSONArray();
        }

        long was = ja.length();
        int i = 0;
        while (i < ja.length()) {
            try {
                JSONObject jo = ja.getJSONObject(i);
                Object packageName = jo.names().get(0);
                if(!installed.contains(packageName)) {
                    // removed entry shifts the next one into index i
                    ja.remove(i);
                    continue;
                }
                i++;

            } catch (JSONException ignore) {}
        }
        long now = ja.length();
        if( now != was ) {
            prefs.edit().putString("app_filter", ja.toString()).commit();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.app_list_item, parent, false);
        final ViewHolder holder = new ViewHolder(view, iconSize);
        view.setTag(holder);
        holder.sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = ((CompoundButton)view).isChecked();
                // The tag holds the package name set in onBindViewHolder, so the write goes to the
                // app last bound to this holder.
                String name = view.getTag().toString();
                JSONArray ja;
                try {
                    ja = new JSONArray(prefs.getString("app_filter", "[]"));
                } catch (JSONException ignore) {
                    ja = new JSONArray();
                }
                int i;
                // Updates the first object that already holds a boolean under this package;
                // objects without it throw and are skipped.
                for (i = 0; i < ja.length(); i++) {
                    try {
                        JSONObject jo = ja.getJSONObject(i);
                        // throws if this entry does not belong to the app
                        jo.getBoolean(name);
                        jo.remove(name);
                        jo.put(name, isChecked);
                        break;
                    } catch (JSONException ignore) {
                    }
                }
                // When no object matched, i equals the length and put(i, ...) appends. For
                // example, switching "y" off in [{"x":true}] gives [{"x":true},{"y":false}].
                if (i == ja.length()) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put(name, isChecked);
                        ja.put(i, jo);
                    } catch (JSONException ignore) {
                    }
                }
                changed = true;
                // commit() writes synchronously, so the next bind reads the new value.
                prefs.edit().putString("app_filter", ja.toString()).commit();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfo item = packages.get(position);
        holder.tvAppLabel.setText(item.label);
        holder.ivAppIcon.setImageDrawable(item.icon);
        // A package with no stored entry shows its switch off.
        holder.sw.setChecked(getAppEnabled(item.name, false));
        holder.sw.setTag(item.name);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Reparses the stored array on every call and returns the boolean from the first object that
     * has one under name. Objects without it throw and are skipped, and default_value is returned
     * when none match or the array is empty.
     */
    private boolean getAppEnabled(String name, boolean default_value) {
        JSONArray ja;
        try {
            ja = new JSONArray(prefs.getString("app_filter", "[]"));
        } catch (JSONException ignore) {
            ja = new JSONArray();
        }
        int i;
        for (i = 0; i < ja.length(); i++) {
            try {
                JSONObject jo = ja.getJSONObject(i);
                return jo.getBoolean(name);
            } catch (JSONException ignore) {
            }
        }
        return default_value;
    }

    public boolean isChanged() {
        return changed;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAppLabel;
        private ImageView ivAppIcon;
        private ConnectCheckBox sw;

        public ViewHolder(View view, int iconSize) {
            super(view);
            tvAppLabel = view.findViewById(R.id.app_item_text);
            ivAppIcon = view.findViewById(R.id.app_item_image);
            ivAppIcon.getLayoutParams().height = iconSize;
            sw = view.findViewById(R.id.app_item_sw);
        }
    }

    static class AppInfo {
        private String label;
        private Drawable icon;
        private String name;

        public AppInfo(PackageManager pm, ApplicationInfo ai) {
            label = ai.loadLabel(pm).toString();
            icon = ai.loadIcon(pm);
            name = ai.packageName;
        }
    }
}
