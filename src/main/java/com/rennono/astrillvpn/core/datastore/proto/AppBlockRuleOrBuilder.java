/*
 * Read-only view shared by AppBlockRule and its Builder: a package name plus three block flags.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppBlockRuleOrBuilder extends MessageLiteOrBuilder {
    boolean getBlockMobile();

    boolean getBlockRoaming();

    boolean getBlockWifi();

    @Override
    MessageLite getDefaultInstanceForType();

    String getPackageName();

    /**
     * Gives the package name encoded as UTF-8 bytes.
     */
    ByteString getPackageNameBytes();

    boolean isInitialized();
}
