/*
 * Turns callbacks from the native TPROXY engine into connection state changes, client broadcasts
 * and platform registrations for a VpnService. onUp parses the engine's address string, builds the
 * TUN interface, commits CONNECTED only while the session's attempt is still current, then arms
 * app blocking, hands the TUN descriptor to native code and starts network, notification and
 * cross-process monitoring; a failure on that path unwinds the setup and disconnects. onDisconnect
 * tears the same pieces down one step at a time and always ends by committing a terminal state and
 * stopping the engine and the service. onStat and onDomain pass traffic counters and newly seen
 * domains to bound clients, and the domain stream is deduplicated and batched. Shared state is
 * guarded by the session's lock, the state manager's lock and the binder callbacks' locks, and
 * state commits are made after those locks are released.
 */
package com.rennono.astrillvpn.core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.rennono.astrillvpn.core.data.CrossProcessStateStore;
import com.rennono.astrillvpn.core.vpn.state.ConnectAttempt;
import com.rennono.astrillvpn.core.vpn.state.ConnectivityMonitor;
import com.rennono.astrillvpn.core.vpn.state.RemoteConnectionStateManager;
import com.rennono.astrillvpn.core.vpn.state.ServiceBinderCallbacks;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import unnamed.AppBlockRule;
import unnamed.CallbackAdapter;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ClientCallback;
import unnamed.ConfigPublishTask;
import unnamed.ConfigStateAction;
import unnamed.ConnectionSnapshot;
import unnamed.ConnectionStatus;
import unnamed.FailureResult;
import unnamed.ListOps;
import unnamed.MonitorCallback;
import unnamed.NotificationWatcher;
import unnamed.NumberParsing;
import unnamed.PostedTask;
import unnamed.ResultHelper;
import unnamed.SharedStateSync;
import unnamed.SnapshotFactory;
import unnamed.StateManagerAction;
import unnamed.StateTransition;
import unnamed.StringOps;
import unnamed.TproxyConfig;
import unnamed.TunAddress;
import unnamed.UnitValue;

/**
 * Implements [TproxyCallbackListener].
 *
 * Receives native callback events from the TPROXY engine and dispatches
 * them to the connection state manager, AppBlockerSync,
 * NotificationWatcher and Binder callbacks.
 */
public final class TproxyCallbackHandler implements TproxyCallbackListener {

    public final VpnService vpnService;
    public final NativeTproxySession session;
    public final RemoteConnectionStateManager stateManager;
    public final ServiceBinderCallbacks binderCallbacks;
    public final ConnectivityMonitor connectivityMonitor;
    public final TunInterfaceBuilder tunBuilder;
    public final CrossProcessStateStore stateStore;
    public final Function0<NotificationWatcher> notificationWatcherProvider;
    public final Function0<Boolean> domainCatchingEnabled;
    public final AppBlockerSync appBlockerSync;
    public final TproxyUidResolver uidResolver;

    /**
     * Elapsed-realtime millis of the last widget byte broadcast; it starts at 0 and is read and
     * written only by maybeBroadcastWidgetBytes, which throttles on it.
     */
    public long lastBroadcastTime;

    public TproxyCallbackHandler(
        VpnService vpnService,
        NativeTproxySession session,
        RemoteConnectionStateManager stateManager,
        ServiceBinderCallbacks binderCallbacks,
        ConnectivityMonitor connectivityMonitor,
        TunInterfaceBuilder tunBuilder,
        CrossProcessStateStore stateStore,
        Function0<NotificationWatcher> notificationWatcherProvider,
        Function0<Boolean> domainCatchingEnabled,
        AppBlockerSync appBlockerSync,
        TproxyUidResolver uidResolver
    ) {
        this.vpnService = vpnService;
        this.session = session;
        this.stateManager = stateManager;
        this.binderCallbacks = binderCallbacks;
        this.connectivityMonitor = connectivityMonitor;
        this.tunBuilder = tunBuilder;
        this.stateStore = stateStore;
        this.notificationWatcherProvider = notificationWatcherProvider;
        this.domainCatchingEnabled = domainCatchingEnabled;
        this.appBlockerSync = appBlockerSync;
        this.uidResolver = uidResolver;
    }

    /** Accessor used by the callback handed to the TUN builder in onUp. */
    public static boolean acceptAttempt(TproxyCallbackHandler handler, ConnectAttempt attempt) {
        return bindAttempt(handler, attempt);
    }

    // Binds the state machine to the attempt if it is still the current one.
    private static final boolean bindAttempt(TproxyCallbackHandler handler, ConnectAttempt attempt) {
        // Takes stateManager.lock, the same lock onUp holds when it checks the attempt and commits
        // CONNECTED, so recording the id cannot interleave with a newer attempt replacing this
        // one; a stale attempt leaves stateMachine.attemptId untouched and yields false.
        RemoteConnectionStateManager stateManager = handler.stateManager;
        long attemptId = attempt.attemptId;
        boolean accepted;
        synchronized (stateManager.lock) {
            if (!stateManager.attemptTracker.isCurrent(attemptId)) {
                accepted = false;
            } else {
                stateManager.stateMachine.attemptId = attemptId;
                accepted = true;
            }
        }
        return accepted;
    }

    @Override
    public void onUp(String tunParams) {
        ClassRefs.of(TproxyCallbackHandler.class);
        TproxyConfig config = this.session.getConfig();
        // Without a session config there is nothing to bring up, so the callback is ignored and no
        // disconnect is issued.
        if (config == null) return;

        NativeTproxySession sess = this.session;
        ConnectAttempt attempt;
        // The attempt is read under the session lock; a null or superseded attempt means this up
        // event belongs to a connection that is no longer wanted, so the engine is told to
        // disconnect instead.
        synchronized (sess.lock) {
            attempt = sess.state.attempt;
        }
        if (attempt == null || !stateManager.isCurrentAttempt(attempt.attemptId)) {
            ClassRefs.of(TproxyCallbackHandler.class);
            TproxyNativeKt.nativeDisconnect();
            return;
        }

        TunAddress params = new TunAddress();
        if (tunParams != null) {
            // The split limit of 2 keeps everything after the first space as the DNS part, so
            // "a/24 d1 d2" yields the DNS string "d1 d2".
            List<String> parts = StringOps.split(tunParams, new String[]{ " " }, 2);
            if (parts.size() >= 2) {
                List<String> addrParts = StringOps.split((CharSequence)parts.get(0), new String[]{ "/" }, 2);
                String address  = addrParts.get(0);
                String prefixText = (String)ListOps.getOrNull(1, addrParts);
                Integer parsedPrefix;
                int    prefix;
                if (prefixText != null && (parsedPrefix = NumberParsing.toIntOrNull(prefixText)) != null) {
                    prefix = parsedPrefix;
                } else {
                    prefix = 30;
                }
                String firstDns = parts.get(1);
                params = new TunAddress(prefix, address, firstDns);
            }
        }

        ParcelFileDescriptor tun = null;
        try {
            tun = tunBuilder.establish(config, params.prefixLength, params.address, params.dns,
                new CallbackAdapter(this, attempt, (byte) 24));
        } catch (Throwable t) {
            // An exception must never propagate across the native (JNI)
            // callback boundary; treat it exactly like a TUN establish failure.
            ClassRef ref = ClassRefs.of(TproxyCallbackHandler.class);
            try {
                Log.e("vpnclient", "[" + ref.getSimpleName() + "] onUp: TUN establish threw across JNI boundary", t);
            } catch (RuntimeException ignored) {}
            tun = null;
        }
        // The pending apply fields are cleared whether or not establish succeeded, before either
        // outcome is handled, so no pending config outlives this up event.
        NativeTproxySession pendingSession = this.session;
        synchronized (pendingSession.lock) {
            pendingSession.state.pendingApply = 0;
            pendingSession.state.pendingConfig = null;
            pendingSession.state.pendingZone = null;
        }

        if (tun == null) {
            ClassRef ref = ClassRefs.of(TproxyCallbackHandler.class);
            try {
                Log.e("vpnclient", "[" + ref.getSimpleName() + "] onUp: TUN establish failed, disconnecting");
            } catch (RuntimeException ignored) {}
            // Marks this attempt failed with a user-visible reason, then asks the engine to
            // disconnect; a nonzero return code does not change the flow.
            stateManager.failAttempt(attempt.attemptId, "Failed to open TUN interface");
            int rc = TproxyNativeKt.nativeDisconnect();
            if (rc != 0) ClassRefs.of(TproxyCallbackHandler.class);
        } else {
            // detachFd moves ownership of the descriptor to this plain int; from here every
            // unwinding path must re-adopt it with ParcelFileDescriptor.adoptFd and close it, or
            // the TUN interface stays open.
            int tunFd = tun.detachFd();

            // CONNECTED is committed only while the attempt is still current.
            long attemptId = attempt.attemptId;
            StateTransition connectedState;
            synchronized (stateManager.lock) {
                if (stateManager.attemptTracker.isCurrent(attemptId)) {
                    connectedState = stateManager.stateMachine.transition(
                        new ConnectionSnapshot(
                            ConnectionStatus.CONNECTED,
                            config.serverName,
                            config.serverHost,
                            config.serverIp,
                            null, 0L, 0L,
                            System.currentTimeMillis(),
                            false,
                            config.filterOnly,
                            368
                        )
                    );
                } else {
                    connectedState = null;
                }
            }

            // The attempt was superseded between the earlier check and now, so the fresh TUN
            // descriptor is closed and the engine disconnected instead of reporting CONNECTED; a
            // close failure is captured and does not stop the disconnect.
            if (connectedState == null) {
                ClassRefs.of(RemoteConnectionStateManager.class);
                ClassRefs.of(TproxyCallbackHandler.class);
                Object closeResult;
                try {
                    ParcelFileDescriptor.adoptFd(tunFd).close();
                    closeResult = UnitValue.INSTANCE;
                } catch (Throwable t) {
                    closeResult = new FailureResult(t);
                }
                if (ResultHelper.exceptionOrNull(closeResult) != null) {
                    ClassRefs.of(TproxyCallbackHandler.class);
                }
                int rc = TproxyNativeKt.nativeDisconnect();
                if (rc != 0) ClassRefs.of(TproxyCallbackHandler.class);
            } else {
                // CONNECTED is committed before the engine receives the TUN descriptor, so each
                // later failure in this method has to move the state on with stateManager.fail and
                // disconnect.
                stateManager.committer.commit(connectedState, new ConfigStateAction(stateManager, config, (byte) 0));
                ClassRefs.of(RemoteConnectionStateManager.class);

                // The UID resolver is installed before blocked UIDs are applied, and every
                // unwinding path below removes it again by passing null.
                TproxyNativeKt.nativeSetUidResolver(uidResolver);

                TproxyNativeKt.nativeSetAppblockInlineBudget(8);

                AppBlockerSync appBlocker = this.appBlockerSync;
                // The config's rules replace the blocker's previous map before applyBlockedUids
                // reads it.
                appBlocker.blockedApps = config.appBlockRules;

                AtomicBoolean registered = appBlocker.receiverRegistered;
                // compareAndSet makes the package-change receiver register at most once across
                // repeated up events; if registration throws IllegalArgumentException the flag
                // goes back to false so a later onUp tries again.
                if (registered.compareAndSet(false, true)) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.PACKAGE_ADDED");
                    filter.addAction("android.intent.action.PACKAGE_REMOVED");
                    filter.addAction("android.intent.action.PACKAGE_REPLACED");
                    filter.addDataScheme("package");
                    try {
                        appBlocker.context.registerReceiver(appBlocker.packageReceiver, filter);
                    } catch (IllegalArgumentException e) {
                        ClassRefs.of(AppBlockerSync.class);
                        registered.set(false);
                    }
                }

                int uidRc = appBlocker.applyBlockedUids();

                // A nonzero result aborts the connection only when at least one rule is non-empty:
                // with every rule empty there is nothing to block and the tunnel continues;
                // otherwise the whole setup is unwound rather than running without the requested
                // blocking.
                if (uidRc != 0) {
                    for (Object value : this.appBlockerSync.blockedApps.values()) {
                        if (!((AppBlockRule) value).isEmpty()) {
                            ClassRef ref = ClassRefs.of(TproxyCallbackHandler.class);
                            String message = "onUp: nativeSetBlockedUids failed (" + uidRc + ") " +
                                "with non-empty rules, unwinding (fail-closed)";
                            try {
                                Log.e("vpnclient", "[" + ref.getSimpleName() + "] " + message);
                            } catch (RuntimeException ignored) {}
                            // Unwinds in reverse order of setup: blocker state, resolver, TUN
                            // descriptor, then the state failure and the native disconnect.
                            this.appBlockerSync.reset();
                            TproxyNativeKt.nativeSetUidResolver(null);
                            Object closeResult;
                            try {
                                ParcelFileDescriptor.adoptFd(tunFd).close();
                                closeResult = UnitValue.INSTANCE;
                            } catch (Throwable t) {
                                closeResult = new FailureResult(t);
                            }
                            if (ResultHelper.exceptionOrNull(closeResult) != null) {
                                ClassRefs.of(TproxyCallbackHandler.class);
                            }
                            stateManager.fail("App Blocker arm failed (error " + uidRc + ")");
                            int rc = TproxyNativeKt.nativeDisconnect();
                            if (rc != 0) ClassRefs.of(TproxyCallbackHandler.class);
                            // Returns at the first non-empty rule so the unwind runs only once.
                            return;
                        }
                    }
                }

                // Zero means the engine accepted the descriptor; any other code gets the same
                // unwind as the blocker failure, with its own error text.
                int setTunRc = TproxyNativeKt.nativeSetTunFd(tunFd);
                if (setTunRc != 0) {
                    ClassRef ref = ClassRefs.of(TproxyCallbackHandler.class);
                    String message = "onUp: nativeSetTunFd failed: " + setTunRc + ", unwinding";
                    try {
                        Log.e("vpnclient", "[" + ref.getSimpleName() + "] " + message);
                    } catch (RuntimeException ignored) {}
                    this.appBlockerSync.reset();
                    TproxyNativeKt.nativeSetUidResolver(null);
                    Object closeResult;
                    try {
                        ParcelFileDescriptor.adoptFd(tunFd).close();
                        closeResult = UnitValue.INSTANCE;
                    } catch (Throwable t) {
                        closeResult = new FailureResult(t);
                    }
                    if (ResultHelper.exceptionOrNull(closeResult) != null) {
                        ClassRefs.of(TproxyCallbackHandler.class);
                    }
                    stateManager.fail("TUN setup failed (error " + setTunRc + ")");
                    int rc = TproxyNativeKt.nativeDisconnect();
                    if (rc != 0) ClassRefs.of(TproxyCallbackHandler.class);
                } else {
                    // Only after the engine holds the TUN descriptor is the session marked running
                    // and its receive counter reset for the new connection.
                    this.session.setRunning(true);
                    NativeTproxySession runningSession = this.session;
                    synchronized (runningSession.lock) {
                        runningSession.state.rxBytes = 0L;
                    }

                    ConnectivityMonitor monitor = this.connectivityMonitor;
                    // Under the monitor's lock a non-null networkCallback means monitoring is
                    // already on, so nothing is registered twice; the field is set before
                    // registering and cleared again if registration throws, so it stays non-null
                    // only while a registration stands.
                    synchronized (monitor.lock) {
                        if (monitor.networkCallback != null) {
                            ClassRefs.of(ConnectivityMonitor.class);
                        } else {
                            ConnectivityManager connectivityManager = monitor.connectivityManager;
                            if (connectivityManager == null) {
                                ClassRefs.of(ConnectivityMonitor.class);
                            } else {
                                MonitorCallback callback = monitor.networkCallback = new MonitorCallback(monitor, (byte) 0);
                                try {
                                    // The empty NetworkRequest matches any network, callbacks are
                                    // delivered on the main looper, and checkActiveNetwork runs
                                    // right after registering rather than waiting for the first
                                    // network change.
                                    connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback,
                                        new Handler(Looper.getMainLooper()));
                                    ClassRefs.of(ConnectivityMonitor.class);
                                    monitor.checkActiveNetwork();
                                } catch (IllegalArgumentException e) {
                                    ClassRefs.of(ConnectivityMonitor.class);
                                    monitor.networkCallback = null;
                                } catch (IllegalStateException e) {
                                    ClassRefs.of(ConnectivityMonitor.class);
                                    monitor.networkCallback = null;
                                } catch (SecurityException e) {
                                    ClassRefs.of(ConnectivityMonitor.class);
                                    monitor.networkCallback = null;
                                }
                            }
                        }
                    }

                    // The provider may return null, in which case no notification watching is
                    // started.
                    NotificationWatcher watcher = notificationWatcherProvider.invoke();
                    if (watcher != null) {
                        watcher.start();
                    }

                    // Seed cross-process state for sibling processes.
                    SharedStateSync sharedState = stateManager.sharedState;
                    ((Executor) sharedState.executor).execute(new ConfigPublishTask(sharedState, config, (byte) 5));

                    // The flag is read through the supplier on each up event, and this path only
                    // ever switches domain catching on.
                    if (domainCatchingEnabled.invoke()) {
                        ClassRefs.of(TproxyCallbackHandler.class);
                        TproxyNativeKt.nativeSetDomainCatching(1);
                    }
                }
            }
        }
    }

    @Override
    public void onDown() {
        ClassRefs.of(TproxyCallbackHandler.class);
        // Running is cleared before the state check so it drops even when no transition follows.
        session.setRunning(false);
        TproxyConfig config = session.getConfig();
        // With no config, no state change is attempted.
        if (config != null) {
            StateTransition disconnected;
            synchronized (stateManager.lock) {
                // Only the states with ordinals 1, 2 and 4 are settled here.
                int ordinal = stateManager.stateMachine.current.status.ordinal();
                if (ordinal != 1 && ordinal != 2 && ordinal != 4) {
                    disconnected = null;
                } else {
                    disconnected = stateManager.stateMachine.transition(SnapshotFactory.fromConfig(config));
                }
            }
            // A null transition means the current status was not one of the settled ones; the
            // status is only read and nothing is committed.
            if (disconnected == null) {
                ClassRefs.of(RemoteConnectionStateManager.class);
                Objects.toString(stateManager.getState().status);
                return;
            }
            // The commit happens after stateManager.lock is released.
            stateManager.committer.commit(disconnected, new StateManagerAction(stateManager, (byte) 7));
            ClassRefs.of(RemoteConnectionStateManager.class);
        }
    }

    @Override
    public void onDisconnect(String reason) {
        VpnService service = vpnService;
        NativeTproxySession sess = session;
        Object unit = UnitValue.INSTANCE;
        ClassRefs.of(TproxyCallbackHandler.class);

        // Each cleanup step is isolated so that a single failure does not
        // skip the remaining steps; the terminal state commit and the native
        // shutdown always run.
        try {
            Object result;
            try {
                // The filter-only check reads the config before it is cleared further down, so it
                // must come first.
                TproxyConfig cfg = sess.getConfig();
                if (cfg != null && cfg.filterOnly) {
                    binderCallbacks.broadcastError(1, "Filter only session stopped");
                }
                result = unit;
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            Throwable failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("firewall-only stop log", failure);
            }
            sess.setRunning(false);
            try {
                connectivityMonitor.unregisterCallback();
                result = unit;
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("connectivityMonitor.stop", failure);
            }
            try {
                appBlockerSync.reset();
                result = unit;
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("appBlockerSync.clear", failure);
            }
            try {
                TproxyNativeKt.nativeSetUidResolver(null);
                result = unit;
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("nativeSetUidResolver(null)", failure);
            }
            try {
                NotificationWatcher nw = notificationWatcherProvider.invoke();
                if (nw != null) {
                    nw.stop();
                    result = unit;
                } else {
                    result = null;
                }
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("notificationWatcher.stop", failure);
            }
            // Config and attempt are cleared only after the cleanup steps that may read them; with
            // the config gone, a later onUp returns at once.
            sess.setConfig(null);
            sess.setAttempt(null);
        } finally {
            try {
                // The nested finally makes the native shutdown and stopSelf run even if committing
                // the terminal state throws.
                commitTerminalOnDisconnect(reason);
            } finally {
                // Native callbacks are cleared before the engine is stopped, and the service is
                // asked to stop last; a stopSelf failure is captured rather than thrown.
                TproxyNativeKt.nativeClearCallbacks();
                TproxyNativeKt.nativeStop();
                Object stopResult = unit;
                try {
                    service.stopSelf();
                } catch (Throwable t) {
                    stopResult = new FailureResult(t);
                }
                Throwable stopFailure = ResultHelper.exceptionOrNull(stopResult);
                if (stopFailure != null) {
                    logCleanupFailure("stopSelf", stopFailure);
                }
            }
        }
    }

    /**
     * Chooses the terminal state from the reason. Example: "Server: invalid session" matches
     * case-insensitively, records a forced logout and calls disconnect(true); "Timeout" broadcasts
     * "Disconnected: Timeout" and commits ERROR carrying the reason; a null or empty reason calls
     * disconnect(false) unless the status is already DISCONNECTED, ERROR or AUTH_FAILED.
     */
    private final void commitTerminalOnDisconnect(String reason) {
        Object result = UnitValue.INSTANCE;
        RemoteConnectionStateManager manager = this.stateManager;
        if (reason != null && StringOps.contains(reason, "Invalid Session", true)) {
            // A failure to persist the forced logout is captured so disconnect(true) still runs.
            try {
                persistForceLogout(reason);
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            Throwable failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("persistForceLogout", failure);
            }
            manager.disconnect(true);
        } else if (reason != null && reason.length() != 0) {
            try {
                binderCallbacks.broadcastError(2, "Disconnected: ".concat(reason));
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            Throwable failure = ResultHelper.exceptionOrNull(result);
            if (failure != null) {
                logCleanupFailure("disconnect reason log", failure);
            }
            ConnectionSnapshot errorSnapshot = new ConnectionSnapshot(ConnectionStatus.ERROR, null, null, null, reason,
                0L, 0L, 0L, false, false, 1006);
            StateTransition errorState;
            // The ERROR transition is taken unconditionally under the lock, without the attempt
            // check used in onUp, and committed after the lock is released.
            synchronized (manager.lock) {
                errorState = manager.stateMachine.transition(errorSnapshot);
            }
            manager.committer.commit(errorState, new StateManagerAction(manager, (byte) 1));
            ClassRef ref = ClassRefs.of(RemoteConnectionStateManager.class);
            String message = "State \u2192 ERROR: ".concat(reason);
            try {
                Log.e("vpnclient", "[" + ref.getSimpleName() + "] " + message);
            } catch (RuntimeException ignored) {}
        } else {
            ConnectionStatus status = manager.getState().status;
            // States that are already terminal are left as they are, so an empty reason does not
            // overwrite an earlier ERROR or AUTH_FAILED.
            if (status != ConnectionStatus.DISCONNECTED && status != ConnectionStatus.ERROR
                    && status != ConnectionStatus.AUTH_FAILED) {
                manager.disconnect(false);
            }
        }
    }

    private final void persistForceLogout(String reason) {
        stateStore.putForceLogout(reason);
    }

    @Override
    public void onLog(String msg) {
        ClassRefs.of(TproxyCallbackHandler.class);
        // Engine log lines reach clients through the same error broadcast with code 1 that
        // onDisconnect uses for the filter-only stop notice.
        binderCallbacks.broadcastError(1, msg);
    }

    @Override
    public void onDomain(String domain) {
        ServiceBinderCallbacks callbacks = this.binderCallbacks;
        // Normalizes before deduplicating: " Example.COM. " becomes "example.com", so case,
        // surrounding whitespace and one trailing dot do not create separate entries; a string
        // that is empty after this is dropped.
        String normalized = StringOps.trim(domain).toString().toLowerCase(Locale.ROOT);
        if (StringOps.endsWith(normalized, ".")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        if (normalized.length() == 0) return;

        String[] batch;
        long token;
        synchronized (callbacks.domainLock) {
            // Dedup, eviction and batching share domainLock so concurrent callbacks cannot report
            // a domain twice or split one batch between two dispatches.
            if (callbacks.seenDomains.contains(normalized)) return;
            // Bound the set of already reported domains by evicting the oldest entries.
            while (callbacks.seenDomains.size() >= 5000) {
                String oldest = (String) callbacks.seenDomains.iterator().next();
                callbacks.seenDomains.remove(oldest);
            }
            callbacks.seenDomains.add(normalized);
            callbacks.pendingDomains.add(normalized);
            batch = null;
            // At 50 pending domains the batch is taken at once: the scheduled flush is cancelled,
            // the list drained and the batch token captured while still under the lock. Below 50,
            // one delayed flush is posted 100 ms out unless one is already pending.
            if (callbacks.pendingDomains.size() >= 50) {
                callbacks.flushScheduled = false;
                // Passing null removes everything queued on this handler, not only the flush task.
                callbacks.handler.removeCallbacksAndMessages(null);
                batch = (String[]) callbacks.pendingDomains.toArray(new String[0]);
                token = callbacks.batchToken;
                callbacks.pendingDomains.clear();
            } else {
                if (!callbacks.flushScheduled) {
                    callbacks.flushScheduled = true;
                    callbacks.handler.postDelayed(new PostedTask(callbacks, (byte) 15), 100L);
                }
                token = 0L;
            }
        }
        // Dispatch happens outside domainLock so client calls do not run while it is held.
        if (batch != null) {
            callbacks.dispatchDomains(batch, token);
        }
    }

    @Override
    public void onStat(long rx, long tx) {
        NativeTproxySession sess = this.session;
        // Counters are stored under the session lock before they are sent to clients.
        synchronized (sess.lock) {
            sess.state.rxBytes = rx;
            sess.state.txBytes = tx;
        }

        ServiceBinderCallbacks callbacks = this.binderCallbacks;
        // statLock serializes broadcasts because RemoteCallbackList allows only one beginBroadcast
        // at a time; finishBroadcast in finally keeps the pair matched even if the loop throws.
        synchronized (callbacks.statLock) {
            int count = ((RemoteCallbackList) callbacks.clients.callbacks).beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    // Failures are caught per client so one dead or faulty client does not stop
                    // the others from receiving the stats.
                    try {
                        IInterface item = ((RemoteCallbackList) callbacks.clients.callbacks).getBroadcastItem(i);
                        ((ClientCallback) item).onStats(rx, tx);
                    } catch (RemoteException e) {
                        ClassRefs.of(ServiceBinderCallbacks.class);
                    } catch (RuntimeException e) {
                        ClassRefs.of(ServiceBinderCallbacks.class);
                    }
                }
            } finally {
                callbacks.clients.finishBroadcast();
            }
        }

        maybeBroadcastWidgetBytes(rx, tx);
    }

    private final void maybeBroadcastWidgetBytes(long rx, long tx) {
        // Throttles to one broadcast per 60,000 ms of elapsedRealtime. Example: after a send at
        // 100,000, a call at 130,000 returns early and one at 160,000 sends and moves the mark.
        long now = SystemClock.elapsedRealtime();
        if (now - lastBroadcastTime < 60_000) return;
        lastBroadcastTime = now;

        Intent intent = new Intent("com.rennono.astrillwidget.bytes");
        Context context = vpnService;
        // setPackage limits delivery to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.addFlags(0x20);
        intent.putExtra("com.rennono.astrillvpn.extra.VPN_RX_BYTES", rx);
        intent.putExtra("com.rennono.astrillvpn.extra.VPN_TX_BYTES", tx);
        context.sendBroadcast(intent);
    }

    /**
     * Receives from onDisconnect and commitTerminalOnDisconnect the label of the cleanup step that
     * threw; the failure itself is never rethrown from here.
     */
    private final void logCleanupFailure(String op, Throwable t) {
        ClassRefs.of(TproxyCallbackHandler.class);
        new StringBuilder("onDisconnect: cleanup op '").append(op).append("' failed (isolated)");
    }
}
