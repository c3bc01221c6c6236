package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s40;
import unnamed.s92;
import unnamed.t92;

/**
 * Shared by UsedServer and its Builder, so reads work on either.
 */
public interface UsedServerOrBuilder extends t92 {
    s92 getDefaultInstanceForType();

    String getEncryptedServerData();

    s40 getEncryptedServerDataBytes();

    String getEncryptionKey();

    s40 getEncryptionKeyBytes();

    String getSid();

    s40 getSidBytes();

    boolean isInitialized();
}
