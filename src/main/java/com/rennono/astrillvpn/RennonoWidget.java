/*
 * Keeps the last status text in the app-default preferences and redraws every widget instance from
 * it. An ACTION_UPDATE broadcast stores the new text and calls onUpdate itself, while the system's
 * own update calls redraw from whatever was stored. Each redraw also binds a tap to a
 * package-local "com.rennono.astrillvpn.WIDGET" broadcast whose action extra is "connect".
 */
package com.rennono.astrillvpn;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget showing the VPN state the activity sends with ACTION_UPDATE (extra "status").
 * A tap asks the open app to connect.
 */
public class RennonoWidget extends AppWidgetProvider {
    public static final String ACTION_UPDATE = "com.rennono.astrillvpn.WIDGET_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_UPDATE.equals(intent.getAction())) {
            String status = intent.getStringExtra("status");
            // A missing extra is stored as "", which onUpdate shows as the not-connected text.
            // commit finishes before the redraw reads the value back.
            context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE).edit()
                    .putString("widget_status", status == null ? "" : status).commit();
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, RennonoWidget.class)));
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        String status = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE)
                .getString("widget_status", "");
        Intent connect = new Intent("com.rennono.astrillvpn.WIDGET").setPackage(context.getPackageName())
                .putExtra("action", "connect");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setTextViewText(R.id.widget_status, status.isEmpty() ? context.getString(R.string.not_connected) : status);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every widget one shared pending intent
        // whose extras are refreshed on each draw; FLAG_IMMUTABLE keeps receivers from changing
        // it.
        views.setOnClickPendingIntent(R.id.widget_status, PendingIntent.getBroadcast(context, 0, connect,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        for (int id : appWidgetIds)
            manager.updateAppWidget(id, views);
    }
}
