/*
 * Sends domain batches and errors to the remote listeners held in a RemoteCallbackList, and
 * converts ConnectionState into the StateInfo form those listeners receive. Each instance gets a
 * random UUID session id, which is stamped on every DomainBatch and StateInfo it builds.
 * broadcastLock serializes broadcasts, because RemoteCallbackList allows only one active broadcast
 * at a time. Domain batches are delivered only if their sequence equals currentSequence, which is
 * read under sequenceLock. Construction also starts a DomainFlush HandlerThread and a Handler
 * bound to its looper.
 */
package com.rennono.astrillvpn.core.vpn.state;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

import unnamed.CallbackRegistry;
import unnamed.ConnectionState;
import unnamed.ConnectionStatus;
import unnamed.DomainBatch;
import unnamed.Logs;
import unnamed.ServerEndpoint;
import unnamed.StateInfo;
import unnamed.StateListener;

public final class ServiceBinderCallbacks {
    public final String sessionId;
    public final CallbackRegistry callbackList = new CallbackRegistry((byte) 1);
    public final Object broadcastLock = new Object();
    /**
     * Volatile, so a read from any thread sees the latest write without taking a lock.
     */
    public volatile ConnectionState currentState = new ConnectionState(ConnectionStatus.DISCONNECTED, null, null, null, null, 0L, 0L, 0L, false, false, 1022);
    public volatile long version = 0;
    public final Object sequenceLock = new Object();
    /**
     * Guarded by sequenceLock; broadcastDomains silently drops any batch whose sequence differs
     * from this value.
     */
    public long currentSequence = 0;
    public boolean pending = false;
    public final LinkedHashSet domainSet = new LinkedHashSet();
    public final ArrayList domainList = new ArrayList();
    public final HandlerThread flushThread;
    public final Handler flushHandler;

    /**
     * The DomainFlush thread starts here, before any broadcast, and the session id is a fresh
     * random UUID for each instance.
     */
    public ServiceBinderCallbacks() {
        HandlerThread handlerThread = new HandlerThread("DomainFlush");
        handlerThread.start();
        this.flushThread = handlerThread;
        this.flushHandler = new Handler(handlerThread.getLooper());
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        this.sessionId = uuid;
    }

    public final void broadcastDomains(String[] domains, long sequence) {
        synchronized (this.broadcastLock) {
            // Lock order here is broadcastLock, then sequenceLock; taking them in the opposite
            // order elsewhere could deadlock.
            synchronized (this.sequenceLock) {
                // Only the latest sequence is delivered
                if (sequence != this.currentSequence) {
                    return;
                }
            }
            DomainBatch batch = new DomainBatch(this.sessionId, sequence, domains);
            // The count fixes which listeners this pass visits; listeners registered during the
            // loop wait for the next broadcast.
            int beginBroadcast = ((RemoteCallbackList) this.callbackList.callbacks).beginBroadcast();
            try {
                int i = 0;
                while (i < beginBroadcast) {
                    try {
                        IInterface broadcastItem = ((RemoteCallbackList) this.callbackList.callbacks).getBroadcastItem(i);
                        broadcastItem.getClass();
                        ((StateListener) broadcastItem).onDomains(batch);
                    } catch (RemoteException e) {
                        // A failing listener is logged and skipped, so the remaining listeners
                        // still receive the batch.
                        Logs.forClass(ServiceBinderCallbacks.class);
                    } catch (RuntimeException e) {
                        Logs.forClass(ServiceBinderCallbacks.class);
                    }
                    i++;
                }
            } finally {
                // finishBroadcast must run even after an error, or the next beginBroadcast on this
                // list would fail.
                this.callbackList.finishBroadcast();
            }
        }
    }

    /**
     * Flattens a ConnectionState for listeners. The status is sent as its enum ordinal, so
     * reordering ConnectionStatus changes the numbers listeners receive. The endpoint is sent as
     * its label, or null when there is none.
     */
    public final StateInfo toStateInfo(long sequence, ConnectionState state) {
        state.getClass();
        ConnectionStatus status = state.status;
        String serverId = state.serverId;
        String serverName = state.serverName;
        ServerEndpoint endpoint = state.endpoint;
        return new StateInfo(status.ordinal(), serverId, serverName, endpoint != null ? endpoint.label : null, state.errorMessage, state.connectedAt, state.bytesIn, state.bytesOut, state.userInitiated, state.reconnecting, this.sessionId, sequence);
    }

    /**
     * Uses the same locked broadcast pattern as broadcastDomains but has no sequence check, so
     * every error goes to all listeners present at beginBroadcast.
     */
    public final void broadcastError(int code, String message) {
        synchronized (this.broadcastLock) {
            int beginBroadcast = ((RemoteCallbackList) this.callbackList.callbacks).beginBroadcast();
            try {
                int i = 0;
                while (i < beginBroadcast) {
                    try {
                        IInterface broadcastItem = ((RemoteCallbackList) this.callbackList.callbacks).getBroadcastItem(i);
                        broadcastItem.getClass();
                        ((StateListener) broadcastItem).onError(code, message);
                    } catch (RemoteException e) {
                        Logs.forClass(ServiceBinderCallbacks.class);
                    } catch (RuntimeException e) {
                        Logs.forClass(ServiceBinderCallbacks.class);
                    }
                    i++;
                }
            } finally {
                this.callbackList.finishBroadcast();
            }
        }
    }
}
