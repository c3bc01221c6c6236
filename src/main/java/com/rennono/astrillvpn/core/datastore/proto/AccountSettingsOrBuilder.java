/*
 * Read-only accessors shared by the AccountSettings message and its Builder, so callers can read
 * fields from either; the Builder answers each getter by forwarding to the message it currently
 * wraps.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AccountSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean getAppCrashed();

    String getCommonName();

    /**
     * Encodes getCommonName as UTF-8 into a new ByteString on every call, as do the other Bytes
     * getters.
     */
    ByteString getCommonNameBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getMessageId();

    ByteString getMessageIdBytes();

    String getPassword();

    ByteString getPasswordBytes();

    String getPlanId();

    ByteString getPlanIdBytes();

    int getPlanPos();

    String getProfile();

    ByteString getProfileBytes();

    boolean getRememberMe();

    String getSessionId();

    ByteString getSessionIdBytes();

    String getUid();

    ByteString getUidBytes();

    String getUsername();

    ByteString getUsernameBytes();

    boolean isInitialized();
}
