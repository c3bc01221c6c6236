/*
 * Two static helpers: a device id taken from ANDROID_ID, with a stored random fallback, and the
 * formatting of epoch-second times as text.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DeviceDataUtils {

    /**
     * The device id sent as "hid": the Android id, or an id made once and kept when there is none.
     */
    public static String getHid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty())
            return id;
        SharedPreferences prefs = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
        id = prefs.getString("hid", "");
        // The fallback is made at most once: a random UUID with its dashes removed, 32 hex
        // characters, stored under "hid" so later calls return the same value.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("hid", id).commit();
        }
        return id;
    }

    /**
     * Formats a time in epoch seconds, e.g. ("1700000000", "dd/MM/yyyy") gives "14/11/2023"; no or
     * bad input gives "".
     */
    public static String getDate(String epochSeconds, String pattern) {
        try {
            // The seconds are multiplied by 1000 because Date takes milliseconds. Locale.US keeps
            // the digits and month names the same whatever the device language is.
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(Long.parseLong(epochSeconds) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
