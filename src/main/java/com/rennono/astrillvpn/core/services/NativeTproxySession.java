/*
 * Tracks one native tproxy run for the service: its thread, config, current connect attempt and
 * running flag, all read and written under stateLock. stop tears down the native side, can be
 * limited to a given attempt, is serialized by stopLock, and resets the state afterwards. A
 * process-wide counter records how many sessions have been constructed.
 */
package com.rennono.astrillvpn.core.services;

import com.rennono.astrillvpn.core.vpn.state.ConnectAttempt;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Checks;
import unnamed.Logger;
import unnamed.SessionState;
import unnamed.TproxyConfig;

public final class NativeTproxySession {

    /**
     * Incremented once per constructed session; CoreVpnService.onDestroy passes its value to
     * PreDestroyTask.
     */
    public static final AtomicInteger activeSessions = new AtomicInteger(0);

    public static final Object sessionLock = new Object();

    public final CoreVpnService service;

    public final Object stateLock;

    public final SessionState state;

    /**
     * Held for the whole stop call so that two stops cannot interleave; stop always takes it
     * before stateLock.
     */
    public final Object stopLock;

    public NativeTproxySession(CoreVpnService service) {
        this.service = service;
        synchronized (sessionLock) {
            activeSessions.incrementAndGet();
        }
        this.stateLock = new Object();
        SessionState s = new SessionState();
        s.thread = null;
        s.startedAtMs = -1L;
        s.stoppedAtMs = -1L;
        s.config = null;
        s.attempt = null;
        s.restartCount = 0;
        s.errorInfo = null;
        s.lastError = null;
        s.running = false;
        this.state = s;
        this.stopLock = new Object();
    }

    public final boolean isRunning() {
        boolean running;
        synchronized (stateLock) {
            running = state.running;
        }
        return running;
    }

    public final TproxyConfig getConfig() {
        TproxyConfig config;
        synchronized (stateLock) {
            config = state.config;
        }
        return config;
    }

    public final Thread getThread() {
        Thread thread;
        synchronized (stateLock) {
            thread = state.thread;
        }
        return thread;
    }

    public final void setRunning(boolean running) {
        synchronized (stateLock) {
            state.running = running;
        }
    }

    public final void setConfig(TproxyConfig config) {
        synchronized (stateLock) {
            state.config = config;
        }
    }

    public final void setAttempt(ConnectAttempt attempt) {
        synchronized (stateLock) {
            state.attempt = attempt;
        }
    }

    // Stops the native tproxy; when an attempt is given, only if it is still the current one.
    public final void stop(ConnectAttempt attempt) {
        // A mismatched attempt returns early, so a stale caller cannot stop a newer session.
        // Callbacks are cleared before nativeStop. The thread then gets 5000 ms to exit and is
        // killed natively if it is still alive; an interrupt during join restores the flag and
        // falls through to that check. The state is reset only afterwards.
        synchronized (stopLock) {
            if (attempt != null) {
                ConnectAttempt current;
                synchronized (stateLock) {
                    current = state.attempt;
                }
                if (!Checks.areEqual(current, attempt)) {
                    Logger.of(NativeTproxySession.class);
                    return;
                }
            }
            TproxyNativeKt.nativeClearCallbacks();
            TproxyNativeKt.nativeStop();
            Thread thread = getThread();
            if (thread != null) {
                try {
                    thread.join(5000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (thread.isAlive()) {
                    Logger.of(NativeTproxySession.class);
                    TproxyNativeKt.nativeKillTproxy();
                }
            }
            synchronized (stateLock) {
                state.thread = null;
            }
            setConfig(null);
            setAttempt(null);
            setRunning(false);
            return;
        }
    }
}
