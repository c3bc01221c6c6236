/*
 * Queries the system ConnectivityManager to pick the underlying network beneath the VPN and
 * summarizes it as a NetworkSnapshot held in a state holder. buildState reads the active network
 * directly, then calls selectNetwork for the preferred non-VPN network with internet, and collects
 * transports, handle, link description and roaming from that choice. The constructor seeds the
 * holder with one snapshot, and publishState rebuilds and pushes a fresh one on each call.
 * unregisterCallback detaches the stored network callback under the lock.
 */
package com.rennono.astrillvpn.core.vpn.state;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.rennono.astrillvpn.core.services.CoreVpnService;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CollectionHelpers;
import unnamed.LinkPropertiesHelper;
import unnamed.Logs;
import unnamed.MutableStateHolder;
import unnamed.NetworkCandidate;
import unnamed.NetworkChangeCallback;
import unnamed.NetworkSnapshot;
import unnamed.StateFlows;

public final class ConnectivityMonitor {
    /**
     * Null when the connectivity service is not a ConnectivityManager; selectNetwork then returns
     * null, and buildState reports no internet, zero transports, no handle or link text, and no
     * roaming.
     */
    public final ConnectivityManager connectivityManager;
    /**
     * Guarded by lock; unregisterCallback reads and clears it in one locked step.
     */
    public NetworkChangeCallback networkCallback;
    public final MutableStateHolder stateFlow;
    public final Object lock = new Object();

    public ConnectivityMonitor(CoreVpnService coreVpnService) {
        Object systemService = coreVpnService.getSystemService("connectivity");
        this.connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // Seeds the holder with a snapshot taken at construction, so observers have a value before
        // the first publishState call.
        this.stateFlow = StateFlows.create(buildState());
    }

    // Bit mask of the network's transports (types 0..9), without the VPN transport bit
    private static int transportMask(NetworkCapabilities capabilities) {
        int mask = 0;
        for (int transport = 0; transport < 10; transport++) {
            if (capabilities.hasTransport(transport)) {
                mask |= 1 << transport;
            }
        }
        // Clears bit 4, the VPN transport; for example, Wi-Fi (1) plus VPN (4) sets 0x12, and
        // masking leaves 0x02.
        return mask & ~0x10;
    }

    /**
     * Accepts the active network only if it lacks the VPN transport (4) and has NOT_VPN (15) and
     * INTERNET (12), without checking VALIDATED. Otherwise it scans every network with the same
     * filter, prefers the first validated one, and returns null when none pass.
     */
    public final NetworkCandidate selectNetwork() {
        NetworkCandidate candidate;
        ConnectivityManager connectivityManager = this.connectivityManager;
        Object validated = null;
        if (connectivityManager == null) {
            return null;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            candidate = null;
        } else {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            candidate = null;
            if (networkCapabilities != null) {
                if (!networkCapabilities.hasTransport(4)) {
                    if (networkCapabilities.hasCapability(15) && networkCapabilities.hasCapability(12)) {
                        candidate = new NetworkCandidate(activeNetwork, transportMask(networkCapabilities), networkCapabilities);
                    }
                }
            }
        }
        if (candidate != null) {
            return candidate;
        }
        // A null array is treated as empty, so the scan finds nothing and the method returns null.
        Network[] allNetworks = connectivityManager.getAllNetworks();
        if (allNetworks == null) {
            allNetworks = new Network[0];
        }
        ArrayList candidates = new ArrayList();
        for (Network network : allNetworks) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            NetworkCandidate networkCandidate = null;
            if (capabilities != null && !capabilities.hasTransport(4) && capabilities.hasCapability(15) && capabilities.hasCapability(12)) {
                networkCandidate = new NetworkCandidate(network, transportMask(capabilities), capabilities);
            }
            if (networkCandidate != null) {
                candidates.add(networkCandidate);
            }
        }
        // Prefer a validated network, otherwise take the first usable one
        Iterator iterator = candidates.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((NetworkCandidate) next).capabilities.hasCapability(16)) {
                validated = next;
                break;
            }
        }
        NetworkCandidate validatedCandidate = (NetworkCandidate) validated;
        // Example: candidates [Wi-Fi unvalidated, cellular validated] give cellular; Wi-Fi
        // unvalidated alone gives Wi-Fi; an empty list gives null.
        return validatedCandidate == null ? (NetworkCandidate) CollectionHelpers.firstOrNull(candidates) : validatedCandidate;
    }

    /**
     * Mixes two views. hasInternet and activeTransports come from the active network as it is,
     * which may be the VPN itself, with only the VPN bit dropped from the mask. Selected
     * transports, network handle, link description and roaming describe the network chosen by
     * selectNetwork.
     */
    public final NetworkSnapshot buildState() {
        boolean hasInternet;
        boolean cellularRoaming;
        Network activeNetwork;
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null || (activeNetwork = connectivityManager.getActiveNetwork()) == null) {
            networkCapabilities = null;
        } else {
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        boolean roamingFlag = true;
        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
            hasInternet = true;
        } else {
            hasInternet = false;
        }
        int activeTransports = networkCapabilities != null ? transportMask(networkCapabilities) : 0;
        NetworkCandidate selected = selectNetwork();
        int selectedTransports = selected != null ? selected.transports : 0;
        Network network;
        Long networkHandle = (selected == null || (network = selected.network) == null) ? null : Long.valueOf(network.getNetworkHandle());
        String linkDescription = null;
        if (selected != null && connectivityManager != null) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(selected.network);
            if (linkProperties != null) {
                linkDescription = LinkPropertiesHelper.describe(linkProperties);
            }
        }
        if (selected != null) {
            NetworkCapabilities selectedCapabilities = selected.capabilities;
            // Roaming is true only for a selected cellular network (transport 0) that lacks
            // NOT_ROAMING (18); Wi-Fi, or cellular with NOT_ROAMING, gives false.
            if (!selectedCapabilities.hasTransport(0) || selectedCapabilities.hasCapability(18)) {
                roamingFlag = false;
            }
            cellularRoaming = roamingFlag;
        } else {
            cellularRoaming = false;
        }
        return new NetworkSnapshot(hasInternet, activeTransports, selectedTransports, networkHandle, linkDescription, cellularRoaming);
    }

    public final void unregisterCallback() {
        // The field is cleared before unregistering, so a second call finds null and does nothing.
        synchronized (this.lock) {
            NetworkChangeCallback callback = this.networkCallback;
            this.networkCallback = null;
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (callback != null && connectivityManager != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(callback);
                    Logs.forClass(ConnectivityMonitor.class);
                } catch (IllegalArgumentException e) {
                    Logs.forClass(ConnectivityMonitor.class);
                }
            }
        }
    }

    /**
     * Rebuilds the snapshot from live system queries on every call; no result is cached between
     * calls.
     */
    public final void publishState() {
        NetworkSnapshot snapshot = buildState();
        MutableStateHolder stateHolder = this.stateFlow;
        stateHolder.getClass();
        stateHolder.update(null, snapshot);
    }
}
