/*
 * Shows a list of country rows, each a HashMap that must carry "key" (the shown name), "idx"
 * (Integer), "flag_adress" (a path to a flag image file), "torrent" (empty, or a drawable resource
 * id written in decimal) and "available" (Boolean). Rows reuse convertView through a ViewHolder
 * stored in the view's tag. The row whose idx equals the value given to setCurrentItem is shown in
 * bold.
 */
package com.rennono.astrillvpn.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class CountriesAdapter extends BaseAdapter {
    static class ViewHolder {
        ImageView mStarImageView;
        TextView mNameTextView;
        TextView mStatusTextView;
        ImageView mFlagImageView;
    }

    List<HashMap<String, Object>> mCountries;
    Activity mContext;
    int current;

    /**
     * This value is compared with each row's "idx", not its list position. It does not trigger a
     * redraw, so the change appears when rows are next bound.
     */
    public void setCurrentItem(int position) {
        current = position;
    }

    public CountriesAdapter(Activity context, List<HashMap<String, Object>> countries) {
        mContext = context;
        mCountries = countries;
    }

    @Override
    public int getCount() {
        return mCountries.size();
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return mCountries.get(position);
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
        } else {
            newView = convertView;
        }

        ViewHolder holder = (ViewHolder) newView.getTag();
        HashMap<String, Object> country = getItem(position);
        String country_name = country.get("key").toString();
        holder.mNameTextView.setText(country_name);

        // Bold only when the row's idx equals current, on a new or a recycled view.
        if ((Integer) country.get("idx") == current) {
            holder.mNameTextView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.mNameTextView.setTypeface(null, Typeface.NORMAL);
        }


        // Cleared on every bind so a recycled view shows no leftover status.
        holder.mStatusTextView.setText("");

        Uri path = Uri.fromFile(new File(country.get("flag_adress").toString()));
        holder.mFlagImageView.setImageURI(path);

        String torrent = country.get("torrent").toString();
        // An empty value leaves the star slot transparent; otherwise the string is parsed as a
        // resource id, so it must be a valid integer.
        if (torrent.isEmpty()) {
            holder.mStarImageView.setImageResource(android.R.color.transparent);
        } else {
            holder.mStarImageView.setImageResource(Integer.parseInt(torrent));
        }

        boolean available = (boolean) country.get("available");
        // Unavailable rows are dimmed to half opacity across all four views; full opacity is set
        // explicitly so recycled rows reset.
        holder.mFlagImageView.setAlpha(available ? 1f : 0.5f);
        holder.mNameTextView.setAlpha(available ? 1f : 0.5f);
        holder.mStarImageView.setAlpha(available ? 1f : 0.5f);
        holder.mStatusTextView.setAlpha(available ? 1f : 0.5f);

        return newView;
    }

    private View getNewView(ViewGroup parent) {
        View v = mContext.getLayoutInflater()
                .inflate(R.layout.country_list_item_new, parent, false);
        // The holder is stored as the tag so getView can cast it back when a view is recycled.
        v.setTag(fillHolder(v));
        return v;
    }

    private ViewHolder fillHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.mFlagImageView = v.findViewById(R.id.flag);
        holder.mStarImageView = v.findViewById(R.id.star);
        holder.mNameTextView = v.findViewById(R.id.country_name);
        holder.mStatusTextView = v.findViewById(R.id.default_status);
        return holder;
    }
}
