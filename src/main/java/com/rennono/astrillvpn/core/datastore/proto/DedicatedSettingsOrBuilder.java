package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.MessageLiteOrBuilder;

public interface DedicatedSettingsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Never null; stored numbers without a constant read as UNRECOGNIZED, and getOpenVpnModeValue
     * gives the raw number.
     */
    OpenVpnMode getOpenVpnMode();

    int getOpenVpnModeValue();

    String getOpenVpnPort();

    ByteString getOpenVpnPortBytes();

    boolean isInitialized();
}
