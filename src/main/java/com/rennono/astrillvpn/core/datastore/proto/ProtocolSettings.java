package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ProtocolSettings extends GeneratedMessageLite implements ProtocolSettingsOrBuilder {
    public static final int DNS1_FIELD_NUMBER = 12;
    public static final int DNS2_FIELD_NUMBER = 13;
    public static final int DNS_PROVIDER_FIELD_NUMBER = 11;
    public static final int DNS_SETTINGS_ENABLED_FIELD_NUMBER = 7;
    private static final ProtocolSettings DEFAULT_INSTANCE = new ProtocolSettings();
    public static final int IPV6_ENABLED_FIELD_NUMBER = 10;
    public static final int KILL_SWITCH_ENABLED_FIELD_NUMBER = 8;
    public static final int MTU_SIZE_FIELD_NUMBER = 9;
    public static final int OPENWEB_PORT_FIELD_NUMBER = 3;
    public static final int OPENWEB_SMART_MODE_ENABLED_FIELD_NUMBER = 6;
    public static final int OPENWEB_VERSION_FIELD_NUMBER = 4;
    public static final int OPEN_VPN_MODE_FIELD_NUMBER = 1;
    public static final int OPEN_VPN_PORT_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int WIREGUARD_PORT_FIELD_NUMBER = 5;
    private int dnsProvider_;
    private boolean dnsSettingsEnabled_;
    private boolean ipv6Enabled_;
    private boolean killSwitchEnabled_;
    private int mtuSize_;
    private int openVpnMode_;
    private int openwebPort_;
    private boolean openwebSmartModeEnabled_;
    private int openwebVersion_;
    private int wireguardPort_;
    private String openVpnPort_ = "";
    private String dns1_ = "";
    private String dns2_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolSettings.class, DEFAULT_INSTANCE);
    }

    private ProtocolSettings() {
    }

    public static void applyDns1(ProtocolSettings protocolSettings, String str) {
        protocolSettings.setDns1(str);
    }

    public static void applyDns1Bytes(ProtocolSettings protocolSettings, ByteString value) {
        protocolSettings.setDns1Bytes(value);
    }

    public static void applyDns2(ProtocolSettings protocolSettings, String str) {
        protocolSettings.setDns2(str);
    }

    public static void applyDns2Bytes(ProtocolSettings protocolSettings, ByteString value) {
        protocolSettings.setDns2Bytes(value);
    }

    public static void applyDnsProvider(ProtocolSettings protocolSettings, DnsProvider dnsProvider) {
        protocolSettings.setDnsProvider(dnsProvider);
    }

    public static void applyDnsProviderValue(ProtocolSettings protocolSettings, int i) {
        protocolSettings.setDnsProviderValue(i);
    }

    public static void applyDnsSettingsEnabled(ProtocolSettings protocolSettings, boolean z) {
        protocolSettings.setDnsSettingsEnabled(z);
    }

    public static void applyIpv6Enabled(ProtocolSettings protocolSettings, boolean z) {
        protocolSettings.setIpv6Enabled(z);
    }

    public static void applyKillSwitchEnabled(ProtocolSettings protocolSettings, boolean z) {
        protocolSettings.setKillSwitchEnabled(z);
    }

    public static void applyMtuSize(ProtocolSettings protocolSettings, int i) {
        protocolSettings.setMtuSize(i);
    }

    public static void applyOpenVpnMode(ProtocolSettings protocolSettings, OpenVpnMode openVpnMode) {
        protocolSettings.setOpenVpnMode(openVpnMode);
    }

    public static void applyOpenVpnModeValue(ProtocolSettings protocolSettings, int i) {
        protocolSettings.setOpenVpnModeValue(i);
    }

    public static void applyOpenVpnPort(ProtocolSettings protocolSettings, String str) {
        protocolSettings.setOpenVpnPort(str);
    }

    public static void applyOpenVpnPortBytes(ProtocolSettings protocolSettings, ByteString value) {
        protocolSettings.setOpenVpnPortBytes(value);
    }

    public static void applyOpenwebPort(ProtocolSettings protocolSettings, int i) {
        protocolSettings.setOpenwebPort(i);
    }

    public static void applyOpenwebSmartModeEnabled(ProtocolSettings protocolSettings, boolean z) {
        protocolSettings.setOpenwebSmartModeEnabled(z);
    }

    public static void applyOpenwebVersion(ProtocolSettings protocolSettings, int i) {
        protocolSettings.setOpenwebVersion(i);
    }

    public static void applyWireguardPort(ProtocolSettings protocolSettings, int i) {
        protocolSettings.setWireguardPort(i);
    }

    private void clearDns1() {
        this.dns1_ = getDefaultInstance().getDns1();
    }

    private void clearDns2() {
        this.dns2_ = getDefaultInstance().getDns2();
    }

    private void clearDnsProvider() {
        this.dnsProvider_ = 0;
    }

    private void clearDnsSettingsEnabled() {
        this.dnsSettingsEnabled_ = false;
    }

    private void clearIpv6Enabled() {
        this.ipv6Enabled_ = false;
    }

    private void clearKillSwitchEnabled() {
        this.killSwitchEnabled_ = false;
    }

    private void clearMtuSize() {
        this.mtuSize_ = 0;
    }

    private void clearOpenVpnMode() {
        this.openVpnMode_ = 0;
    }

    private void clearOpenVpnPort() {
        this.openVpnPort_ = getDefaultInstance().getOpenVpnPort();
    }

    private void clearOpenwebPort() {
        this.openwebPort_ = 0;
    }

    private void clearOpenwebSmartModeEnabled() {
        this.openwebSmartModeEnabled_ = false;
    }

    private void clearOpenwebVersion() {
        this.openwebVersion_ = 0;
    }

    private void clearWireguardPort() {
        this.wireguardPort_ = 0;
    }

    public static ProtocolSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setDns1(String str) {
        str.getClass();
        this.dns1_ = str;
    }

    private void setDns1Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dns1_ = value.toStringUtf8();
    }

    private void setDns2(String str) {
        str.getClass();
        this.dns2_ = str;
    }

    private void setDns2Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dns2_ = value.toStringUtf8();
    }

    private void setDnsProvider(DnsProvider dnsProvider) {
        this.dnsProvider_ = dnsProvider.getNumber();
    }

    private void setDnsProviderValue(int i) {
        this.dnsProvider_ = i;
    }

    private void setDnsSettingsEnabled(boolean z) {
        this.dnsSettingsEnabled_ = z;
    }

    private void setIpv6Enabled(boolean z) {
        this.ipv6Enabled_ = z;
    }

    private void setKillSwitchEnabled(boolean z) {
        this.killSwitchEnabled_ = z;
    }

    private void setMtuSize(int i) {
        this.mtuSize_ = i;
    }

    private void setOpenVpnMode(OpenVpnMode openVpnMode) {
        this.openVpnMode_ = openVpnMode.getNumber();
    }

    private void setOpenVpnModeValue(int i) {
        this.openVpnMode_ = i;
    }

    private void setOpenVpnPort(String str) {
        str.getClass();
        this.openVpnPort_ = str;
    }

    private void setOpenVpnPortBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.openVpnPort_ = value.toStringUtf8();
    }

    private void setOpenwebPort(int i) {
        this.openwebPort_ = i;
    }

    private void setOpenwebSmartModeEnabled(boolean z) {
        this.openwebSmartModeEnabled_ = z;
    }

    private void setOpenwebVersion(int i) {
        this.openwebVersion_ = i;
    }

    private void setWireguardPort(int i) {
        this.wireguardPort_ = i;
    }

    public static ProtocolSettings getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtocolSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void resetDns1(ProtocolSettings protocolSettings) {
        protocolSettings.clearDns1();
    }

    public static void resetDns2(ProtocolSettings protocolSettings) {
        protocolSettings.clearDns2();
    }

    public static void resetDnsProvider(ProtocolSettings protocolSettings) {
        protocolSettings.clearDnsProvider();
    }

    public static void resetDnsSettingsEnabled(ProtocolSettings protocolSettings) {
        protocolSettings.clearDnsSettingsEnabled();
    }

    public static void resetIpv6Enabled(ProtocolSettings protocolSettings) {
        protocolSettings.clearIpv6Enabled();
    }

    public static void resetKillSwitchEnabled(ProtocolSettings protocolSettings) {
        protocolSettings.clearKillSwitchEnabled();
    }

    public static void resetMtuSize(ProtocolSettings protocolSettings) {
        protocolSettings.clearMtuSize();
    }

    public static void resetOpenVpnMode(ProtocolSettings protocolSettings) {
        protocolSettings.clearOpenVpnMode();
    }

    public static void resetOpenVpnPort(ProtocolSettings protocolSettings) {
        protocolSettings.clearOpenVpnPort();
    }

    public static void resetOpenwebPort(ProtocolSettings protocolSettings) {
        protocolSettings.clearOpenwebPort();
    }

    public static void resetOpenwebSmartModeEnabled(ProtocolSettings protocolSettings) {
        protocolSettings.clearOpenwebSmartModeEnabled();
    }

    public static void resetOpenwebVersion(ProtocolSettings protocolSettings) {
        protocolSettings.clearOpenwebVersion();
    }

    public static void resetWireguardPort(ProtocolSettings protocolSettings) {
        protocolSettings.clearWireguardPort();
    }

    public static ProtocolSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite o21Var) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, o21Var);
    }

    public static ProtocolSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, o21Var);
    }

    public static Builder newBuilder(ProtocolSettings protocolSettings) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(protocolSettings);
    }

    public static ProtocolSettings parseFrom(ByteString value) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static ProtocolSettings parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtocolSettings parseFrom(CodedInputStream w80Var) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, w80Var);
    }

    public static ProtocolSettings parseFrom(CodedInputStream w80Var, ExtensionRegistryLite o21Var) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, w80Var, o21Var);
    }

    public static ProtocolSettings parseFrom(ByteString value, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, o21Var);
    }

    public static ProtocolSettings parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtocolSettings parseFrom(InputStream inputStream, ExtensionRegistryLite o21Var) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, o21Var);
    }

    public static ProtocolSettings parseFrom(byte[] bArr, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, o21Var);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ProtocolSettingsOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearDns1() {
            copyOnWrite();
            ProtocolSettings.resetDns1((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearDns2() {
            copyOnWrite();
            ProtocolSettings.resetDns2((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearDnsProvider() {
            copyOnWrite();
            ProtocolSettings.resetDnsProvider((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearDnsSettingsEnabled() {
            copyOnWrite();
            ProtocolSettings.resetDnsSettingsEnabled((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearIpv6Enabled() {
            copyOnWrite();
            ProtocolSettings.resetIpv6Enabled((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearKillSwitchEnabled() {
            copyOnWrite();
            ProtocolSettings.resetKillSwitchEnabled((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearMtuSize() {
            copyOnWrite();
            ProtocolSettings.resetMtuSize((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearOpenVpnMode() {
            copyOnWrite();
            ProtocolSettings.resetOpenVpnMode((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearOpenVpnPort() {
            copyOnWrite();
            ProtocolSettings.resetOpenVpnPort((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearOpenwebPort() {
            copyOnWrite();
            ProtocolSettings.resetOpenwebPort((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearOpenwebSmartModeEnabled() {
            copyOnWrite();
            ProtocolSettings.resetOpenwebSmartModeEnabled((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearOpenwebVersion() {
            copyOnWrite();
            ProtocolSettings.resetOpenwebVersion((ProtocolSettings) this.instance);
            return this;
        }

        public Builder clearWireguardPort() {
            copyOnWrite();
            ProtocolSettings.resetWireguardPort((ProtocolSettings) this.instance);
            return this;
        }

        @Override
        public String getDns1() {
            return ((ProtocolSettings) this.instance).getDns1();
        }

        @Override
        public ByteString getDns1Bytes() {
            return ((ProtocolSettings) this.instance).getDns1Bytes();
        }

        @Override
        public String getDns2() {
            return ((ProtocolSettings) this.instance).getDns2();
        }

        @Override
        public ByteString getDns2Bytes() {
            return ((ProtocolSettings) this.instance).getDns2Bytes();
        }

        @Override
        public DnsProvider getDnsProvider() {
            return ((ProtocolSettings) this.instance).getDnsProvider();
        }

        @Override
        public int getDnsProviderValue() {
            return ((ProtocolSettings) this.instance).getDnsProviderValue();
        }

        @Override
        public boolean getDnsSettingsEnabled() {
            return ((ProtocolSettings) this.instance).getDnsSettingsEnabled();
        }

        @Override
        public boolean getIpv6Enabled() {
            return ((ProtocolSettings) this.instance).getIpv6Enabled();
        }

        @Override
        public boolean getKillSwitchEnabled() {
            return ((ProtocolSettings) this.instance).getKillSwitchEnabled();
        }

        @Override
        public int getMtuSize() {
            return ((ProtocolSettings) this.instance).getMtuSize();
        }

        @Override
        public OpenVpnMode getOpenVpnMode() {
            return ((ProtocolSettings) this.instance).getOpenVpnMode();
        }

        @Override
        public int getOpenVpnModeValue() {
            return ((ProtocolSettings) this.instance).getOpenVpnModeValue();
        }

        @Override
        public String getOpenVpnPort() {
            return ((ProtocolSettings) this.instance).getOpenVpnPort();
        }

        @Override
        public ByteString getOpenVpnPortBytes() {
            return ((ProtocolSettings) this.instance).getOpenVpnPortBytes();
        }

        @Override
        public int getOpenwebPort() {
            return ((ProtocolSettings) this.instance).getOpenwebPort();
        }

        @Override
        public boolean getOpenwebSmartModeEnabled() {
            return ((ProtocolSettings) this.instance).getOpenwebSmartModeEnabled();
        }

        @Override
        public int getOpenwebVersion() {
            return ((ProtocolSettings) this.instance).getOpenwebVersion();
        }

        @Override
        public int getWireguardPort() {
            return ((ProtocolSettings) this.instance).getWireguardPort();
        }

        public Builder setDns1(String str) {
            copyOnWrite();
            ProtocolSettings.applyDns1((ProtocolSettings) this.instance, str);
            return this;
        }

        public Builder setDns1Bytes(ByteString value) {
            copyOnWrite();
            ProtocolSettings.applyDns1Bytes((ProtocolSettings) this.instance, value);
            return this;
        }

        public Builder setDns2(String str) {
            copyOnWrite();
            ProtocolSettings.applyDns2((ProtocolSettings) this.instance, str);
            return this;
        }

        public Builder setDns2Bytes(ByteString value) {
            copyOnWrite();
            ProtocolSettings.applyDns2Bytes((ProtocolSettings) this.instance, value);
            return this;
        }

        public Builder setDnsProvider(DnsProvider dnsProvider) {
            copyOnWrite();
            ProtocolSettings.applyDnsProvider((ProtocolSettings) this.instance, dnsProvider);
            return this;
        }

        public Builder setDnsProviderValue(int i) {
            copyOnWrite();
            ProtocolSettings.applyDnsProviderValue((ProtocolSettings) this.instance, i);
            return this;
        }

        public Builder setDnsSettingsEnabled(boolean z) {
            copyOnWrite();
            ProtocolSettings.applyDnsSettingsEnabled((ProtocolSettings) this.instance, z);
            return this;
        }

        public Builder setIpv6Enabled(boolean z) {
            copyOnWrite();
            ProtocolSettings.applyIpv6Enabled((ProtocolSettings) this.instance, z);
            return this;
        }

        public Builder setKillSwitchEnabled(boolean z) {
            copyOnWrite();
            ProtocolSettings.applyKillSwitchEnabled((ProtocolSettings) this.instance, z);
            return this;
        }

        public Builder setMtuSize(int i) {
            copyOnWrite();
            ProtocolSettings.applyMtuSize((ProtocolSettings) this.instance, i);
            return this;
        }

        public Builder setOpenVpnMode(OpenVpnMode openVpnMode) {
            copyOnWrite();
            ProtocolSettings.applyOpenVpnMode((ProtocolSettings) this.instance, openVpnMode);
            return this;
        }

        public Builder setOpenVpnModeValue(int i) {
            copyOnWrite();
            ProtocolSettings.applyOpenVpnModeValue((ProtocolSettings) this.instance, i);
            return this;
        }

        public Builder setOpenVpnPort(String str) {
            copyOnWrite();
            ProtocolSettings.applyOpenVpnPort((ProtocolSettings) this.instance, str);
            return this;
        }

        public Builder setOpenVpnPortBytes(ByteString value) {
            copyOnWrite();
            ProtocolSettings.applyOpenVpnPortBytes((ProtocolSettings) this.instance, value);
            return this;
        }

        public Builder setOpenwebPort(int i) {
            copyOnWrite();
            ProtocolSettings.applyOpenwebPort((ProtocolSettings) this.instance, i);
            return this;
        }

        public Builder setOpenwebSmartModeEnabled(boolean z) {
            copyOnWrite();
            ProtocolSettings.applyOpenwebSmartModeEnabled((ProtocolSettings) this.instance, z);
            return this;
        }

        public Builder setOpenwebVersion(int i) {
            copyOnWrite();
            ProtocolSettings.applyOpenwebVersion((ProtocolSettings) this.instance, i);
            return this;
        }

        public Builder setWireguardPort(int i) {
            copyOnWrite();
            ProtocolSettings.applyWireguardPort((ProtocolSettings) this.instance, i);
            return this;
        }

        private Builder() {
            super(ProtocolSettings.getSharedDefaultInstance());
        }
    }

    // Dispatches the runtime's requests by ordinal: initialization check, message info,
    // new instance, new builder, default instance and the lazily created parser.
    @Override
    public final Object dynamicMethod(MethodToInvoke ad1Var, Object obj, Object obj2) {
        int ordinal = ad1Var.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser vq2Var = PARSER;
                            if (vq2Var == null) {
                                synchronized (ProtocolSettings.class) {
                                    vq2Var = PARSER;
                                    if (vq2Var == null) {
                                        vq2Var = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = vq2Var;
                                    }
                                }
                            }
                            return vq2Var;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(0);
                }
                return new ProtocolSettings();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0007\u0007\u0007\b\u0007\t\u0004\n\u0007\u000b\f\f\u0208\r\u0208", new Object[]{"openVpnMode_", "openVpnPort_", "openwebPort_", "openwebVersion_", "wireguardPort_", "openwebSmartModeEnabled_", "dnsSettingsEnabled_", "killSwitchEnabled_", "mtuSize_", "ipv6Enabled_", "dnsProvider_", "dns1_", "dns2_"});
        }
        return (byte) 1;
    }

    @Override
    public String getDns1() {
        return this.dns1_;
    }

    @Override
    public ByteString getDns1Bytes() {
        return ByteString.copyFromUtf8(this.dns1_);
    }

    @Override
    public String getDns2() {
        return this.dns2_;
    }

    @Override
    public ByteString getDns2Bytes() {
        return ByteString.copyFromUtf8(this.dns2_);
    }

    @Override
    public DnsProvider getDnsProvider() {
        DnsProvider forNumber = DnsProvider.forNumber(this.dnsProvider_);
        return forNumber == null ? DnsProvider.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getDnsProviderValue() {
        return this.dnsProvider_;
    }

    @Override
    public boolean getDnsSettingsEnabled() {
        return this.dnsSettingsEnabled_;
    }

    @Override
    public boolean getIpv6Enabled() {
        return this.ipv6Enabled_;
    }

    @Override
    public boolean getKillSwitchEnabled() {
        return this.killSwitchEnabled_;
    }

    @Override
    public int getMtuSize() {
        return this.mtuSize_;
    }

    @Override
    public OpenVpnMode getOpenVpnMode() {
        OpenVpnMode forNumber = OpenVpnMode.forNumber(this.openVpnMode_);
        return forNumber == null ? OpenVpnMode.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getOpenVpnModeValue() {
        return this.openVpnMode_;
    }

    @Override
    public String getOpenVpnPort() {
        return this.openVpnPort_;
    }

    @Override
    public ByteString getOpenVpnPortBytes() {
        return ByteString.copyFromUtf8(this.openVpnPort_);
    }

    @Override
    public int getOpenwebPort() {
        return this.openwebPort_;
    }

    @Override
    public boolean getOpenwebSmartModeEnabled() {
        return this.openwebSmartModeEnabled_;
    }

    @Override
    public int getOpenwebVersion() {
        return this.openwebVersion_;
    }

    @Override
    public int getWireguardPort() {
        return this.wireguardPort_;
    }
}
