/*
 * Declares the read side of the protobuf-lite message that holds stored VPN state, used by both
 * the message and its builder. Each nested settings message comes with a has method. Three
 * string-keyed maps give ports and dedicated settings per key, and each can be read whole, by key
 * with a default, or by key with a throw. Favorite server ids and used servers are lists read by
 * count and index.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import java.util.List;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VpnStorageOrBuilder extends MessageLiteOrBuilder {

  int getSelectedProtocolValue();
  UiVpnProtocol getSelectedProtocol();

  /**
   * Check the matching has method to tell an unset section from one that was set, since the getter
   * alone returns a message either way.
   */
  boolean hasProtocolSettings();
  ProtocolSettings getProtocolSettings();

  boolean hasUiSettings();
  UiSettings getUiSettings();

  boolean hasFilterSettings();
  FilterSettings getFilterSettings();

  boolean hasAccountSettings();
  AccountSettings getAccountSettings();

  boolean hasUserSettings();
  UserSettings getUserSettings();

  boolean hasProxySettings();
  ProxySettings getProxySettings();

  boolean hasDedicatedSettings();
  DedicatedSettings getDedicatedSettings();

  boolean hasPhoneVerificationSettings();
  PhoneVerificationSettings getPhoneVerificationSettings();

  boolean hasApiSettings();
  ApiSettings getApiSettings();

  int getWireguardPortBySidCount();
  boolean containsWireguardPortBySid(
      java.lang.String key);
  /**
   * This deprecated getter is kept alongside getWireguardPortBySidMap, which new code should call,
   * and the openweb and dedicated maps follow the same pattern.
   */
  @Deprecated
  Map<java.lang.String, java.lang.Integer>
  getWireguardPortBySid();
  Map<java.lang.String, java.lang.Integer>
  getWireguardPortBySidMap();

  int getWireguardPortBySidOrDefault(
      java.lang.String key,
      int defaultValue);

  /**
   * Throws for a missing key, whereas the OrDefault form returns the given fallback, so call
   * contains first when a key may be absent.
   */
  int getWireguardPortBySidOrThrow(
      java.lang.String key);

  int getOpenwebPortBySidCount();
  boolean containsOpenwebPortBySid(
      java.lang.String key);
  @Deprecated
  Map<java.lang.String, java.lang.Integer>
  getOpenwebPortBySid();
  Map<java.lang.String, java.lang.Integer>
  getOpenwebPortBySidMap();

  int getOpenwebPortBySidOrDefault(
      java.lang.String key,
      int defaultValue);

  int getOpenwebPortBySidOrThrow(
      java.lang.String key);

  int getDedicatedSettingsBySidCount();
  boolean containsDedicatedSettingsBySid(
      java.lang.String key);
  @Deprecated
  Map<java.lang.String, DedicatedSettings>
  getDedicatedSettingsBySid();
  Map<java.lang.String, DedicatedSettings>
  getDedicatedSettingsBySidMap();

  DedicatedSettings getDedicatedSettingsBySidOrDefault(
      java.lang.String key,
      DedicatedSettings defaultValue);

  DedicatedSettings getDedicatedSettingsBySidOrThrow(
      java.lang.String key);

  List<java.lang.String>
      getFavoriteServerIdsList();
  int getFavoriteServerIdsCount();
  java.lang.String getFavoriteServerIds(int index);
  ByteString
      getFavoriteServerIdsBytes(int index);

  java.lang.String getSelectedServerId();
  ByteString
      getSelectedServerIdBytes();

  List<UsedServer>
      getUsedServersList();
  UsedServer getUsedServers(int index);
  int getUsedServersCount();

  int getSiteFilterVersion();

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
