package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class VpnProfileData extends GeneratedMessageLite implements VpnProfileDataOrBuilder {
    public static final int APP_BLOCK_RULES_FIELD_NUMBER = 29;
    public static final int APP_FILTER_JSON_FIELD_NUMBER = 17;
    public static final int APP_FILTER_MODE_FIELD_NUMBER = 16;
    public static final int CONFIG_FROM_API_FIELD_NUMBER = 26;
    public static final int COUNTRY_FIELD_NUMBER = 28;
    public static final int DEDICATED_FIELD_NUMBER = 27;
    public static final int DNS1_FIELD_NUMBER = 23;
    public static final int DNS2_FIELD_NUMBER = 24;
    public static final int DNS_FIREWALL_ENABLED_FIELD_NUMBER = 30;
    public static final int DNS_FIREWALL_JSON_FIELD_NUMBER = 31;
    public static final int IPV4_ADDRESS_FIELD_NUMBER = 25;
    public static final int IS_EXCL_ALL_PRIV_RANGES_FIELD_NUMBER = 22;
    public static final int IS_FIREWALL_ONLY_FIELD_NUMBER = 32;
    public static final int IS_OPEN_WEB_SMART_FIELD_NUMBER = 21;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPEN_VPN_MODE_FIELD_NUMBER = 4;
    public static final int OPEN_WEB_PORT_FIELD_NUMBER = 9;
    public static final int OPEN_WEB_VERS_FIELD_NUMBER = 10;
    private static volatile Parser PARSER = null;
    public static final int PASSWORD_FIELD_NUMBER = 8;
    public static final int PROTOCOL_FIELD_NUMBER = 3;
    public static final int PROXY_AUTH_FIELD_NUMBER = 15;
    public static final int PROXY_HOST_FIELD_NUMBER = 13;
    public static final int PROXY_PORT_FIELD_NUMBER = 14;
    public static final int SERVER_NAME_FIELD_NUMBER = 5;
    public static final int SERVER_PORT_FIELD_NUMBER = 6;
    public static final int SID_FIELD_NUMBER = 2;
    public static final int SITE_FILTER_DOMAIN_JSON_FIELD_NUMBER = 20;
    public static final int SITE_FILTER_IP_JSON_FIELD_NUMBER = 19;
    public static final int SITE_FILTER_MODE_FIELD_NUMBER = 18;
    public static final int USERNAME_FIELD_NUMBER = 7;
    public static final int USE_PROXY_FIELD_NUMBER = 12;
    public static final int WG_PORT_FIELD_NUMBER = 11;
    private int appFilterMode_;
    private boolean dnsFirewallEnabled_;
    private boolean isExclAllPrivRanges_;
    private boolean isFirewallOnly_;
    private boolean isOpenWebSmart_;
    private int openVpnMode_;
    private int openWebPort_;
    private int openWebVers_;
    private int protocol_;
    private int proxyPort_;
    private int serverPort_;
    private int siteFilterMode_;
    private int useProxy_;
    private int wgPort_;
    private String name_ = "";
    private String sid_ = "";
    private String serverName_ = "";
    private String username_ = "";
    private String password_ = "";
    private String proxyHost_ = "";
    private String proxyAuth_ = "";
    private String appFilterJson_ = "";
    private String siteFilterIpJson_ = "";
    private String siteFilterDomainJson_ = "";
    private String dns1_ = "";
    private String dns2_ = "";
    private String ipv4Address_ = "";
    private String configFromApi_ = "";
    private String dedicated_ = "";
    private String country_ = "";
    private ProtobufList appBlockRules_ = emptyProtobufList();
    private String dnsFirewallJson_ = "";
    private static final VpnProfileData DEFAULT_INSTANCE = new VpnProfileData();

    static {
        GeneratedMessageLite.registerDefaultInstance(VpnProfileData.class, DEFAULT_INSTANCE);
    }

    private VpnProfileData() {
    }

    public static VpnProfileData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static void accessAddAppBlockRules(VpnProfileData vpnProfileData, AppBlockRule appBlockRule) {
        vpnProfileData.addAppBlockRules(appBlockRule);
    }

    public static void accessAddAllAppBlockRules(VpnProfileData vpnProfileData, Iterable iterable) {
        vpnProfileData.addAllAppBlockRules(iterable);
    }

    public static void accessSetDnsFirewallJson(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setDnsFirewallJson(str);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void accessClearIsFirewallOnly(VpnProfileData vpnProfileData) {
        vpnProfileData.clearIsFirewallOnly();
    }

    public static void accessSetProtocolValue(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setProtocolValue(i);
    }

    public static void accessClearPassword(VpnProfileData vpnProfileData) {
        vpnProfileData.clearPassword();
    }

    public static void accessSetServerName(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setServerName(str);
    }

    public static void accessClearProtocol(VpnProfileData vpnProfileData) {
        vpnProfileData.clearProtocol();
    }

    public static void accessSetServerNameBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setServerNameBytes(value);
    }

    public static void accessClearProxyAuth(VpnProfileData vpnProfileData) {
        vpnProfileData.clearProxyAuth();
    }

    public static void accessSetServerPort(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setServerPort(i);
    }

    public static void accessClearProxyHost(VpnProfileData vpnProfileData) {
        vpnProfileData.clearProxyHost();
    }

    public static void accessSetSid(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setSid(str);
    }

    public static void accessClearProxyPort(VpnProfileData vpnProfileData) {
        vpnProfileData.clearProxyPort();
    }

    public static void accessSetSidBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setSidBytes(value);
    }

    public static void accessClearServerName(VpnProfileData vpnProfileData) {
        vpnProfileData.clearServerName();
    }

    public static void accessSetSiteFilterDomainJson(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setSiteFilterDomainJson(str);
    }

    public static void accessClearServerPort(VpnProfileData vpnProfileData) {
        vpnProfileData.clearServerPort();
    }

    public static void accessSetSiteFilterDomainJsonBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setSiteFilterDomainJsonBytes(value);
    }

    public static void accessClearSid(VpnProfileData vpnProfileData) {
        vpnProfileData.clearSid();
    }

    public static void accessSetSiteFilterIpJson(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setSiteFilterIpJson(str);
    }

    public static void accessClearSiteFilterDomainJson(VpnProfileData vpnProfileData) {
        vpnProfileData.clearSiteFilterDomainJson();
    }

    public static void accessSetSiteFilterIpJsonBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setSiteFilterIpJsonBytes(value);
    }

    public static void accessClearSiteFilterIpJson(VpnProfileData vpnProfileData) {
        vpnProfileData.clearSiteFilterIpJson();
    }

    public static void accessSetSiteFilterMode(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setSiteFilterMode(i);
    }

    public static void accessClearSiteFilterMode(VpnProfileData vpnProfileData) {
        vpnProfileData.clearSiteFilterMode();
    }

    public static void accessSetUseProxy(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setUseProxy(i);
    }

    public static void accessClearUseProxy(VpnProfileData vpnProfileData) {
        vpnProfileData.clearUseProxy();
    }

    public static void accessSetUsername(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setUsername(str);
    }

    public static void accessClearUsername(VpnProfileData vpnProfileData) {
        vpnProfileData.clearUsername();
    }

    public static void accessSetUsernameBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setUsernameBytes(value);
    }

    public static void accessClearWgPort(VpnProfileData vpnProfileData) {
        vpnProfileData.clearWgPort();
    }

    public static void accessSetWgPort(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setWgPort(i);
    }

    public static void accessRemoveAppBlockRules(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.removeAppBlockRules(i);
    }

    public static void accessSetAppBlockRules(VpnProfileData vpnProfileData, int i, AppBlockRule appBlockRule) {
        vpnProfileData.setAppBlockRules(i, appBlockRule);
    }

    public static void accessSetAppFilterJson(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setAppFilterJson(str);
    }

    public static void accessSetAppFilterJsonBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setAppFilterJsonBytes(value);
    }

    public static void accessSetAppFilterMode(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setAppFilterMode(i);
    }

    public static void accessSetConfigFromApi(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setConfigFromApi(str);
    }

    public static void accessSetConfigFromApiBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setConfigFromApiBytes(value);
    }

    public static void accessSetCountry(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setCountry(str);
    }

    public static void accessSetCountryBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setCountryBytes(value);
    }

    public static void accessSetDedicated(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setDedicated(str);
    }

    public static void accessSetDedicatedBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setDedicatedBytes(value);
    }

    public static void accessSetDns1(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setDns1(str);
    }

    public static void accessSetDns1Bytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setDns1Bytes(value);
    }

    public static void accessSetDns2(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setDns2(str);
    }

    public static void accessSetDns2Bytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setDns2Bytes(value);
    }

    public static void accessClearAppBlockRules(VpnProfileData vpnProfileData) {
        vpnProfileData.clearAppBlockRules();
    }

    public static void accessSetIsExclAllPrivRanges(VpnProfileData vpnProfileData, boolean z) {
        vpnProfileData.setIsExclAllPrivRanges(z);
    }

    public static void accessClearAppFilterJson(VpnProfileData vpnProfileData) {
        vpnProfileData.clearAppFilterJson();
    }

    public static void accessSetIsOpenWebSmart(VpnProfileData vpnProfileData, boolean z) {
        vpnProfileData.setIsOpenWebSmart(z);
    }

    public static void accessClearAppFilterMode(VpnProfileData vpnProfileData) {
        vpnProfileData.clearAppFilterMode();
    }

    public static void accessSetDnsFirewallEnabled(VpnProfileData vpnProfileData, boolean z) {
        vpnProfileData.setDnsFirewallEnabled(z);
    }

    public static void accessSetPasswordBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setPasswordBytes(value);
    }

    public static void accessClearDnsFirewallEnabled(VpnProfileData vpnProfileData) {
        vpnProfileData.clearDnsFirewallEnabled();
    }

    public static void accessSetDnsFirewallJsonBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setDnsFirewallJsonBytes(value);
    }

    public static void accessAddAppBlockRules(VpnProfileData vpnProfileData, int i, AppBlockRule appBlockRule) {
        vpnProfileData.addAppBlockRules(i, appBlockRule);
    }

    public static void accessClearDnsFirewallJson(VpnProfileData vpnProfileData) {
        vpnProfileData.clearDnsFirewallJson();
    }

    public static void accessSetIpv4Address(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setIpv4Address(str);
    }

    public static void accessSetIpv4AddressBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setIpv4AddressBytes(value);
    }

    public static void accessSetIsFirewallOnly(VpnProfileData vpnProfileData, boolean z) {
        vpnProfileData.setIsFirewallOnly(z);
    }

    public static void accessClearConfigFromApi(VpnProfileData vpnProfileData) {
        vpnProfileData.clearConfigFromApi();
    }

    public static void accessSetName(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setName(str);
    }

    public static void accessClearCountry(VpnProfileData vpnProfileData) {
        vpnProfileData.clearCountry();
    }

    public static void accessSetNameBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setNameBytes(value);
    }

    public static void accessClearDedicated(VpnProfileData vpnProfileData) {
        vpnProfileData.clearDedicated();
    }

    public static void accessSetOpenVpnMode(VpnProfileData vpnProfileData, OpenVpnMode openVpnMode) {
        vpnProfileData.setOpenVpnMode(openVpnMode);
    }

    public static void accessClearDns1(VpnProfileData vpnProfileData) {
        vpnProfileData.clearDns1();
    }

    public static void accessSetOpenVpnModeValue(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setOpenVpnModeValue(i);
    }

    public static void accessClearDns2(VpnProfileData vpnProfileData) {
        vpnProfileData.clearDns2();
    }

    public static void accessSetOpenWebPort(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setOpenWebPort(i);
    }

    public static void accessSetOpenWebVers(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setOpenWebVers(i);
    }

    public static void accessSetPassword(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setPassword(str);
    }

    public static void accessClearIpv4Address(VpnProfileData vpnProfileData) {
        vpnProfileData.clearIpv4Address();
    }

    public static void accessClearIsExclAllPrivRanges(VpnProfileData vpnProfileData) {
        vpnProfileData.clearIsExclAllPrivRanges();
    }

    public static void accessSetProtocol(VpnProfileData vpnProfileData, VpnProtocol vpnProtocol) {
        vpnProfileData.setProtocol(vpnProtocol);
    }

    public static void accessClearIsOpenWebSmart(VpnProfileData vpnProfileData) {
        vpnProfileData.clearIsOpenWebSmart();
    }

    public static void accessSetProxyAuth(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setProxyAuth(str);
    }

    public static void accessClearName(VpnProfileData vpnProfileData) {
        vpnProfileData.clearName();
    }

    public static void accessSetProxyAuthBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setProxyAuthBytes(value);
    }

    public static void accessClearOpenVpnMode(VpnProfileData vpnProfileData) {
        vpnProfileData.clearOpenVpnMode();
    }

    public static void accessSetProxyHost(VpnProfileData vpnProfileData, String str) {
        vpnProfileData.setProxyHost(str);
    }

    public static void accessClearOpenWebPort(VpnProfileData vpnProfileData) {
        vpnProfileData.clearOpenWebPort();
    }

    public static void accessSetProxyHostBytes(VpnProfileData vpnProfileData, ByteString value) {
        vpnProfileData.setProxyHostBytes(value);
    }

    public static void accessClearOpenWebVers(VpnProfileData vpnProfileData) {
        vpnProfileData.clearOpenWebVers();
    }

    public static void accessSetProxyPort(VpnProfileData vpnProfileData, int i) {
        vpnProfileData.setProxyPort(i);
    }

    private void addAppBlockRules(int i, AppBlockRule appBlockRule) {
        appBlockRule.getClass();
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.add(i, appBlockRule);
    }

    private void addAllAppBlockRules(Iterable<? extends AppBlockRule> iterable) {
        ensureAppBlockRulesIsMutable();
        AbstractMessageLite.addAll(iterable, this.appBlockRules_);
    }

    private void addAppBlockRules(AppBlockRule appBlockRule) {
        appBlockRule.getClass();
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.add(appBlockRule);
    }

    private void clearAppBlockRules() {
        this.appBlockRules_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearAppFilterJson() {
        this.appFilterJson_ = getDefaultInstance().getAppFilterJson();
    }

    private void clearAppFilterMode() {
        this.appFilterMode_ = 0;
    }

    private void clearConfigFromApi() {
        this.configFromApi_ = getDefaultInstance().getConfigFromApi();
    }

    private void clearCountry() {
        this.country_ = getDefaultInstance().getCountry();
    }

    private void clearDedicated() {
        this.dedicated_ = getDefaultInstance().getDedicated();
    }

    private void clearDns1() {
        this.dns1_ = getDefaultInstance().getDns1();
    }

    private void clearDns2() {
        this.dns2_ = getDefaultInstance().getDns2();
    }

    private void clearDnsFirewallEnabled() {
        this.dnsFirewallEnabled_ = false;
    }

    private void clearDnsFirewallJson() {
        this.dnsFirewallJson_ = getDefaultInstance().getDnsFirewallJson();
    }

    private void clearIpv4Address() {
        this.ipv4Address_ = getDefaultInstance().getIpv4Address();
    }

    private void clearIsExclAllPrivRanges() {
        this.isExclAllPrivRanges_ = false;
    }

    private void clearIsFirewallOnly() {
        this.isFirewallOnly_ = false;
    }

    private void clearIsOpenWebSmart() {
        this.isOpenWebSmart_ = false;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOpenVpnMode() {
        this.openVpnMode_ = 0;
    }

    private void clearOpenWebPort() {
        this.openWebPort_ = 0;
    }

    private void clearOpenWebVers() {
        this.openWebVers_ = 0;
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    private void clearProtocol() {
        this.protocol_ = 0;
    }

    private void clearProxyAuth() {
        this.proxyAuth_ = getDefaultInstance().getProxyAuth();
    }

    private void clearProxyHost() {
        this.proxyHost_ = getDefaultInstance().getProxyHost();
    }

    private void clearProxyPort() {
        this.proxyPort_ = 0;
    }

    private void clearServerName() {
        this.serverName_ = getDefaultInstance().getServerName();
    }

    private void clearServerPort() {
        this.serverPort_ = 0;
    }

    private void clearSid() {
        this.sid_ = getDefaultInstance().getSid();
    }

    private void clearSiteFilterDomainJson() {
        this.siteFilterDomainJson_ = getDefaultInstance().getSiteFilterDomainJson();
    }

    private void clearSiteFilterIpJson() {
        this.siteFilterIpJson_ = getDefaultInstance().getSiteFilterIpJson();
    }

    private void clearSiteFilterMode() {
        this.siteFilterMode_ = 0;
    }

    private void clearUseProxy() {
        this.useProxy_ = 0;
    }

    private void clearUsername() {
        this.username_ = getDefaultInstance().getUsername();
    }

    private void clearWgPort() {
        this.wgPort_ = 0;
    }

    private void ensureAppBlockRulesIsMutable() {
        ProtobufList list = this.appBlockRules_;
        if (list.isModifiable()) {
            return;
        }
        this.appBlockRules_ = GeneratedMessageLite.mutableCopy(list);
    }

    public static VpnProfileData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void removeAppBlockRules(int i) {
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.remove(i);
    }

    private void setAppBlockRules(int i, AppBlockRule appBlockRule) {
        appBlockRule.getClass();
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.set(i, appBlockRule);
    }

    private void setAppFilterJson(String str) {
        str.getClass();
        this.appFilterJson_ = str;
    }

    private void setAppFilterJsonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appFilterJson_ = value.toStringUtf8();
    }

    private void setAppFilterMode(int i) {
        this.appFilterMode_ = i;
    }

    private void setConfigFromApi(String str) {
        str.getClass();
        this.configFromApi_ = str;
    }

    private void setConfigFromApiBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.configFromApi_ = value.toStringUtf8();
    }

    private void setCountry(String str) {
        str.getClass();
        this.country_ = str;
    }

    private void setCountryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.country_ = value.toStringUtf8();
    }

    private void setDedicated(String str) {
        str.getClass();
        this.dedicated_ = str;
    }

    private void setDedicatedBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dedicated_ = value.toStringUtf8();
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

    private void setDnsFirewallEnabled(boolean z) {
        this.dnsFirewallEnabled_ = z;
    }

    private void setDnsFirewallJson(String str) {
        str.getClass();
        this.dnsFirewallJson_ = str;
    }

    private void setDnsFirewallJsonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dnsFirewallJson_ = value.toStringUtf8();
    }

    private void setIpv4Address(String str) {
        str.getClass();
        this.ipv4Address_ = str;
    }

    private void setIpv4AddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ipv4Address_ = value.toStringUtf8();
    }

    private void setIsExclAllPrivRanges(boolean z) {
        this.isExclAllPrivRanges_ = z;
    }

    private void setIsFirewallOnly(boolean z) {
        this.isFirewallOnly_ = z;
    }

    private void setIsOpenWebSmart(boolean z) {
        this.isOpenWebSmart_ = z;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setOpenVpnMode(OpenVpnMode openVpnMode) {
        this.openVpnMode_ = openVpnMode.getNumber();
    }

    private void setOpenVpnModeValue(int i) {
        this.openVpnMode_ = i;
    }

    private void setOpenWebPort(int i) {
        this.openWebPort_ = i;
    }

    private void setOpenWebVers(int i) {
        this.openWebVers_ = i;
    }

    private void setPassword(String str) {
        str.getClass();
        this.password_ = str;
    }

    private void setPasswordBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.password_ = value.toStringUtf8();
    }

    private void setProtocol(VpnProtocol vpnProtocol) {
        this.protocol_ = vpnProtocol.getNumber();
    }

    private void setProtocolValue(int i) {
        this.protocol_ = i;
    }

    private void setProxyAuth(String str) {
        str.getClass();
        this.proxyAuth_ = str;
    }

    private void setProxyAuthBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.proxyAuth_ = value.toStringUtf8();
    }

    private void setProxyHost(String str) {
        str.getClass();
        this.proxyHost_ = str;
    }

    private void setProxyHostBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.proxyHost_ = value.toStringUtf8();
    }

    private void setProxyPort(int i) {
        this.proxyPort_ = i;
    }

    private void setServerName(String str) {
        str.getClass();
        this.serverName_ = str;
    }

    private void setServerNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serverName_ = value.toStringUtf8();
    }

    private void setServerPort(int i) {
        this.serverPort_ = i;
    }

    private void setSid(String str) {
        str.getClass();
        this.sid_ = str;
    }

    private void setSidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sid_ = value.toStringUtf8();
    }

    private void setSiteFilterDomainJson(String str) {
        str.getClass();
        this.siteFilterDomainJson_ = str;
    }

    private void setSiteFilterDomainJsonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.siteFilterDomainJson_ = value.toStringUtf8();
    }

    private void setSiteFilterIpJson(String str) {
        str.getClass();
        this.siteFilterIpJson_ = str;
    }

    private void setSiteFilterIpJsonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.siteFilterIpJson_ = value.toStringUtf8();
    }

    private void setSiteFilterMode(int i) {
        this.siteFilterMode_ = i;
    }

    private void setUseProxy(int i) {
        this.useProxy_ = i;
    }

    private void setUsername(String str) {
        str.getClass();
        this.username_ = str;
    }

    private void setUsernameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.username_ = value.toStringUtf8();
    }

    private void setWgPort(int i) {
        this.wgPort_ = i;
    }

    public static Builder newBuilder(VpnProfileData vpnProfileData) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(vpnProfileData);
    }

    public static VpnProfileData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (VpnProfileData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VpnProfileData parseFrom(ByteString value) throws InvalidProtocolBufferException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static VpnProfileData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static VpnProfileData parseFrom(InputStream inputStream) throws IOException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VpnProfileData parseFrom(CodedInputStream w80Var) throws IOException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, w80Var);
    }

    public static VpnProfileData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, o21Var);
    }

    public static VpnProfileData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite o21Var) throws IOException {
        return (VpnProfileData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, o21Var);
    }

    public static VpnProfileData parseFrom(ByteString value, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, o21Var);
    }

    public static VpnProfileData parseFrom(byte[] bArr, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, o21Var);
    }

    public static VpnProfileData parseFrom(InputStream inputStream, ExtensionRegistryLite o21Var) throws IOException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, o21Var);
    }

    public static VpnProfileData parseFrom(CodedInputStream w80Var, ExtensionRegistryLite o21Var) throws IOException {
        return (VpnProfileData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, w80Var, o21Var);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke ad1Var, Object obj, Object obj2) {
        // Dispatch on the ordinal of the requested runtime operation; any other ordinal throws.
        switch (ad1Var.ordinal()) {
            case 3:
                return new VpnProfileData();
            case 4:
                return new Builder(0);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000 \u0000\u0000\u0001  \u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004\f\u0005\u0208\u0006\u0004\u0007\u0208\b\u0208\t\u0004\n\u0004\u000b\u0004\f\u0004\r\u0208\u000e\u0004\u000f\u0208\u0010\u0004\u0011\u0208\u0012\u0004\u0013\u0208\u0014\u0208\u0015\u0007\u0016\u0007\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u001b\u001e\u0007\u001f\u0208 \u0007", new Object[]{"name_", "sid_", "protocol_", "openVpnMode_", "serverName_", "serverPort_", "username_", "password_", "openWebPort_", "openWebVers_", "wgPort_", "useProxy_", "proxyHost_", "proxyPort_", "proxyAuth_", "appFilterMode_", "appFilterJson_", "siteFilterMode_", "siteFilterIpJson_", "siteFilterDomainJson_", "isOpenWebSmart_", "isExclAllPrivRanges_", "dns1_", "dns2_", "ipv4Address_", "configFromApi_", "dedicated_", "country_", "appBlockRules_", AppBlockRule.class, "dnsFirewallEnabled_", "dnsFirewallJson_", "isFirewallOnly_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser vq2Var = PARSER;
                if (vq2Var == null) {
                    synchronized (VpnProfileData.class) {
                        vq2Var = PARSER;
                        if (vq2Var == null) {
                            vq2Var = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = vq2Var;
                        }
                    }
                }
                return vq2Var;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public AppBlockRule getAppBlockRules(int i) {
        return (AppBlockRule) this.appBlockRules_.get(i);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getAppBlockRulesCount() {
        return this.appBlockRules_.size();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public List<AppBlockRule> getAppBlockRulesList() {
        return this.appBlockRules_;
    }

    public AppBlockRuleOrBuilder getAppBlockRulesOrBuilder(int i) {
        return (AppBlockRuleOrBuilder) this.appBlockRules_.get(i);
    }

    public List<? extends AppBlockRuleOrBuilder> getAppBlockRulesOrBuilderList() {
        return this.appBlockRules_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getAppFilterJson() {
        return this.appFilterJson_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getAppFilterJsonBytes() {
        return ByteString.copyFromUtf8(this.appFilterJson_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getAppFilterMode() {
        return this.appFilterMode_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getConfigFromApi() {
        return this.configFromApi_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getConfigFromApiBytes() {
        return ByteString.copyFromUtf8(this.configFromApi_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getCountry() {
        return this.country_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getCountryBytes() {
        return ByteString.copyFromUtf8(this.country_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getDedicated() {
        return this.dedicated_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getDedicatedBytes() {
        return ByteString.copyFromUtf8(this.dedicated_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getDns1() {
        return this.dns1_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getDns1Bytes() {
        return ByteString.copyFromUtf8(this.dns1_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getDns2() {
        return this.dns2_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getDns2Bytes() {
        return ByteString.copyFromUtf8(this.dns2_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public boolean getDnsFirewallEnabled() {
        return this.dnsFirewallEnabled_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getDnsFirewallJson() {
        return this.dnsFirewallJson_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getDnsFirewallJsonBytes() {
        return ByteString.copyFromUtf8(this.dnsFirewallJson_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getIpv4Address() {
        return this.ipv4Address_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getIpv4AddressBytes() {
        return ByteString.copyFromUtf8(this.ipv4Address_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public boolean getIsExclAllPrivRanges() {
        return this.isExclAllPrivRanges_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public boolean getIsFirewallOnly() {
        return this.isFirewallOnly_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public boolean getIsOpenWebSmart() {
        return this.isOpenWebSmart_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public OpenVpnMode getOpenVpnMode() {
        OpenVpnMode forNumber = OpenVpnMode.forNumber(this.openVpnMode_);
        return forNumber == null ? OpenVpnMode.UNRECOGNIZED : forNumber;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getOpenVpnModeValue() {
        return this.openVpnMode_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getOpenWebPort() {
        return this.openWebPort_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getOpenWebVers() {
        return this.openWebVers_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getPassword() {
        return this.password_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getPasswordBytes() {
        return ByteString.copyFromUtf8(this.password_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public VpnProtocol getProtocol() {
        VpnProtocol forNumber = VpnProtocol.forNumber(this.protocol_);
        return forNumber == null ? VpnProtocol.UNRECOGNIZED : forNumber;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getProtocolValue() {
        return this.protocol_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getProxyAuth() {
        return this.proxyAuth_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getProxyAuthBytes() {
        return ByteString.copyFromUtf8(this.proxyAuth_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getProxyHost() {
        return this.proxyHost_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getProxyHostBytes() {
        return ByteString.copyFromUtf8(this.proxyHost_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getProxyPort() {
        return this.proxyPort_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getServerName() {
        return this.serverName_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getServerNameBytes() {
        return ByteString.copyFromUtf8(this.serverName_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getServerPort() {
        return this.serverPort_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getSid() {
        return this.sid_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getSidBytes() {
        return ByteString.copyFromUtf8(this.sid_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getSiteFilterDomainJson() {
        return this.siteFilterDomainJson_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getSiteFilterDomainJsonBytes() {
        return ByteString.copyFromUtf8(this.siteFilterDomainJson_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getSiteFilterIpJson() {
        return this.siteFilterIpJson_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getSiteFilterIpJsonBytes() {
        return ByteString.copyFromUtf8(this.siteFilterIpJson_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getSiteFilterMode() {
        return this.siteFilterMode_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getUseProxy() {
        return this.useProxy_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public String getUsername() {
        return this.username_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public ByteString getUsernameBytes() {
        return ByteString.copyFromUtf8(this.username_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
    public int getWgPort() {
        return this.wgPort_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements VpnProfileDataOrBuilder {
        public Builder(int ignored) {
            this();
        }

        public Builder addAllAppBlockRules(Iterable<? extends AppBlockRule> iterable) {
            copyOnWrite();
            VpnProfileData.accessAddAllAppBlockRules((VpnProfileData) this.instance, iterable);
            return this;
        }

        public Builder addAppBlockRules(AppBlockRule.Builder builder) {
            copyOnWrite();
            VpnProfileData.accessAddAppBlockRules((VpnProfileData) this.instance, (AppBlockRule) builder.build());
            return this;
        }

        public Builder clearAppBlockRules() {
            copyOnWrite();
            VpnProfileData.accessClearAppBlockRules((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearAppFilterJson() {
            copyOnWrite();
            VpnProfileData.accessClearAppFilterJson((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearAppFilterMode() {
            copyOnWrite();
            VpnProfileData.accessClearAppFilterMode((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearConfigFromApi() {
            copyOnWrite();
            VpnProfileData.accessClearConfigFromApi((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearCountry() {
            copyOnWrite();
            VpnProfileData.accessClearCountry((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearDedicated() {
            copyOnWrite();
            VpnProfileData.accessClearDedicated((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearDns1() {
            copyOnWrite();
            VpnProfileData.accessClearDns1((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearDns2() {
            copyOnWrite();
            VpnProfileData.accessClearDns2((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearDnsFirewallEnabled() {
            copyOnWrite();
            VpnProfileData.accessClearDnsFirewallEnabled((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearDnsFirewallJson() {
            copyOnWrite();
            VpnProfileData.accessClearDnsFirewallJson((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearIpv4Address() {
            copyOnWrite();
            VpnProfileData.accessClearIpv4Address((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearIsExclAllPrivRanges() {
            copyOnWrite();
            VpnProfileData.accessClearIsExclAllPrivRanges((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearIsFirewallOnly() {
            copyOnWrite();
            VpnProfileData.accessClearIsFirewallOnly((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearIsOpenWebSmart() {
            copyOnWrite();
            VpnProfileData.accessClearIsOpenWebSmart((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            VpnProfileData.accessClearName((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearOpenVpnMode() {
            copyOnWrite();
            VpnProfileData.accessClearOpenVpnMode((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearOpenWebPort() {
            copyOnWrite();
            VpnProfileData.accessClearOpenWebPort((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearOpenWebVers() {
            copyOnWrite();
            VpnProfileData.accessClearOpenWebVers((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            VpnProfileData.accessClearPassword((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearProtocol() {
            copyOnWrite();
            VpnProfileData.accessClearProtocol((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearProxyAuth() {
            copyOnWrite();
            VpnProfileData.accessClearProxyAuth((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearProxyHost() {
            copyOnWrite();
            VpnProfileData.accessClearProxyHost((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearProxyPort() {
            copyOnWrite();
            VpnProfileData.accessClearProxyPort((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearServerName() {
            copyOnWrite();
            VpnProfileData.accessClearServerName((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearServerPort() {
            copyOnWrite();
            VpnProfileData.accessClearServerPort((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearSid() {
            copyOnWrite();
            VpnProfileData.accessClearSid((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearSiteFilterDomainJson() {
            copyOnWrite();
            VpnProfileData.accessClearSiteFilterDomainJson((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearSiteFilterIpJson() {
            copyOnWrite();
            VpnProfileData.accessClearSiteFilterIpJson((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearSiteFilterMode() {
            copyOnWrite();
            VpnProfileData.accessClearSiteFilterMode((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearUseProxy() {
            copyOnWrite();
            VpnProfileData.accessClearUseProxy((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearUsername() {
            copyOnWrite();
            VpnProfileData.accessClearUsername((VpnProfileData) this.instance);
            return this;
        }

        public Builder clearWgPort() {
            copyOnWrite();
            VpnProfileData.accessClearWgPort((VpnProfileData) this.instance);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public AppBlockRule getAppBlockRules(int i) {
            return ((VpnProfileData) this.instance).getAppBlockRules(i);
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getAppBlockRulesCount() {
            return ((VpnProfileData) this.instance).getAppBlockRulesCount();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public List<AppBlockRule> getAppBlockRulesList() {
            return Collections.unmodifiableList(((VpnProfileData) this.instance).getAppBlockRulesList());
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getAppFilterJson() {
            return ((VpnProfileData) this.instance).getAppFilterJson();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getAppFilterJsonBytes() {
            return ((VpnProfileData) this.instance).getAppFilterJsonBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getAppFilterMode() {
            return ((VpnProfileData) this.instance).getAppFilterMode();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getConfigFromApi() {
            return ((VpnProfileData) this.instance).getConfigFromApi();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getConfigFromApiBytes() {
            return ((VpnProfileData) this.instance).getConfigFromApiBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getCountry() {
            return ((VpnProfileData) this.instance).getCountry();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getCountryBytes() {
            return ((VpnProfileData) this.instance).getCountryBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getDedicated() {
            return ((VpnProfileData) this.instance).getDedicated();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getDedicatedBytes() {
            return ((VpnProfileData) this.instance).getDedicatedBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getDns1() {
            return ((VpnProfileData) this.instance).getDns1();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getDns1Bytes() {
            return ((VpnProfileData) this.instance).getDns1Bytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getDns2() {
            return ((VpnProfileData) this.instance).getDns2();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getDns2Bytes() {
            return ((VpnProfileData) this.instance).getDns2Bytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public boolean getDnsFirewallEnabled() {
            return ((VpnProfileData) this.instance).getDnsFirewallEnabled();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getDnsFirewallJson() {
            return ((VpnProfileData) this.instance).getDnsFirewallJson();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getDnsFirewallJsonBytes() {
            return ((VpnProfileData) this.instance).getDnsFirewallJsonBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getIpv4Address() {
            return ((VpnProfileData) this.instance).getIpv4Address();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getIpv4AddressBytes() {
            return ((VpnProfileData) this.instance).getIpv4AddressBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public boolean getIsExclAllPrivRanges() {
            return ((VpnProfileData) this.instance).getIsExclAllPrivRanges();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public boolean getIsFirewallOnly() {
            return ((VpnProfileData) this.instance).getIsFirewallOnly();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public boolean getIsOpenWebSmart() {
            return ((VpnProfileData) this.instance).getIsOpenWebSmart();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getName() {
            return ((VpnProfileData) this.instance).getName();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getNameBytes() {
            return ((VpnProfileData) this.instance).getNameBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public OpenVpnMode getOpenVpnMode() {
            return ((VpnProfileData) this.instance).getOpenVpnMode();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getOpenVpnModeValue() {
            return ((VpnProfileData) this.instance).getOpenVpnModeValue();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getOpenWebPort() {
            return ((VpnProfileData) this.instance).getOpenWebPort();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getOpenWebVers() {
            return ((VpnProfileData) this.instance).getOpenWebVers();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getPassword() {
            return ((VpnProfileData) this.instance).getPassword();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getPasswordBytes() {
            return ((VpnProfileData) this.instance).getPasswordBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public VpnProtocol getProtocol() {
            return ((VpnProfileData) this.instance).getProtocol();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getProtocolValue() {
            return ((VpnProfileData) this.instance).getProtocolValue();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getProxyAuth() {
            return ((VpnProfileData) this.instance).getProxyAuth();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getProxyAuthBytes() {
            return ((VpnProfileData) this.instance).getProxyAuthBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getProxyHost() {
            return ((VpnProfileData) this.instance).getProxyHost();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getProxyHostBytes() {
            return ((VpnProfileData) this.instance).getProxyHostBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getProxyPort() {
            return ((VpnProfileData) this.instance).getProxyPort();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getServerName() {
            return ((VpnProfileData) this.instance).getServerName();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getServerNameBytes() {
            return ((VpnProfileData) this.instance).getServerNameBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getServerPort() {
            return ((VpnProfileData) this.instance).getServerPort();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getSid() {
            return ((VpnProfileData) this.instance).getSid();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getSidBytes() {
            return ((VpnProfileData) this.instance).getSidBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getSiteFilterDomainJson() {
            return ((VpnProfileData) this.instance).getSiteFilterDomainJson();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getSiteFilterDomainJsonBytes() {
            return ((VpnProfileData) this.instance).getSiteFilterDomainJsonBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getSiteFilterIpJson() {
            return ((VpnProfileData) this.instance).getSiteFilterIpJson();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getSiteFilterIpJsonBytes() {
            return ((VpnProfileData) this.instance).getSiteFilterIpJsonBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getSiteFilterMode() {
            return ((VpnProfileData) this.instance).getSiteFilterMode();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getUseProxy() {
            return ((VpnProfileData) this.instance).getUseProxy();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public String getUsername() {
            return ((VpnProfileData) this.instance).getUsername();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public ByteString getUsernameBytes() {
            return ((VpnProfileData) this.instance).getUsernameBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnProfileDataOrBuilder
        public int getWgPort() {
            return ((VpnProfileData) this.instance).getWgPort();
        }

        public Builder addAppBlockRules(int i, AppBlockRule.Builder builder) {
            copyOnWrite();
            VpnProfileData.accessAddAppBlockRules((VpnProfileData) this.instance, i, (AppBlockRule) builder.build());
            return this;
        }

        public Builder removeAppBlockRules(int i) {
            copyOnWrite();
            VpnProfileData.accessRemoveAppBlockRules((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setAppBlockRules(int i, AppBlockRule.Builder builder) {
            copyOnWrite();
            VpnProfileData.accessSetAppBlockRules((VpnProfileData) this.instance, i, (AppBlockRule) builder.build());
            return this;
        }

        public Builder setAppFilterJson(String str) {
            copyOnWrite();
            VpnProfileData.accessSetAppFilterJson((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setAppFilterJsonBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetAppFilterJsonBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setAppFilterMode(int i) {
            copyOnWrite();
            VpnProfileData.accessSetAppFilterMode((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setConfigFromApi(String str) {
            copyOnWrite();
            VpnProfileData.accessSetConfigFromApi((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setConfigFromApiBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetConfigFromApiBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setCountry(String str) {
            copyOnWrite();
            VpnProfileData.accessSetCountry((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setCountryBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetCountryBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setDedicated(String str) {
            copyOnWrite();
            VpnProfileData.accessSetDedicated((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setDedicatedBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetDedicatedBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setDns1(String str) {
            copyOnWrite();
            VpnProfileData.accessSetDns1((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setDns1Bytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetDns1Bytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setDns2(String str) {
            copyOnWrite();
            VpnProfileData.accessSetDns2((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setDns2Bytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetDns2Bytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setDnsFirewallEnabled(boolean z) {
            copyOnWrite();
            VpnProfileData.accessSetDnsFirewallEnabled((VpnProfileData) this.instance, z);
            return this;
        }

        public Builder setDnsFirewallJson(String str) {
            copyOnWrite();
            VpnProfileData.accessSetDnsFirewallJson((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setDnsFirewallJsonBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetDnsFirewallJsonBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setIpv4Address(String str) {
            copyOnWrite();
            VpnProfileData.accessSetIpv4Address((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setIpv4AddressBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetIpv4AddressBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setIsExclAllPrivRanges(boolean z) {
            copyOnWrite();
            VpnProfileData.accessSetIsExclAllPrivRanges((VpnProfileData) this.instance, z);
            return this;
        }

        public Builder setIsFirewallOnly(boolean z) {
            copyOnWrite();
            VpnProfileData.accessSetIsFirewallOnly((VpnProfileData) this.instance, z);
            return this;
        }

        public Builder setIsOpenWebSmart(boolean z) {
            copyOnWrite();
            VpnProfileData.accessSetIsOpenWebSmart((VpnProfileData) this.instance, z);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            VpnProfileData.accessSetName((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetNameBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setOpenVpnMode(OpenVpnMode openVpnMode) {
            copyOnWrite();
            VpnProfileData.accessSetOpenVpnMode((VpnProfileData) this.instance, openVpnMode);
            return this;
        }

        public Builder setOpenVpnModeValue(int i) {
            copyOnWrite();
            VpnProfileData.accessSetOpenVpnModeValue((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setOpenWebPort(int i) {
            copyOnWrite();
            VpnProfileData.accessSetOpenWebPort((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setOpenWebVers(int i) {
            copyOnWrite();
            VpnProfileData.accessSetOpenWebVers((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setPassword(String str) {
            copyOnWrite();
            VpnProfileData.accessSetPassword((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setPasswordBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetPasswordBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setProtocol(VpnProtocol vpnProtocol) {
            copyOnWrite();
            VpnProfileData.accessSetProtocol((VpnProfileData) this.instance, vpnProtocol);
            return this;
        }

        public Builder setProtocolValue(int i) {
            copyOnWrite();
            VpnProfileData.accessSetProtocolValue((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setProxyAuth(String str) {
            copyOnWrite();
            VpnProfileData.accessSetProxyAuth((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setProxyAuthBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetProxyAuthBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setProxyHost(String str) {
            copyOnWrite();
            VpnProfileData.accessSetProxyHost((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setProxyHostBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetProxyHostBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setProxyPort(int i) {
            copyOnWrite();
            VpnProfileData.accessSetProxyPort((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setServerName(String str) {
            copyOnWrite();
            VpnProfileData.accessSetServerName((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setServerNameBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetServerNameBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setServerPort(int i) {
            copyOnWrite();
            VpnProfileData.accessSetServerPort((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setSid(String str) {
            copyOnWrite();
            VpnProfileData.accessSetSid((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setSidBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetSidBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setSiteFilterDomainJson(String str) {
            copyOnWrite();
            VpnProfileData.accessSetSiteFilterDomainJson((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setSiteFilterDomainJsonBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetSiteFilterDomainJsonBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setSiteFilterIpJson(String str) {
            copyOnWrite();
            VpnProfileData.accessSetSiteFilterIpJson((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setSiteFilterIpJsonBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetSiteFilterIpJsonBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setSiteFilterMode(int i) {
            copyOnWrite();
            VpnProfileData.accessSetSiteFilterMode((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setUseProxy(int i) {
            copyOnWrite();
            VpnProfileData.accessSetUseProxy((VpnProfileData) this.instance, i);
            return this;
        }

        public Builder setUsername(String str) {
            copyOnWrite();
            VpnProfileData.accessSetUsername((VpnProfileData) this.instance, str);
            return this;
        }

        public Builder setUsernameBytes(ByteString value) {
            copyOnWrite();
            VpnProfileData.accessSetUsernameBytes((VpnProfileData) this.instance, value);
            return this;
        }

        public Builder setWgPort(int i) {
            copyOnWrite();
            VpnProfileData.accessSetWgPort((VpnProfileData) this.instance, i);
            return this;
        }

        private Builder() {
            super(VpnProfileData.DEFAULT_INSTANCE);
        }

        public Builder addAppBlockRules(int i, AppBlockRule appBlockRule) {
            copyOnWrite();
            VpnProfileData.accessAddAppBlockRules((VpnProfileData) this.instance, i, appBlockRule);
            return this;
        }

        public Builder addAppBlockRules(AppBlockRule appBlockRule) {
            copyOnWrite();
            VpnProfileData.accessAddAppBlockRules((VpnProfileData) this.instance, appBlockRule);
            return this;
        }

        public Builder setAppBlockRules(int i, AppBlockRule appBlockRule) {
            copyOnWrite();
            VpnProfileData.accessSetAppBlockRules((VpnProfileData) this.instance, i, appBlockRule);
            return this;
        }
    }
}
