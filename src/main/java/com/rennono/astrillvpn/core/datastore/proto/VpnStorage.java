package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat.FieldType;

public final class VpnStorage extends GeneratedMessageLite implements VpnStorageOrBuilder {
    public static final int ACCOUNT_SETTINGS_FIELD_NUMBER = 13;
    public static final int API_SETTINGS_FIELD_NUMBER = 14;
    public static final int DEDICATED_SETTINGS_BY_SID_FIELD_NUMBER = 17;
    public static final int DEDICATED_SETTINGS_FIELD_NUMBER = 11;
    private static final VpnStorage DEFAULT_INSTANCE;
    public static final int FAVORITE_SERVER_IDS_FIELD_NUMBER = 6;
    public static final int FILTER_SETTINGS_FIELD_NUMBER = 4;
    public static final int OPENWEB_PORT_BY_SID_FIELD_NUMBER = 9;
    private static volatile Parser PARSER = null;
    public static final int PHONE_VERIFICATION_SETTINGS_FIELD_NUMBER = 16;
    public static final int PROTOCOL_SETTINGS_FIELD_NUMBER = 3;
    public static final int PROXY_SETTINGS_FIELD_NUMBER = 5;
    public static final int SELECTED_PROTOCOL_FIELD_NUMBER = 1;
    public static final int SELECTED_SERVER_ID_FIELD_NUMBER = 2;
    public static final int SITE_FILTER_VERSION_FIELD_NUMBER = 12;
    public static final int UI_SETTINGS_FIELD_NUMBER = 15;
    public static final int USED_SERVERS_FIELD_NUMBER = 7;
    public static final int USER_SETTINGS_FIELD_NUMBER = 8;
    public static final int WIREGUARD_PORT_BY_SID_FIELD_NUMBER = 10;
    private AccountSettings accountSettings_;
    private ApiSettings apiSettings_;
    private int bitField0_;
    private DedicatedSettings dedicatedSettings_;
    private FilterSettings filterSettings_;
    private PhoneVerificationSettings phoneVerificationSettings_;
    private ProtocolSettings protocolSettings_;
    private ProxySettings proxySettings_;
    private int selectedProtocol_;
    private int siteFilterVersion_;
    private UiSettings uiSettings_;
    private UserSettings userSettings_;
    private MapFieldLite openwebPortBySid_ = MapFieldLite.emptyMapField();
    private MapFieldLite wireguardPortBySid_ = MapFieldLite.emptyMapField();
    private MapFieldLite dedicatedSettingsBySid_ = MapFieldLite.emptyMapField();
    private String selectedServerId_ = "";
    private ProtobufList favoriteServerIds_ = GeneratedMessageLite.emptyProtobufList();
    private ProtobufList usedServers_ = GeneratedMessageLite.emptyProtobufList();

    private VpnStorage() {
    }

    public static final class OpenwebPortBySidDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            FieldType keyType = FieldType.STRING;
            FieldType valueType = FieldType.INT32;
            Integer defaultValue = 0;
            defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
        }

        private OpenwebPortBySidDefaultEntryHolder() {
        }
    }

    private Map<String, Integer> getMutableOpenwebPortBySidMap() {
        return internalGetMutableOpenwebPortBySid();
    }

    private MapFieldLite internalGetMutableOpenwebPortBySid() {
        MapFieldLite map = this.openwebPortBySid_;
        if (!map.isMutable()) {
            this.openwebPortBySid_ = map.mutableCopy();
        }
        return this.openwebPortBySid_;
    }

    public static final class WireguardPortBySidDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            FieldType keyType = FieldType.STRING;
            FieldType valueType = FieldType.INT32;
            Integer defaultValue = 0;
            defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
        }

        private WireguardPortBySidDefaultEntryHolder() {
        }
    }

    private Map<String, Integer> getMutableWireguardPortBySidMap() {
        return internalGetMutableWireguardPortBySid();
    }

    private MapFieldLite internalGetMutableWireguardPortBySid() {
        MapFieldLite map = this.wireguardPortBySid_;
        if (!map.isMutable()) {
            this.wireguardPortBySid_ = map.mutableCopy();
        }
        return this.wireguardPortBySid_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public UiVpnProtocol getSelectedProtocol() {
        UiVpnProtocol uiVpnProtocolForNumber = UiVpnProtocol.forNumber(this.selectedProtocol_);
        return uiVpnProtocolForNumber == null ? UiVpnProtocol.UNRECOGNIZED : uiVpnProtocolForNumber;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getSelectedProtocolValue() {
        return this.selectedProtocol_;
    }

    private void setSelectedProtocolValue(int i) {
        this.selectedProtocol_ = i;
    }

    private void setSelectedProtocol(UiVpnProtocol uiVpnProtocol) {
        this.selectedProtocol_ = uiVpnProtocol.getNumber();
    }

    private void clearSelectedProtocol() {
        this.selectedProtocol_ = 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasProtocolSettings() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public ProtocolSettings getProtocolSettings() {
        ProtocolSettings protocolSettings = this.protocolSettings_;
        return protocolSettings == null ? ProtocolSettings.getDefaultInstance() : protocolSettings;
    }

    private void setProtocolSettings(ProtocolSettings protocolSettings) {
        protocolSettings.getClass();
        this.protocolSettings_ = protocolSettings;
        this.bitField0_ |= 1;
    }

    private void mergeProtocolSettings(ProtocolSettings protocolSettings) {
        protocolSettings.getClass();
        ProtocolSettings current = this.protocolSettings_;
        if (current == null || current == ProtocolSettings.getDefaultInstance()) {
            this.protocolSettings_ = protocolSettings;
        } else {
            this.protocolSettings_ = (ProtocolSettings) ((ProtocolSettings.Builder) ProtocolSettings.newBuilder(this.protocolSettings_).mergeFrom(protocolSettings)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearProtocolSettings() {
        this.protocolSettings_ = null;
        this.bitField0_ &= ~1;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasFilterSettings() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public FilterSettings getFilterSettings() {
        FilterSettings filterSettings = this.filterSettings_;
        return filterSettings == null ? FilterSettings.getDefaultInstance() : filterSettings;
    }

    private void setFilterSettings(FilterSettings filterSettings) {
        filterSettings.getClass();
        this.filterSettings_ = filterSettings;
        this.bitField0_ |= 2;
    }

    private void mergeFilterSettings(FilterSettings filterSettings) {
        filterSettings.getClass();
        FilterSettings current = this.filterSettings_;
        if (current == null || current == FilterSettings.getDefaultInstance()) {
            this.filterSettings_ = filterSettings;
        } else {
            this.filterSettings_ = (FilterSettings) ((FilterSettings.Builder) FilterSettings.newBuilder(this.filterSettings_).mergeFrom(filterSettings)).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearFilterSettings() {
        this.filterSettings_ = null;
        this.bitField0_ &= ~2;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasProxySettings() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public ProxySettings getProxySettings() {
        ProxySettings proxySettings = this.proxySettings_;
        return proxySettings == null ? ProxySettings.getDefaultInstance() : proxySettings;
    }

    private void setProxySettings(ProxySettings proxySettings) {
        proxySettings.getClass();
        this.proxySettings_ = proxySettings;
        this.bitField0_ |= 4;
    }

    private void mergeProxySettings(ProxySettings proxySettings) {
        proxySettings.getClass();
        ProxySettings current = this.proxySettings_;
        if (current == null || current == ProxySettings.getDefaultInstance()) {
            this.proxySettings_ = proxySettings;
        } else {
            this.proxySettings_ = (ProxySettings) ((ProxySettings.Builder) ProxySettings.newBuilder(this.proxySettings_).mergeFrom(proxySettings)).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void clearProxySettings() {
        this.proxySettings_ = null;
        this.bitField0_ &= ~4;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public List<UsedServer> getUsedServersList() {
        return this.usedServers_;
    }

    public List<? extends UsedServerOrBuilder> getUsedServersOrBuilderList() {
        return this.usedServers_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getUsedServersCount() {
        return this.usedServers_.size();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public UsedServer getUsedServers(int i) {
        return (UsedServer) this.usedServers_.get(i);
    }

    public UsedServerOrBuilder getUsedServersOrBuilder(int i) {
        return (UsedServerOrBuilder) this.usedServers_.get(i);
    }

    private void ensureUsedServersIsMutable() {
        ProtobufList list = this.usedServers_;
        if (!list.isModifiable()) {
            this.usedServers_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setUsedServers(int i, UsedServer usedServer) {
        usedServer.getClass();
        ensureUsedServersIsMutable();
        this.usedServers_.set(i, usedServer);
    }

    private void addUsedServers(UsedServer usedServer) {
        usedServer.getClass();
        ensureUsedServersIsMutable();
        this.usedServers_.add(usedServer);
    }

    private void addUsedServers(int i, UsedServer usedServer) {
        usedServer.getClass();
        ensureUsedServersIsMutable();
        this.usedServers_.add(i, usedServer);
    }

    private void addAllUsedServers(Iterable<? extends UsedServer> iterable) {
        ensureUsedServersIsMutable();
        AbstractMessageLite.addAll(iterable, this.usedServers_);
    }

    private void clearUsedServers() {
        this.usedServers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeUsedServers(int i) {
        ensureUsedServersIsMutable();
        this.usedServers_.remove(i);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasUserSettings() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public UserSettings getUserSettings() {
        UserSettings userSettings = this.userSettings_;
        return userSettings == null ? UserSettings.getDefaultInstance() : userSettings;
    }

    private void setUserSettings(UserSettings userSettings) {
        userSettings.getClass();
        this.userSettings_ = userSettings;
        this.bitField0_ |= 8;
    }

    private void mergeUserSettings(UserSettings userSettings) {
        userSettings.getClass();
        UserSettings current = this.userSettings_;
        if (current == null || current == UserSettings.getDefaultInstance()) {
            this.userSettings_ = userSettings;
        } else {
            this.userSettings_ = (UserSettings) ((UserSettings.Builder) UserSettings.newBuilder(this.userSettings_).mergeFrom(userSettings)).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void clearUserSettings() {
        this.userSettings_ = null;
        this.bitField0_ &= ~8;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    @Deprecated
    public Map<String, Integer> getOpenwebPortBySid() {
        return getOpenwebPortBySidMap();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getOpenwebPortBySidCount() {
        return internalGetOpenwebPortBySid().size();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean containsOpenwebPortBySid(String str) {
        str.getClass();
        return internalGetOpenwebPortBySid().containsKey(str);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public Map<String, Integer> getOpenwebPortBySidMap() {
        return Collections.unmodifiableMap(internalGetOpenwebPortBySid());
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getOpenwebPortBySidOrDefault(String str, int i) {
        str.getClass();
        Integer port = (Integer) internalGetOpenwebPortBySid().get(str);
        return port != null ? port.intValue() : i;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getOpenwebPortBySidOrThrow(String str) {
        str.getClass();
        Integer port = (Integer) internalGetOpenwebPortBySid().get(str);
        if (port != null) {
            return port.intValue();
        }
        throw new IllegalArgumentException();
    }

    private MapFieldLite internalGetOpenwebPortBySid() {
        return this.openwebPortBySid_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    @Deprecated
    public Map<String, Integer> getWireguardPortBySid() {
        return getWireguardPortBySidMap();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getWireguardPortBySidCount() {
        return internalGetWireguardPortBySid().size();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean containsWireguardPortBySid(String str) {
        str.getClass();
        return internalGetWireguardPortBySid().containsKey(str);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public Map<String, Integer> getWireguardPortBySidMap() {
        return Collections.unmodifiableMap(internalGetWireguardPortBySid());
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getWireguardPortBySidOrDefault(String str, int i) {
        str.getClass();
        Integer port = (Integer) internalGetWireguardPortBySid().get(str);
        return port != null ? port.intValue() : i;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getWireguardPortBySidOrThrow(String str) {
        str.getClass();
        Integer port = (Integer) internalGetWireguardPortBySid().get(str);
        if (port != null) {
            return port.intValue();
        }
        throw new IllegalArgumentException();
    }

    private MapFieldLite internalGetWireguardPortBySid() {
        return this.wireguardPortBySid_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasDedicatedSettings() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public DedicatedSettings getDedicatedSettings() {
        DedicatedSettings dedicatedSettings = this.dedicatedSettings_;
        return dedicatedSettings == null ? DedicatedSettings.getDefaultInstance() : dedicatedSettings;
    }

    private void setDedicatedSettings(DedicatedSettings dedicatedSettings) {
        dedicatedSettings.getClass();
        this.dedicatedSettings_ = dedicatedSettings;
        this.bitField0_ |= 16;
    }

    private void mergeDedicatedSettings(DedicatedSettings dedicatedSettings) {
        dedicatedSettings.getClass();
        DedicatedSettings current = this.dedicatedSettings_;
        if (current == null || current == DedicatedSettings.getDefaultInstance()) {
            this.dedicatedSettings_ = dedicatedSettings;
        } else {
            this.dedicatedSettings_ = (DedicatedSettings) ((DedicatedSettings.Builder) DedicatedSettings.newBuilder(this.dedicatedSettings_).mergeFrom(dedicatedSettings)).buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void clearDedicatedSettings() {
        this.dedicatedSettings_ = null;
        this.bitField0_ &= ~16;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getSiteFilterVersion() {
        return this.siteFilterVersion_;
    }

    private void setSiteFilterVersion(int i) {
        this.siteFilterVersion_ = i;
    }

    private void clearSiteFilterVersion() {
        this.siteFilterVersion_ = 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasAccountSettings() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public AccountSettings getAccountSettings() {
        AccountSettings accountSettings = this.accountSettings_;
        return accountSettings == null ? AccountSettings.getDefaultInstance() : accountSettings;
    }

    private void setAccountSettings(AccountSettings accountSettings) {
        accountSettings.getClass();
        this.accountSettings_ = accountSettings;
        this.bitField0_ |= 32;
    }

    private void mergeAccountSettings(AccountSettings accountSettings) {
        accountSettings.getClass();
        AccountSettings current = this.accountSettings_;
        if (current == null || current == AccountSettings.getDefaultInstance()) {
            this.accountSettings_ = accountSettings;
        } else {
            this.accountSettings_ = (AccountSettings) ((AccountSettings.Builder) AccountSettings.newBuilder(this.accountSettings_).mergeFrom(accountSettings)).buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void clearAccountSettings() {
        this.accountSettings_ = null;
        this.bitField0_ &= ~32;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public String getSelectedServerId() {
        return this.selectedServerId_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public ByteString getSelectedServerIdBytes() {
        return ByteString.copyFromUtf8(this.selectedServerId_);
    }

    private void setSelectedServerId(String str) {
        str.getClass();
        this.selectedServerId_ = str;
    }

    private void clearSelectedServerId() {
        this.selectedServerId_ = getDefaultInstance().getSelectedServerId();
    }

    private void setSelectedServerIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.selectedServerId_ = byteString.toStringUtf8();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasApiSettings() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public ApiSettings getApiSettings() {
        ApiSettings apiSettings = this.apiSettings_;
        return apiSettings == null ? ApiSettings.getDefaultInstance() : apiSettings;
    }

    private void setApiSettings(ApiSettings apiSettings) {
        apiSettings.getClass();
        this.apiSettings_ = apiSettings;
        this.bitField0_ |= 64;
    }

    private void mergeApiSettings(ApiSettings apiSettings) {
        apiSettings.getClass();
        ApiSettings current = this.apiSettings_;
        if (current == null || current == ApiSettings.getDefaultInstance()) {
            this.apiSettings_ = apiSettings;
        } else {
            this.apiSettings_ = (ApiSettings) ((ApiSettings.Builder) ApiSettings.newBuilder(this.apiSettings_).mergeFrom(apiSettings)).buildPartial();
        }
        this.bitField0_ |= 64;
    }

    private void clearApiSettings() {
        this.apiSettings_ = null;
        this.bitField0_ &= ~64;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasUiSettings() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public UiSettings getUiSettings() {
        UiSettings uiSettings = this.uiSettings_;
        return uiSettings == null ? UiSettings.getDefaultInstance() : uiSettings;
    }

    private void setUiSettings(UiSettings uiSettings) {
        uiSettings.getClass();
        this.uiSettings_ = uiSettings;
        this.bitField0_ |= 128;
    }

    private void mergeUiSettings(UiSettings uiSettings) {
        uiSettings.getClass();
        UiSettings current = this.uiSettings_;
        if (current == null || current == UiSettings.getDefaultInstance()) {
            this.uiSettings_ = uiSettings;
        } else {
            this.uiSettings_ = (UiSettings) ((UiSettings.Builder) UiSettings.newBuilder(this.uiSettings_).mergeFrom(uiSettings)).buildPartial();
        }
        this.bitField0_ |= 128;
    }

    private void clearUiSettings() {
        this.uiSettings_ = null;
        this.bitField0_ &= ~128;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean hasPhoneVerificationSettings() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public PhoneVerificationSettings getPhoneVerificationSettings() {
        PhoneVerificationSettings phoneVerificationSettings = this.phoneVerificationSettings_;
        return phoneVerificationSettings == null ? PhoneVerificationSettings.getDefaultInstance() : phoneVerificationSettings;
    }

    private void setPhoneVerificationSettings(PhoneVerificationSettings phoneVerificationSettings) {
        phoneVerificationSettings.getClass();
        this.phoneVerificationSettings_ = phoneVerificationSettings;
        this.bitField0_ |= 256;
    }

    private void mergePhoneVerificationSettings(PhoneVerificationSettings phoneVerificationSettings) {
        phoneVerificationSettings.getClass();
        PhoneVerificationSettings current = this.phoneVerificationSettings_;
        if (current == null || current == PhoneVerificationSettings.getDefaultInstance()) {
            this.phoneVerificationSettings_ = phoneVerificationSettings;
        } else {
            this.phoneVerificationSettings_ = (PhoneVerificationSettings) ((PhoneVerificationSettings.Builder) PhoneVerificationSettings.newBuilder(this.phoneVerificationSettings_).mergeFrom(phoneVerificationSettings)).buildPartial();
        }
        this.bitField0_ |= 256;
    }

    private void clearPhoneVerificationSettings() {
        this.phoneVerificationSettings_ = null;
        this.bitField0_ &= ~256;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    @Deprecated
    public Map<String, DedicatedSettings> getDedicatedSettingsBySid() {
        return getDedicatedSettingsBySidMap();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getDedicatedSettingsBySidCount() {
        return internalGetDedicatedSettingsBySid().size();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public boolean containsDedicatedSettingsBySid(String str) {
        str.getClass();
        return internalGetDedicatedSettingsBySid().containsKey(str);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public Map<String, DedicatedSettings> getDedicatedSettingsBySidMap() {
        return Collections.unmodifiableMap(internalGetDedicatedSettingsBySid());
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public DedicatedSettings getDedicatedSettingsBySidOrDefault(String str, DedicatedSettings dedicatedSettings) {
        str.getClass();
        DedicatedSettings found = (DedicatedSettings) internalGetDedicatedSettingsBySid().get(str);
        return found != null ? found : dedicatedSettings;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public DedicatedSettings getDedicatedSettingsBySidOrThrow(String str) {
        str.getClass();
        DedicatedSettings found = (DedicatedSettings) internalGetDedicatedSettingsBySid().get(str);
        if (found != null) {
            return found;
        }
        throw new IllegalArgumentException();
    }

    private MapFieldLite internalGetDedicatedSettingsBySid() {
        return this.dedicatedSettingsBySid_;
    }

    public static final class DedicatedSettingsBySidDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            FieldType keyType = FieldType.STRING;
            FieldType valueType = FieldType.MESSAGE;
            defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, DedicatedSettings.getDefaultInstance());
        }

        private DedicatedSettingsBySidDefaultEntryHolder() {
        }
    }

    private Map<String, DedicatedSettings> getMutableDedicatedSettingsBySidMap() {
        return internalGetMutableDedicatedSettingsBySid();
    }

    private MapFieldLite internalGetMutableDedicatedSettingsBySid() {
        MapFieldLite map = this.dedicatedSettingsBySid_;
        if (!map.isMutable()) {
            this.dedicatedSettingsBySid_ = map.mutableCopy();
        }
        return this.dedicatedSettingsBySid_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public List<String> getFavoriteServerIdsList() {
        return this.favoriteServerIds_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public int getFavoriteServerIdsCount() {
        return this.favoriteServerIds_.size();
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public String getFavoriteServerIds(int i) {
        return (String) this.favoriteServerIds_.get(i);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
    public ByteString getFavoriteServerIdsBytes(int i) {
        return ByteString.copyFromUtf8((String) this.favoriteServerIds_.get(i));
    }

    private void ensureFavoriteServerIdsIsMutable() {
        ProtobufList list = this.favoriteServerIds_;
        if (!list.isModifiable()) {
            this.favoriteServerIds_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setFavoriteServerIds(int i, String str) {
        str.getClass();
        ensureFavoriteServerIdsIsMutable();
        this.favoriteServerIds_.set(i, str);
    }

    private void addFavoriteServerIds(String str) {
        str.getClass();
        ensureFavoriteServerIdsIsMutable();
        this.favoriteServerIds_.add(str);
    }

    private void addAllFavoriteServerIds(Iterable<String> iterable) {
        ensureFavoriteServerIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.favoriteServerIds_);
    }

    private void clearFavoriteServerIds() {
        this.favoriteServerIds_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addFavoriteServerIdsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureFavoriteServerIdsIsMutable();
        this.favoriteServerIds_.add(byteString.toStringUtf8());
    }

    public static VpnStorage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static VpnStorage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static VpnStorage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static VpnStorage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static VpnStorage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static VpnStorage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VpnStorage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VpnStorage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static VpnStorage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VpnStorage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static VpnStorage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static VpnStorage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static VpnStorage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VpnStorage vpnStorage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(vpnStorage);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements VpnStorageOrBuilder {
        public Builder addAllFavoriteServerIds(Iterable<String> iterable) {
            copyOnWrite();
            ((VpnStorage) this.instance).addAllFavoriteServerIds(iterable);
            return this;
        }

        public Builder addAllUsedServers(Iterable<? extends UsedServer> iterable) {
            copyOnWrite();
            ((VpnStorage) this.instance).addAllUsedServers(iterable);
            return this;
        }

        public Builder addFavoriteServerIds(String str) {
            copyOnWrite();
            ((VpnStorage) this.instance).addFavoriteServerIds(str);
            return this;
        }

        public Builder addFavoriteServerIdsBytes(ByteString byteString) {
            copyOnWrite();
            ((VpnStorage) this.instance).addFavoriteServerIdsBytes(byteString);
            return this;
        }

        public Builder addUsedServers(UsedServer usedServer) {
            copyOnWrite();
            ((VpnStorage) this.instance).addUsedServers(usedServer);
            return this;
        }

        public Builder clearAccountSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearAccountSettings();
            return this;
        }

        public Builder clearApiSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearApiSettings();
            return this;
        }

        public Builder clearDedicatedSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearDedicatedSettings();
            return this;
        }

        public Builder clearFavoriteServerIds() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearFavoriteServerIds();
            return this;
        }

        public Builder clearFilterSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearFilterSettings();
            return this;
        }

        public Builder clearPhoneVerificationSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearPhoneVerificationSettings();
            return this;
        }

        public Builder clearProtocolSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearProtocolSettings();
            return this;
        }

        public Builder clearProxySettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearProxySettings();
            return this;
        }

        public Builder clearSelectedProtocol() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearSelectedProtocol();
            return this;
        }

        public Builder clearSelectedServerId() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearSelectedServerId();
            return this;
        }

        public Builder clearSiteFilterVersion() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearSiteFilterVersion();
            return this;
        }

        public Builder clearUiSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearUiSettings();
            return this;
        }

        public Builder clearUsedServers() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearUsedServers();
            return this;
        }

        public Builder clearUserSettings() {
            copyOnWrite();
            ((VpnStorage) this.instance).clearUserSettings();
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        @Deprecated
        public Map<String, Integer> getOpenwebPortBySid() {
            return getOpenwebPortBySidMap();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getOpenwebPortBySidCount() {
            return ((VpnStorage) this.instance).getOpenwebPortBySidMap().size();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean containsOpenwebPortBySid(String str) {
            str.getClass();
            return ((VpnStorage) this.instance).getOpenwebPortBySidMap().containsKey(str);
        }

        public Builder clearOpenwebPortBySid() {
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableOpenwebPortBySidMap().clear();
            return this;
        }

        public Builder removeOpenwebPortBySid(String str) {
            str.getClass();
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableOpenwebPortBySidMap().remove(str);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public Map<String, Integer> getOpenwebPortBySidMap() {
            return Collections.unmodifiableMap(((VpnStorage) this.instance).getOpenwebPortBySidMap());
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getOpenwebPortBySidOrDefault(String str, int i) {
            str.getClass();
            Map<String, Integer> openwebPortBySidMap = ((VpnStorage) this.instance).getOpenwebPortBySidMap();
            return openwebPortBySidMap.containsKey(str) ? openwebPortBySidMap.get(str).intValue() : i;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getOpenwebPortBySidOrThrow(String str) {
            str.getClass();
            Map<String, Integer> openwebPortBySidMap = ((VpnStorage) this.instance).getOpenwebPortBySidMap();
            if (openwebPortBySidMap.containsKey(str)) {
                return openwebPortBySidMap.get(str).intValue();
            }
            throw new IllegalArgumentException();
        }

        public Builder putOpenwebPortBySid(String str, int i) {
            str.getClass();
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableOpenwebPortBySidMap().put(str, Integer.valueOf(i));
            return this;
        }

        public Builder putAllOpenwebPortBySid(Map<String, Integer> map) {
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableOpenwebPortBySidMap().putAll(map);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        @Deprecated
        public Map<String, Integer> getWireguardPortBySid() {
            return getWireguardPortBySidMap();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getWireguardPortBySidCount() {
            return ((VpnStorage) this.instance).getWireguardPortBySidMap().size();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean containsWireguardPortBySid(String str) {
            str.getClass();
            return ((VpnStorage) this.instance).getWireguardPortBySidMap().containsKey(str);
        }

        public Builder clearWireguardPortBySid() {
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableWireguardPortBySidMap().clear();
            return this;
        }

        public Builder removeWireguardPortBySid(String str) {
            str.getClass();
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableWireguardPortBySidMap().remove(str);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public Map<String, Integer> getWireguardPortBySidMap() {
            return Collections.unmodifiableMap(((VpnStorage) this.instance).getWireguardPortBySidMap());
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getWireguardPortBySidOrDefault(String str, int i) {
            str.getClass();
            Map<String, Integer> wireguardPortBySidMap = ((VpnStorage) this.instance).getWireguardPortBySidMap();
            return wireguardPortBySidMap.containsKey(str) ? wireguardPortBySidMap.get(str).intValue() : i;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getWireguardPortBySidOrThrow(String str) {
            str.getClass();
            Map<String, Integer> wireguardPortBySidMap = ((VpnStorage) this.instance).getWireguardPortBySidMap();
            if (wireguardPortBySidMap.containsKey(str)) {
                return wireguardPortBySidMap.get(str).intValue();
            }
            throw new IllegalArgumentException();
        }

        public Builder putWireguardPortBySid(String str, int i) {
            str.getClass();
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableWireguardPortBySidMap().put(str, Integer.valueOf(i));
            return this;
        }

        public Builder putAllWireguardPortBySid(Map<String, Integer> map) {
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableWireguardPortBySidMap().putAll(map);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        @Deprecated
        public Map<String, DedicatedSettings> getDedicatedSettingsBySid() {
            return getDedicatedSettingsBySidMap();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getDedicatedSettingsBySidCount() {
            return ((VpnStorage) this.instance).getDedicatedSettingsBySidMap().size();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean containsDedicatedSettingsBySid(String str) {
            str.getClass();
            return ((VpnStorage) this.instance).getDedicatedSettingsBySidMap().containsKey(str);
        }

        public Builder clearDedicatedSettingsBySid() {
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableDedicatedSettingsBySidMap().clear();
            return this;
        }

        public Builder removeDedicatedSettingsBySid(String str) {
            str.getClass();
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableDedicatedSettingsBySidMap().remove(str);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public Map<String, DedicatedSettings> getDedicatedSettingsBySidMap() {
            return Collections.unmodifiableMap(((VpnStorage) this.instance).getDedicatedSettingsBySidMap());
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public DedicatedSettings getDedicatedSettingsBySidOrDefault(String str, DedicatedSettings dedicatedSettings) {
            str.getClass();
            Map<String, DedicatedSettings> dedicatedSettingsBySidMap = ((VpnStorage) this.instance).getDedicatedSettingsBySidMap();
            return dedicatedSettingsBySidMap.containsKey(str) ? dedicatedSettingsBySidMap.get(str) : dedicatedSettings;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public DedicatedSettings getDedicatedSettingsBySidOrThrow(String str) {
            str.getClass();
            Map<String, DedicatedSettings> dedicatedSettingsBySidMap = ((VpnStorage) this.instance).getDedicatedSettingsBySidMap();
            if (dedicatedSettingsBySidMap.containsKey(str)) {
                return dedicatedSettingsBySidMap.get(str);
            }
            throw new IllegalArgumentException();
        }

        public Builder putDedicatedSettingsBySid(String str, DedicatedSettings dedicatedSettings) {
            str.getClass();
            dedicatedSettings.getClass();
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableDedicatedSettingsBySidMap().put(str, dedicatedSettings);
            return this;
        }

        public Builder putAllDedicatedSettingsBySid(Map<String, DedicatedSettings> map) {
            copyOnWrite();
            ((VpnStorage) this.instance).getMutableDedicatedSettingsBySidMap().putAll(map);
            return this;
        }

        public Builder setAccountSettings(AccountSettings accountSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setAccountSettings(accountSettings);
            return this;
        }

        public Builder setApiSettings(ApiSettings apiSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setApiSettings(apiSettings);
            return this;
        }

        public Builder setPhoneVerificationSettings(PhoneVerificationSettings phoneVerificationSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setPhoneVerificationSettings(phoneVerificationSettings);
            return this;
        }

        public Builder setUiSettings(UiSettings uiSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setUiSettings(uiSettings);
            return this;
        }

        public Builder addUsedServers(int i, UsedServer usedServer) {
            copyOnWrite();
            ((VpnStorage) this.instance).addUsedServers(i, usedServer);
            return this;
        }

        public Builder setUsedServers(int i, UsedServer usedServer) {
            copyOnWrite();
            ((VpnStorage) this.instance).setUsedServers(i, usedServer);
            return this;
        }

        public Builder removeUsedServers(int i) {
            copyOnWrite();
            ((VpnStorage) this.instance).removeUsedServers(i);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public UiVpnProtocol getSelectedProtocol() {
            return ((VpnStorage) this.instance).getSelectedProtocol();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getSelectedProtocolValue() {
            return ((VpnStorage) this.instance).getSelectedProtocolValue();
        }

        public Builder setSelectedProtocolValue(int i) {
            copyOnWrite();
            ((VpnStorage) this.instance).setSelectedProtocolValue(i);
            return this;
        }

        public Builder setSelectedProtocol(UiVpnProtocol uiVpnProtocol) {
            copyOnWrite();
            ((VpnStorage) this.instance).setSelectedProtocol(uiVpnProtocol);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasProtocolSettings() {
            return ((VpnStorage) this.instance).hasProtocolSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public ProtocolSettings getProtocolSettings() {
            return ((VpnStorage) this.instance).getProtocolSettings();
        }

        public Builder setProtocolSettings(ProtocolSettings protocolSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setProtocolSettings(protocolSettings);
            return this;
        }

        public Builder setProtocolSettings(ProtocolSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setProtocolSettings((ProtocolSettings) builder.build());
            return this;
        }

        public Builder mergeProtocolSettings(ProtocolSettings protocolSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeProtocolSettings(protocolSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasFilterSettings() {
            return ((VpnStorage) this.instance).hasFilterSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public FilterSettings getFilterSettings() {
            return ((VpnStorage) this.instance).getFilterSettings();
        }

        public Builder setFilterSettings(FilterSettings filterSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setFilterSettings(filterSettings);
            return this;
        }

        public Builder setFilterSettings(FilterSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setFilterSettings((FilterSettings) builder.build());
            return this;
        }

        public Builder mergeFilterSettings(FilterSettings filterSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeFilterSettings(filterSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasProxySettings() {
            return ((VpnStorage) this.instance).hasProxySettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public ProxySettings getProxySettings() {
            return ((VpnStorage) this.instance).getProxySettings();
        }

        public Builder setProxySettings(ProxySettings proxySettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setProxySettings(proxySettings);
            return this;
        }

        public Builder setProxySettings(ProxySettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setProxySettings((ProxySettings) builder.build());
            return this;
        }

        public Builder mergeProxySettings(ProxySettings proxySettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeProxySettings(proxySettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public List<UsedServer> getUsedServersList() {
            return Collections.unmodifiableList(((VpnStorage) this.instance).getUsedServersList());
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getUsedServersCount() {
            return ((VpnStorage) this.instance).getUsedServersCount();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public UsedServer getUsedServers(int i) {
            return ((VpnStorage) this.instance).getUsedServers(i);
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasUserSettings() {
            return ((VpnStorage) this.instance).hasUserSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public UserSettings getUserSettings() {
            return ((VpnStorage) this.instance).getUserSettings();
        }

        public Builder setUserSettings(UserSettings userSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setUserSettings(userSettings);
            return this;
        }

        public Builder mergeUserSettings(UserSettings userSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeUserSettings(userSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasDedicatedSettings() {
            return ((VpnStorage) this.instance).hasDedicatedSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public DedicatedSettings getDedicatedSettings() {
            return ((VpnStorage) this.instance).getDedicatedSettings();
        }

        public Builder setDedicatedSettings(DedicatedSettings dedicatedSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).setDedicatedSettings(dedicatedSettings);
            return this;
        }

        public Builder setDedicatedSettings(DedicatedSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setDedicatedSettings((DedicatedSettings) builder.build());
            return this;
        }

        public Builder mergeDedicatedSettings(DedicatedSettings dedicatedSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeDedicatedSettings(dedicatedSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getSiteFilterVersion() {
            return ((VpnStorage) this.instance).getSiteFilterVersion();
        }

        public Builder setSiteFilterVersion(int i) {
            copyOnWrite();
            ((VpnStorage) this.instance).setSiteFilterVersion(i);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasAccountSettings() {
            return ((VpnStorage) this.instance).hasAccountSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public AccountSettings getAccountSettings() {
            return ((VpnStorage) this.instance).getAccountSettings();
        }

        public Builder mergeAccountSettings(AccountSettings accountSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeAccountSettings(accountSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public String getSelectedServerId() {
            return ((VpnStorage) this.instance).getSelectedServerId();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public ByteString getSelectedServerIdBytes() {
            return ((VpnStorage) this.instance).getSelectedServerIdBytes();
        }

        public Builder setSelectedServerId(String str) {
            copyOnWrite();
            ((VpnStorage) this.instance).setSelectedServerId(str);
            return this;
        }

        public Builder setSelectedServerIdBytes(ByteString byteString) {
            copyOnWrite();
            ((VpnStorage) this.instance).setSelectedServerIdBytes(byteString);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasApiSettings() {
            return ((VpnStorage) this.instance).hasApiSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public ApiSettings getApiSettings() {
            return ((VpnStorage) this.instance).getApiSettings();
        }

        public Builder setApiSettings(ApiSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setApiSettings((ApiSettings) builder.build());
            return this;
        }

        public Builder mergeApiSettings(ApiSettings apiSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeApiSettings(apiSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasUiSettings() {
            return ((VpnStorage) this.instance).hasUiSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public UiSettings getUiSettings() {
            return ((VpnStorage) this.instance).getUiSettings();
        }

        public Builder setUiSettings(UiSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setUiSettings((UiSettings) builder.build());
            return this;
        }

        public Builder mergeUiSettings(UiSettings uiSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergeUiSettings(uiSettings);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public boolean hasPhoneVerificationSettings() {
            return ((VpnStorage) this.instance).hasPhoneVerificationSettings();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public PhoneVerificationSettings getPhoneVerificationSettings() {
            return ((VpnStorage) this.instance).getPhoneVerificationSettings();
        }

        public Builder setPhoneVerificationSettings(PhoneVerificationSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setPhoneVerificationSettings((PhoneVerificationSettings) builder.build());
            return this;
        }

        public Builder mergePhoneVerificationSettings(PhoneVerificationSettings phoneVerificationSettings) {
            copyOnWrite();
            ((VpnStorage) this.instance).mergePhoneVerificationSettings(phoneVerificationSettings);
            return this;
        }

        private Builder() {
            super(VpnStorage.DEFAULT_INSTANCE);
        }

        public Builder setAccountSettings(AccountSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setAccountSettings((AccountSettings) builder.build());
            return this;
        }

        public Builder setFavoriteServerIds(int i, String str) {
            copyOnWrite();
            ((VpnStorage) this.instance).setFavoriteServerIds(i, str);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public String getFavoriteServerIds(int i) {
            return ((VpnStorage) this.instance).getFavoriteServerIds(i);
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public ByteString getFavoriteServerIdsBytes(int i) {
            return ((VpnStorage) this.instance).getFavoriteServerIdsBytes(i);
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public int getFavoriteServerIdsCount() {
            return ((VpnStorage) this.instance).getFavoriteServerIdsCount();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.VpnStorageOrBuilder
        public List<String> getFavoriteServerIdsList() {
            return Collections.unmodifiableList(((VpnStorage) this.instance).getFavoriteServerIdsList());
        }

        public Builder setUsedServers(int i, UsedServer.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setUsedServers(i, (UsedServer) builder.build());
            return this;
        }

        public Builder setUserSettings(UserSettings.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).setUserSettings((UserSettings) builder.build());
            return this;
        }

        public Builder addUsedServers(UsedServer.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).addUsedServers((UsedServer) builder.build());
            return this;
        }

        public Builder addUsedServers(int i, UsedServer.Builder builder) {
            copyOnWrite();
            ((VpnStorage) this.instance).addUsedServers(i, (UsedServer) builder.build());
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"bitField0_", "selectedProtocol_", "selectedServerId_", "protocolSettings_", "filterSettings_", "proxySettings_", "favoriteServerIds_", "usedServers_", UsedServer.class, "userSettings_", "openwebPortBySid_", OpenwebPortBySidDefaultEntryHolder.defaultEntry, "wireguardPortBySid_", WireguardPortBySidDefaultEntryHolder.defaultEntry, "dedicatedSettings_", "siteFilterVersion_", "accountSettings_", "apiSettings_", "uiSettings_", "phoneVerificationSettings_", "dedicatedSettingsBySid_", DedicatedSettingsBySidDefaultEntryHolder.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0001\u0001\u0011\u0011\u0003\u0002\u0000\u0001\f\u0002\u0208\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u021a\u0007\u001b\b\u1009\u0003\t2\n2\u000b\u1009\u0004\f\u0004\r\u1009\u0005\u000e\u1009\u0006\u000f\u1009\u0007\u0010\u1009\b\u00112", objArr);
            case 3:
                return new VpnStorage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VpnStorage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        VpnStorage vpnStorage = new VpnStorage();
        DEFAULT_INSTANCE = vpnStorage;
        GeneratedMessageLite.registerDefaultInstance(VpnStorage.class, vpnStorage);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
