/*
 * Keeps a few flags in one SharedPreferences file that the app's processes share: login state, a
 * pending forced logout with an optional reason, and auto-start. It also reads the device boot
 * count from global settings. Reads go straight to the preferences. Each write first takes the
 * class-wide monitor, then an exclusive lock on a lock file in the no-backup directory (or the
 * files directory), and commits before releasing both. Background tasks go to one shared
 * single-thread executor, so they run one at a time in the order they were submitted.
 */
package com.rennono.astrillvpn.core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Persistent cross-process state store backed by SharedPreferences.
 *
 * Writers use a JVM synchronized lock plus a file lock in noBackupFilesDir (or filesDir),
 * and commit() synchronously. Readers use SharedPreferences directly without the lock.
 */
public final class CrossProcessStateStore {

    /**
     * One thread shared by every instance in the process, so queued tasks never run concurrently.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Submits the task and returns at once; the returned Future is dropped, so an exception thrown
     * by the task surfaces nowhere in this method.
     */
    public static void runInBackground(String debugTag, Runnable task) {
        executor.submit(task);
    }


    private final static String PREFS_NAME = "cross_process_state";
    private final static String KEY_LOGGED_IN = "logged_in_key";
    private final static String KEY_AUTO_START = "auto_start_enabled";
    private final static String KEY_FORCE_LOGOUT_PENDING = "force_logout_pending";
    private final static String KEY_FORCE_LOGOUT_REASON = "force_logout_reason";

    /**
     * Source of the preferences, both lock directories and the content resolver used for the boot
     * count.
     */
    public final Context context;
    /**
     * Static, so every instance in a process shares it. A file lock belongs to the whole process,
     * and a second thread of the same process locking the same file would fail rather than wait,
     * so this monitor queues those threads before the file lock is taken.
     */
    public final static Object LOCK = new Object();

    public CrossProcessStateStore(Context context) {
        this.context = context;
    }

    /**
     * Fetched on each call with the multi-process flag, so a read can pick up values another
     * process has committed.
     */
    public SharedPreferences getPrefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    /**
     * False when the key has never been written.
     */
    public boolean isLoggedIn() {
        return getPrefs().getBoolean(KEY_LOGGED_IN, false);
    }

    /**
     * Clears the login flag, sets the pending flag and stores the reason. A null reason removes
     * any earlier one, so calling markForceLogout("x") and then markForceLogout(null) leaves no
     * reason stored.
     */
    public void markForceLogout(String reason) {
        synchronized (LOCK) {
            File lockDir = context.getNoBackupFilesDir();
            if (lockDir == null) {
                lockDir = context.getFilesDir();
                // Neither directory exists, so the edit is committed under the monitor alone.
                if (lockDir == null) {
                    SharedPreferences.Editor editor = getPrefs().edit();
                    editor.putBoolean(KEY_LOGGED_IN, false);
                    editor.putBoolean(KEY_FORCE_LOGOUT_PENDING, true);
                    if (reason != null) {
                        editor.putString(KEY_FORCE_LOGOUT_REASON, reason);
                    } else {
                        editor.remove(KEY_FORCE_LOGOUT_REASON);
                    }
                    editor.commit();
                    return;
                }
            }
            // lock() blocks until no other process holds the file. Try-with-resources releases the
            // lock and closes the file only after commit() has written to disk, so a writer in
            // another process sees the finished edit.
            try (RandomAccessFile file = new RandomAccessFile(new File(lockDir, "cross_process_state.lock"), "rw");
                 FileLock ignored = file.getChannel().lock()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(KEY_LOGGED_IN, false);
                editor.putBoolean(KEY_FORCE_LOGOUT_PENDING, true);
                if (reason != null) {
                    editor.putString(KEY_FORCE_LOGOUT_REASON, reason);
                } else {
                    editor.remove(KEY_FORCE_LOGOUT_REASON);
                }
                editor.commit();
            } catch (IOException | RuntimeException e) {
                // Lock file unusable: write without the cross-process lock.
                Log.w("vpnclient", "state store: no lock file", e);
                // Same edit as the locked path, so the flags change even when locking fails.
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(KEY_LOGGED_IN, false);
                editor.putBoolean(KEY_FORCE_LOGOUT_PENDING, true);
                if (reason != null) {
                    editor.putString(KEY_FORCE_LOGOUT_REASON, reason);
                } else {
                    editor.remove(KEY_FORCE_LOGOUT_REASON);
                }
                editor.commit();
            }
        }
    }

    /**
     * True from markForceLogout until clearForceLogout runs.
     */
    public boolean isForceLogoutPending() {
        return getPrefs().getBoolean(KEY_FORCE_LOGOUT_PENDING, false);
    }

    /**
     * Clears only the pending flag and its reason; the login flag set to false by markForceLogout
     * stays false.
     */
    public void clearForceLogout() {
        synchronized (LOCK) {
            File lockDir = context.getNoBackupFilesDir();
            if (lockDir == null) {
                lockDir = context.getFilesDir();
                if (lockDir == null) {
                    SharedPreferences.Editor editor = getPrefs().edit();
                    editor.putBoolean(KEY_FORCE_LOGOUT_PENDING, false);
                    editor.remove(KEY_FORCE_LOGOUT_REASON);
                    editor.commit();
                    return;
                }
            }
            try (RandomAccessFile file = new RandomAccessFile(new File(lockDir, "cross_process_state.lock"), "rw");
                 FileLock ignored = file.getChannel().lock()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(KEY_FORCE_LOGOUT_PENDING, false);
                editor.remove(KEY_FORCE_LOGOUT_REASON);
                editor.commit();
            } catch (IOException | RuntimeException e) {
                // Lock file unusable: write without the cross-process lock.
                Log.w("vpnclient", "state store: no lock file", e);
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(KEY_FORCE_LOGOUT_PENDING, false);
                editor.remove(KEY_FORCE_LOGOUT_REASON);
                editor.commit();
            }
        }
    }

    /**
     * Read from the platform's global settings, not from the preferences; returns 0 when the
     * setting is absent.
     */
    public int getBootCount() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, 0);
    }

    public boolean isAutoStartEnabled() {
        return getPrefs().getBoolean(KEY_AUTO_START, false);
    }

    /**
     * Same lock order and fallbacks as the other writers, touching only the auto-start key.
     */
    public void setAutoStartEnabled(boolean enabled) {
        synchronized (LOCK) {
            File lockDir = context.getNoBackupFilesDir();
            if (lockDir == null) {
                lockDir = context.getFilesDir();
                if (lockDir == null) {
                    SharedPreferences.Editor editor = getPrefs().edit();
                    editor.putBoolean(KEY_AUTO_START, enabled);
                    editor.commit();
                    return;
                }
            }
            try (RandomAccessFile file = new RandomAccessFile(new File(lockDir, "cross_process_state.lock"), "rw");
                 FileLock ignored = file.getChannel().lock()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(KEY_AUTO_START, enabled);
                editor.commit();
            } catch (IOException | RuntimeException e) {
                // Lock file unusable: write without the cross-process lock.
                Log.w("vpnclient", "state store: no lock file", e);
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(KEY_AUTO_START, enabled);
                editor.commit();
            }
        }
    }
}
