package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ad1;
import unnamed.cd1;
import unnamed.o21;
import unnamed.s40;
import unnamed.sn1;
import unnamed.t0;
import unnamed.tc1;
import unnamed.vq2;
import unnamed.w80;
import unnamed.wc1;

public final class UsedServer extends cd1 implements UsedServerOrBuilder {
    public static final int ENCRYPTED_SERVER_DATA_FIELD_NUMBER = 3;
    public static final int ENCRYPTION_KEY_FIELD_NUMBER = 2;
    private static volatile vq2 PARSER;
    public static final int SID_FIELD_NUMBER = 1;
    private static final UsedServer DEFAULT_INSTANCE = new UsedServer();
    private String sid_ = "";
    private String encryptionKey_ = "";
    private String encryptedServerData_ = "";

    public static final class Builder extends tc1 implements UsedServerOrBuilder {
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

        public s40 getEncryptedServerDataBytes() {
            return ((UsedServer) this.instance).getEncryptedServerDataBytes();
        }

        public String getEncryptionKey() {
            return ((UsedServer) this.instance).getEncryptionKey();
        }

        public s40 getEncryptionKeyBytes() {
            return ((UsedServer) this.instance).getEncryptionKeyBytes();
        }

        public String getSid() {
            return ((UsedServer) this.instance).getSid();
        }

        public s40 getSidBytes() {
            return ((UsedServer) this.instance).getSidBytes();
        }

        public Builder setEncryptedServerData(String value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptedServerData(value);
            return this;
        }

        public Builder setEncryptedServerDataBytes(s40 value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptedServerDataBytes(value);
            return this;
        }

        public Builder setEncryptionKey(String value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptionKey(value);
            return this;
        }

        public Builder setEncryptionKeyBytes(s40 value) {
            copyOnWrite();
            ((UsedServer) this.instance).setEncryptionKeyBytes(value);
            return this;
        }

        public Builder setSid(String value) {
            copyOnWrite();
            ((UsedServer) this.instance).setSid(value);
            return this;
        }

        public Builder setSidBytes(s40 value) {
            copyOnWrite();
            ((UsedServer) this.instance).setSidBytes(value);
            return this;
        }
    }

    static {
        cd1.registerDefaultInstance(UsedServer.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(UsedServer prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UsedServer parseDelimitedFrom(InputStream input, o21 extensionRegistry) throws IOException {
        return (UsedServer) cd1.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsedServer parseFrom(ByteBuffer data, o21 extensionRegistry) throws sn1 {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsedServer parseFrom(s40 data) throws sn1 {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsedServer parseFrom(s40 data, o21 extensionRegistry) throws sn1 {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsedServer parseFrom(byte[] data) throws sn1 {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsedServer parseFrom(byte[] data, o21 extensionRegistry) throws sn1 {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsedServer parseFrom(InputStream input) throws IOException {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UsedServer parseFrom(InputStream input, o21 extensionRegistry) throws IOException {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsedServer parseFrom(w80 input) throws IOException {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UsedServer parseFrom(w80 input, o21 extensionRegistry) throws IOException {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
        return (UsedServer) cd1.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UsedServer parseFrom(ByteBuffer data) throws sn1 {
        return (UsedServer) cd1.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static vq2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEncryptedServerData(String value) {
        value.getClass();
        this.encryptedServerData_ = value;
    }

    private void setEncryptedServerDataBytes(s40 value) {
        t0.checkByteStringIsUtf8(value);
        this.encryptedServerData_ = value.p();
    }

    private void setEncryptionKey(String value) {
        value.getClass();
        this.encryptionKey_ = value;
    }

    private void setEncryptionKeyBytes(s40 value) {
        t0.checkByteStringIsUtf8(value);
        this.encryptionKey_ = value.p();
    }

    private void setSid(String value) {
        value.getClass();
        this.sid_ = value;
    }

    private void setSidBytes(s40 value) {
        t0.checkByteStringIsUtf8(value);
        this.sid_ = value.p();
    }

    // Dispatches on the ordinal of the protobuf-lite method to invoke
    public final Object dynamicMethod(ad1 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new UsedServer();
            case 4:
                return new Builder();
            case 2:
                return cd1.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"sid_", "encryptionKey_", "encryptedServerData_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                vq2 parser = PARSER;
                if (parser == null) {
                    synchronized (UsedServer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new wc1(DEFAULT_INSTANCE);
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

    public s40 getEncryptedServerDataBytes() {
        return s40.f(this.encryptedServerData_);
    }

    public String getEncryptionKey() {
        return this.encryptionKey_;
    }

    public s40 getEncryptionKeyBytes() {
        return s40.f(this.encryptionKey_);
    }

    public String getSid() {
        return this.sid_;
    }

    public s40 getSidBytes() {
        return s40.f(this.sid_);
    }
}
