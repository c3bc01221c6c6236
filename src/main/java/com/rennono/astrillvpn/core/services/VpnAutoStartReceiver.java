package com.rennono.astrillvpn.core.services;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.rennono.astrillvpn.core.data.CrossProcessStateStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ArrayExtensions;
import unnamed.CloseableExtensions;
import unnamed.Equality;
import unnamed.IterableExtensions;
import unnamed.LoginState;
import unnamed.NotificationBuilder;
import unnamed.NotificationManagerWrapper;
import unnamed.StartupLatch;
import unnamed.StateStoreProvider;
import unnamed.TagLogger;
import unnamed.TagLoggers;

/**
 * On boot or app update, records the trigger in cross-process state. It then starts the VPN
 * service only if auto-start is enabled and the user is logged in.
 */
public final class VpnAutoStartReceiver extends BroadcastReceiver {
    /**
     * Uptime of the last accepted trigger in this process; 0 means none yet.
     */
    public static volatile long lastTriggerMs;
    public static final TagLogger LOG = TagLoggers.forClass(VpnAutoStartReceiver.class);
    public static final Set<String> TRIGGER_ACTIONS = ArrayExtensions.toSet(new String[]{"android.intent.action.BOOT_COMPLETED",
            "android.intent.action.MY_PACKAGE_REPLACED", "android.intent.action.QUICKBOOT_POWERON"});

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!IterableExtensions.contains(TRIGGER_ACTIONS, action)) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastTrigger = lastTriggerMs;
        if (lastTrigger != 0) {
            long sinceLast = elapsedRealtime - lastTrigger;
            // Triggers within 5 s of the last accepted one are dropped. Example: BOOT_COMPLETED at
            // 12000 ms, then QUICKBOOT_POWERON at 14500 ms, so the second is ignored. A negative
            // difference is not treated as a repeat.
            if (0 <= sinceLast && sinceLast < 5000) {
                return;
            }
        }
        lastTriggerMs = elapsedRealtime;
        try {
            // Waits at most 750 ms for startup. On timeout it continues anyway, because the await
            // result is ignored.
            StartupLatch.latch.await(750L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, ending this broadcast.
            throw sneakyThrow(e);
        }
        CrossProcessStateStore store = StateStoreProvider.get(context);
        String trigger = action;
        if (trigger == null) {
            trigger = "unknown";
        }
        // Writes are guarded by a file lock shared with the other processes; without it they go straight to the prefs.
        synchronized (CrossProcessStateStore.LOCK) {
            // The lock file lives in the no-backup directory, or in the files directory if that is
            // null.
            File noBackupFilesDir = store.context.getNoBackupFilesDir();
            if (noBackupFilesDir == null) {
                noBackupFilesDir = store.context.getFilesDir();
            }
            if (noBackupFilesDir != null) {
                try {
                    RandomAccessFile lockFile = new RandomAccessFile(new File(noBackupFilesDir, "cross_process_state.lock"), "rw");
                    try {
                        // The synchronized block serializes threads in this process. The FileLock
                        // serializes other processes, because a second lock on the same file from
                        // this process would throw OverlappingFileLockException.
                        FileLock fileLock = lockFile.getChannel().lock();
                        try {
                            SharedPreferences preferences = store.prefs();
                            // Read, increment and write all happen under the lock, so concurrent
                            // triggers from other processes don't lose a count.
                            int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.getClass();
                            editor.putInt("auto_connect_received_count", receivedCount);
                            editor.putString("last_auto_connect_trigger", trigger);
                            // commit is synchronous, so the write lands before the lock is
                            // released.
                            editor.commit();
                        } finally {
                            fileLock.release();
                        }
                    } catch (Throwable th) {
                        CloseableExtensions.closeFinally(lockFile, th);
                        throw th;
                    }
                    lockFile.close();
                } catch (IOException e2) {
                    TagLoggers.forClass(CrossProcessStateStore.class);
                    SharedPreferences preferences = store.prefs();
                    int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.getClass();
                    editor.putInt("auto_connect_received_count", receivedCount);
                    editor.putString("last_auto_connect_trigger", trigger);
                    editor.commit();
                } catch (RuntimeException e3) {
                    TagLoggers.forClass(CrossProcessStateStore.class);
                    SharedPreferences preferences = store.prefs();
                    int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.getClass();
                    editor.putInt("auto_connect_received_count", receivedCount);
                    editor.putString("last_auto_connect_trigger", trigger);
                    editor.commit();
                }
            } else {
                SharedPreferences preferences = store.prefs();
                int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                SharedPreferences.Editor editor = preferences.edit();
                editor.getClass();
                editor.putInt("auto_connect_received_count", receivedCount);
                editor.putString("last_auto_connect_trigger", trigger);
                editor.commit();
            }
        }
        if (Equality.areEqual(action, "android.intent.action.BOOT_COMPLETED") || Equality.areEqual(action, "android.intent.action.QUICKBOOT_POWERON")) {
            // Recorded for boot actions only, not for MY_PACKAGE_REPLACED.
            int bootCount = store.bootCount();
            synchronized (CrossProcessStateStore.LOCK) {
                File noBackupFilesDir2 = store.context.getNoBackupFilesDir();
                if (noBackupFilesDir2 == null) {
                    noBackupFilesDir2 = store.context.getFilesDir();
                }
                if (noBackupFilesDir2 != null) {
                    try {
                        RandomAccessFile lockFile2 = new RandomAccessFile(new File(noBackupFilesDir2, "cross_process_state.lock"), "rw");
                        try {
                            FileLock fileLock2 = lockFile2.getChannel().lock();
                            try {
                                SharedPreferences.Editor editor = store.prefs().edit();
                                editor.getClass();
                                editor.putInt("auto_connect_handled_boot_count", bootCount);
                                editor.commit();
                            } finally {
                                fileLock2.release();
                            }
                        } catch (Throwable th3) {
                            CloseableExtensions.closeFinally(lockFile2, th3);
                            throw th3;
                        }
                        lockFile2.close();
                    } catch (IOException e4) {
                        TagLoggers.forClass(CrossProcessStateStore.class);
                        SharedPreferences.Editor editor = store.prefs().edit();
                        editor.getClass();
                        editor.putInt("auto_connect_handled_boot_count", bootCount);
                        editor.commit();
                    } catch (RuntimeException e5) {
                        TagLoggers.forClass(CrossProcessStateStore.class);
                        SharedPreferences.Editor editor = store.prefs().edit();
                        editor.getClass();
                        editor.putInt("auto_connect_handled_boot_count", bootCount);
                        editor.commit();
                    }
                } else {
                    SharedPreferences.Editor editor = store.prefs().edit();
                    editor.getClass();
                    editor.putInt("auto_connect_handled_boot_count", bootCount);
                    editor.commit();
                }
            }
        }
        // Defaults to false, so nothing starts unless auto-start was explicitly enabled.
        if (!store.prefs().getBoolean("auto_start_enabled", false)) {
            return;
        }
        // Force-logged-out is checked first, so it wins over logged-in.
        LoginState loginState = store.isForceLoggedOut() ? LoginState.FORCE_LOGGED_OUT : store.isLoggedIn() ? LoginState.LOGGED_IN : LoginState.LOGGED_OUT;
        loginState.toString();
        if (loginState != LoginState.LOGGED_IN) {
            return;
        }
        long attemptMs = SystemClock.elapsedRealtime();
        // The persisted stamp adds a second 5 s gate that holds across processes, unlike
        // lastTriggerMs. Uptime restarts at reboot, so a stored value larger than now gives a
        // negative difference, which is let through.
        long sinceLastAttempt = attemptMs - store.prefs().getLong("last_auto_connect_attempt_ms", 0L);
        if (0 > sinceLastAttempt || sinceLastAttempt >= 5000) {
            synchronized (CrossProcessStateStore.LOCK) {
                File noBackupFilesDir3 = store.context.getNoBackupFilesDir();
                if (noBackupFilesDir3 == null) {
                    noBackupFilesDir3 = store.context.getFilesDir();
                }
                if (noBackupFilesDir3 != null) {
                    try {
                        RandomAccessFile lockFile3 = new RandomAccessFile(new File(noBackupFilesDir3, "cross_process_state.lock"), "rw");
                        try {
                            FileLock fileLock3 = lockFile3.getChannel().lock();
                            try {
                                SharedPreferences.Editor editor = store.prefs().edit();
                                editor.getClass();
                                // The stamp is written before the service starts, so a concurrent
                                // trigger already sees it.
                                editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                                editor.commit();
                            } finally {
                                fileLock3.release();
                            }
                        } catch (Throwable th5) {
                            CloseableExtensions.closeFinally(lockFile3, th5);
                            throw th5;
                        }
                        lockFile3.close();
                    } catch (IOException e6) {
                        TagLoggers.forClass(CrossProcessStateStore.class);
                        SharedPreferences.Editor editor = store.prefs().edit();
                        editor.getClass();
                        editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                        editor.commit();
                    } catch (RuntimeException e7) {
                        TagLoggers.forClass(CrossProcessStateStore.class);
                        SharedPreferences.Editor editor = store.prefs().edit();
                        editor.getClass();
                        editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                        editor.commit();
                    }
                } else {
                    SharedPreferences.Editor editor = store.prefs().edit();
                    editor.getClass();
                    editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                    editor.commit();
                }
            }
            Intent serviceIntent = new Intent(context, CoreVpnService.class);
            serviceIntent.setAction("com.rennono.astrillvpn.ACTION_AUTO_CONNECT");
            try {
                // The started service must call startForeground within the system time limit.
                context.startForegroundService(serviceIntent);
            } catch (Exception e8) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                TagLogger logger = LOG;
                // From API 31 the system can refuse a background foreground-service start. Only
                // that case notifies the user; any other failure is just logged.
                if (Build.VERSION.SDK_INT >= 31 && (e8 instanceof ForegroundServiceStartNotAllowedException)) {
                    // The system refused the background start; ask the user to open the app instead.
                    if (new NotificationManagerWrapper(applicationContext).manager.areNotificationsEnabled()) {
                        NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            if (notificationManager.getNotificationChannel("rennono") == null) {
                                // 3 is IMPORTANCE_DEFAULT. The channel is created only if missing,
                                // so an existing channel keeps its settings.
                                notificationManager.createNotificationChannel(new NotificationChannel("rennono", "Vantor alerts", 3));
                            }
                            Intent launchIntentForPackage = applicationContext.getPackageManager().getLaunchIntentForPackage(applicationContext.getPackageName());
                            if (launchIntentForPackage == null) {
                                launchIntentForPackage = new Intent("android.intent.action.MAIN");
                                launchIntentForPackage.setPackage(applicationContext.getPackageName());
                                launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                            }
                            // FLAG_ACTIVITY_NEW_TASK is needed to launch an activity from a
                            // non-activity context.
                            launchIntentForPackage.addFlags(268435456);
                            // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE, and API 31+
                            // requires a mutability flag. 7011 is also the notification id, so a
                            // repeat replaces the earlier notification.
                            PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 7011, launchIntentForPackage, 201326592);
                            NotificationBuilder notificationBuilder = new NotificationBuilder(applicationContext, "rennono");
                            notificationBuilder.notification.icon = android.R.drawable.stat_notify_error;
                            notificationBuilder.contentTitle = NotificationBuilder.limitLength("Auto-connect blocked");
                            notificationBuilder.contentText = NotificationBuilder.limitLength("The system blocked auto-start. Tap to open Vantor and connect.");
                            notificationBuilder.contentIntent = pendingIntent;
                            // 16 matches Notification.FLAG_AUTO_CANCEL, so tapping dismisses the
                            // notification.
                            notificationBuilder.setFlag(16, true);
                            notificationBuilder.showWhen = false;
                            try {
                                // Failures are swallowed so the receiver cannot crash.
                                notificationManager.notify(7011, notificationBuilder.build());
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                } else {
                    try {
                        Log.e("vantor", "[" + logger.tag() + "] Failed to start auto-connect service", e8);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so no throws clause is needed. The
        // return type lets callers write "throw" for flow analysis.
        throw (T) thrown;
    }
}
