package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s40;
import unnamed.s92;
import unnamed.t92;

/**
 * Implemented by the message and by its builder, so either can be read through this view.
 */
public interface ProtocolSettingsOrBuilder extends t92 {

    @Override
    s92 getDefaultInstanceForType();

    String getDns1();

    s40 getDns1Bytes();

    String getDns2();

    s40 getDns2Bytes();

    boolean getDnsSettingsEnabled();

    DnsProvider getDnsProvider();

    int getDnsProviderValue();

    boolean getIpv6Enabled();

    OpenVpnMode getOpenVpnMode();

    int getOpenVpnModeValue();

    /**
     * The OpenVPN port is held as text, unlike the int openweb and wireguard ports.
     */
    String getOpenVpnPort();

    s40 getOpenVpnPortBytes();

    int getOpenwebPort();

    boolean getOpenwebSmartModeEnabled();

    int getOpenwebVersion();

    int getMtuSize();

    boolean getKillSwitchEnabled();

    int getWireguardPort();

    boolean isInitialized();
}
