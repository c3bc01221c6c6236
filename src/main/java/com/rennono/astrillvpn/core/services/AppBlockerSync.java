/*
 * Pushes the set of blocked app UIDs to the native tproxy layer, choosing them by the current
 * network transport. applyBlockedUids reads one snapshot of blockedApps and the monitor's network
 * state, then classifies the transport. It passes the map entries through a chain of sequence
 * stages built with that transport and with this instance, and hands the sorted, de-duplicated
 * result to nativeSetBlockedUids. reset replaces the map, unregisters the connectivity receiver
 * once, clears uidCache and sends an empty array. Both native calls run under lock, so they never
 * interleave.
 */
package com.rennono.astrillvpn.core.services;

import com.rennono.astrillvpn.core.vpn.state.ConnectivityMonitor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppLogger;
import unnamed.CapturingFunction;
import unnamed.NetworkState;
import unnamed.NetworkType;
import unnamed.StateReceiver;
import unnamed.gd1;
import unnamed.j01;
import unnamed.k90;
import unnamed.k93;
import unnamed.q90;
import unnamed.v41;
import unnamed.w41;

public final class AppBlockerSync {
    public final CoreVpnService vpnService;
    public final ConnectivityMonitor connectivityMonitor;

    /**
     * Volatile because reset writes it without taking lock. applyBlockedUids copies it into a
     * local once, so a whole pass works on one map.
     */
    public volatile Map blockedApps;
    public final Object lock;
    public final HashMap uidCache;

    public final AtomicBoolean receiverRegistered;
    public final StateReceiver connectivityReceiver;

    public AppBlockerSync(CoreVpnService vpnService, ConnectivityMonitor connectivityMonitor) {
        this.vpnService = vpnService;
        this.connectivityMonitor = connectivityMonitor;

        this.blockedApps = j01.f;
        this.lock = new Object();
        this.uidCache = new HashMap<>();
        this.receiverRegistered = new AtomicBoolean(false);
        this.connectivityReceiver = new StateReceiver(this, (byte) 0);
    }

    public final void reset() {
        this.blockedApps = j01.f;

        // compareAndSet lets only one caller unregister per registration. Android throws
        // IllegalArgumentException for a receiver that is not registered, and that exception is
        // logged and ignored.
        if (this.receiverRegistered.compareAndSet(true, false)) {
            try {
                this.vpnService.unregisterReceiver(this.connectivityReceiver);
            } catch (IllegalArgumentException e) {
                AppLogger.forClass(AppBlockerSync.class);
            }
        }

        synchronized (this.lock) {
            this.uidCache.clear();
            // An empty array clears the native list, and a nonzero return is only logged.
            if (TproxyNativeKt.nativeSetBlockedUids(new int[0]) != 0) {
                AppLogger.forClass(AppBlockerSync.class);
            }
        }
    }

    public final int applyBlockedUids() {
        int res;
        synchronized (this.lock) {
            Map apps = this.blockedApps;
            NetworkState state = (NetworkState) this.connectivityMonitor.networkState.getValue();
            NetworkType transport;

            // Bits 2 and 8 count as Wi-Fi, bit 1 as mobile.
            int transportMask = state.transportMask;
            boolean isCellValue = (transportMask & 1) != 0;
            boolean isWiFiValue = (transportMask & 2) != 0;
            boolean isWifiLikeValue = (transportMask & 8) != 0;

            // Wi-Fi is checked first, so mask 3 gives WIFI, mask 1 with roaming gives
            // MOBILE_ROAMING and mask 0 gives OTHER.
            if (isWiFiValue || isWifiLikeValue) {
                transport = NetworkType.WIFI;
            } else if (isCellValue) {
                transport = state.isRoaming ? NetworkType.MOBILE_ROAMING : NetworkType.MOBILE;
            } else {
                transport = NetworkType.OTHER;
            }

            Set<Map.Entry> entries = apps.entrySet();
            q90 origin = k90.E0((Iterable) entries);

            CapturingFunction filterPredicate = new CapturingFunction(transport, (byte) 10);
            w41 filteredSeq = new w41(origin, true, filterPredicate);

            CapturingFunction mapTransform = new CapturingFunction(this, (byte) 11);
            gd1 mappedSeq = new gd1((byte) 1, mapTransform, filteredSeq);

            k93 sorted = new k93((byte) 20);
            w41 sortedFilteredSeq = new w41(mappedSeq, false, sorted);

            // The TreeSet drops duplicate values the chain yields and keeps them in natural order
            // before the int array is built.
            TreeSet uniqueUidsSet = new TreeSet<>();
            v41 iterator = new v41(sortedFilteredSeq);
            while (iterator.hasNext()) {
                uniqueUidsSet.add(iterator.next());
            }

            int[] uidArray = k90.b1(uniqueUidsSet);

            AppLogger.forClass(AppBlockerSync.class);
            int size = apps.size();

            String transportName = transport.toString();

            res = TproxyNativeKt.nativeSetBlockedUids(uidArray);
            // A failure is logged only when UIDs were sent, but res is returned either way.
            if (res != 0 && uidArray.length != 0) {
                AppLogger.forClass(AppBlockerSync.class);
            }
            return res;
        }
    }
}
