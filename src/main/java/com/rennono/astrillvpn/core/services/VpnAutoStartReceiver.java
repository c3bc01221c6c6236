/*
 * Handles boot and package-replaced broadcasts. Repeats within 5 s are dropped, the trigger is
 * recorded and, for boots, the handled boot count is saved, and only then does it try to connect
 * the saved VpnProfile through VpnHelper. Each write to the shared state in this method runs under
 * the in-process CrossProcessStateStore.LOCK monitor and an exclusive lock on a file in the app's
 * storage. When that file can't be opened or locked, the same write runs unlocked. If the start is
 * refused on API 31+ for a background foreground-service start, the user gets a notification that
 * opens the app; other start failures are only logged.
 */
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

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.rennono.astrillvpn.core.data.CrossProcessStateStore;
import com.rennono.astrillvpn.utils.VpnHelper;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.ProfileManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * On boot or app update, records the trigger in cross-process state. It then connects the last
 * profile only if auto-start is enabled and the user is logged in.
 */
public final class VpnAutoStartReceiver extends BroadcastReceiver {
    /**
     * Elapsed-realtime milliseconds of the last accepted trigger in this process, 0 until the
     * first one; being static, it resets when the process dies.
     */
    public static volatile long lastTriggerMs;
    /**
     * Only these three actions go on; a null or any other action returns at once, since
     * contains(null) is false for this set.
     */
    public static final Set<String> TRIGGER_ACTIONS = new HashSet<String>(Arrays.asList("android.intent.action.BOOT_COMPLETED",
            "android.intent.action.MY_PACKAGE_REPLACED", "android.intent.action.QUICKBOOT_POWERON"));

    /**
     * onReceive runs on the main thread, so the blocking file locks, synchronous commits and the
     * connect call below all run there.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!TRIGGER_ACTIONS.contains(action)) {
            return;
        }
        // Elapsed realtime counts from boot and includes sleep. E.g. a BOOT_COMPLETED at 12000 ms
        // followed by QUICKBOOT_POWERON at 14500 ms gives 2500 < 5000, so the second is dropped; a
        // negative gap is let through.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastTrigger = lastTriggerMs;
        if (lastTrigger != 0) {
            long sinceLast = elapsedRealtime - lastTrigger;
            if (0 <= sinceLast && sinceLast < 5000) {
                return;
            }
        }
        // Stored before any state is written, so a repeat is dropped even if the work below fails.
        lastTriggerMs = elapsedRealtime;
        CrossProcessStateStore store = new CrossProcessStateStore(context);
        String trigger = action;
        if (trigger == null) {
            trigger = "unknown";
        }
        // Writes are guarded by a file lock shared with the other processes; without it they go straight to the prefs.
        synchronized (CrossProcessStateStore.LOCK) {
            // The lock file goes in the no-backup directory, else the files directory; only when
            // both are null does the write run without a file lock.
            File noBackupFilesDir = store.context.getNoBackupFilesDir();
            if (noBackupFilesDir == null) {
                noBackupFilesDir = store.context.getFilesDir();
            }
            if (noBackupFilesDir != null) {
                try {
                    RandomAccessFile lockFile = new RandomAccessFile(new File(noBackupFilesDir, "cross_process_state.lock"), "rw");
                    try {
                        // lock() blocks until this process holds an exclusive lock on the whole
                        // file. FileChannel locks are held per JVM, so the monitor above is what
                        // orders threads within this process.
                        FileLock fileLock = lockFile.getChannel().lock();
                        try {
                            SharedPreferences preferences = store.getPrefs();
                            // The read-modify-write runs under both locks, so receivers in
                            // different processes can't lose an increment: a stored 2 becomes 3.
                            // commit() writes synchronously, so the data is saved before the lock
                            // is released.
                            int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("auto_connect_received_count", receivedCount);
                            editor.putString("last_auto_connect_trigger", trigger);
                            editor.commit();
                        } finally {
                            fileLock.release();
                        }
                    } catch (Throwable th) {
                        // A failure after the file is opened closes it before rethrowing; a
                        // rethrown IOException or RuntimeException is then caught below and falls
                        // through to the unlocked write.
                        lockFile.close();
                        throw th;
                    }
                    lockFile.close();
                } catch (IOException e) {
                    // Without the file lock, the same update is guarded only by the in-process
                    // monitor.
                    Log.w("vpnclient", "state store: no lock file");
                    SharedPreferences preferences = store.getPrefs();
                    int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("auto_connect_received_count", receivedCount);
                    editor.putString("last_auto_connect_trigger", trigger);
                    editor.commit();
                } catch (RuntimeException e) {
                    // Runtime failures from opening or locking, such as
                    // OverlappingFileLockException from lock(), take the same unlocked path.
                    Log.w("vpnclient", "state store: no lock file");
                    SharedPreferences preferences = store.getPrefs();
                    int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("auto_connect_received_count", receivedCount);
                    editor.putString("last_auto_connect_trigger", trigger);
                    editor.commit();
                }
            } else {
                SharedPreferences preferences = store.getPrefs();
                int receivedCount = preferences.getInt("auto_connect_received_count", 0) + 1;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("auto_connect_received_count", receivedCount);
                editor.putString("last_auto_connect_trigger", trigger);
                editor.commit();
            }
        }
        // Only the two boot actions mark a boot as handled; a package replacement leaves the
        // stored handled count as it was.
        if (action.equals("android.intent.action.BOOT_COMPLETED") || action.equals("android.intent.action.QUICKBOOT_POWERON")) {
            // Read before taking the locks; this value is what gets saved as the handled boot
            // count.
            int bootCount = store.getBootCount();
            synchronized (CrossProcessStateStore.LOCK) {
                File noBackupFilesDir = store.context.getNoBackupFilesDir();
                if (noBackupFilesDir == null) {
                    noBackupFilesDir = store.context.getFilesDir();
                }
                if (noBackupFilesDir != null) {
                    try {
                        RandomAccessFile lockFile = new RandomAccessFile(new File(noBackupFilesDir, "cross_process_state.lock"), "rw");
                        try {
                            FileLock fileLock = lockFile.getChannel().lock();
                            try {
                                SharedPreferences.Editor editor = store.getPrefs().edit();
                                editor.putInt("auto_connect_handled_boot_count", bootCount);
                                editor.commit();
                            } finally {
                                fileLock.release();
                            }
                        } catch (Throwable th) {
                            lockFile.close();
                            throw th;
                        }
                        lockFile.close();
                    } catch (IOException e) {
                        Log.w("vpnclient", "state store: no lock file");
                        SharedPreferences.Editor editor = store.getPrefs().edit();
                        editor.putInt("auto_connect_handled_boot_count", bootCount);
                        editor.commit();
                    } catch (RuntimeException e) {
                        Log.w("vpnclient", "state store: no lock file");
                        SharedPreferences.Editor editor = store.getPrefs().edit();
                        editor.putInt("auto_connect_handled_boot_count", bootCount);
                        editor.commit();
                    }
                } else {
                    SharedPreferences.Editor editor = store.getPrefs().edit();
                    editor.putInt("auto_connect_handled_boot_count", bootCount);
                    editor.commit();
                }
            }
        }
        // Auto-start is opt-in: a missing key counts as disabled. The trigger was already recorded
        // above, so it is counted even when nothing connects.
        if (!store.getPrefs().getBoolean("auto_start_enabled", false)) {
            return;
        }
        // Force-logged-out is checked first, so it wins over the app's logged-in flag.
        if (store.isForceLogoutPending() || !context.getSharedPreferences("VPNServices_App_Defaults",
                Context.MODE_PRIVATE).getBoolean("logged_in_key", false)) {
            return;
        }
        long attemptMs = System.currentTimeMillis();
        // The persisted stamp adds a second 5 s gate that holds across processes, unlike
        // lastTriggerMs. It is wall-clock time, since uptime restarts at reboot and a stamp from
        // the last boot would gate this one; a stored value larger than now (the clock was set
        // back) gives a negative difference, which is let through.
        long sinceLastAttempt = attemptMs - store.getPrefs().getLong("last_auto_connect_attempt_ms", 0L);
        if (0 > sinceLastAttempt || sinceLastAttempt >= 5000) {
            // The stamp is saved before the connect attempt, so a failing or refused attempt still
            // blocks another one within 5 s. Inside that window the method simply ends.
            synchronized (CrossProcessStateStore.LOCK) {
                File noBackupFilesDir = store.context.getNoBackupFilesDir();
                if (noBackupFilesDir == null) {
                    noBackupFilesDir = store.context.getFilesDir();
                }
                if (noBackupFilesDir != null) {
                    try {
                        RandomAccessFile lockFile = new RandomAccessFile(new File(noBackupFilesDir, "cross_process_state.lock"), "rw");
                        try {
                            FileLock fileLock = lockFile.getChannel().lock();
                            try {
                                SharedPreferences.Editor editor = store.getPrefs().edit();
                                editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                                editor.commit();
                            } finally {
                                fileLock.release();
                            }
                        } catch (Throwable th) {
                            lockFile.close();
                            throw th;
                        }
                        lockFile.close();
                    } catch (IOException e) {
                        Log.w("vpnclient", "state store: no lock file");
                        SharedPreferences.Editor editor = store.getPrefs().edit();
                        editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                        editor.commit();
                    } catch (RuntimeException e) {
                        Log.w("vpnclient", "state store: no lock file");
                        SharedPreferences.Editor editor = store.getPrefs().edit();
                        editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                        editor.commit();
                    }
                } else {
                    SharedPreferences.Editor editor = store.getPrefs().edit();
                    editor.putLong("last_auto_connect_attempt_ms", attemptMs);
                    editor.commit();
                }
            }
            // The profile id is read from the OvpnPrefs file, defaulting to ""; if ProfileManager
            // finds no profile for it, the method returns without starting anything.
            VpnProfile profile = ProfileManager.get(context, context.getSharedPreferences("OvpnPrefs",
                    Context.MODE_PRIVATE).getString("OvpnProfileUUID", ""));
            if (profile == null) {
                return;
            }
            try {
                // Any Exception from the start is handled below and not rethrown, so the receiver
                // returns normally.
                VpnHelper.getInstance(context).runThread(profile, context);
            } catch (Exception e) {
                Context applicationContext = context.getApplicationContext();
                // The SDK check comes first because ForegroundServiceStartNotAllowedException
                // exists only from API 31.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (e instanceof ForegroundServiceStartNotAllowedException)) {
                    // The system refused the background start; ask the user to open the app instead.
                    if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                        // If notifications are disabled for the app, or no NotificationManager is
                        // returned, the refusal is dropped without notice.
                        NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            if (notificationManager.getNotificationChannel("rennono") == null) {
                                // The channel is created only if missing, so an existing channel
                                // keeps its settings.
                                notificationManager.createNotificationChannel(new NotificationChannel("rennono", "Vantor alerts", NotificationManager.IMPORTANCE_DEFAULT));
                            }
                            // When no launch intent is registered, an explicit MAIN/LAUNCHER
                            // intent restricted to this package is used instead.
                            Intent launchIntentForPackage = applicationContext.getPackageManager().getLaunchIntentForPackage(applicationContext.getPackageName());
                            if (launchIntentForPackage == null) {
                                launchIntentForPackage = new Intent("android.intent.action.MAIN");
                                launchIntentForPackage.setPackage(applicationContext.getPackageName());
                                launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                            }
                            // The activity is started from a notification, outside any existing
                            // task, which needs a new task.
                            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // API 31+ requires a mutability flag. 7011 is also the notification
                            // id, so a repeat replaces the earlier notification.
                            PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 7011, launchIntentForPackage,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, "rennono");
                            notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                            notificationBuilder.setContentTitle("Auto-connect blocked");
                            notificationBuilder.setContentText("The system blocked auto-start. Tap to open the app and connect.");
                            notificationBuilder.setContentIntent(pendingIntent);
                            // Tapping dismisses the notification.
                            notificationBuilder.setAutoCancel(true);
                            // Hides the timestamp on the notification.
                            notificationBuilder.setShowWhen(false);
                            try {
                                // Any failure to post is ignored, so the receiver finishes without
                                // throwing.
                                notificationManager.notify(7011, notificationBuilder.build());
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                } else {
                    try {
                        // Every other failure, and any failure below API 31, is only logged; a
                        // failing Log call is swallowed.
                        Log.e("vpnclient", "Failed to start auto-connect", e);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable
        // propagates; the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
