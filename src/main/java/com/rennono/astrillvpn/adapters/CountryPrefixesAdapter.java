/*
 * Lists countries with their phone prefixes from a JSON array held in static fields, so every
 * instance and the static helpers share whatever parse() last stored. parse() must run before the
 * list has rows; until then getCount() returns 0. getPrefix, getPosition and getCurrentPos let
 * callers map between list positions, ISO codes and "+"-prefixed prefix strings.
 */
package com.rennono.astrillvpn.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryPrefixesAdapter extends BaseAdapter {
    static JSONArray prefixes;
    static class ViewHolder {
        TextView NameView;
        TextView PrefixView;
    }

    static String current_country;
    Activity mContext;

    public CountryPrefixesAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Invalid JSON makes this return early, leaving the earlier list and current country
     * unchanged.
     */
    public static void parse(String json, String iso) {
        JSONArray ja;
        try {
            ja = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        prefixes = new JSONArray();
        for(int i = 0; i < ja.length(); i++) {
            JSONObject jo;
            try {
                jo = ja.getJSONObject(i);
                // Entries without a phone_prefix, or whose value reads as the string "null", are
                // left out, so positions count only the kept entries.
                if(jo.getString("phone_prefix").equals("null")) {
                    continue;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            prefixes.put(jo);
        }
        current_country = iso;
    }

    /**
     * An out-of-range position yields "" instead of throwing; a phone_prefix of "44" gives "+44".
     */
    public static String getPrefix(int position) {
        try {
            return "+" + prefixes.getJSONObject(position).getString("phone_prefix");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Returns the index of the first entry whose "iso" matches. It returns 0 both for the first
     * entry and when there is no match or no list yet.
     */
    public static int getPosition(String iso) {
        if (prefixes == null) return 0;
        for(int i = 0; i < prefixes.length(); i++) {
            try {
                if (prefixes.getJSONObject(i).getString("iso").equals(iso)) {
                    return i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Uses the iso passed to the last successful parse().
     */
    public static int getCurrentPos() {
        return getPosition(current_country);
    }

    @Override
    public int getCount() {
        return (prefixes == null) ? 0 : prefixes.length();
    }

    @Override
    public JSONObject getItem(int position) {
        try {
            return prefixes.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView;
        if (convertView == null) {
            newView = getNewView(parent);
        } else
            newView = convertView;


        ViewHolder holder = (ViewHolder) newView.getTag();
        JSONObject country = getItem(position);

        try {
            holder.NameView.setText(country.getString("printable_name"));
            holder.PrefixView.setText("+" + country.getString("phone_prefix"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newView;
    }

    private View getNewView(ViewGroup parent) {
        View v = mContext.getLayoutInflater()
                .inflate(R.layout.country_prefix_list_item, parent, false);
        v.setTag(fillHolder(v));
        return v;
    }

    private ViewHolder fillHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.NameView = v.findViewById(R.id.country_name);
        holder.PrefixView = v.findViewById(R.id.prefix);
        return holder;
    }
}
