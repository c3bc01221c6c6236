/*
 * Keeps the connection state machine and moves it between disconnected, connecting, disconnecting,
 * connected and error states. Every public method reads or transitions the StateMachine while
 * holding the lock. Any resulting StateUpdate is published through StateNotifier only after the
 * lock is released. Connect hands out a new attempt id. The attempt-scoped methods act only when
 * their id passes the ownership check or matches ownerAttempt, while disconnect and reportError
 * skip that check. A null or false return means the transition was refused and observers were not
 * notified.
 */
package com.rennono.astrillvpn.core.vpn.state;

import android.content.Context;
import android.util.Log;

import com.rennono.astrillvpn.core.services.CoreVpnService;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AttemptOwnership;
import unnamed.AttemptStart;
import unnamed.ConnectRequest;
import unnamed.ConnectionState;
import unnamed.ConnectionStates;
import unnamed.ConnectionStatus;
import unnamed.ContextProvider;
import unnamed.FailedResult;
import unnamed.FlushScheduler;
import unnamed.FlushTarget;
import unnamed.Logs;
import unnamed.ManagerCallback;
import unnamed.MutableStateHolder;
import unnamed.NamedThreadFactory;
import unnamed.ReadOnlyStateView;
import unnamed.Results;
import unnamed.ServerEndpoint;
import unnamed.StateFlows;
import unnamed.StateMachine;
import unnamed.StateNotifier;
import unnamed.StateUpdate;
import unnamed.TaggedLogger;
import unnamed.TaskRunnable;
import unnamed.UnitValue;
import unnamed.VpnController;

public final class RemoteConnectionStateManager {
    public final VpnController dispatcher;
    public final FlushScheduler flusher;
    public final StateNotifier notifier;
    public final AttemptOwnership ownership;
    public final StateMachine stateMachine;
    public final ReadOnlyStateView stateObservable;
    /**
     * Backs the read-only stateObservable and starts at DISCONNECTED with server fields null and
     * all counters zero.
     */
    public final MutableStateHolder stateFlow = StateFlows.create(new ConnectionState(ConnectionStatus.DISCONNECTED, null, null, null, null, 0L, 0L, 0L, false, false, 1022));
    /**
     * Guards every read and transition of stateMachine; notifier.publish is always called after
     * this lock is released.
     */
    public final Object lock = new Object();

    /**
     * Creates two single-thread executors, one given to StateNotifier and one to FlushScheduler
     * together with flushTarget. The StateMachine receives this manager, and AttemptOwnership
     * wraps that same machine, so ownership checks and transitions share one state.
     */
    public RemoteConnectionStateManager(CoreVpnService coreVpnService, VpnController controller, ServiceBinderCallbacks serviceBinderCallbacks, FlushTarget flushTarget) {
        Context applicationContext = coreVpnService.getApplicationContext();
        ContextProvider contextProvider = new ContextProvider(Objects.requireNonNull(applicationContext));
        ExecutorService notifyExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 5));
        notifyExecutor.getClass();
        StateNotifier stateNotifier = new StateNotifier(serviceBinderCallbacks, contextProvider, notifyExecutor);
        ExecutorService flushExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 1));
        flushExecutor.getClass();
        FlushScheduler flushScheduler = new FlushScheduler();
        flushScheduler.target = flushTarget;
        flushScheduler.executor = flushExecutor;
        controller.getClass();
        serviceBinderCallbacks.getClass();
        this.dispatcher = controller;
        this.notifier = stateNotifier;
        this.flusher = flushScheduler;
        this.stateMachine = new StateMachine(this);
        this.ownership = new AttemptOwnership(this.stateMachine, (byte) 18);
        this.stateObservable = new ReadOnlyStateView(this.stateFlow, null);
    }

    /**
     * Finishes a disconnect only when attemptId equals ownerAttempt and the status is
     * DISCONNECTING; any other case changes nothing and is only logged. Example: owner 7 in
     * DISCONNECTING moves to DISCONNECTED for id 7, while id 6 leaves it unchanged.
     */
    public final void completeDisconnect(long attemptId) {
        StateUpdate update;
        synchronized (this.lock) {
            Long owner = this.stateMachine.ownerAttempt;
            StateMachine machine = this.stateMachine;
            if (owner != null && owner.longValue() == attemptId && machine.state.status == ConnectionStatus.DISCONNECTING) {
                update = machine.transition(new ConnectionState(ConnectionStatus.DISCONNECTED, null, null, null, null, 0L, 0L, 0L, false, false, 1022));
            } else {
                update = null;
            }
        }
        if (update == null) {
            Logs.forClass(RemoteConnectionStateManager.class);
            return;
        }
        Object result;
        // A failure while publishing is captured as a FailedResult and logged, so the transition
        // already applied under the lock stands and nothing is thrown to the caller.
        try {
            this.notifier.publish(update, new ManagerCallback(this, (byte) 8));
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = new FailedResult(th);
        }
        if (Results.exceptionOrNull(result) != null) {
            Logs.forClass(RemoteConnectionStateManager.class);
        }
        Logs.forClass(RemoteConnectionStateManager.class);
    }

    public final ConnectionState getState() {
        ConnectionState state;
        synchronized (this.lock) {
            state = this.stateMachine.state;
        }
        return state;
    }

    /**
     * Reads version and state in one locked step, so the pair always belongs to the same
     * transition.
     */
    public final StateUpdate snapshot() {
        StateUpdate update;
        synchronized (this.lock) {
            StateMachine machine = this.stateMachine;
            update = new StateUpdate(machine.version, machine.state);
        }
        return update;
    }

    public final boolean isOwnedBy(long attemptId) {
        boolean owned;
        synchronized (this.lock) {
            owned = this.ownership.ownsAttempt(attemptId);
        }
        return owned;
    }

    /**
     * Releases ownership only for a matching id and publishes nothing, so the state and its
     * version stay as they were.
     */
    public final void clearAttempt(long attemptId) {
        synchronized (this.lock) {
            Long owner = this.stateMachine.ownerAttempt;
            if (owner != null && owner.longValue() == attemptId) {
                this.stateMachine.ownerAttempt = null;
            }
        }
    }

    /**
     * Forces DISCONNECTED from any status with no attempt check and stores userInitiated in the
     * new state. Unlike completeDisconnect, an exception from publish propagates to the caller.
     */
    public final StateUpdate disconnect(boolean userInitiated) {
        if (userInitiated) {
            Logs.forClass(RemoteConnectionStateManager.class);
        }
        ConnectionState disconnected = new ConnectionState(ConnectionStatus.DISCONNECTED, null, null, null, null, 0L, 0L, 0L, userInitiated, false, 766);
        StateUpdate update;
        synchronized (this.lock) {
            update = this.stateMachine.transition(disconnected);
        }
        this.notifier.publish(update, new ManagerCallback(this, (byte) 5));
        // Only user-initiated disconnects queue a flush task, submitted to the flush executor
        // after the notification has been handed to the notifier.
        if (userInitiated) {
            FlushScheduler flusher = this.flusher;
            ((Executor) flusher.executor).execute(new TaskRunnable(flusher, (byte) 13));
        }
        Logs.forClass(RemoteConnectionStateManager.class);
        return update;
    }

    /**
     * Returns false without touching state when ownership.ownsAttempt rejects attemptId; otherwise
     * it moves to DISCONNECTED with userInitiated false, whatever the current status.
     */
    public final boolean disconnectAttempt(long attemptId) {
        StateUpdate update;
        synchronized (this.lock) {
            if (this.ownership.ownsAttempt(attemptId)) {
                update = this.stateMachine.transition(new ConnectionState(ConnectionStatus.DISCONNECTED, null, null, null, null, 0L, 0L, 0L, false, false, 1022));
            } else {
                update = null;
            }
        }
        if (update == null) {
            Logs.forClass(RemoteConnectionStateManager.class);
            return false;
        }
        this.notifier.publish(update, new ManagerCallback(this, (byte) 4));
        Logs.forClass(RemoteConnectionStateManager.class);
        return true;
    }

    /**
     * Moves an owned attempt to ERROR with message, keeping server id, name, endpoint and the
     * reconnecting flag. connectedAt and both byte counts reset to zero, and userInitiated resets
     * to false.
     */
    public final boolean failAttempt(long attemptId, String message) {
        StateUpdate update;
        synchronized (this.lock) {
            if (this.ownership.ownsAttempt(attemptId)) {
                StateMachine machine = this.stateMachine;
                ConnectionState current = machine.state;
                ConnectionStatus status = ConnectionStatus.ERROR;
                String serverId = current.serverId;
                String serverName = current.serverName;
                ServerEndpoint endpoint = current.endpoint;
                boolean reconnecting = current.reconnecting;
                update = machine.transition(new ConnectionState(status, serverId, serverName, endpoint, message, 0L, 0L, 0L, false, reconnecting, 480));
            } else {
                update = null;
            }
        }
        if (update == null) {
            Logs.forClass(RemoteConnectionStateManager.class);
            return false;
        }
        this.notifier.publish(update, new ManagerCallback(this, (byte) 6));
        Logs.forClass(RemoteConnectionStateManager.class);
        return true;
    }

    /**
     * Only a CONNECTED state can become ERROR here, and no attempt id is checked. Unlike
     * failAttempt, the server fields are cleared. In any other status the call is only logged.
     */
    public final void reportError(String message) {
        StateUpdate update;
        synchronized (this.lock) {
            if (this.stateMachine.state.status != ConnectionStatus.CONNECTED) {
                update = null;
            } else {
                update = this.stateMachine.transition(new ConnectionState(ConnectionStatus.ERROR, null, null, null, message, 0L, 0L, 0L, false, false, 1006));
            }
        }
        if (update == null) {
            Logs.forClass(RemoteConnectionStateManager.class);
            return;
        }
        this.notifier.publish(update, new ManagerCallback(this, (byte) 2));
        TaggedLogger logger = Logs.forClass(RemoteConnectionStateManager.class);
        String logMessage = "State \u2192 ERROR (from CONNECTED): ".concat(message);
        // A RuntimeException from android.util.Log is swallowed, so logging cannot interrupt the
        // caller after the transition was published.
        try {
            Log.e("rennono", "[" + logger.getTag() + "] " + logMessage);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Starts an attempt only when ownerAttempt is null and the current state allows connecting;
     * otherwise it returns null and logs. The transition to connecting, clearing pendingAction and
     * taking a new id all happen together under the lock.
     */
    public final ConnectAttempt connect(ConnectRequest request) {
        AttemptStart start;
        AttemptStart attemptStart;
        synchronized (this.lock) {
            AttemptOwnership ownership = this.ownership;
            ownership.getClass();
            StateMachine machine = (StateMachine) ownership.target;
            if (machine.ownerAttempt == null && machine.state.canConnect()) {
                StateUpdate update = machine.transition(ConnectionStates.connecting(request));
                machine.pendingAction = null;
                // Example: with attemptCounter at 3, the new attempt gets id 4, which is also
                // stored as currentAttempt and returned in the ConnectAttempt.
                long incrementAndGet = machine.attemptCounter.incrementAndGet();
                machine.currentAttempt = incrementAndGet;
                start = new AttemptStart(incrementAndGet, update);
            } else {
                start = null;
            }
            attemptStart = start;
        }
        if (attemptStart == null) {
            Logs.forClass(RemoteConnectionStateManager.class);
            Objects.toString(getState().status);
            return null;
        }
        StateUpdate update = (StateUpdate) attemptStart.update;
        this.notifier.publish(update, new ManagerCallback(this, (byte) 7));
        Logs.forClass(RemoteConnectionStateManager.class);
        return new ConnectAttempt(attemptStart.attemptId);
    }
}
