/*
 * Runs the VPN as an Android VpnService. onCreate wires the collaborators pulled from the
 * component graph: the notification controller, the remote state manager, the connectivity
 * monitor, the VpnEngine and the slot watchdog. onDestroy tears them down in roughly the reverse
 * order. Start commands are mapped from intent actions to connect, disconnect, keep-alive or
 * no-op, and the longer work is launched as coroutines on serviceScope, mostly on the IO
 * dispatcher. Connection state lives in RemoteConnectionStateManager, which the engine, the revoke
 * path and the command handlers read or drive under its lock. Fields are assigned in onCreate, so
 * the null checks that throw assume onCreate has already run.
 */
package com.rennono.astrillvpn.core.services;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.SystemClock;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.core.data.CrossProcessStateStore;
import com.rennono.astrillvpn.core.vpn.state.ConnectAttempt;
import com.rennono.astrillvpn.core.vpn.state.ConnectivityMonitor;
import com.rennono.astrillvpn.core.vpn.state.RemoteConnectionStateManager;
import com.rennono.astrillvpn.core.vpn.state.ServiceBinderCallbacks;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.BackgroundTask;
import unnamed.BackoffPolicy;
import unnamed.Checks;
import unnamed.ComponentGraph;
import unnamed.ComponentManager;
import unnamed.ComponentProvider;
import unnamed.ConnectAction;
import unnamed.ConnectTask;
import unnamed.ConnectionState;
import unnamed.ContextHelper;
import unnamed.CoroutineContextElement;
import unnamed.Coroutines;
import unnamed.DeferredAction;
import unnamed.Diagnostics;
import unnamed.DisconnectTask;
import unnamed.DispatcherGroup;
import unnamed.DispatcherHolder;
import unnamed.Failure;
import unnamed.InitTask;
import unnamed.JobHandle;
import unnamed.KeepAliveTask;
import unnamed.LogConfig;
import unnamed.Logger;
import unnamed.NoAction;
import unnamed.NotificationBuilder;
import unnamed.NotificationController;
import unnamed.NotificationControllerFactory;
import unnamed.ParentJob;
import unnamed.PendingJob;
import unnamed.PreDestroyTask;
import unnamed.Results;
import unnamed.RevokeCallback;
import unnamed.RevokeRunnable;
import unnamed.ScheduledTask;
import unnamed.ScopeFactory;
import unnamed.ServiceAction;
import unnamed.ServiceBinder;
import unnamed.ServiceDelegate;
import unnamed.ServiceHelper;
import unnamed.ServiceScope;
import unnamed.SlotCallback;
import unnamed.SlotWatchdog;
import unnamed.SlotWatchdogCallback;
import unnamed.StartupTask;
import unnamed.StateProviderFunction;
import unnamed.StateWriter;
import unnamed.SupervisorJobFactory;
import unnamed.TproxyClient;
import unnamed.VoidResult;
import unnamed.VpnEngine;
import unnamed.WatchdogNetworkCallback;
import unnamed.WatchdogTimeout;
import unnamed.WorkDispatcher;

public final class CoreVpnService extends VpnService implements ServiceDelegate {

    /**
     * Incremented once per onCreate, so it counts service instances created in this process.
     * onRevoke passes the value current at scheduling time to the delayed RevokeRunnable.
     */
    public static volatile long startGeneration;
    public static final int NO_FLAGS;
    /**
     * Created lazily by resolveComponent. It is volatile so that a thread that reads it as
     * non-null also sees a fully constructed manager.
     */
    public volatile ComponentManager componentManager;
    public NotificationControllerFactory notificationControllerFactory;
    public WorkDispatcher ioDispatcher;
    public TproxyClient tproxyClient;
    public NotificationController notificationController;
    public DeferredAction deferredAction;
    public RemoteConnectionStateManager stateManager;
    public ServiceHelper serviceHelper;
    public ConnectivityMonitor connectivityMonitor;
    public VpnEngine engine;
    /**
     * Handle of the BackgroundTask coroutine launched in onCreate; onDestroy cancels it and clears
     * it.
     */
    public PendingJob pendingJob;
    public SlotWatchdog slotWatchdog;
    public BackoffPolicy backoffPolicy;
    public CrossProcessStateStore crossProcessStateStore;
    public ContextHelper contextHelper;
    public volatile boolean running;
    /**
     * Guards only the lazy creation of componentManager in resolveComponent.
     */
    public final Object lock = new Object();
    /**
     * Neither volatile nor locked; it is only touched through initializeDependencies, which
     * onCreate calls on the main thread.
     */
    private boolean initialized = false;
    public final ServiceBinderCallbacks binderCallbacks = new ServiceBinderCallbacks();
    public final ServiceScope serviceScope;
    /**
     * Returned from onBind for every intent except the system's VpnService bind.
     */
    public final ServiceBinder binder;

    static {
        NO_FLAGS = 0;
    }

    public CoreVpnService() {
        ParentJob serviceScopeJob = SupervisorJobFactory.create();
        CoroutineContextElement dispatcher = DispatcherGroup.defaultDispatcher;
        // Built in the constructor, before onCreate runs, so onCreate can launch InitTask into it
        // straight away; onDestroy cancels the whole scope.
        this.serviceScope = ScopeFactory.create(Coroutines.plus(serviceScopeJob, DispatcherHolder.instance.immediate));
        this.binder = new ServiceBinder(this);
    }

    public final CrossProcessStateStore getCrossProcessStateStore() {
        CrossProcessStateStore store = this.crossProcessStateStore;
        if (store == null) {
            Checks.throwUninitialized("crossProcessStateStore");
            throw null;
        }
        return store;
    }

    public final WorkDispatcher getIoDispatcher() {
        WorkDispatcher dispatcher = this.ioDispatcher;
        if (dispatcher == null) {
            Checks.throwUninitialized("ioDispatcher");
            throw null;
        }
        return dispatcher;
    }

    /**
     * Every failure, including an unset notificationController, is caught and turned into a
     * Failure result, so this never throws; a failure is only logged.
     */
    public final void dismissNotification() {
        Object result;
        try {
            NotificationController notificationController = this.notificationController;
            if (notificationController != null) {
                notificationController.dismiss();
                result = VoidResult.INSTANCE;
            } else {
                Checks.throwUninitialized("notificationController");
                throw null;
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (Results.exceptionOrNull(result) != null) {
            Logger.of(CoreVpnService.class);
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second read under the lock stops two threads from each creating one. Resolution itself is
     * delegated to the manager on every call.
     */
    @Override
    public final Object resolveComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.resolveComponent();
    }

    /**
     * Pulls the factory, IO dispatcher, tproxy client and state store from the app component only
     * once, guarded by initialized. super.onCreate is still called on every invocation, and
     * onCreate relies on this method to make that call.
     */
    public final void initializeDependencies() {
        if (!this.initialized) {
            this.initialized = true;
            AppComponent internal = ((ComponentGraph) (ComponentProvider) this.resolveComponent()).appComponent;
            this.notificationControllerFactory = (NotificationControllerFactory) internal.notificationControllerFactoryProvider.get();
            this.ioDispatcher = (WorkDispatcher) internal.ioDispatcherProvider.get();
            this.tproxyClient = (TproxyClient) internal.tproxyClientProvider.get();
            this.crossProcessStateStore = (CrossProcessStateStore) internal.crossProcessStateStoreProvider.get();
            this.contextHelper = new ContextHelper((Context) internal.contextModule.context);
        }
        super.onCreate();
    }

    /**
     * A bind made by the system with VpnService.SERVICE_INTERFACE gets the platform's VpnService
     * binder. Any other bind, including one with a null intent or a null action, gets the app's
     * own ServiceBinder.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        Logger.of(CoreVpnService.class);
        Objects.toString(intent);
        if (!Checks.areEqual(intent != null ? intent.getAction() : null, VpnService.SERVICE_INTERFACE)) {
            return this.binder;
        }
        return super.onBind(intent);
    }

    /**
     * Order matters here. Dependencies are injected first, the notification controller must exist
     * before the state manager that takes it, and the state manager, monitor, tproxy client and
     * store must all exist before the engine is built on them. Each failed null check throws
     * before any later component is created.
     */
    @Override
    public final void onCreate() {
        Logger.of(CoreVpnService.class);
        int logLevel = LogConfig.level;
        SystemClock.elapsedRealtime();
        this.initializeDependencies();

        CoreVpnService.startGeneration = CoreVpnService.startGeneration + 1;
        Coroutines.launch(this.serviceScope, null, new InitTask(this, null, (byte) 0), 3);

        if (this.notificationControllerFactory == null) {
            Checks.throwUninitialized("notificationControllerFactory");
            throw null;
        }
        // The factory is only checked for presence; the controller itself is constructed from the
        // service.
        this.notificationController = new NotificationController(this);

        ServiceHelper serviceHelper = new ServiceHelper(this);
        this.serviceHelper = serviceHelper;

        NotificationController notificationController = this.notificationController;
        if (notificationController == null) {
            Checks.throwUninitialized("notificationController");
            throw null;
        }
        this.stateManager = new RemoteConnectionStateManager(this, notificationController, this.binderCallbacks, serviceHelper);

        this.backoffPolicy = new BackoffPolicy(new StateProviderFunction(this));
        ConnectivityMonitor monitor = new ConnectivityMonitor(this);
        this.connectivityMonitor = monitor;

        RemoteConnectionStateManager stateManager = this.stateManager;
        if (stateManager == null) {
            Checks.throwUninitialized("stateManager");
            throw null;
        }
        ServiceBinderCallbacks callbacks = this.binderCallbacks;
        TproxyClient client = this.tproxyClient;
        if (client == null) {
            Checks.throwUninitialized("tproxyClient");
            throw null;
        }
        CrossProcessStateStore store = this.getCrossProcessStateStore();
        VpnEngine engine = new VpnEngine(this, stateManager, callbacks, monitor, client, store, new SlotCallback(this, (byte) 0));
        this.engine = engine;

        SlotCallback callback = new SlotCallback(this, (byte) 1);
        SlotWatchdogCallback watchdogCallback = new SlotWatchdogCallback(this, (byte) 7);
        SlotWatchdog watchdog = new SlotWatchdog(this, callback, watchdogCallback);
        this.slotWatchdog = watchdog;

        // A non-null handler means the watchdog thread is already running, so setup is skipped and
        // no second thread or network callback is created.
        if (watchdog.handler != null) {
            // Already initialized
        } else {
            watchdog.registered = false;
            watchdog.active = true;
            // The watchdog gets its own looper thread, so its network callback and timeout run off
            // the main thread.
            HandlerThread thread = new HandlerThread("VpnSlotWatchdog");
            thread.start();
            watchdog.thread = thread;
            Looper looper = thread.getLooper();
            watchdog.handler = new Handler(looper);

            // Registration is skipped when there is no ConnectivityManager. An
            // IllegalArgumentException from the request or a missing handler, or a
            // SecurityException, is only logged; setup then continues and watchdog.networkCallback
            // stays unset.
            if (watchdog.connectivityManager != null) {
                WatchdogNetworkCallback networkCallback = new WatchdogNetworkCallback(watchdog, (byte) 3);
                try {
                    ConnectivityManager cm = watchdog.connectivityManager;
                    NetworkRequest request = (NetworkRequest) watchdog.requestBuilder.build();
                    Handler h = watchdog.handler;
                    if (h == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    cm.registerNetworkCallback(request, networkCallback, h);
                    // Stored only after registration succeeds, so onDestroy unregisters only a
                    // callback that was actually registered.
                    watchdog.networkCallback = networkCallback;
                } catch (IllegalArgumentException e) {
                    Logger.of(SlotWatchdog.class);
                } catch (SecurityException e) {
                    Logger.of(SlotWatchdog.class);
                }
            }

            // Any earlier timeout is removed before the new one is posted, so this path leaves one
            // WatchdogTimeout pending, due 15000 ms later.
            Handler h = watchdog.handler;
            if (h != null) {
                WatchdogTimeout timeoutTask = watchdog.timeoutTask;
                if (timeoutTask != null) {
                    h.removeCallbacks(timeoutTask);
                }
                WatchdogTimeout newTask = new WatchdogTimeout(watchdog, (byte) 19);
                watchdog.timeoutTask = newTask;
                h.postDelayed(newTask, 15000L);
            }
        }

        // Cancels a BackgroundTask left from an earlier run before launching a fresh one, so
        // pendingJob refers to a single job.
        JobHandle pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        this.pendingJob = Coroutines.launch(this.serviceScope, this.getIoDispatcher(), new BackgroundTask(this, null, (byte) 19), 2);

        KeepAliveTask keepAliveTask = new KeepAliveTask(this, (byte) 9);
        this.deferredAction = new DeferredAction(keepAliveTask);
        Logger.of(CoreVpnService.class);
        int finalLogLevel = LogConfig.level;
        SystemClock.elapsedRealtime();
    }

    /**
     * Teardown runs in this order: watchdog, engine, coroutines, state-manager executors, then
     * binder callbacks. super.onDestroy comes last.
     */
    @Override
    public final void onDestroy() {
        Logger.of(CoreVpnService.class);

        SlotWatchdog watchdog = this.slotWatchdog;
        if (watchdog != null) {
            // The watchdog is deactivated and detached from its callback before its posted tasks,
            // its network callback and its thread are removed.
            watchdog.active = false;
            watchdog.callback = null;

            WatchdogTimeout timeoutTask = watchdog.timeoutTask;
            if (timeoutTask != null) {
                Handler h = watchdog.handler;
                if (h != null) h.removeCallbacks(timeoutTask);
            }
            watchdog.timeoutTask = null;

            ScheduledTask cleanupTask = watchdog.cleanupTask;
            if (cleanupTask != null) {
                Handler h = watchdog.handler;
                if (h != null) h.removeCallbacks(cleanupTask);
            }
            watchdog.cleanupTask = null;

            WatchdogNetworkCallback networkCallback = watchdog.networkCallback;
            if (networkCallback != null) {
                watchdog.networkCallback = null;
                // Any Throwable from unregistering is ignored so the rest of teardown still runs.
                try {
                    ConnectivityManager cm = watchdog.connectivityManager;
                    if (cm != null) cm.unregisterNetworkCallback(networkCallback);
                } catch (Throwable e) {
                }
            }

            watchdog.handler = null;
            HandlerThread thread = watchdog.thread;
            // quitSafely lets messages that are already due run before the looper stops, and
            // discards delayed ones; the handler reference was dropped just before.
            if (thread != null) thread.quitSafely();
            watchdog.thread = null;
        }
        this.slotWatchdog = null;

        VpnEngine engine = this.engine;
        if (engine == null) {
            Checks.throwUninitialized("engine");
            throw null;
        }
        // The engine's pending retry, connectivity watcher and state sync are stopped
        // synchronously. The native session is left to PreDestroyTask on its own thread, named
        // CoreVpnEngine-PreDestroy, which receives the session thread and the current
        // activeSessions count; onDestroy does not wait for that thread.
        DeferredAction retry = engine.connectionController.retryScheduler.pendingRetry;
        if (retry != null) {
            retry.cancel();
        }
        engine.connectivityWatcher.stop();
        engine.stateSync.release();
        Thread sessionThread = engine.nativeSession.getThread();
        int sessionCount = NativeTproxySession.activeSessions.get();
        new Thread(new PreDestroyTask(sessionThread, sessionCount, (byte) 1), "CoreVpnEngine-PreDestroy").start();

        JobHandle pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        this.pendingJob = null;

        ScopeFactory.cancel(this.serviceScope, null);

        RemoteConnectionStateManager stateManager = this.stateManager;
        if (stateManager == null) {
            Checks.throwUninitialized("stateManager");
            throw null;
        }
        // The writer executor is given up to 2000 ms to finish queued writes. A timeout is only
        // logged and teardown goes on. An interrupt restores the thread's interrupt flag instead
        // of swallowing it.
        ExecutorService writerExecutor = (ExecutorService) stateManager.stateWriter.executor;
        writerExecutor.shutdown();
        try {
            if (!writerExecutor.awaitTermination(2000L, TimeUnit.MILLISECONDS)) {
                Logger.of(StateWriter.class);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.of(StateWriter.class);
        }
        // Unlike the writer, the relay executor is shut down without waiting, and only when it is
        // an ExecutorService.
        Executor relayExecutor = (Executor) stateManager.callbackRelay.executor;
        ExecutorService relayService;
        if (relayExecutor instanceof ExecutorService) {
            relayService = (ExecutorService) relayExecutor;
        } else {
            relayService = null;
        }
        if (relayService != null) {
            relayService.shutdown();
        }

        // RemoteCallbackList.kill unregisters every client callback. The callbacks' handler then
        // has its pending messages dropped before its thread quits.
        ServiceBinderCallbacks callbacks = this.binderCallbacks;
        ((RemoteCallbackList) callbacks.registry.callbacks).kill();
        callbacks.handler.removeCallbacksAndMessages(null);
        callbacks.handlerThread.quitSafely();

        super.onDestroy();
    }

    /**
     * Under the state manager's lock, a draining id is chosen only when attemptId is positive and
     * equals activeAttemptId. For example, attemptId 4 with an active id of 4 gives draining 4,
     * while an active id of 3 or null gives null. Engine revoke handling runs on the main thread;
     * calls from other threads are reposted there through RevokeCallback.
     */
    @Override
    public final void onRevoke() {
        RemoteConnectionStateManager stateManager = this.stateManager;
        if (stateManager == null) {
            Checks.throwUninitialized("stateManager");
            throw null;
        }

        Long draining = null;
        synchronized (stateManager.lock) {
            long attemptId = stateManager.stateMachine.attemptId;
            if (attemptId > 0) {
                Long generation = stateManager.stateMachine.activeAttemptId;
                // The comparison unboxes the Long, so it compares values, not references; the null
                // check before it prevents an unboxing NullPointerException.
                if (generation != null && generation == attemptId) {
                    draining = generation;
                }
            }
        }

        if (Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            VpnEngine engine = this.engine;
            if (engine == null) {
                Checks.throwUninitialized("engine");
                throw null;
            }
            // When handleRevoke returns true, a RevokeRunnable is posted 2000 ms later with the
            // current startGeneration and the same draining id.
            if (engine.handleRevoke(draining)) {
                long generation = CoreVpnService.startGeneration;
                Handler looper = new Handler(Looper.getMainLooper());
                looper.postDelayed(new RevokeRunnable(generation, draining, this), 2000L);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new RevokeCallback(this, draining, (byte) 3));
        }
    }

    /**
     * The return values are the Service start modes: 1 is START_STICKY, 2 is START_NOT_STICKY and
     * 0 is START_STICKY_COMPATIBILITY. StartupTask is launched on every command, before the action
     * is decoded.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger.of(CoreVpnService.class);
        int logLevel = LogConfig.level;
        SystemClock.elapsedRealtime();
        Coroutines.launch(this.serviceScope, this.getIoDispatcher(), new StartupTask(this, null, (byte) 5), 2);

        Object action;
        // The system delivers a null intent when it restarts a sticky service, so that case is
        // treated as an auto-connect.
        if (intent == null) {
            Logger.of(CoreVpnService.class);
            action = new ConnectAction("com.rennono.astrillvpn.ACTION_AUTO_CONNECT");
        } else {
            String intentAction = intent.getAction();
            action = null;
            if (intentAction != null) {
                switch (intentAction) {
                    case "com.rennono.astrillvpn.ACTION_AUTO_CONNECT":
                    case "com.rennono.astrillvpn.ACTION_WIDGET_CONNECT": {
                        action = new ConnectAction(intentAction);
                        break;
                    }
                    case "com.rennono.astrillvpn.ACTION_WIDGET_DISCONNECT": {
                        action = ServiceAction.DISCONNECT;
                        break;
                    }
                    case "com.rennono.astrillvpn.ACTION_INTERNAL_KEEPALIVE": {
                        action = ServiceAction.KEEP_ALIVE;
                        break;
                    }
                }
            }
            // An unknown or missing action string becomes NoAction, which stops the service
            // further down.
            if (action == null) {
                action = NoAction.INSTANCE;
            }
        }

        if (action instanceof ConnectAction) {
            Logger.of(CoreVpnService.class);
            RemoteConnectionStateManager stateManager = this.stateManager;
            if (stateManager == null) {
                Checks.throwUninitialized("stateManager");
                throw null;
            }
            // A null attempt returns START_STICKY without going foreground and without launching
            // ConnectTask.
            ConnectAttempt attempt = stateManager.connect(null);
            if (attempt == null) {
                Logger.of(CoreVpnService.class);
                return 1;
            }

            // The service goes foreground before ConnectTask is launched. On API 31 and later,
            // ForegroundServiceStartNotAllowedException is an IllegalStateException, so this catch
            // covers it. The attempt just created is then disconnected by its id, and the service
            // stops without being restarted.
            try {
                NotificationController notificationController = this.notificationController;
                if (notificationController != null) {
                    notificationController.showForeground(notificationController.buildConnectingNotification());
                } else {
                    Checks.throwUninitialized("notificationController");
                    throw null;
                }
            } catch (IllegalStateException e) {
                if (Build.VERSION.SDK_INT >= 31) {
                    boolean isFgErr = e instanceof ForegroundServiceStartNotAllowedException;
                }
                long attemptId = attempt.attemptId;
                Logger.of(CoreVpnService.class);
                RemoteConnectionStateManager mgr = this.stateManager;
                if (mgr != null) {
                    mgr.disconnectAttempt(attemptId);
                    this.stopSelf();
                    return 2;
                }
                Checks.throwUninitialized("stateManager");
                throw null;
            }

            Coroutines.launch(this.serviceScope, this.getIoDispatcher(), new ConnectTask(this, attempt, null, (byte) 11), 2);
            return 1;
        }

        // The disconnecting notification is shown in the foreground before the state is checked,
        // so the service is foreground whichever branch follows.
        if (action.equals(ServiceAction.DISCONNECT)) {
            Logger.of(CoreVpnService.class);
            NotificationController notificationController = this.notificationController;
            if (notificationController == null) {
                Checks.throwUninitialized("notificationController");
                throw null;
            }
            Context context = (Context) notificationController.context;
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            // Falls back to an explicit MAIN/LAUNCHER intent for this package when the package
            // manager returns no launch intent. NEW_TASK is needed because the activity is started
            // from outside an activity; CLEAR_TOP reuses an existing task by clearing the
            // activities above the target.
            Intent launch = pm.getLaunchIntentForPackage(pkg);
            if (launch == null) {
                launch = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(pkg);
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            NotificationBuilder builder = notificationController.newBuilder();
            builder.contentTitle = NotificationBuilder.trimText(context.getString(R.string.state_disconnecting));
            builder.contentText = NotificationBuilder.trimText(context.getString(R.string.tap_to_open_settings));
            builder.notification.icon = R.drawable.ic_rennono_icon_small;

            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent that has request code 0 and a
            // matching intent. Apps targeting API 31 and later must set a mutability flag such as
            // FLAG_IMMUTABLE.
            PendingIntent pending = PendingIntent.getActivity((Context) notificationController.context, 0, launch,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            pending.getClass();
            builder.contentIntent = pending;
            Notification notification = builder.build();
            notification.getClass();

            NotificationController controller = this.notificationController;
            if (controller == null) {
                Checks.throwUninitialized("notificationController");
                throw null;
            }
            controller.showForeground(notification);

            RemoteConnectionStateManager stateManager = this.stateManager;
            if (stateManager == null) {
                Checks.throwUninitialized("stateManager");
                throw null;
            }
            boolean isDisconnected = false;
            // The state is read under the manager's lock. If it is already DISCONNECTED, the
            // manager is told disconnect(false), foreground is dropped and the service stops.
            // Otherwise DisconnectTask does the work on the IO dispatcher.
            synchronized (stateManager.lock) {
                if (stateManager.stateMachine.snapshot.state == ConnectionState.DISCONNECTED) {
                    isDisconnected = true;
                }
            }
            if (isDisconnected) {
                RemoteConnectionStateManager mgr = this.stateManager;
                if (mgr != null) {
                    mgr.disconnect(false);
                    NotificationController notifyCtrl = this.notificationController;
                    if (notifyCtrl != null) {
                        notifyCtrl.removeForeground();
                        this.stopSelf();
                        return 1;
                    }
                    Checks.throwUninitialized("notificationController");
                    throw null;
                }
                Checks.throwUninitialized("stateManager");
                throw null;
            }

            Coroutines.launch(this.serviceScope, this.getIoDispatcher(), new DisconnectTask(this, null, (byte) 0), 2);
            return 1;
        }

        // Apart from the StartupTask launched above, keep-alive does nothing and keeps the service
        // sticky.
        if (action.equals(ServiceAction.KEEP_ALIVE)) {
            return 1;
        }

        if (action.equals(NoAction.INSTANCE)) {
            Logger.of(CoreVpnService.class);
            this.stopSelf();
            return 2;
        }

        // Reached only if the action is none of the four kinds handled above, which the mapping
        // never produces.
        Diagnostics.noWhenBranchMatched();
        return 0;
    }

    /**
     * Only logs; removing the task does not stop the service in this method.
     */
    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        Logger.of(CoreVpnService.class);
    }
}
