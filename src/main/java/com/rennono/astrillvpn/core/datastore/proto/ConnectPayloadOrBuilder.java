package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s92;
import unnamed.t92;

public interface ConnectPayloadOrBuilder extends t92 {
    @Override
    s92 getDefaultInstanceForType();

    /**
     * Never null: unset reads as the default instance, so check hasLastProfile first.
     */
    VpnProfileData getLastProfile();

    boolean hasLastProfile();

    boolean isInitialized();
}
