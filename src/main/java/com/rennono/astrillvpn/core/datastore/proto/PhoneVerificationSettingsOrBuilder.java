/*
 * Read-only queries over two username-keyed maps, one of phone strings and one of verified flags,
 * implemented by both the settings message and its builder so callers can read either one the same
 * way.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import java.util.Map;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PhoneVerificationSettingsOrBuilder extends MessageLiteOrBuilder {
   boolean containsPhoneByUsername(String key);

   boolean containsVerifiedByUsername(String key);

   @Override
   MessageLite getDefaultInstanceForType();

   @Deprecated
   Map<String, String> getPhoneByUsername();

   int getPhoneByUsernameCount();

   Map<String, String> getPhoneByUsernameMap();

   String getPhoneByUsernameOrDefault(String key, String defaultValue);

   /**
    * The shown implementations reject a null key and throw IllegalArgumentException when the key
    * is absent.
    */
   String getPhoneByUsernameOrThrow(String key);

   @Deprecated
   Map<String, Boolean> getVerifiedByUsername();

   int getVerifiedByUsernameCount();

   Map<String, Boolean> getVerifiedByUsernameMap();

   boolean getVerifiedByUsernameOrDefault(String key, boolean defaultValue);

   boolean getVerifiedByUsernameOrThrow(String key);

   boolean isInitialized();
}
