/*
 * A CheckBox kept as its own view type, adding a width limit given in dp.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The on/off switch of the connection screen and of the app filter rows.
 */
public class ConnectCheckBox extends CheckBox {

    public ConnectCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The widest the switch may be, in dp.
     */
    public void setMaxWidth(double dp) {
        // The value is dp times the screen density, truncated; for example, 40 dp at density 2.75
        // gives 110 px.
        setMaxWidth((int) (dp * getResources().getDisplayMetrics().density));
    }
}
