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

public final class DedicatedSettings extends GeneratedMessageLite implements DedicatedSettingsOrBuilder {
    private static final DedicatedSettings DEFAULT_INSTANCE = new DedicatedSettings();
    public static final int OPEN_VPN_MODE_FIELD_NUMBER = 1;
    public static final int OPEN_VPN_PORT_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private int openVpnMode_;
    private String openVpnPort_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements DedicatedSettingsOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearOpenVpnMode() {
            copyOnWrite();
            DedicatedSettings.clearModeOn((DedicatedSettings) this.instance);
            return this;
        }

        public Builder clearOpenVpnPort() {
            copyOnWrite();
            DedicatedSettings.clearPortOn((DedicatedSettings) this.instance);
            return this;
        }

        @Override
        public OpenVpnMode getOpenVpnMode() {
            return ((DedicatedSettings) this.instance).getOpenVpnMode();
        }

        @Override
        public int getOpenVpnModeValue() {
            return ((DedicatedSettings) this.instance).getOpenVpnModeValue();
        }

        @Override
        public String getOpenVpnPort() {
            return ((DedicatedSettings) this.instance).getOpenVpnPort();
        }

        @Override
        public ByteString getOpenVpnPortBytes() {
            return ((DedicatedSettings) this.instance).getOpenVpnPortBytes();
        }

        public Builder setOpenVpnMode(OpenVpnMode openVpnMode) {
            copyOnWrite();
            DedicatedSettings.setModeOn((DedicatedSettings) this.instance, openVpnMode);
            return this;
        }

        public Builder setOpenVpnModeValue(int i) {
            copyOnWrite();
            DedicatedSettings.setModeValueOn((DedicatedSettings) this.instance, i);
            return this;
        }

        public Builder setOpenVpnPort(String str) {
            copyOnWrite();
            DedicatedSettings.setPortOn(str, (DedicatedSettings) this.instance);
            return this;
        }

        public Builder setOpenVpnPortBytes(ByteString byteString) {
            copyOnWrite();
            DedicatedSettings.setPortBytesOn((DedicatedSettings) this.instance, byteString);
            return this;
        }

        private Builder() {
            super(DedicatedSettings.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DedicatedSettings.class, DEFAULT_INSTANCE);
    }

    private DedicatedSettings() {
    }

    public static Builder newBuilder(DedicatedSettings dedicatedSettings) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(dedicatedSettings);
    }

    public static DedicatedSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DedicatedSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DedicatedSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void clearOpenVpnMode() {
        this.openVpnMode_ = 0;
    }

    private void clearOpenVpnPort() {
        this.openVpnPort_ = getDefaultInstance().getOpenVpnPort();
    }

    public static DedicatedSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DedicatedSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DedicatedSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (DedicatedSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DedicatedSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOpenVpnMode(OpenVpnMode openVpnMode) {
        this.openVpnMode_ = openVpnMode.getNumber();
    }

    private void setOpenVpnModeValue(int i) {
        this.openVpnMode_ = i;
    }

    private void setOpenVpnPort(String str) {
        str.getClass();
        this.openVpnPort_ = str;
    }

    private void setOpenVpnPortBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.openVpnPort_ = byteString.toStringUtf8();
    }

    public static void clearModeOn(DedicatedSettings dedicatedSettings) {
        dedicatedSettings.clearOpenVpnMode();
    }

    public static void clearPortOn(DedicatedSettings dedicatedSettings) {
        dedicatedSettings.clearOpenVpnPort();
    }

    public static void setModeOn(DedicatedSettings dedicatedSettings, OpenVpnMode openVpnMode) {
        dedicatedSettings.setOpenVpnMode(openVpnMode);
    }

    public static void setModeValueOn(DedicatedSettings dedicatedSettings, int i) {
        dedicatedSettings.setOpenVpnModeValue(i);
    }

    public static void setPortOn(String str, DedicatedSettings dedicatedSettings) {
        dedicatedSettings.setOpenVpnPort(str);
    }

    public static void setPortBytesOn(DedicatedSettings dedicatedSettings, ByteString byteString) {
        dedicatedSettings.setOpenVpnPortBytes(byteString);
    }

    public static DedicatedSettings parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DedicatedSettings parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", new Object[]{"openVpnMode_", "openVpnPort_"});
            case 3:
                return new DedicatedSettings();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DedicatedSettings.class) {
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

    public static DedicatedSettings parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static DedicatedSettings parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static DedicatedSettings parseFrom(InputStream inputStream) throws IOException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DedicatedSettings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DedicatedSettings parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DedicatedSettings parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DedicatedSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override
    public OpenVpnMode getOpenVpnMode() {
        OpenVpnMode forNumber = OpenVpnMode.forNumber(this.openVpnMode_);
        return forNumber == null ? OpenVpnMode.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getOpenVpnModeValue() {
        return this.openVpnMode_;
    }

    @Override
    public String getOpenVpnPort() {
        return this.openVpnPort_;
    }

    @Override
    public ByteString getOpenVpnPortBytes() {
        return ByteString.copyFromUtf8(this.openVpnPort_);
    }
}
