package com.rennono.astrillvpn.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppScopes;
import unnamed.CoroutineLauncher;
import unnamed.Equality;
import unnamed.WidgetBytesTask;
import unnamed.WidgetUpdateTask;

/**
 * This receiver handles only the widget update and bytes actions and ignores every other action.
 */
public final class RennonoWidgetInternalReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        AppScopes dispatcher = AppScopes.INSTANCE;
        Context appContext = context;
        Intent myIntent = intent;

        // Unhandled actions return before goAsync, so they finish synchronously.
        if (!Equality.areEqual(myIntent.getAction(), "com.rennono.astrillwidget.update")
        && !Equality.areEqual(myIntent.getAction(), "com.rennono.astrillwidget.bytes"))
        {
            return;
        }

        if (Equality.areEqual(myIntent.getAction(), "com.rennono.astrillwidget.bytes")) {
            // goAsync keeps the broadcast open past onReceive. The pending result is handed to the
            // task. Missing byte extras default to 0.
            PendingResult pending = goAsync();
            Context applicationContext = appContext.getApplicationContext();
            long receivedZ = myIntent.getLongExtra("com.rennono.astrillvpn.extra.VPN_RX_BYTES", 0L);
            long spentPoint = myIntent.getLongExtra("com.rennono.astrillvpn.extra.VPN_TX_BYTES", 0L);
            CoroutineLauncher.launch(dispatcher.scopeFor(applicationContext), null, new WidgetBytesTask(applicationContext, pending, receivedZ, spentPoint, null), 3);
            return;
        }

        // Only the update action reaches this point, and the whole intent is passed to the task.
        PendingResult pending = goAsync();
        Context applicationContext2 = appContext.getApplicationContext();
        CoroutineLauncher.launch(dispatcher.scopeFor(applicationContext2), null, new WidgetUpdateTask(myIntent, applicationContext2, pending, null), 3);
    }
}
