/*
 * Declares read-only accessors for a protobuf-lite protocol settings message, covering DNS servers
 * and provider, IPv6, OpenVPN mode and port, Openweb port, version and smart mode, MTU size, kill
 * switch and WireGuard port. Callers can read these values through this one interface type.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtocolSettingsOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getDns1();

    ByteString getDns1Bytes();

    String getDns2();

    ByteString getDns2Bytes();

    boolean getDnsSettingsEnabled();

    DnsProvider getDnsProvider();

    int getDnsProviderValue();

    boolean getIpv6Enabled();

    OpenVpnMode getOpenVpnMode();

    int getOpenVpnModeValue();

    String getOpenVpnPort();

    ByteString getOpenVpnPortBytes();

    int getOpenwebPort();

    boolean getOpenwebSmartModeEnabled();

    int getOpenwebVersion();

    int getMtuSize();

    boolean getKillSwitchEnabled();

    int getWireguardPort();

    boolean isInitialized();
}
