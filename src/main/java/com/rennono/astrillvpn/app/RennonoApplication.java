/*
 * Sets up the application process. On creation it injects the dependency component, then splits
 * the work by process, treating a null process name or one equal to the package name as the main
 * process. The main process cleans up legacy data synchronously, starts background work, sizes two
 * shared in-memory caches and registers activity callbacks. Every process then configures the
 * shared tproxy state and starts its init thread. Progress of the one-time steps is kept as
 * boolean flags in the "app_migrations" preferences, so a step that succeeds is skipped on later
 * launches.
 */
package com.rennono.astrillvpn.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.rennono.astrillvpn.core.data.CrossProcessStateStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.List;

import unnamed.AppActivityCallbacks;
import unnamed.AppComponentImpl;
import unnamed.AppContextTask;
import unnamed.AppScopes;
import unnamed.AppTask;
import unnamed.ApplicationInjector;
import unnamed.BlockingCalls;
import unnamed.CacheHolder;
import unnamed.CloseUtil;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ComponentSupplier;
import unnamed.ContextPreloader;
import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.CrossProcessStateStores;
import unnamed.EntryPointAccessor;
import unnamed.Equality;
import unnamed.FilterDbSync;
import unnamed.GatewayPinger;
import unnamed.GatewayPingerEntryPoint;
import unnamed.InitLogger;
import unnamed.InitLoggerEntryPoint;
import unnamed.LegacySettingsStore;
import unnamed.LegacyStoreEntryPoint;
import unnamed.LegacyStoreTask;
import unnamed.ListUtil;
import unnamed.LocaleHelper;
import unnamed.LogSettings;
import unnamed.MemoryCache;
import unnamed.PrimaryCache;
import unnamed.RangeUtil;
import unnamed.ResultFailure;
import unnamed.ResultUtil;
import unnamed.SecondaryCache;
import unnamed.StartupFlags;
import unnamed.StartupInitializer;
import unnamed.TagLog;
import unnamed.TproxyInitTask;
import unnamed.TproxyState;
import unnamed.TproxyStateEntryPoint;
import unnamed.TraceSection;

/**
 * Exposes the dependency component through component(), which delegates to the same
 * ComponentManager used for injection.
 */
public final class RennonoApplication extends Application implements ComponentHolder
{
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Builds the component lazily through a supplier that holds this application, so both
     * ensureInitialized and component() resolve through one manager.
     */
    public final ComponentManager dependencies = new ComponentManager(new ComponentSupplier(this));
    /**
     * Set by ensureInitialized so the component is resolved and cast only once per instance.
     */
    public boolean initialized = false;

    /**
     * Injects the application component once, then runs {@link Application#onCreate()}.
     */
    public final void ensureInitialized()
    {
        // The flag guards only the injection; super.onCreate() below still runs on every call.
        if (!initialized) {
            initialized = true;
            ((ApplicationInjector) dependencies.component()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final void onCreate()
    {
        // The token is passed back to TraceSection.end in the finally block, so the section closes
        // even if a step throws.
        long traceToken = TraceSection.begin("RennonoApplication.onCreate");
        try {
            long t0 = SystemClock.elapsedRealtime();
            // Can be null, and a null name takes the main-process branches everywhere below.
            final String process = Application.getProcessName();
            String ver = "";
            try {
                ver = super.getPackageManager().getPackageInfo(super.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {}
            int logLevel = LogSettings.level;
            SystemClock.elapsedRealtime();
            TagLog.log(RennonoApplication.class);

            // Injection must happen before any EntryPointAccessor lookup further down.
            ensureInitialized();

            // Only a non-null name that differs from the package name counts as a secondary
            // process; here it is just logged.
            if (process != null
                    && !Equality.areEqual(getPackageName(), process))
            {
                TagLog.log(RennonoApplication.class);
            } else {
                Context applicationContext = getApplicationContext();
                AppScopes scopes = AppScopes.INSTANCE;
                CoroutineLauncher.launch(scopes.scopeFor(applicationContext), null,
                        new AppContextTask(applicationContext, null, (byte) 5), 3);

                // Runs on the calling thread and finishes before the migration thread starts, so
                // its preference removals are done before anything that thread does.
                runLegacyDataCleanup();
                // A daemon thread does not keep the process alive once other work ends.
                Thread migrationThread = new Thread(new AppTask(this, (byte) 0),
                        "rennono-auto-start-migration");
                migrationThread.setDaemon(true);
                migrationThread.start();
            }

            StartupInitializer.initialize(this);
            ContextPreloader preloader = ContextPreloader.INSTANCE;
            ContextPreloader.appContext = getApplicationContext();
            preloader.preload();

            // Under the shared lock the flag goes from false to true once, and repeated calls
            // leave it set.
            synchronized (StartupFlags.LOCK) {
                if (!StartupFlags.started) {
                    StartupFlags.started = true;
                }
            }

            // Started in every process, unlike the migration thread.
            Thread deviceInfoThread = new Thread(new AppTask(this, (byte) 1), "rennono-deviceinfo");
            deviceInfoThread.setDaemon(true);
            deviceInfoThread.start();

            if (process == null
                    || Equality.areEqual(getPackageName(), process))
            {
                // Cache size: 1/16 of the memory class, clamped to 4..16 MB.
                ActivityManager am = getSystemService(ActivityManager.class);
                // A missing ActivityManager falls back to 128 MB.
                int heapMB = am != null ? am.getMemoryClass() : 128;
                // For example, 128 MB gives 8 MB, which is kept; 512 MB gives 32 MB, clamped to 16
                // MB; 48 MB gives 3 MB, raised to 4 MB.
                int cacheSize = RangeUtil.coerceIn(heapMB * 1024 * 1024 / 16, 4 * 1024 * 1024, 16 * 1024 * 1024);
                CacheHolder cache = PrimaryCache.holder;
                MemoryCache memoryCache = (MemoryCache) cache.cache;
                Object cacheLock = memoryCache;
                // The lock is the instance read just before, and the holder is read again inside
                // the block, so resize acts on whatever instance it holds at that moment.
                synchronized (cacheLock) {
                    memoryCache = (MemoryCache) cache.cache;
                    memoryCache.resize(cacheSize);
                }
                CacheHolder cache2 = SecondaryCache.holder;
                MemoryCache memoryCache2 = (MemoryCache) cache2.cache;
                Object cacheLock2 = memoryCache2;
                // The secondary cache gets the same size as the primary one.
                synchronized (cacheLock2) {
                    memoryCache2 = (MemoryCache) cache2.cache;
                    memoryCache2.resize(cacheSize);
                }
                // Activity callbacks are registered in the main process only.
                registerActivityLifecycleCallbacks(new AppActivityCallbacks(this));
            }

            boolean isMainProcess = false;
            // Repeats the main-process test from above so later steps can branch on a single flag.
            if (process == null
                    || Equality.areEqual(getPackageName(), process))
            {
                isMainProcess = true;
            }
            // Remove the filter DB sync flag left by a previous session.
            if (isMainProcess) {
                File syncFlag =
                        new File(getNoBackupFilesDir(), "filter_db_sync_ready");
                // A failed delete is only logged and startup continues.
                if (syncFlag.exists() && !syncFlag.delete())
                    TagLog.log(FilterDbSync.class);
            }

            // The state file lives in the no-backup directory, and the path is computed in every
            // process.
            String tpFilePath = new File(getNoBackupFilesDir(), "tproxy_state.db").getPath();

            // tproxy context: 1 in the main process, 2 in any other process.
            int tproxyContext = isMainProcess ? 1 : 2;

            // The state object comes from the component, so every caller in the process gets what
            // its provider returns.
            TproxyState tproxyState = (TproxyState) ((AppComponentImpl) EntryPointAccessor.get(this,
                    TproxyStateEntryPoint.class)).tproxyStateProvider.get();
            synchronized (tproxyState.lock) {
                // Path and mode are written only while the state is uninitialized, so an already
                // initialized state keeps its earlier values.
                if (!tproxyState.initialized) {
                    tproxyState.path = tpFilePath;
                    tproxyState.mode = tproxyContext;
                }
            }

            final GatewayPinger vpnGwPinger;
            // The gateway pinger is resolved only in the main process; other processes pass null
            // to the init task.
            if (isMainProcess) {
                vpnGwPinger = (GatewayPinger) ((AppComponentImpl) EntryPointAccessor.get(this,
                        GatewayPingerEntryPoint.class)).gatewayPingerProvider.get();
            } else {
                vpnGwPinger = null;
            }

            final InitLogger initLogger;
            // The init logger follows the same rule: resolved in the main process, null elsewhere.
            if (isMainProcess) {
                initLogger = (InitLogger) ((AppComponentImpl) EntryPointAccessor.get(this,
                        InitLoggerEntryPoint.class)).initLoggerProvider.get();
            } else {
                initLogger = null;
            }
            // Receives the state, the mode (1 or 2) and the two possibly null helpers, and runs
            // off the main thread.
            Thread dbInitThread = new Thread(new TproxyInitTask(tproxyState, tproxyContext, vpnGwPinger, initLogger, this), "rennono-tproxy-init");
            dbInitThread.setDaemon(true);
            dbInitThread.start();

            long elapsed = SystemClock.elapsedRealtime() - t0;
            TagLog.log(RennonoApplication.class);
            SystemClock.elapsedRealtime();
        } finally {
            TraceSection.end(traceToken, "RennonoApplication.onCreate");
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Reapplies the locale after the framework has handled the new configuration; the returned
        // context is not used here.
        LocaleHelper.applyLocale(this);
    }
    @Override
    public final void attachBaseContext(Context base)
    {
        // Wraps the base context before it is attached, so resources seen by the application
        // already use the chosen locale.
        super.attachBaseContext(LocaleHelper.applyLocale(base));
    }

    /**
     * One-time migration of the auto-start flag from the legacy settings store
     * into {@link CrossProcessStateStore}. Marked done only when a value was found.
     */
    public final void runAutoStartMigration()
    {
        SharedPreferences migrationPrefs =
                getSharedPreferences("app_migrations", MODE_PRIVATE);
        // A true flag means an earlier run found a value and stored it, so nothing is read again.
        if (migrationPrefs.getBoolean("auto_start_migration_done", false)) {
            return;
        }

        TagLog.log(RennonoApplication.class);

        // Obtained outside the try, so a failure here is not caught below.
        CrossProcessStateStore crossProcessStateStore = CrossProcessStateStores.get(this);

        try {
            LegacySettingsStore oldStore = (LegacySettingsStore) ((AppComponentImpl) EntryPointAccessor.get(this,
                    LegacyStoreEntryPoint.class)).legacyStoreProvider.get();

            // Blocks the calling thread until the legacy-store task finishes on the DEFAULT
            // coroutine context.
            Boolean autoStart = (Boolean) BlockingCalls.run(
                    CoroutineContexts.DEFAULT, new LegacyStoreTask(oldStore, null, (byte) 1));
            // A null result leaves the done flag unset, so the migration runs again on the next
            // launch.
            if (autoStart != null) {
                crossProcessStateStore.setAutoStartEnabled(autoStart);
                SharedPreferences.Editor editor = migrationPrefs.edit();
                editor.putBoolean("auto_start_migration_done", true);
                // commit writes synchronously; its return value is ignored here.
                editor.commit();
                TagLog.log(RennonoApplication.class);
                return;
            }
            TagLog.log(RennonoApplication.class);
        } catch (Exception e) {
            TagLog.log(RennonoApplication.class);
        }
    }

    /**
     * One-time cleanup of legacy files, legacy preference files and stored
     * cross-process state keys. Each phase is marked done separately.
     */
    public final void runLegacyDataCleanup()
    {
        SharedPreferences migrationPrefs =
                getSharedPreferences("app_migrations", MODE_PRIVATE);
        // Set only after all three phase flags are true, so a partial run repeats on the next
        // launch and skips finished phases.
        if (migrationPrefs.getBoolean("issue_18_cleanup_done", false)) {
            return;
        }

        TagLog.log(RennonoApplication.class);

        // File-deletion phase: skipped if done in a previous session
        if (!migrationPrefs.getBoolean("issue_18_files_done", false)) {
            // Names are resolved against the app's files directory.
            List<String> filesToDelete = ListUtil.listOf(new String[]{
                    "server_export.dat",
                    "server_export_key.dat",
                    "data_r_encrypted.dat",
                    "last_connected_profile.json",
                    "vpn_connect_payload.pb",
                    "openweb_data_r.dat",
                    "vpn_storage.pb",
            });
            if (!filesToDelete.isEmpty()) {
                boolean allFilesDeleted = true;
                for (String filename : filesToDelete) {
                    Object result;
                    try {
                        File f = new File(getFilesDir(), filename);
                        // A missing file counts as success, so on a rerun files removed earlier
                        // still pass.
                        result = !f.exists() || f.delete();
                    } catch (Throwable t) {
                        // A throw is wrapped so the loop can log it and treat it as a failure.
                        result = new ResultFailure(t);
                    }
                    Throwable error = ResultUtil.exceptionOrNull(result);
                    if (error != null) {
                        TagLog.log(RennonoApplication.class);
                    }
                    boolean ok = false;
                    // For example, if the second file's delete returns false, ok is false, the
                    // loop stops and later files are not tried; the phase flag stays unset and the
                    // next launch starts the list again.
                    if (!(result instanceof ResultFailure)) ok = (Boolean) result;
                    // Stop at the first file that could not be removed.
                    if (!ok) {
                        allFilesDeleted = false;
                        break;
                    }
                }
                if (allFilesDeleted) {
                    // A failed commit is only logged, and the phase repeats next launch.
                    if (!migrationPrefs.edit().putBoolean("issue_18_files_done", true).commit()) {
                        TagLog.log(RennonoApplication.class);
                    }
                }
            } else {
                if (!migrationPrefs.edit().putBoolean("issue_18_files_done", true).commit()) {
                    TagLog.log(RennonoApplication.class);
                }
            }
        }

        // Prefs-deletion phase: skipped if done in a previous session
        if (!migrationPrefs.getBoolean("issue_18_prefs_done", false)) {
            List<String> prefsToDelete = ListUtil.listOf(new String[]{
                    "VPNServices_App_Defaults",
                    "VPNServices_App_Defaults_enc",
                    "app_pref",
                    "app_pref_enc",
                    "vpn_profile_storage",
            });
            if (!prefsToDelete.isEmpty()) {
                boolean allPrefsDeleted = true;
                for (String name : prefsToDelete) {
                    Object result;
                    try {
                        // If deletion reports failure, the file still counts as done when its
                        // loaded contents are empty.
                        if (deleteSharedPreferences(name)) {
                            result = true;
                        } else {
                            result = getSharedPreferences(name, MODE_PRIVATE).getAll().isEmpty();
                        }
                    } catch (Throwable t) {
                        result = new ResultFailure(t);
                    }
                    Throwable error = ResultUtil.exceptionOrNull(result);
                    if (error != null) {
                        TagLog.log(RennonoApplication.class);
                    }
                    boolean ok = false;
                    // A thrown error counts as failure, as in the file phase.
                    if (!(result instanceof ResultFailure)) ok = (Boolean) result;
                    // Stop at the first preference file that could not be removed.
                    if (!ok) {
                        allPrefsDeleted = false;
                        break;
                    }
                }
                if (allPrefsDeleted) {
                    // Set only when every preference file passed.
                    if (!migrationPrefs.edit().putBoolean("issue_18_prefs_done", true).commit()) {
                        TagLog.log(RennonoApplication.class);
                    }
                }
            } else {
                if (!migrationPrefs.edit().putBoolean("issue_18_prefs_done", true).commit()) {
                    TagLog.log(RennonoApplication.class);
                }
            }
        }

        // Cross-process state phase: clears the stored state keys under the file lock
        if (!migrationPrefs.getBoolean("issue_18_cross_state_done", false)) {
            // Stays false if no branch's commit succeeds, which keeps the phase pending.
            boolean cleared = false;
            CrossProcessStateStore crossProcessStateStore = CrossProcessStateStores.get(this);
            // The monitor serializes threads in this process, and the file lock below serializes
            // across processes.
            synchronized (CrossProcessStateStore.LOCK) {
                File lockDir = crossProcessStateStore.context.getNoBackupFilesDir();
                // Falls back to the files directory when the no-backup directory is null.
                if (lockDir == null) lockDir = crossProcessStateStore.context.getFilesDir();
                if (lockDir == null) {
                    // With no directory for a lock file, the keys are removed without
                    // cross-process locking.
                    cleared = crossProcessStateStore.getPrefs().edit()
                            .remove("logged_in_key")
                            .remove("force_logout_pending")
                            .remove("force_logout_reason")
                            .remove("auto_start_enabled")
                            .remove("last_auto_connect_attempt_ms")
                            .remove("auto_connect_received_count")
                            .remove("last_auto_connect_trigger")
                            .remove("last_auto_connect_outcome")
                            .remove("last_auto_connect_outcome_at")
                            .remove("last_seen_boot_count")
                            .remove("auto_connect_handled_boot_count")
                            .remove("always_on_active")
                            .remove("always_on_lockdown").commit();
                } else {
                    try {
                        RandomAccessFile file =
                                new RandomAccessFile(new File(lockDir, "cross_process_state.lock"), "rw");
                        Throwable throwable = null;
                        try {
                            // Blocks until an exclusive lock on the whole file is held.
                            FileLock fileLock = file.getChannel().lock();
                            try {
                                cleared = crossProcessStateStore.getPrefs().edit()
                                        .remove("logged_in_key")
                                        .remove("force_logout_pending")
                                        .remove("force_logout_reason")
                                        .remove("auto_start_enabled")
                                        .remove("last_auto_connect_attempt_ms")
                                        .remove("auto_connect_received_count")
                                        .remove("last_auto_connect_trigger")
                                        .remove("last_auto_connect_outcome")
                                        .remove("last_auto_connect_outcome_at")
                                        .remove("last_seen_boot_count")
                                        .remove("auto_connect_handled_boot_count")
                                        .remove("always_on_active")
                                        .remove("always_on_lockdown").commit();
                            } finally {
                                // Released before the file is closed, whether or not the commit
                                // throws.
                                fileLock.release();
                            }
                        } catch (Throwable throwable1) {
                            // Kept so CloseUtil knows a throwable is already pending when it
                            // closes the file, then rethrown.
                            throwable = throwable1;
                            throw throwable1;
                        } finally {
                            CloseUtil.closeFinally(file, throwable);
                        }
                    } catch (IOException | RuntimeException e) {
                        // Locking failed: clear the keys without the file lock.
                        TagLog.log(CrossProcessStateStore.class);
                        // Reached on an IOException or RuntimeException from opening, locking or
                        // closing; other throwables propagate out of the method.
                        cleared = crossProcessStateStore.getPrefs().edit()
                                .remove("logged_in_key")
                                .remove("force_logout_pending")
                                .remove("force_logout_reason")
                                .remove("auto_start_enabled")
                                .remove("last_auto_connect_attempt_ms")
                                .remove("auto_connect_received_count")
                                .remove("last_auto_connect_trigger")
                                .remove("last_auto_connect_outcome")
                                .remove("last_auto_connect_outcome_at")
                                .remove("last_seen_boot_count")
                                .remove("auto_connect_handled_boot_count")
                                .remove("always_on_active")
                                .remove("always_on_lockdown").commit();
                    }
                }
            }
            // The phase counts as done only when commit reported success.
            if (cleared) {
                if (!migrationPrefs.edit().putBoolean("issue_18_cross_state_done", true).commit()) {
                    TagLog.log(RennonoApplication.class);
                }
            }
        }

        // Reads back all three phase flags, so phases finished in earlier launches count too.
        if (migrationPrefs.getBoolean("issue_18_files_done", false)
                && migrationPrefs.getBoolean("issue_18_prefs_done", false)
                && migrationPrefs.getBoolean("issue_18_cross_state_done", false)) {
            // Whether commit succeeds only changes what is logged.
            if (migrationPrefs.edit().putBoolean("issue_18_cleanup_done", true).commit()) {
                TagLog.log(RennonoApplication.class);
            } else {
                TagLog.log(RennonoApplication.class);
            }
        } else {
            TagLog.log(RennonoApplication.class);
        }
    }

    @Override
    public final Object component()
    {
        return dependencies.component();
    }

    @Override
    public final void onLowMemory()
    {
        super.onLowMemory();
        // The counter rises and the evicted flag is set only for the primary cache; the secondary
        // cache is just emptied.
        PrimaryCache.evictionCount.incrementAndGet();
        CacheHolder primary = PrimaryCache.holder;
        MemoryCache memoryCache = (MemoryCache) primary.cache;
        Object cacheLock = memoryCache;
        // Locks on the instance read before, then re-reads the holder inside, as in onCreate.
        synchronized (cacheLock) {
            memoryCache = (MemoryCache) primary.cache;
            memoryCache.evictAll();
        }
        PrimaryCache.evicted.set(true);
        CacheHolder secondary = SecondaryCache.holder;
        MemoryCache memoryCache2 = (MemoryCache) secondary.cache;
        Object cacheLock2 = memoryCache2;
        synchronized (cacheLock2) {
            memoryCache2 = (MemoryCache) secondary.cache;
            memoryCache2.evictAll();
        }
    }

    @Override
    public final void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN and higher levels such as BACKGROUND, MODERATE and COMPLETE empty
        // both caches; the lower RUNNING levels leave them untouched.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            PrimaryCache.evictionCount.incrementAndGet();
            CacheHolder primary = PrimaryCache.holder;
            MemoryCache memoryCache = (MemoryCache) primary.cache;
            Object cacheLock = memoryCache;
            synchronized (cacheLock) {
                memoryCache = (MemoryCache) primary.cache;
                memoryCache.evictAll();
            }
            PrimaryCache.evicted.set(true);
            CacheHolder secondary = SecondaryCache.holder;
            MemoryCache memoryCache2 = (MemoryCache) secondary.cache;
            Object cacheLock2 = memoryCache2;
            synchronized (cacheLock2) {
                memoryCache2 = (MemoryCache) secondary.cache;
                memoryCache2.evictAll();
            }
        }
    }
}
