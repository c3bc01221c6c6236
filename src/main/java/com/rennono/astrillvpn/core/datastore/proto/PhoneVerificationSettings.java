package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat.FieldType;

public final class PhoneVerificationSettings extends GeneratedMessageLite implements PhoneVerificationSettingsOrBuilder {
   private static final PhoneVerificationSettings DEFAULT_INSTANCE;
   public static final int PHONE_BY_USERNAME_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   public static final int VERIFIED_BY_USERNAME_FIELD_NUMBER = 2;
   private MapFieldLite phoneByUsername_;
   private MapFieldLite verifiedByUsername_;

   private PhoneVerificationSettings() {
      MapFieldLite emptyMap = MapFieldLite.emptyMapField();
      this.phoneByUsername_ = emptyMap;
      this.verifiedByUsername_ = emptyMap;
   }

   public static Map mutablePhoneByUsernameMap(PhoneVerificationSettings settings) {
      return settings.getMutablePhoneByUsernameMap();
   }

   public static Map mutableVerifiedByUsernameMap(PhoneVerificationSettings settings) {
      return settings.getMutableVerifiedByUsernameMap();
   }

   public static PhoneVerificationSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private Map<String, String> getMutablePhoneByUsernameMap() {
      return this.internalGetMutablePhoneByUsername();
   }

   private Map<String, Boolean> getMutableVerifiedByUsernameMap() {
      return this.internalGetMutableVerifiedByUsername();
   }

   public static PhoneVerificationSettings getSharedDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Replaces the shared immutable map with a mutable copy before the first write.
   private MapFieldLite internalGetMutablePhoneByUsername() {
      MapFieldLite current = this.phoneByUsername_;
      MapFieldLite mutable = current;
      if(!current.isMutable()) {
         mutable = current.mutableCopy();
         this.phoneByUsername_ = mutable;
      }

      return mutable;
   }

   private MapFieldLite internalGetMutableVerifiedByUsername() {
      MapFieldLite current = this.verifiedByUsername_;
      MapFieldLite mutable = current;
      if(!current.isMutable()) {
         mutable = current.mutableCopy();
         this.verifiedByUsername_ = mutable;
      }

      return mutable;
   }

   private MapFieldLite internalGetPhoneByUsername() {
      return this.phoneByUsername_;
   }

   private MapFieldLite internalGetVerifiedByUsername() {
      return this.verifiedByUsername_;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(PhoneVerificationSettings settings) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(settings);
   }

   public static PhoneVerificationSettings parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static PhoneVerificationSettings parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PhoneVerificationSettings parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static PhoneVerificationSettings parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static PhoneVerificationSettings parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static PhoneVerificationSettings parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static PhoneVerificationSettings parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static PhoneVerificationSettings parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PhoneVerificationSettings parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PhoneVerificationSettings parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static PhoneVerificationSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PhoneVerificationSettings parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public boolean containsPhoneByUsername(String key) {
      key.getClass();
      return this.internalGetPhoneByUsername().containsKey(key);
   }

   @Override
   public boolean containsVerifiedByUsername(String key) {
      key.getClass();
      return this.internalGetVerifiedByUsername().containsKey(key);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"phoneByUsername_", PhoneByUsernameDefaultEntryHolder.defaultEntry, "verifiedByUsername_", VerifiedByUsernameDefaultEntryHolder.defaultEntry};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0002\u0000\u0000\u00012\u00022", objects);
      case 3:
         return new PhoneVerificationSettings();
      case 4:
         return new PhoneVerificationSettings.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         Parser result = parser;
         if(parser == null) {
            synchronized(PhoneVerificationSettings.class) {
               result = PARSER;
               if(result == null) {
                  result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = result;
               }
            }
         }

         return result;
      default:
         throw null;
      }
   }

   @Override
   @Deprecated
   public Map<String, String> getPhoneByUsername() {
      return this.getPhoneByUsernameMap();
   }

   @Override
   public int getPhoneByUsernameCount() {
      return this.internalGetPhoneByUsername().size();
   }

   @Override
   public Map<String, String> getPhoneByUsernameMap() {
      return Collections.unmodifiableMap(this.internalGetPhoneByUsername());
   }

   @Override
   public String getPhoneByUsernameOrDefault(String key, String defaultValue) {
      key.getClass();
      String value = (String)this.internalGetPhoneByUsername().get(key);
      if(value != null) {
         return value;
      }

      return defaultValue;
   }

   @Override
   public String getPhoneByUsernameOrThrow(String key) {
      key.getClass();
      String value = (String)this.internalGetPhoneByUsername().get(key);
      if(value != null) {
         return value;
      }

      throw new IllegalArgumentException();
   }

   @Override
   @Deprecated
   public Map<String, Boolean> getVerifiedByUsername() {
      return this.getVerifiedByUsernameMap();
   }

   @Override
   public int getVerifiedByUsernameCount() {
      return this.internalGetVerifiedByUsername().size();
   }

   @Override
   public Map<String, Boolean> getVerifiedByUsernameMap() {
      return Collections.unmodifiableMap(this.internalGetVerifiedByUsername());
   }

   @Override
   public boolean getVerifiedByUsernameOrDefault(String key, boolean defaultValue) {
      key.getClass();
      Boolean value = (Boolean)this.internalGetVerifiedByUsername().get(key);
      if(value != null) {
         return value;
      }

      return defaultValue;
   }

   @Override
   public boolean getVerifiedByUsernameOrThrow(String key) {
      key.getClass();
      Boolean value = (Boolean)this.internalGetVerifiedByUsername().get(key);
      if(value != null) {
         return value;
      }

      throw new IllegalArgumentException();
   }

   static {
      PhoneVerificationSettings instance = new PhoneVerificationSettings();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(PhoneVerificationSettings.class, instance);
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements PhoneVerificationSettingsOrBuilder {
      private Builder() {
         super(PhoneVerificationSettings.getSharedDefaultInstance());
      }

      public Builder(int unused) {
         this();
      }

      public PhoneVerificationSettings.Builder clearPhoneByUsername() {
         this.copyOnWrite();
         PhoneVerificationSettings.mutablePhoneByUsernameMap((PhoneVerificationSettings)this.instance).clear();
         return this;
      }

      public PhoneVerificationSettings.Builder clearVerifiedByUsername() {
         this.copyOnWrite();
         PhoneVerificationSettings.mutableVerifiedByUsernameMap((PhoneVerificationSettings)this.instance).clear();
         return this;
      }

      @Override
      public boolean containsPhoneByUsername(String key) {
         key.getClass();
         return ((PhoneVerificationSettings)this.instance).getPhoneByUsernameMap().containsKey(key);
      }

      @Override
      public boolean containsVerifiedByUsername(String key) {
         key.getClass();
         return ((PhoneVerificationSettings)this.instance).getVerifiedByUsernameMap().containsKey(key);
      }

      @Override
      @Deprecated
      public Map<String, String> getPhoneByUsername() {
         return this.getPhoneByUsernameMap();
      }

      @Override
      public int getPhoneByUsernameCount() {
         return ((PhoneVerificationSettings)this.instance).getPhoneByUsernameMap().size();
      }

      @Override
      public Map<String, String> getPhoneByUsernameMap() {
         return Collections.unmodifiableMap(((PhoneVerificationSettings)this.instance).getPhoneByUsernameMap());
      }

      @Override
      public String getPhoneByUsernameOrDefault(String key, String defaultValue) {
         key.getClass();
         Map<String, String> map = ((PhoneVerificationSettings)this.instance).getPhoneByUsernameMap();
         String result = defaultValue;
         if(map.containsKey(key)) {
            result = map.get(key);
         }

         return result;
      }

      @Override
      public String getPhoneByUsernameOrThrow(String key) {
         key.getClass();
         Map<String, String> map = ((PhoneVerificationSettings)this.instance).getPhoneByUsernameMap();
         if(map.containsKey(key)) {
            return map.get(key);
         }

         throw new IllegalArgumentException();
      }

      @Override
      @Deprecated
      public Map<String, Boolean> getVerifiedByUsername() {
         return this.getVerifiedByUsernameMap();
      }

      @Override
      public int getVerifiedByUsernameCount() {
         return ((PhoneVerificationSettings)this.instance).getVerifiedByUsernameMap().size();
      }

      @Override
      public Map<String, Boolean> getVerifiedByUsernameMap() {
         return Collections.unmodifiableMap(((PhoneVerificationSettings)this.instance).getVerifiedByUsernameMap());
      }

      @Override
      public boolean getVerifiedByUsernameOrDefault(String key, boolean defaultValue) {
         key.getClass();
         Map<String, Boolean> map = ((PhoneVerificationSettings)this.instance).getVerifiedByUsernameMap();
         boolean result = defaultValue;
         if(map.containsKey(key)) {
            result = map.get(key).booleanValue();
         }

         return result;
      }

      @Override
      public boolean getVerifiedByUsernameOrThrow(String key) {
         key.getClass();
         Map<String, Boolean> map = ((PhoneVerificationSettings)this.instance).getVerifiedByUsernameMap();
         if(map.containsKey(key)) {
            return map.get(key).booleanValue();
         }

         throw new IllegalArgumentException();
      }

      public PhoneVerificationSettings.Builder putAllPhoneByUsername(Map<String, String> values) {
         this.copyOnWrite();
         PhoneVerificationSettings.mutablePhoneByUsernameMap((PhoneVerificationSettings)this.instance).putAll(values);
         return this;
      }

      public PhoneVerificationSettings.Builder putAllVerifiedByUsername(Map<String, Boolean> values) {
         this.copyOnWrite();
         PhoneVerificationSettings.mutableVerifiedByUsernameMap((PhoneVerificationSettings)this.instance).putAll(values);
         return this;
      }

      public PhoneVerificationSettings.Builder putPhoneByUsername(String key, String value) {
         key.getClass();
         value.getClass();
         this.copyOnWrite();
         PhoneVerificationSettings.mutablePhoneByUsernameMap((PhoneVerificationSettings)this.instance).put(key, value);
         return this;
      }

      public PhoneVerificationSettings.Builder putVerifiedByUsername(String key, boolean value) {
         key.getClass();
         this.copyOnWrite();
         PhoneVerificationSettings.mutableVerifiedByUsernameMap((PhoneVerificationSettings)this.instance).put(key, Boolean.valueOf(value));
         return this;
      }

      public PhoneVerificationSettings.Builder removePhoneByUsername(String key) {
         key.getClass();
         this.copyOnWrite();
         PhoneVerificationSettings.mutablePhoneByUsernameMap((PhoneVerificationSettings)this.instance).remove(key);
         return this;
      }

      public PhoneVerificationSettings.Builder removeVerifiedByUsername(String key) {
         key.getClass();
         this.copyOnWrite();
         PhoneVerificationSettings.mutableVerifiedByUsernameMap((PhoneVerificationSettings)this.instance).remove(key);
         return this;
      }
   }

   public static final class PhoneByUsernameDefaultEntryHolder {
      static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");

      private PhoneByUsernameDefaultEntryHolder() {
      }
   }

   public static final class VerifiedByUsernameDefaultEntryHolder {
      static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.BOOL, Boolean.valueOf(false));

      private VerifiedByUsernameDefaultEntryHolder() {
      }
   }
}
