/*
 * One popup is reused for every tooltip: the constructor inflates the layout once, and showToolTip
 * swaps the text and drops the popup below the anchor.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

/**
 * A small popup with a text, shown under the view it explains; a tap outside closes it.
 */
public class TooltipWindow {
    private final PopupWindow popup;
    private final TextView text;

    public TooltipWindow(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.tooltip, null);
        text = content.findViewById(R.id.tooltip_text);
        // The last argument makes the popup focusable. Together with outside-touchable, a tap
        // outside or the Back key dismisses it.
        popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
    }

    public void showToolTip(View anchor, String message) {
        text.setText(message);
        popup.showAsDropDown(anchor);
    }
}
