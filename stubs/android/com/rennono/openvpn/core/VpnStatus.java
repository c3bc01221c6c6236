// Stand-in for the OpenVPN library's status hub: the last state, the log and the listeners the app
// and the engine stand-ins call. No tunnel carries bytes here, so the byte count stays at zero.
package com.rennono.openvpn.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VpnStatus {

    public enum LogLevel { INFO, ERROR, WARNING, DEBUG }

    public enum ConnectionStatus {
        LEVEL_CONNECTED, LEVEL_CONNECTING, LEVEL_NOTCONNECTED, LEVEL_WAITING_FOR_USER_INPUT
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);
    }

    public interface LogListener {
        void newLog(LogItem item);
    }

    public static class LogItem {
        public final LogLevel level;
        public final String message;
        public final int resId;

        LogItem(LogLevel level, String message, int resId) {
            this.level = level;
            this.message = message;
            this.resId = resId;
        }

        public String getString(Context context) {
            return message != null ? message : context.getString(resId);
        }
    }

    public static String mLaststate = "NOPROCESS";

    private static final long[] byteCount = new long[2];
    private static final List<LogItem> logbuffer = new ArrayList<LogItem>();
    private static final List<StateListener> stateListeners = new ArrayList<StateListener>();
    private static final List<LogListener> logListeners = new ArrayList<LogListener>();

    public static synchronized void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static synchronized void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static synchronized void addLogListener(LogListener listener) {
        logListeners.add(listener);
    }

    public static synchronized void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    public static void updateStateString(String state, String msg) {
        // The level comes from the state alone. CONNECTED gives LEVEL_CONNECTED, and NOPROCESS,
        // DISCONNECTED and EXITING give LEVEL_NOTCONNECTED. Any other state, such as WAIT, counts
        // as connecting, and resid is always 0.
        ConnectionStatus level = ConnectionStatus.LEVEL_CONNECTING;
        if ("CONNECTED".equals(state))
            level = ConnectionStatus.LEVEL_CONNECTED;
        else if ("NOPROCESS".equals(state) || "DISCONNECTED".equals(state) || "EXITING".equals(state))
            level = ConnectionStatus.LEVEL_NOTCONNECTED;
        updateStateString(state, msg, 0, level);
    }

    public static void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            mLaststate = state;
            listeners = new ArrayList<StateListener>(stateListeners);
        }
        for (StateListener listener : listeners)
            listener.updateState(state, msg, resid, level);
    }

    public static void logMessageOpenVPN(LogLevel level, int ovpnLevel, String message) {
        // The ovpnLevel argument is dropped here, so the item keeps only the level and the
        // message.
        newLogItem(new LogItem(level, message, 0));
    }

    public static void logError(int resId) {
        newLogItem(new LogItem(LogLevel.ERROR, null, resId));
    }

    private static void newLogItem(LogItem item) {
        List<LogListener> listeners;
        synchronized (VpnStatus.class) {
            logbuffer.add(item);
            listeners = new ArrayList<LogListener>(logListeners);
        }
        for (LogListener listener : listeners)
            listener.newLog(item);
    }

    public static synchronized LogItem[] getlogbuffer() {
        return logbuffer.toArray(new LogItem[0]);
    }

    public static synchronized void clearLog() {
        logbuffer.clear();
    }

    public static synchronized long[] getByteCount() {
        return byteCount.clone();
    }
}
