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

public final class FilterSettings extends GeneratedMessageLite implements FilterSettingsOrBuilder {
    private static final FilterSettings DEFAULT_INSTANCE;

    public static final int APP_BLOCKER_DISABLED_FIELD_NUMBER = 11;
    public static final int APP_BLOCK_RULES_FIELD_NUMBER = 6;
    public static final int APP_FILTER_JSON_FIELD_NUMBER = 2;
    public static final int APP_FILTER_MODE_FIELD_NUMBER = 1;
    public static final int DNS_FIREWALL_ENABLED_FIELD_NUMBER = 7;
    public static final int DNS_FIREWALL_JSON_FIELD_NUMBER = 8;
    public static final int FILTER_ONLY_SELECTED_FIELD_NUMBER = 10;
    public static final int LAST_USER_SITE_FILTER_MODE_FIELD_NUMBER = 12;
    private static volatile Parser PARSER;
    public static final int SITE_FILTER_DOMAIN_JSON_FIELD_NUMBER = 5;
    public static final int SITE_FILTER_IP_JSON_FIELD_NUMBER = 4;
    public static final int SITE_FILTER_MODE_FIELD_NUMBER = 3;
    public static final int ALLOW_FILTER_ONLY_FIELD_NUMBER = 9;
    private boolean allowFilterOnly_;
    private boolean appBlockerDisabled_;
    private int appFilterMode_;
    private boolean dnsFirewallEnabled_;
    private boolean filterOnlySelected_;
    private int lastUserSiteFilterMode_;
    private int siteFilterMode_;
    private String appFilterJson_ = "";
    private String siteFilterIpJson_ = "";
    private String siteFilterDomainJson_ = "";
    private ProtobufList appBlockRules_ = GeneratedMessageLite.emptyProtobufList();
    private String dnsFirewallJson_ = "";

    private FilterSettings() {}

    private void addAllAppBlockRules(Iterable<? extends AppBlockRule> iterable) {
        ensureAppBlockRulesIsMutable();
        AbstractMessageLite.addAll(iterable, this.appBlockRules_);
    }

    private void addAppBlockRules(AppBlockRule appBlockRules) {
        appBlockRules.getClass();
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.add(appBlockRules);
    }

    private void addAppBlockRules(int index, AppBlockRule appBlockRule) {
        appBlockRule.getClass();
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.add(index, appBlockRule);
    }

    private void clearAllowFilterOnly() {
        this.allowFilterOnly_ = false;
    }

    private void clearAppBlockRules() {
        this.appBlockRules_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearAppBlockerDisabled() {
        this.appBlockerDisabled_ = false;
    }

    private void clearAppFilterJson() {
        this.appFilterJson_ = getDefaultInstance().getAppFilterJson();
    }

    private void clearAppFilterMode() {
        this.appFilterMode_ = 0;
    }

    private void clearDnsFirewallEnabled() {
        this.dnsFirewallEnabled_ = false;
    }

    private void clearDnsFirewallJson() {
        this.dnsFirewallJson_ = getDefaultInstance().getDnsFirewallJson();
    }

    private void clearFilterOnlySelected() {
        this.filterOnlySelected_ = false;
    }

    private void clearLastUserSiteFilterMode() {
        this.lastUserSiteFilterMode_ = 0;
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

    private void ensureAppBlockRulesIsMutable() {
        ProtobufList rules = this.appBlockRules_;
        if (!rules.isModifiable()) {
            this.appBlockRules_ = GeneratedMessageLite.mutableCopy(rules);
        }
    }

    public static FilterSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FilterSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FilterSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAppBlockRules(int index) {
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.remove(index);
    }

    private void setAllowFilterOnly(boolean value) {
        this.allowFilterOnly_ = value;
    }

    private void setAppBlockRules(int index, AppBlockRule appBlockRule) {
        appBlockRule.getClass();
        ensureAppBlockRulesIsMutable();
        this.appBlockRules_.set(index, appBlockRule);
    }

    private void setAppBlockerDisabled(boolean value) {
        this.appBlockerDisabled_ = value;
    }

    private void setAppFilterJson(String value) {
        value.getClass();
        this.appFilterJson_ = value;
    }

    private void setAppFilterJsonBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.appFilterJson_ = bytes.toStringUtf8();
    }

    private void setAppFilterMode(int value) {
        this.appFilterMode_ = value;
    }

    private void setDnsFirewallEnabled(boolean value) {
        this.dnsFirewallEnabled_ = value;
    }

    private void setDnsFirewallJson(String value) {
        value.getClass();
        this.dnsFirewallJson_ = value;
    }

    private void setDnsFirewallJsonBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.dnsFirewallJson_ = bytes.toStringUtf8();
    }

    private void setFilterOnlySelected(boolean value) {
        this.filterOnlySelected_ = value;
    }

    private void setLastUserSiteFilterMode(int value) {
        this.lastUserSiteFilterMode_ = value;
    }

    private void setSiteFilterDomainJson(String value) {
        value.getClass();
        this.siteFilterDomainJson_ = value;
    }

    private void setSiteFilterDomainJsonBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.siteFilterDomainJson_ = bytes.toStringUtf8();
    }

    private void setSiteFilterIpJson(String value) {
        value.getClass();
        this.siteFilterIpJson_ = value;
    }

    private void setSiteFilterIpJsonBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.siteFilterIpJson_ = bytes.toStringUtf8();
    }

    private void setSiteFilterMode(int value) {
        this.siteFilterMode_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\f\0\0\u0001\f\f\0\u0001\0\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u0007\b\u0208\t\u0007\n\u0007\u000b\u0007\f\u0004",
                        new Object[]{"appFilterMode_", "appFilterJson_", "siteFilterMode_", "siteFilterIpJson_",
                                "siteFilterDomainJson_", "appBlockRules_", AppBlockRule.class,
                                "dnsFirewallEnabled_", "dnsFirewallJson_", "allowFilterOnly_",
                                "filterOnlySelected_", "appBlockerDisabled_", "lastUserSiteFilterMode_"});
            case 3:
                return new FilterSettings();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FilterSettings.class) {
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

    @Override
    public boolean getAllowFilterOnly() {
        return this.allowFilterOnly_;
    }

    @Override
    public AppBlockRule getAppBlockRules(int index) {
        return (AppBlockRule) this.appBlockRules_.get(index);
    }

    @Override
    public int getAppBlockRulesCount() {
        return this.appBlockRules_.size();
    }

    @Override
    public List<AppBlockRule> getAppBlockRulesList() {
        return this.appBlockRules_;
    }

    public AppBlockRuleOrBuilder getAppBlockRulesOrBuilder(int index) {
        return (AppBlockRuleOrBuilder) this.appBlockRules_.get(index);
    }

    public List<? extends AppBlockRuleOrBuilder> getAppBlockRulesOrBuilderList() {
        return this.appBlockRules_;
    }

    @Override
    public boolean getAppBlockerDisabled() {
        return this.appBlockerDisabled_;
    }

    @Override
    public String getAppFilterJson() {
        return this.appFilterJson_;
    }

    @Override
    public ByteString getAppFilterJsonBytes() {
        return ByteString.copyFromUtf8(this.appFilterJson_);
    }

    @Override
    public int getAppFilterMode() {
        return this.appFilterMode_;
    }

    @Override
    public boolean getDnsFirewallEnabled() {
        return this.dnsFirewallEnabled_;
    }

    @Override
    public String getDnsFirewallJson() {
        return this.dnsFirewallJson_;
    }

    @Override
    public ByteString getDnsFirewallJsonBytes() {
        return ByteString.copyFromUtf8(this.dnsFirewallJson_);
    }

    @Override
    public boolean getFilterOnlySelected() {
        return this.filterOnlySelected_;
    }

    @Override
    public int getLastUserSiteFilterMode() {
        return this.lastUserSiteFilterMode_;
    }

    @Override
    public String getSiteFilterDomainJson() {
        return this.siteFilterDomainJson_;
    }

    @Override
    public ByteString getSiteFilterDomainJsonBytes() {
        return ByteString.copyFromUtf8(this.siteFilterDomainJson_);
    }

    @Override
    public String getSiteFilterIpJson() {
        return this.siteFilterIpJson_;
    }

    @Override
    public ByteString getSiteFilterIpJsonBytes() {
        return ByteString.copyFromUtf8(this.siteFilterIpJson_);
    }

    @Override
    public int getSiteFilterMode() {
        return this.siteFilterMode_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements FilterSettingsOrBuilder {
        public Builder(int unused) {
            this();
        }

        public Builder addAllAppBlockRules(Iterable<? extends AppBlockRule> iterable) {
            copyOnWrite();
            ((FilterSettings) this.instance).addAllAppBlockRules(iterable);
            return this;
        }

        public Builder addAppBlockRules(AppBlockRule appBlockRule) {
            copyOnWrite();
            ((FilterSettings) this.instance).addAppBlockRules(appBlockRule);
            return this;
        }

        public Builder clearAllowFilterOnly() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearAllowFilterOnly();
            return this;
        }

        public Builder clearAppBlockRules() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearAppBlockRules();
            return this;
        }

        public Builder clearAppBlockerDisabled() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearAppBlockerDisabled();
            return this;
        }

        public Builder clearAppFilterJson() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearAppFilterJson();
            return this;
        }

        public Builder clearAppFilterMode() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearAppFilterMode();
            return this;
        }

        public Builder clearDnsFirewallEnabled() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearDnsFirewallEnabled();
            return this;
        }

        public Builder clearDnsFirewallJson() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearDnsFirewallJson();
            return this;
        }

        public Builder clearFilterOnlySelected() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearFilterOnlySelected();
            return this;
        }

        public Builder clearLastUserSiteFilterMode() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearLastUserSiteFilterMode();
            return this;
        }

        public Builder clearSiteFilterDomainJson() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearSiteFilterDomainJson();
            return this;
        }

        public Builder clearSiteFilterIpJson() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearSiteFilterIpJson();
            return this;
        }

        public Builder clearSiteFilterMode() {
            copyOnWrite();
            ((FilterSettings) this.instance).clearSiteFilterMode();
            return this;
        }

        @Override
        public boolean getAllowFilterOnly() {
            return ((FilterSettings) this.instance).getAllowFilterOnly();
        }

        @Override
        public AppBlockRule getAppBlockRules(int index) {
            return ((FilterSettings) this.instance).getAppBlockRules(index);
        }

        @Override
        public int getAppBlockRulesCount() {
            return ((FilterSettings) this.instance).getAppBlockRulesCount();
        }

        @Override
        public List<AppBlockRule> getAppBlockRulesList() {
            return Collections.unmodifiableList(((FilterSettings) this.instance).getAppBlockRulesList());
        }

        @Override
        public boolean getAppBlockerDisabled() {
            return ((FilterSettings) this.instance).getAppBlockerDisabled();
        }

        @Override
        public String getAppFilterJson() {
            return ((FilterSettings) this.instance).getAppFilterJson();
        }

        @Override
        public ByteString getAppFilterJsonBytes() {
            return ((FilterSettings) this.instance).getAppFilterJsonBytes();
        }

        @Override
        public int getAppFilterMode() {
            return ((FilterSettings) this.instance).getAppFilterMode();
        }

        @Override
        public boolean getDnsFirewallEnabled() {
            return ((FilterSettings) this.instance).getDnsFirewallEnabled();
        }

        @Override
        public String getDnsFirewallJson() {
            return ((FilterSettings) this.instance).getDnsFirewallJson();
        }

        @Override
        public ByteString getDnsFirewallJsonBytes() {
            return ((FilterSettings) this.instance).getDnsFirewallJsonBytes();
        }

        @Override
        public boolean getFilterOnlySelected() {
            return ((FilterSettings) this.instance).getFilterOnlySelected();
        }

        @Override
        public int getLastUserSiteFilterMode() {
            return ((FilterSettings) this.instance).getLastUserSiteFilterMode();
        }

        @Override
        public String getSiteFilterDomainJson() {
            return ((FilterSettings) this.instance).getSiteFilterDomainJson();
        }

        @Override
        public ByteString getSiteFilterDomainJsonBytes() {
            return ((FilterSettings) this.instance).getSiteFilterDomainJsonBytes();
        }

        @Override
        public String getSiteFilterIpJson() {
            return ((FilterSettings) this.instance).getSiteFilterIpJson();
        }

        @Override
        public ByteString getSiteFilterIpJsonBytes() {
            return ((FilterSettings) this.instance).getSiteFilterIpJsonBytes();
        }

        @Override
        public int getSiteFilterMode() {
            return ((FilterSettings) this.instance).getSiteFilterMode();
        }

        public Builder removeAppBlockRules(int index) {
            copyOnWrite();
            ((FilterSettings) this.instance).removeAppBlockRules(index);
            return this;
        }

        public Builder setAllowFilterOnly(boolean value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAllowFilterOnly(value);
            return this;
        }

        public Builder setAppBlockRules(int index, AppBlockRule appBlockRule) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAppBlockRules(index, appBlockRule);
            return this;
        }

        public Builder setAppBlockerDisabled(boolean value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAppBlockerDisabled(value);
            return this;
        }

        public Builder setAppFilterJson(String value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAppFilterJson(value);
            return this;
        }

        public Builder setAppFilterJsonBytes(ByteString bytes) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAppFilterJsonBytes(bytes);
            return this;
        }

        public Builder setAppFilterMode(int value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAppFilterMode(value);
            return this;
        }

        public Builder setDnsFirewallEnabled(boolean value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setDnsFirewallEnabled(value);
            return this;
        }

        public Builder setDnsFirewallJson(String value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setDnsFirewallJson(value);
            return this;
        }

        public Builder setDnsFirewallJsonBytes(ByteString bytes) {
            copyOnWrite();
            ((FilterSettings) this.instance).setDnsFirewallJsonBytes(bytes);
            return this;
        }

        public Builder setFilterOnlySelected(boolean value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setFilterOnlySelected(value);
            return this;
        }

        public Builder setLastUserSiteFilterMode(int value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setLastUserSiteFilterMode(value);
            return this;
        }

        public Builder setSiteFilterDomainJson(String value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setSiteFilterDomainJson(value);
            return this;
        }

        public Builder setSiteFilterDomainJsonBytes(ByteString bytes) {
            copyOnWrite();
            ((FilterSettings) this.instance).setSiteFilterDomainJsonBytes(bytes);
            return this;
        }

        public Builder setSiteFilterIpJson(String value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setSiteFilterIpJson(value);
            return this;
        }

        public Builder setSiteFilterIpJsonBytes(ByteString bytes) {
            copyOnWrite();
            ((FilterSettings) this.instance).setSiteFilterIpJsonBytes(bytes);
            return this;
        }

        public Builder setSiteFilterMode(int value) {
            copyOnWrite();
            ((FilterSettings) this.instance).setSiteFilterMode(value);
            return this;
        }

        private Builder() {
            super(FilterSettings.defaultInstance());
        }

        public Builder addAppBlockRules(int index, AppBlockRule appBlockRule) {
            copyOnWrite();
            ((FilterSettings) this.instance).addAppBlockRules(index, appBlockRule);
            return this;
        }

        public Builder setAppBlockRules(int index, AppBlockRule.Builder builder) {
            copyOnWrite();
            ((FilterSettings) this.instance).setAppBlockRules(index, (AppBlockRule) builder.build());
            return this;
        }

        public Builder addAppBlockRules(AppBlockRule.Builder builder) {
            copyOnWrite();
            ((FilterSettings) this.instance).addAppBlockRules((AppBlockRule) builder.build());
            return this;
        }

        public Builder addAppBlockRules(int index, AppBlockRule.Builder builder) {
            copyOnWrite();
            ((FilterSettings) this.instance).addAppBlockRules(index, (AppBlockRule) builder.build());
            return this;
        }
    }

    static {
        FilterSettings filterSettings = new FilterSettings();
        DEFAULT_INSTANCE = filterSettings;
        GeneratedMessageLite.registerDefaultInstance(FilterSettings.class, filterSettings);
    }

    public static FilterSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static FilterSettings parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static FilterSettings parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static FilterSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FilterSettings parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FilterSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static FilterSettings parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static FilterSettings parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static FilterSettings parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterSettings parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static void appendAppBlockRule(FilterSettings filterSettings, AppBlockRule appBlockRule) {
        filterSettings.addAppBlockRules(appBlockRule);
    }

    public static void appendAllAppBlockRules(FilterSettings filterSettings, Iterable iterable) {
        filterSettings.addAllAppBlockRules(iterable);
    }

    public static void insertAppBlockRule(FilterSettings filterSettings, int index, AppBlockRule appBlockRule) {
        filterSettings.addAppBlockRules(index, appBlockRule);
    }

    public static Builder newBuilder(FilterSettings filterSettings) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(filterSettings);
    }

    public static void removeAppBlockRuleAt(FilterSettings filterSettings, int index) {
        filterSettings.removeAppBlockRules(index);
    }

    public static void replaceAppBlockRule(FilterSettings filterSettings, int index, AppBlockRule appBlockRule) {
        filterSettings.setAppBlockRules(index, appBlockRule);
    }

    public static void assignAllowFilterOnly(FilterSettings filterSettings, boolean value) {
        filterSettings.setAllowFilterOnly(value);
    }

    public static void assignAppBlockerDisabled(FilterSettings filterSettings, boolean value) {
        filterSettings.setAppBlockerDisabled(value);
    }

    public static void assignAppFilterJson(FilterSettings filterSettings, String value) {
        filterSettings.setAppFilterJson(value);
    }

    public static void assignAppFilterJsonBytes(FilterSettings filterSettings, ByteString bytes) {
        filterSettings.setAppFilterJsonBytes(bytes);
    }

    public static void assignAppFilterMode(FilterSettings filterSettings, int value) {
        filterSettings.setAppFilterMode(value);
    }

    public static void assignDnsFirewallEnabled(FilterSettings filterSettings, boolean value) {
        filterSettings.setDnsFirewallEnabled(value);
    }

    public static void assignDnsFirewallJson(FilterSettings filterSettings, String value) {
        filterSettings.setDnsFirewallJson(value);
    }

    public static void assignDnsFirewallJsonBytes(FilterSettings filterSettings, ByteString bytes) {
        filterSettings.setDnsFirewallJsonBytes(bytes);
    }

    public static void assignFilterOnlySelected(FilterSettings filterSettings, boolean value) {
        filterSettings.setFilterOnlySelected(value);
    }

    public static void assignLastUserSiteFilterMode(FilterSettings filterSettings, int value) {
        filterSettings.setLastUserSiteFilterMode(value);
    }

    public static void assignSiteFilterDomainJson(FilterSettings filterSettings, String value) {
        filterSettings.setSiteFilterDomainJson(value);
    }

    public static void assignSiteFilterDomainJsonBytes(FilterSettings filterSettings, ByteString bytes) {
        filterSettings.setSiteFilterDomainJsonBytes(bytes);
    }

    public static void assignSiteFilterIpJson(FilterSettings filterSettings, String value) {
        filterSettings.setSiteFilterIpJson(value);
    }

    public static void assignSiteFilterIpJsonBytes(FilterSettings filterSettings, ByteString bytes) {
        filterSettings.setSiteFilterIpJsonBytes(bytes);
    }

    public static void assignSiteFilterMode(FilterSettings filterSettings, int value) {
        filterSettings.setSiteFilterMode(value);
    }

    public static void resetAllowFilterOnly(FilterSettings filterSettings) {
        filterSettings.clearAllowFilterOnly();
    }

    public static void resetAppBlockerDisabled(FilterSettings filterSettings) {
        filterSettings.clearAppBlockerDisabled();
    }

    public static void resetAppFilterJson(FilterSettings filterSettings) {
        filterSettings.clearAppFilterJson();
    }

    public static void resetAppFilterMode(FilterSettings filterSettings) {
        filterSettings.clearAppFilterMode();
    }

    public static void resetAppBlockRules(FilterSettings filterSettings) {
        filterSettings.clearAppBlockRules();
    }

    public static void resetDnsFirewallEnabled(FilterSettings filterSettings) {
        filterSettings.clearDnsFirewallEnabled();
    }

    public static void resetDnsFirewallJson(FilterSettings filterSettings) {
        filterSettings.clearDnsFirewallJson();
    }

    public static void resetFilterOnlySelected(FilterSettings filterSettings) {
        filterSettings.clearFilterOnlySelected();
    }

    public static void resetLastUserSiteFilterMode(FilterSettings filterSettings) {
        filterSettings.clearLastUserSiteFilterMode();
    }

    public static void resetSiteFilterDomainJson(FilterSettings filterSettings) {
        filterSettings.clearSiteFilterDomainJson();
    }

    public static void resetSiteFilterIpJson(FilterSettings filterSettings) {
        filterSettings.clearSiteFilterIpJson();
    }

    public static void resetSiteFilterMode(FilterSettings filterSettings) {
        filterSettings.clearSiteFilterMode();
    }
}
