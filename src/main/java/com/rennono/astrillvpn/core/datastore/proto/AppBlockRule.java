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

public final class AppBlockRule extends GeneratedMessageLite implements AppBlockRuleOrBuilder {
    public static final int BLOCK_MOBILE_FIELD_NUMBER = 2;
    public static final int BLOCK_ROAMING_FIELD_NUMBER = 4;
    public static final int BLOCK_WIFI_FIELD_NUMBER = 3;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static final AppBlockRule DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean blockMobile_;
    private boolean blockRoaming_;
    private boolean blockWifi_;
    private String packageName_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements AppBlockRuleOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearBlockMobile() {
            copyOnWrite();
            AppBlockRule.clearBlockMobileOf((AppBlockRule) this.instance);
            return this;
        }

        public Builder clearBlockRoaming() {
            copyOnWrite();
            AppBlockRule.clearBlockRoamingOf((AppBlockRule) this.instance);
            return this;
        }

        public Builder clearBlockWifi() {
            copyOnWrite();
            AppBlockRule.clearBlockWifiOf((AppBlockRule) this.instance);
            return this;
        }

        public Builder clearPackageName() {
            copyOnWrite();
            AppBlockRule.clearPackageNameOf((AppBlockRule) this.instance);
            return this;
        }

        @Override
        public boolean getBlockMobile() {
            return ((AppBlockRule) this.instance).getBlockMobile();
        }

        @Override
        public boolean getBlockRoaming() {
            return ((AppBlockRule) this.instance).getBlockRoaming();
        }

        @Override
        public boolean getBlockWifi() {
            return ((AppBlockRule) this.instance).getBlockWifi();
        }

        @Override
        public String getPackageName() {
            return ((AppBlockRule) this.instance).getPackageName();
        }

        @Override
        public ByteString getPackageNameBytes() {
            return ((AppBlockRule) this.instance).getPackageNameBytes();
        }

        public Builder setBlockMobile(boolean value) {
            copyOnWrite();
            AppBlockRule.setBlockMobileOf((AppBlockRule) this.instance, value);
            return this;
        }

        public Builder setBlockRoaming(boolean value) {
            copyOnWrite();
            AppBlockRule.setBlockRoamingOf((AppBlockRule) this.instance, value);
            return this;
        }

        public Builder setBlockWifi(boolean value) {
            copyOnWrite();
            AppBlockRule.setBlockWifiOf((AppBlockRule) this.instance, value);
            return this;
        }

        public Builder setPackageName(String str) {
            copyOnWrite();
            AppBlockRule.setPackageNameOf((AppBlockRule) this.instance, str);
            return this;
        }

        public Builder setPackageNameBytes(ByteString bytes) {
            copyOnWrite();
            AppBlockRule.setPackageNameBytesOf((AppBlockRule) this.instance, bytes);
            return this;
        }

        private Builder() {
            super(AppBlockRule.defaultInstance());
        }
    }

    static {
        AppBlockRule appBlockRule = new AppBlockRule();
        DEFAULT_INSTANCE = appBlockRule;
        GeneratedMessageLite.registerDefaultInstance(AppBlockRule.class, appBlockRule);
    }

    private AppBlockRule() {
    }

    private void clearBlockMobile() {
        this.blockMobile_ = false;
    }

    private void clearBlockRoaming() {
        this.blockRoaming_ = false;
    }

    private void clearBlockWifi() {
        this.blockWifi_ = false;
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    public static void setPackageNameOf(AppBlockRule appBlockRule, String str) {
        appBlockRule.setPackageName(str);
    }

    public static void clearPackageNameOf(AppBlockRule appBlockRule) {
        appBlockRule.clearPackageName();
    }

    public static void setPackageNameBytesOf(AppBlockRule appBlockRule, ByteString bytes) {
        appBlockRule.setPackageNameBytes(bytes);
    }

    public static void setBlockMobileOf(AppBlockRule appBlockRule, boolean value) {
        appBlockRule.setBlockMobile(value);
    }

    public static void setBlockWifiOf(AppBlockRule appBlockRule, boolean value) {
        appBlockRule.setBlockWifi(value);
    }

    public static void clearBlockMobileOf(AppBlockRule appBlockRule) {
        appBlockRule.clearBlockMobile();
    }

    public static void setBlockRoamingOf(AppBlockRule appBlockRule, boolean value) {
        appBlockRule.setBlockRoaming(value);
    }

    public static void clearBlockWifiOf(AppBlockRule appBlockRule) {
        appBlockRule.clearBlockWifi();
    }

    public static void clearBlockRoamingOf(AppBlockRule appBlockRule) {
        appBlockRule.clearBlockRoaming();
    }

    public static AppBlockRule defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppBlockRule parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    private void setBlockMobile(boolean value) {
        this.blockMobile_ = value;
    }

    private void setBlockRoaming(boolean value) {
        this.blockRoaming_ = value;
    }

    private void setBlockWifi(boolean value) {
        this.blockWifi_ = value;
    }

    private void setPackageName(String str) {
        str.getClass();
        this.packageName_ = str;
    }

    private void setPackageNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.packageName_ = bytes.toStringUtf8();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AppBlockRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(AppBlockRule appBlockRule) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(appBlockRule);
    }

    public static AppBlockRule parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (AppBlockRule) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppBlockRule parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    // Answers the protobuf-lite runtime's requests, selected by the method's ordinal.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] fields = {"packageName_", "blockMobile_", "blockWifi_", "blockRoaming_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0007\u0003\u0007\u0004\u0007", fields);
        }
        if (ordinal == 3) {
            return new AppBlockRule();
        }
        if (ordinal == 4) {
            return new Builder(0);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (AppBlockRule.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    @Override
    public boolean getBlockMobile() {
        return this.blockMobile_;
    }

    @Override
    public boolean getBlockRoaming() {
        return this.blockRoaming_;
    }

    @Override
    public boolean getBlockWifi() {
        return this.blockWifi_;
    }

    @Override
    public String getPackageName() {
        return this.packageName_;
    }

    @Override
    public ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    public static AppBlockRule parseFrom(InputStream inputStream) throws IOException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppBlockRule parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return (AppBlockRule) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static AppBlockRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppBlockRule parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static AppBlockRule parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static AppBlockRule parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static AppBlockRule parseFrom(CodedInputStream input) throws IOException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppBlockRule parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static AppBlockRule parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AppBlockRule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }
}
