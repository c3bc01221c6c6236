package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s40;
import unnamed.s92;
import unnamed.t92;

/**
 * Read view shared by AccountSettings and its Builder, so fields can be read without building.
 * Unset string fields read as empty strings.
 */
public interface AccountSettingsOrBuilder extends t92 {
    boolean getAppCrashed();

    String getCommonName();

    s40 getCommonNameBytes();

    @Override
    s92 getDefaultInstanceForType();

    String getMessageId();

    s40 getMessageIdBytes();

    String getPassword();

    s40 getPasswordBytes();

    String getPlanId();

    s40 getPlanIdBytes();

    int getPlanPos();

    String getProfile();

    s40 getProfileBytes();

    boolean getRememberMe();

    String getSessionId();

    s40 getSessionIdBytes();

    String getUid();

    s40 getUidBytes();

    String getUsername();

    s40 getUsernameBytes();

    boolean isInitialized();
}
