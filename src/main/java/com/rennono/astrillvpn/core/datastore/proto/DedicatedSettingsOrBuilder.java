/*
 * Read-only view of the openVpnMode and openVpnPort fields, which both DedicatedSettings and its
 * Builder implement, so either can be queried alike.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DedicatedSettingsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    OpenVpnMode getOpenVpnMode();

    int getOpenVpnModeValue();

    String getOpenVpnPort();

    ByteString getOpenVpnPortBytes();

    boolean isInitialized();
}
