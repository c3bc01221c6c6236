/*
 * Extends SimpleAdapter to mark one plan row as selected: the row at mCurrentPosition gets white
 * text and a checked name, and all other rows get black text and no check. Selection starts at the
 * first row and moves through setSelectedItemPos, which redraws the list.
 */
package com.rennono.astrillvpn.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanAdapter extends SimpleAdapter {
    int mCurrentPosition = 0;
    public PlanAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        CheckedTextView planName = view.findViewById(R.id.text1);
        TextView planPrice = view.findViewById(R.id.price);
        TextView planPriceMon = view.findViewById(R.id.price_mon);

        // Both branches set every color and the checked state, since SimpleAdapter may hand back a
        // recycled view styled for another row.
        if (position == mCurrentPosition) {
            planName.setTextColor(Color.WHITE);
            planPrice.setTextColor(Color.WHITE);
            planPriceMon.setTextColor(Color.WHITE);
            planName.setChecked(true);
        } else {
            planName.setTextColor(Color.BLACK);
            planPrice.setTextColor(Color.BLACK);
            planPriceMon.setTextColor(Color.BLACK);
            planName.setChecked(false);
        }
        // Visibility is set in both branches so a recycled row does not keep the previous row's
        // hidden monthly price.
        if(((HashMap)getItem(position)).get("price_mon").toString()=="") {
            planPriceMon.setVisibility(View.GONE);
        } else {
            planPriceMon.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setSelectedItemPos(int pos) {
        mCurrentPosition = pos;
        notifyDataSetChanged();
    }
}
