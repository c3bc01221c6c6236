/*
 * Receives the two internal widget broadcasts and ignores every other action. The bytes action
 * reads the received and sent byte counts, defaulting to 0, and launches a bytes task. The update
 * action hands the whole intent to an update task. Both tasks run in the application-context
 * scope.
 */
package com.rennono.astrillvpn.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppScopes;
import unnamed.CoroutineLauncher;
import unnamed.Equality;
import unnamed.WidgetBytesTask;
import unnamed.WidgetUpdateTask;

public final class RennonoWidgetInternalReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        AppScopes scopes = AppScopes.INSTANCE;

        // A null or unknown action returns before goAsync is called, so no pending result is
        // opened.
        if (!Equality.areEqual(intent.getAction(), "com.rennono.astrillwidget.update")
        && !Equality.areEqual(intent.getAction(), "com.rennono.astrillwidget.bytes"))
        {
            return;
        }

        if (Equality.areEqual(intent.getAction(), "com.rennono.astrillwidget.bytes")) {
            // goAsync keeps the broadcast alive after onReceive returns; the pending result is
            // passed to the task.
            PendingResult pending = goAsync();
            Context applicationContext = context.getApplicationContext();
            long rxBytes = intent.getLongExtra("com.rennono.astrillvpn.extra.VPN_RX_BYTES", 0L);
            long txBytes = intent.getLongExtra("com.rennono.astrillvpn.extra.VPN_TX_BYTES", 0L);
            CoroutineLauncher.launch(scopes.scopeFor(applicationContext), null, new WidgetBytesTask(applicationContext, pending, rxBytes, txBytes, null), 3);
            return;
        }

        // Only the update action reaches this point.
        PendingResult pending = goAsync();
        Context applicationContext2 = context.getApplicationContext();
        CoroutineLauncher.launch(scopes.scopeFor(applicationContext2), null, new WidgetUpdateTask(intent, applicationContext2, pending, null), 3);
    }
}
