package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * ProxySettings and its Builder both implement this, so readers accept a built message or one
 * still being edited.
 */
public interface ProxySettingsOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * An int rather than a boolean; it starts at 0 and clearing resets it to 0.
     */
    int getUseProxy();

    /**
     * @return The host.
     */
    String getHost();
    /**
     * @return The bytes for host.
     */
    ByteString getHostBytes();

    /**
     * @return The port.
     */
    int getPort();

    /**
     * @return The username.
     */
    String getUsername();
    /**
     * @return The bytes for username.
     */
    ByteString getUsernameBytes();

    /**
     * @return The password.
     */
    String getPassword();
    /**
     * @return The bytes for password.
     */
    ByteString getPasswordBytes();

    /**
     * @return The authEnabled.
     */
    boolean getAuthEnabled();

    boolean isInitialized();
}
