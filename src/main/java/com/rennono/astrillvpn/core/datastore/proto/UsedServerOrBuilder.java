/*
 * Read-only accessors implemented by both UsedServer and its Builder, so either can be read the
 * same way.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UsedServerOrBuilder extends MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getEncryptedServerData();

    /**
     * UsedServer encodes the stored string into new UTF-8 bytes on each call.
     */
    ByteString getEncryptedServerDataBytes();

    String getEncryptionKey();

    ByteString getEncryptionKeyBytes();

    String getSid();

    ByteString getSidBytes();

    boolean isInitialized();
}
