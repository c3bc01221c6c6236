package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s40;
import unnamed.s92;
import unnamed.t92;

/**
 * ProxySettings and its Builder both implement this, so readers accept a built message or one
 * still being edited.
 */
public interface ProxySettingsOrBuilder extends t92 {

    @Override
    s92 getDefaultInstanceForType();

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
    s40 getHostBytes();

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
    s40 getUsernameBytes();

    /**
     * @return The password.
     */
    String getPassword();
    /**
     * @return The bytes for password.
     */
    s40 getPasswordBytes();

    /**
     * @return The authEnabled.
     */
    boolean getAuthEnabled();

    boolean isInitialized();
}
