/*
 * Declares the read side of a protobuf-lite VPN profile message, shared by the message and its
 * builder through MessageLiteOrBuilder. Each text field has a String getter and a ByteString
 * getter that give the same value, the second as raw bytes. The two enum fields each have an int
 * getter and a typed getter. The app block rules are a repeated field, read as a list or by count
 * and index. Ports, modes and the proxy flag are plain ints.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VpnProfileDataOrBuilder extends MessageLiteOrBuilder {

  java.lang.String getDns1();
  ByteString
      getDns1Bytes();

  java.lang.String getDns2();
  ByteString
      getDns2Bytes();

  /**
   * The raw int can hold a number that VpnProtocol.forNumber does not know, such as 7, which maps
   * to null there, so this getter keeps such values readable.
   */
  int getProtocolValue();
  VpnProtocol getProtocol();

  java.lang.String getUsername();
  ByteString
      getUsernameBytes();

  java.lang.String getPassword();
  ByteString
      getPasswordBytes();

  int getOpenVpnModeValue();
  OpenVpnMode getOpenVpnMode();

  java.lang.String getSid();
  ByteString
      getSidBytes();

  java.lang.String getCountry();
  ByteString
      getCountryBytes();

  boolean getIsFirewallOnly();

  boolean getIsOpenWebSmart();

  java.lang.String getName();
  ByteString
      getNameBytes();

  java.lang.String getDedicated();
  ByteString
      getDedicatedBytes();

  java.lang.String getConfigFromApi();
  ByteString
      getConfigFromApiBytes();

  java.lang.String getAppFilterJson();
  ByteString
      getAppFilterJsonBytes();

  int getAppFilterMode();

  java.lang.String getSiteFilterIpJson();
  ByteString
      getSiteFilterIpJsonBytes();

  java.lang.String getSiteFilterDomainJson();
  ByteString
      getSiteFilterDomainJsonBytes();

  int getSiteFilterMode();

  int getServerPort();

  java.lang.String getServerName();
  ByteString
      getServerNameBytes();

  int getOpenWebPort();

  int getWgPort();

  int getOpenWebVers();

  java.lang.String getIpv4Address();
  ByteString
      getIpv4AddressBytes();

  boolean getIsExclAllPrivRanges();

  int getUseProxy();

  java.lang.String getProxyHost();
  ByteString
      getProxyHostBytes();

  int getProxyPort();

  java.lang.String getProxyAuth();
  ByteString
      getProxyAuthBytes();

  java.lang.String getDnsFirewallJson();
  ByteString
      getDnsFirewallJsonBytes();

  boolean getDnsFirewallEnabled();

  /**
   * Read the rules as the whole list or one at a time, with valid indexes running from 0 to
   * getAppBlockRulesCount() minus 1.
   */
  List<AppBlockRule> 
      getAppBlockRulesList();
  AppBlockRule getAppBlockRules(int index);
  int getAppBlockRulesCount();

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
