package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ConnectPayload extends GeneratedMessageLite implements ConnectPayloadOrBuilder {
    private static final ConnectPayload DEFAULT_INSTANCE;
    public static final int LAST_PROFILE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private int bitField0_;
    private VpnProfileData lastProfile_;

    public static final class Builder extends GeneratedMessageLite.Builder implements ConnectPayloadOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearLastProfile() {
            copyOnWrite();
            ConnectPayload.clearLastProfileOf((ConnectPayload) this.instance);
            return this;
        }

        @Override
        public VpnProfileData getLastProfile() {
            return ((ConnectPayload) this.instance).getLastProfile();
        }

        @Override
        public boolean hasLastProfile() {
            return ((ConnectPayload) this.instance).hasLastProfile();
        }

        public Builder mergeLastProfile(VpnProfileData vpnProfileData) {
            copyOnWrite();
            ConnectPayload.mergeLastProfileOf((ConnectPayload) this.instance, vpnProfileData);
            return this;
        }

        public Builder setLastProfile(VpnProfileData vpnProfileData) {
            copyOnWrite();
            ConnectPayload.setLastProfileOf((ConnectPayload) this.instance, vpnProfileData);
            return this;
        }

        private Builder() {
            super(ConnectPayload.defaultInstance());
        }

        public Builder setLastProfile(VpnProfileData.Builder builder) {
            copyOnWrite();
            ConnectPayload.setLastProfileOf((ConnectPayload) this.instance, (VpnProfileData) builder.build());
            return this;
        }
    }

    static {
        ConnectPayload connectPayload = new ConnectPayload();
        DEFAULT_INSTANCE = connectPayload;
        GeneratedMessageLite.registerDefaultInstance(ConnectPayload.class, connectPayload);
    }

    private ConnectPayload() {
    }

    private void clearLastProfile() {
        this.lastProfile_ = null;
        this.bitField0_ &= -2;
    }

    public static void setLastProfileOf(ConnectPayload connectPayload, VpnProfileData vpnProfileData) {
        connectPayload.setLastProfile(vpnProfileData);
    }

    public static void clearLastProfileOf(ConnectPayload connectPayload) {
        connectPayload.clearLastProfile();
    }

    public static void mergeLastProfileOf(ConnectPayload connectPayload, VpnProfileData vpnProfileData) {
        connectPayload.mergeLastProfile(vpnProfileData);
    }

    public static ConnectPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLastProfile(VpnProfileData vpnProfileData) {
        vpnProfileData.getClass();
        VpnProfileData current = this.lastProfile_;
        if (current == null || current == VpnProfileData.getDefaultInstance()) {
            this.lastProfile_ = vpnProfileData;
        } else {
            this.lastProfile_ = (VpnProfileData) ((VpnProfileData.Builder) VpnProfileData.newBuilder(this.lastProfile_).mergeFrom(vpnProfileData)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConnectPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLastProfile(VpnProfileData vpnProfileData) {
        vpnProfileData.getClass();
        this.lastProfile_ = vpnProfileData;
        this.bitField0_ |= 1;
    }

    public static ConnectPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(ConnectPayload connectPayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(connectPayload);
    }

    public static ConnectPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ConnectPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConnectPayload parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    // Answers the protobuf-lite runtime's requests, selected by the method's ordinal.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] fields = {"bitField0_", "lastProfile_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0002\u0002\u0001\0\0\0\u0002\u1009\0", fields);
        }
        if (ordinal == 3) {
            return new ConnectPayload();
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
            synchronized (ConnectPayload.class) {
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
    public VpnProfileData getLastProfile() {
        VpnProfileData vpnProfileData = this.lastProfile_;
        return vpnProfileData == null ? VpnProfileData.getDefaultInstance() : vpnProfileData;
    }

    @Override
    public boolean hasLastProfile() {
        return (this.bitField0_ & 1) != 0;
    }

    public static ConnectPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return (ConnectPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ConnectPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ConnectPayload parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ConnectPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectPayload parseFrom(InputStream inputStream) throws IOException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConnectPayload parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ConnectPayload parseFrom(CodedInputStream input) throws IOException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectPayload parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ConnectPayload parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return (ConnectPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }
}
