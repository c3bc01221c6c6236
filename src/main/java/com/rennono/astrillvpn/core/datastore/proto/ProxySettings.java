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

public final class ProxySettings extends GeneratedMessageLite implements ProxySettingsOrBuilder {
    public static final int AUTH_ENABLED_FIELD_NUMBER = 6;
    private boolean authEnabled_;
    public static final int HOST_FIELD_NUMBER = 2;
    private String host_;
    public static final int PASSWORD_FIELD_NUMBER = 5;
    private String password_;
    public static final int PORT_FIELD_NUMBER = 3;
    private int port_;
    public static final int USERNAME_FIELD_NUMBER = 4;
    private String username_;
    public static final int USE_PROXY_FIELD_NUMBER = 1;
    private int useProxy_;

    private ProxySettings() {
        host_ = "";
        username_ = "";
        password_ = "";
    }

    @Override
    public String getHost() {
        return host_;
    }
    @Override
    public ByteString getHostBytes() {
        return ByteString.copyFromUtf8(host_);
    }

    @Override
    public String getUsername() {
        return username_;
    }
    @Override
    public ByteString getUsernameBytes() {
        return ByteString.copyFromUtf8(username_);
    }

    @Override
    public String getPassword() {
        return password_;
    }
    @Override
    public ByteString getPasswordBytes() {
        return ByteString.copyFromUtf8(password_);
    }

    private void clearUseProxy() {
        useProxy_ = 0;
    }

    private void setUseProxy(int value) {
        useProxy_ = value;
    }

    @Override
    public int getUseProxy() {
        return useProxy_;
    }

    private void clearHost() {
        host_ = getDefaultInstance().getHost();
    }

    private void setHost(String value) {
        value.getClass();
        host_ = value;
    }

    private void setHostBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        host_ = value.toStringUtf8();
    }

    private void clearPort() {
        port_ = 0;
    }

    private void setPort(int value) {
        port_ = value;
    }

    @Override
    public int getPort() {
        return port_;
    }

    private void clearUsername() {
        username_ = getDefaultInstance().getUsername();
    }

    private void setUsername(String value) {
        value.getClass();
        username_ = value;
    }

    private void setUsernameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        username_ = value.toStringUtf8();
    }

    private void clearPassword() {
        password_ = getDefaultInstance().getPassword();
    }

    private void setPassword(String value) {
        value.getClass();
        password_ = value;
    }

    private void setPasswordBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        password_ = value.toStringUtf8();
    }

    private void clearAuthEnabled() {
        authEnabled_ = false;
    }

    private void setAuthEnabled(boolean value) {
        authEnabled_ = value;
    }

    @Override
    public boolean getAuthEnabled() {
        return authEnabled_;
    }

    public static ProxySettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProxySettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxySettings parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProxySettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxySettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProxySettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxySettings parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxySettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxySettings parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxySettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxySettings parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxySettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProxySettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new ProxySettings();
            case 4:
                return new Builder(0);
            case 2:
                Object[] objects = {
                        "useProxy_",
                        "host_",
                        "port_",
                        "username_",
                        "password_",
                        "authEnabled_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002"
                                + "\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProxySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
        }
        throw null;
    }

    private static final ProxySettings DEFAULT_INSTANCE;
    static {
        ProxySettings defaultInstance = new ProxySettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ProxySettings.class, defaultInstance);
    }

    public static ProxySettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProxySettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ProxySettingsOrBuilder {
        public Builder(int marker) {
            this();
        }

        private Builder() {
            super(ProxySettings.defaultInstance());
        }

        public Builder clearUseProxy() {
            copyOnWrite();
            ProxySettings.clearUseProxy2((ProxySettings) instance);
            return this;
        }

        @Override
        public int getUseProxy() {
            return ((ProxySettings) instance).getUseProxy();
        }
        public Builder setUseProxy(int value) {
            copyOnWrite();
            ProxySettings.setUseProxy2((ProxySettings) instance, value);
            return this;
        }

        @Override
        public String getHost() {
            return ((ProxySettings) instance).getHost();
        }
        @Override
        public ByteString getHostBytes() {
            return ((ProxySettings) instance).getHostBytes();
        }
        public Builder setHost(String value) {
            copyOnWrite();
            ProxySettings.setHost2((ProxySettings) instance, value);
            return this;
        }
        public Builder setHostBytes(ByteString value) {
            copyOnWrite();
            ProxySettings.setHostBytes2((ProxySettings) instance, value);
            return this;
        }
        public Builder clearHost() {
            copyOnWrite();
            ProxySettings.clearHost2((ProxySettings) instance);
            return this;
        }

        public Builder clearPort() {
            copyOnWrite();
            ProxySettings.clearPort2((ProxySettings) instance);
            return this;
        }

        @Override
        public int getPort() {
            return ((ProxySettings) instance).getPort();
        }
        public Builder setPort(int value) {
            copyOnWrite();
            ProxySettings.setPort2((ProxySettings) instance, value);
            return this;
        }

        @Override
        public String getUsername() {
            return ((ProxySettings) instance).getUsername();
        }
        @Override
        public ByteString getUsernameBytes() {
            return ((ProxySettings) instance).getUsernameBytes();
        }
        public Builder setUsername(String value) {
            copyOnWrite();
            ProxySettings.setUsername2((ProxySettings) instance, value);
            return this;
        }
        public Builder setUsernameBytes(ByteString value) {
            copyOnWrite();
            ProxySettings.setUsernameBytes2((ProxySettings) instance, value);
            return this;
        }
        public Builder clearUsername() {
            copyOnWrite();
            ProxySettings.clearUsername2((ProxySettings) instance);
            return this;
        }

        @Override
        public String getPassword() {
            return ((ProxySettings) instance).getPassword();
        }
        @Override
        public ByteString getPasswordBytes() {
            return ((ProxySettings) instance).getPasswordBytes();
        }
        public Builder setPassword(String value) {
            copyOnWrite();
            ProxySettings.setPassword2((ProxySettings) instance, value);
            return this;
        }
        public Builder setPasswordBytes(ByteString value) {
            copyOnWrite();
            ProxySettings.setPasswordBytes2((ProxySettings) instance, value);
            return this;
        }
        public Builder clearPassword() {
            copyOnWrite();
            ProxySettings.clearPassword2((ProxySettings) instance);
            return this;
        }

        public Builder clearAuthEnabled() {
            copyOnWrite();
            ProxySettings.clearAuthEnabled2((ProxySettings) instance);
            return this;
        }

        @Override
        public boolean getAuthEnabled() {
            return ((ProxySettings) instance).getAuthEnabled();
        }
        public Builder setAuthEnabled(boolean value) {
            copyOnWrite();
            ProxySettings.setAuthEnabled2((ProxySettings) instance, value);
            return this;
        }
    }

    private static volatile Parser PARSER;

    public static void clearUseProxy2(ProxySettings settings) {
        settings.clearUseProxy();
    }

    public static void setUseProxy2(ProxySettings settings, int useProxy) {
        settings.setUseProxy(useProxy);
    }

    public static void setHost2(ProxySettings settings, String host) {
        settings.setHost(host);
    }

    public static void setHostBytes2(ProxySettings settings, ByteString hostBytes) {
        settings.setHostBytes(hostBytes);
    }

    public static void clearHost2(ProxySettings settings) {
        settings.clearHost();
    }

    public static void clearPort2(ProxySettings settings) {
        settings.clearPort();
    }

    public static void setPort2(ProxySettings settings, int port) {
        settings.setPort(port);
    }

    public static void setUsername2(ProxySettings settings, String username) {
        settings.setUsername(username);
    }

    public static void setUsernameBytes2(ProxySettings settings, ByteString usernameBytes) {
        settings.setUsernameBytes(usernameBytes);
    }

    public static void clearUsername2(ProxySettings settings) {
        settings.clearUsername();
    }

    public static void setPassword2(ProxySettings settings, String password) {
        settings.setPassword(password);
    }

    public static void setPasswordBytes2(ProxySettings settings, ByteString passwordBytes) {
        settings.setPasswordBytes(passwordBytes);
    }

    public static void clearPassword2(ProxySettings settings) {
        settings.clearPassword();
    }

    public static void clearAuthEnabled2(ProxySettings settings) {
        settings.clearAuthEnabled();
    }

    public static void setAuthEnabled2(ProxySettings settings, boolean authEnabled) {
        settings.setAuthEnabled(authEnabled);
    }
}
