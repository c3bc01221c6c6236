/*
 * Read-only accessors for filter settings: boolean flags, integer filter modes, JSON text fields
 * that each also have a ByteString form, and an app block rule list that can be read whole, by
 * index or by count.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FilterSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean getAllowFilterOnly();

    AppBlockRule getAppBlockRules(int i);

    int getAppBlockRulesCount();

    List<AppBlockRule> getAppBlockRulesList();

    boolean getAppBlockerDisabled();

    String getAppFilterJson();

    ByteString getAppFilterJsonBytes();

    /**
     * Modes are returned as plain ints, with no enum lookup like the one OpenVpnMode gives
     * dedicated settings.
     */
    int getAppFilterMode();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getDnsFirewallEnabled();

    String getDnsFirewallJson();

    ByteString getDnsFirewallJsonBytes();

    boolean getFilterOnlySelected();

    int getLastUserSiteFilterMode();

    String getSiteFilterDomainJson();

    ByteString getSiteFilterDomainJsonBytes();

    String getSiteFilterIpJson();

    ByteString getSiteFilterIpJsonBytes();

    int getSiteFilterMode();

    boolean isInitialized();
}
