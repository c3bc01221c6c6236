/*
 * Read-only view shared by ConnectPayload and its Builder of its optional last profile.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConnectPayloadOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    VpnProfileData getLastProfile();

    /**
     * True once a profile is set or merged, false after clearing.
     */
    boolean hasLastProfile();

    boolean isInitialized();
}
