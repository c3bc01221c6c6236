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

public final class UsedServer extends GeneratedMessageLite implements UsedServerOrBuilder {
    public static final int ENCRYPTED_SERVER_DATA_FIELD_NUMBER = 3;
    public static final int ENCRYPTION_KEY_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int SID_FIELD_NUMBER = 1;
    private static final UsedServer DEFAULT_INSTANCE = new UsedServer();
    private String sid_ = "";
    private String encryptionKey_ = "";
    private String encryptedServerData_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements UsedServerOrBuilder {
        private Builder() {
            super(UsedServer.defaultInstance());
        }

        public Builder clearEncryptedServerData() {
            copyOnWrite();
            ((UsedServer) this.instance).clearEncryptedServerData();
            return this;
        }

        public Builder clearEncryptionKey() {
            copyOnWrite();
            ((UsedServer) this.instance).clearEncryptionKey();
            return this;
        }

        public Builder clearSid() {
            copyOnWrite();
            ((UsedServer) this.instance).clearSid();
            return this;
        }

        public String getEncryptedServerData() {
            return ((UsedServer) this.instance).getEncryptedServerData();
        }

        public ByteString getEncryptedServerDataBytes() {
            return ((UsedServer) this.instance).getEncryptedServerDataBytes();
        }

        public String getEncryptionKey() {
            return ((UsedServer) this.instance).getEncryptionKey();
        }

        public ByteString getEncryptionKeyBytes() {
            return ((UsedServer) this.instance).getEncryptionKeyBytes();
        }

        public String getSid() {
            return ((UsedServer) this.instance).getSid();
        }

        public ByteString getSidBytes() {
            return ((UsedServer) this.instance).getSidBytes();
        }

        public Builder setEncryptedServerData(String value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptedServerData(value);
            return this;
        }

        public Builder setEncryptedServerDataBytes(ByteString value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptedServerDataBytes(value);
            return this;
        }

        public Builder setEncryptionKey(String value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptionKey(value);
            return this;
        }

        public Builder setEncryptionKeyBytes(ByteString value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptionKeyBytes(value);
            return this;
        }

        public Builder setSid(String value) {
            copyOnWrite();
            ((UsedServer) this.instance).setSid(value);
            return this;
        }

        public Builder setSidBytes(ByteString value) {
            copyOnWrite();
            ((UsedServer) this.instance).setSidBytes(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UsedServer.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(UsedServer prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UsedServer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UsedServer) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsedServer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsedServer parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsedServer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsedServer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsedServer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsedServer parseFrom(InputStream input) throws IOException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UsedServer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsedServer parseFrom(CodedInputStream input) throws IOException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UsedServer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private UsedServer() {
    }

    private void clearEncryptedServerData() {
        this.encryptedServerData_ = getDefaultInstance().getEncryptedServerData();
    }

    private void clearEncryptionKey() {
        this.encryptionKey_ = getDefaultInstance().getEncryptionKey();
    }

    private void clearSid() {
        this.sid_ = getDefaultInstance().getSid();
    }

    public static UsedServer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UsedServer defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UsedServer parseDelimitedFrom(InputStream input) throws IOException {
        return (UsedServer) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UsedServer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UsedServer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEncryptedServerData(String value) {
        value.getClass();
        this.encryptedServerData_ = value;
    }

    private void setEncryptedServerDataBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.encryptedServerData_ = value.toStringUtf8();
    }

    private void setEncryptionKey(String value) {
        value.getClass();
        this.encryptionKey_ = value;
    }

    private void setEncryptionKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.encryptionKey_ = value.toStringUtf8();
    }

    private void setSid(String value) {
        value.getClass();
        this.sid_ = value;
    }

    private void setSidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sid_ = value.toStringUtf8();
    }

    // Dispatches on the ordinal of the protobuf-lite method to invoke
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new UsedServer();
            case 4:
                return new Builder();
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"sid_", "encryptionKey_", "encryptedServerData_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UsedServer.class) {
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
            default:
                throw null;
        }
    }

    public String getEncryptedServerData() {
        return this.encryptedServerData_;
    }

    public ByteString getEncryptedServerDataBytes() {
        return ByteString.copyFromUtf8(this.encryptedServerData_);
    }

    public String getEncryptionKey() {
        return this.encryptionKey_;
    }

    public ByteString getEncryptionKeyBytes() {
        return ByteString.copyFromUtf8(this.encryptionKey_);
    }

    public String getSid() {
        return this.sid_;
    }

    public ByteString getSidBytes() {
        return ByteString.copyFromUtf8(this.sid_);
    }
}
