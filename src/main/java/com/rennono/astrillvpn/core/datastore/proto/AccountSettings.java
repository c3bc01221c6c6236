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

public final class AccountSettings extends
        GeneratedMessageLite<AccountSettings, AccountSettings.Builder> implements
        AccountSettingsOrBuilder {
    public static final int APP_CRASHED_FIELD_NUMBER = 11;
    public static final int COMMON_NAME_FIELD_NUMBER = 6;
    private static final AccountSettings DEFAULT_INSTANCE;
    public static final int MESSAGE_ID_FIELD_NUMBER = 8;
    private static volatile Parser<AccountSettings> PARSER;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int PLAN_ID_FIELD_NUMBER = 9;
    public static final int PLAN_POS_FIELD_NUMBER = 10;
    public static final int PROFILE_FIELD_NUMBER = 7;
    public static final int REMEMBER_ME_FIELD_NUMBER = 3;
    public static final int SESSION_ID_FIELD_NUMBER = 4;
    public static final int UID_FIELD_NUMBER = 5;
    public static final int USERNAME_FIELD_NUMBER = 1;
    private boolean appCrashed_;
    private int planPos_;
    private boolean rememberMe_;
    private String username_ = "";
    private String password_ = "";
    private String sessionId_ = "";
    private String uid_ = "";
    private String commonName_ = "";
    private String profile_ = "";
    private String messageId_ = "";
    private String planId_ = "";

    static {
        AccountSettings accountSettings = new AccountSettings();
        DEFAULT_INSTANCE = accountSettings;
        GeneratedMessageLite.registerDefaultInstance(AccountSettings.class, accountSettings);
    }

    private AccountSettings() {
    }

    public static void assignProfile(AccountSettings accountSettings, String str) {
        accountSettings.setProfile(str);
    }

    public static void assignProfileBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setProfileBytes(value);
    }

    public static void assignRememberMe(AccountSettings accountSettings, boolean z) {
        accountSettings.setRememberMe(z);
    }

    public static void assignSessionId(AccountSettings accountSettings, String str) {
        accountSettings.setSessionId(str);
    }

    public static void assignSessionIdBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setSessionIdBytes(value);
    }

    public static void assignUid(AccountSettings accountSettings, String str) {
        accountSettings.setUid(str);
    }

    public static void assignUidBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setUidBytes(value);
    }

    public static void assignUsername(AccountSettings accountSettings, String str) {
        accountSettings.setUsername(str);
    }

    public static void assignUsernameBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setUsernameBytes(value);
    }

    public static AccountSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearAppCrashed() {
        this.appCrashed_ = false;
    }

    private void clearCommonName() {
        this.commonName_ = getDefaultInstance().getCommonName();
    }

    private void clearMessageId() {
        this.messageId_ = getDefaultInstance().getMessageId();
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    private void clearPlanId() {
        this.planId_ = getDefaultInstance().getPlanId();
    }

    private void clearPlanPos() {
        this.planPos_ = 0;
    }

    private void clearProfile() {
        this.profile_ = getDefaultInstance().getProfile();
    }

    private void clearRememberMe() {
        this.rememberMe_ = false;
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    private void clearUsername() {
        this.username_ = getDefaultInstance().getUsername();
    }

    public static void resetAppCrashed(AccountSettings accountSettings) {
        accountSettings.clearAppCrashed();
    }

    public static void resetCommonName(AccountSettings accountSettings) {
        accountSettings.clearCommonName();
    }

    public static AccountSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(AccountSettings accountSettings) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(accountSettings);
    }

    public static void resetPlanPos(AccountSettings accountSettings) {
        accountSettings.clearPlanPos();
    }

    public static void resetProfile(AccountSettings accountSettings) {
        accountSettings.clearProfile();
    }

    public static AccountSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite o21Var) throws IOException {
        return (AccountSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, o21Var);
    }

    public static void resetMessageId(AccountSettings accountSettings) {
        accountSettings.clearMessageId();
    }

    public static void resetPassword(AccountSettings accountSettings) {
        accountSettings.clearPassword();
    }

    public static void resetPlanId(AccountSettings accountSettings) {
        accountSettings.clearPlanId();
    }

    public static void resetRememberMe(AccountSettings accountSettings) {
        accountSettings.clearRememberMe();
    }

    public static void resetSessionId(AccountSettings accountSettings) {
        accountSettings.clearSessionId();
    }

    public static AccountSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, o21Var);
    }

    public static AccountSettings parseFrom(ByteString value) throws InvalidProtocolBufferException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static AccountSettings parseFrom(ByteString value, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, o21Var);
    }

    public static AccountSettings parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static AccountSettings parseFrom(byte[] bArr, ExtensionRegistryLite o21Var) throws InvalidProtocolBufferException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, o21Var);
    }

    public static AccountSettings parseFrom(InputStream inputStream) throws IOException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AccountSettings parseFrom(InputStream inputStream, ExtensionRegistryLite o21Var) throws IOException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, o21Var);
    }

    public static AccountSettings parseFrom(CodedInputStream w80Var) throws IOException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, w80Var);
    }

    public static AccountSettings parseFrom(CodedInputStream w80Var, ExtensionRegistryLite o21Var) throws IOException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, w80Var, o21Var);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void resetUid(AccountSettings accountSettings) {
        accountSettings.clearUid();
    }

    public static void resetUsername(AccountSettings accountSettings) {
        accountSettings.clearUsername();
    }

    public static AccountSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (AccountSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AccountSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AccountSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AccountSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void assignAppCrashed(AccountSettings accountSettings, boolean z) {
        accountSettings.setAppCrashed(z);
    }

    public static void assignCommonName(AccountSettings accountSettings, String str) {
        accountSettings.setCommonName(str);
    }

    public static void assignCommonNameBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setCommonNameBytes(value);
    }

    private void setAppCrashed(boolean z) {
        this.appCrashed_ = z;
    }

    private void setCommonName(String str) {
        str.getClass();
        this.commonName_ = str;
    }

    private void setCommonNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.commonName_ = value.toStringUtf8();
    }

    private void setMessageId(String str) {
        str.getClass();
        this.messageId_ = str;
    }

    private void setMessageIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.messageId_ = value.toStringUtf8();
    }

    private void setPassword(String str) {
        str.getClass();
        this.password_ = str;
    }

    private void setPasswordBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.password_ = value.toStringUtf8();
    }

    private void setPlanId(String str) {
        str.getClass();
        this.planId_ = str;
    }

    private void setPlanIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.planId_ = value.toStringUtf8();
    }

    private void setPlanPos(int i) {
        this.planPos_ = i;
    }

    private void setProfile(String str) {
        str.getClass();
        this.profile_ = str;
    }

    private void setProfileBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.profile_ = value.toStringUtf8();
    }

    private void setRememberMe(boolean z) {
        this.rememberMe_ = z;
    }

    private void setSessionId(String str) {
        str.getClass();
        this.sessionId_ = str;
    }

    private void setSessionIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionId_ = value.toStringUtf8();
    }

    private void setUid(String str) {
        str.getClass();
        this.uid_ = str;
    }

    private void setUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uid_ = value.toStringUtf8();
    }

    private void setUsername(String str) {
        str.getClass();
        this.username_ = str;
    }

    private void setUsernameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.username_ = value.toStringUtf8();
    }

    public static void assignMessageId(AccountSettings accountSettings, String str) {
        accountSettings.setMessageId(str);
    }

    public static void assignMessageIdBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setMessageIdBytes(value);
    }

    public static void assignPassword(AccountSettings accountSettings, String str) {
        accountSettings.setPassword(str);
    }

    public static void assignPasswordBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setPasswordBytes(value);
    }

    public static void assignPlanId(AccountSettings accountSettings, String str) {
        accountSettings.setPlanId(str);
    }

    public static void assignPlanIdBytes(AccountSettings accountSettings, ByteString value) {
        accountSettings.setPlanIdBytes(value);
    }

    public static void assignPlanPos(AccountSettings accountSettings, int i) {
        accountSettings.setPlanPos(i);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke ad1Var, Object obj, Object obj2) {
        int ordinal = ad1Var.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new AccountSettings();
            }
            if (ordinal == 4) {
                return new Builder(0);
            }
            if (ordinal != 5) {
                if (ordinal == 6) {
                    Parser<AccountSettings> vq2Var = PARSER;
                    if (vq2Var == null) {
                        synchronized (AccountSettings.class) {
                            vq2Var = PARSER;
                            if (vq2Var == null) {
                                vq2Var = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = vq2Var;
                            }
                        }
                    }
                    return vq2Var;
                }
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0007\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\tȈ\n\u0004\u000b\u0007", new Object[]{"username_", "password_", "rememberMe_", "sessionId_", "uid_", "commonName_", "profile_", "messageId_", "planId_", "planPos_", "appCrashed_"});
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public boolean getAppCrashed() {
        return this.appCrashed_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getCommonName() {
        return this.commonName_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getCommonNameBytes() {
        return ByteString.copyFromUtf8(this.commonName_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getMessageId() {
        return this.messageId_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getMessageIdBytes() {
        return ByteString.copyFromUtf8(this.messageId_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getPassword() {
        return this.password_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getPasswordBytes() {
        return ByteString.copyFromUtf8(this.password_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getPlanId() {
        return this.planId_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getPlanIdBytes() {
        return ByteString.copyFromUtf8(this.planId_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public int getPlanPos() {
        return this.planPos_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getProfile() {
        return this.profile_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getProfileBytes() {
        return ByteString.copyFromUtf8(this.profile_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public boolean getRememberMe() {
        return this.rememberMe_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getSessionId() {
        return this.sessionId_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getUid() {
        return this.uid_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public String getUsername() {
        return this.username_;
    }

    @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
    public ByteString getUsernameBytes() {
        return ByteString.copyFromUtf8(this.username_);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<AccountSettings, Builder> implements
            AccountSettingsOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearAppCrashed() {
            copyOnWrite();
            AccountSettings.resetAppCrashed((AccountSettings) this.instance);
            return this;
        }

        public Builder clearCommonName() {
            copyOnWrite();
            AccountSettings.resetCommonName((AccountSettings) this.instance);
            return this;
        }

        public Builder clearMessageId() {
            copyOnWrite();
            AccountSettings.resetMessageId((AccountSettings) this.instance);
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            AccountSettings.resetPassword((AccountSettings) this.instance);
            return this;
        }

        public Builder clearPlanId() {
            copyOnWrite();
            AccountSettings.resetPlanId((AccountSettings) this.instance);
            return this;
        }

        public Builder clearPlanPos() {
            copyOnWrite();
            AccountSettings.resetPlanPos((AccountSettings) this.instance);
            return this;
        }

        public Builder clearProfile() {
            copyOnWrite();
            AccountSettings.resetProfile((AccountSettings) this.instance);
            return this;
        }

        public Builder clearRememberMe() {
            copyOnWrite();
            AccountSettings.resetRememberMe((AccountSettings) this.instance);
            return this;
        }

        public Builder clearSessionId() {
            copyOnWrite();
            AccountSettings.resetSessionId((AccountSettings) this.instance);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            AccountSettings.resetUid((AccountSettings) this.instance);
            return this;
        }

        public Builder clearUsername() {
            copyOnWrite();
            AccountSettings.resetUsername((AccountSettings) this.instance);
            return this;
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public boolean getAppCrashed() {
            return ((AccountSettings) this.instance).getAppCrashed();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getCommonName() {
            return ((AccountSettings) this.instance).getCommonName();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getCommonNameBytes() {
            return ((AccountSettings) this.instance).getCommonNameBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getMessageId() {
            return ((AccountSettings) this.instance).getMessageId();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getMessageIdBytes() {
            return ((AccountSettings) this.instance).getMessageIdBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getPassword() {
            return ((AccountSettings) this.instance).getPassword();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getPasswordBytes() {
            return ((AccountSettings) this.instance).getPasswordBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getPlanId() {
            return ((AccountSettings) this.instance).getPlanId();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getPlanIdBytes() {
            return ((AccountSettings) this.instance).getPlanIdBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public int getPlanPos() {
            return ((AccountSettings) this.instance).getPlanPos();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getProfile() {
            return ((AccountSettings) this.instance).getProfile();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getProfileBytes() {
            return ((AccountSettings) this.instance).getProfileBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public boolean getRememberMe() {
            return ((AccountSettings) this.instance).getRememberMe();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getSessionId() {
            return ((AccountSettings) this.instance).getSessionId();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getSessionIdBytes() {
            return ((AccountSettings) this.instance).getSessionIdBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getUid() {
            return ((AccountSettings) this.instance).getUid();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getUidBytes() {
            return ((AccountSettings) this.instance).getUidBytes();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public String getUsername() {
            return ((AccountSettings) this.instance).getUsername();
        }

        @Override // com.rennono.astrillvpn.core.datastore.proto.AccountSettingsOrBuilder
        public ByteString getUsernameBytes() {
            return ((AccountSettings) this.instance).getUsernameBytes();
        }

        public Builder setAppCrashed(boolean z) {
            copyOnWrite();
            AccountSettings.assignAppCrashed((AccountSettings) this.instance, z);
            return this;
        }

        public Builder setCommonName(String str) {
            copyOnWrite();
            AccountSettings.assignCommonName((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setCommonNameBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignCommonNameBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setMessageId(String str) {
            copyOnWrite();
            AccountSettings.assignMessageId((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setMessageIdBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignMessageIdBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setPassword(String str) {
            copyOnWrite();
            AccountSettings.assignPassword((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setPasswordBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignPasswordBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setPlanId(String str) {
            copyOnWrite();
            AccountSettings.assignPlanId((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setPlanIdBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignPlanIdBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setPlanPos(int i) {
            copyOnWrite();
            AccountSettings.assignPlanPos((AccountSettings) this.instance, i);
            return this;
        }

        public Builder setProfile(String str) {
            copyOnWrite();
            AccountSettings.assignProfile((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setProfileBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignProfileBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setRememberMe(boolean z) {
            copyOnWrite();
            AccountSettings.assignRememberMe((AccountSettings) this.instance, z);
            return this;
        }

        public Builder setSessionId(String str) {
            copyOnWrite();
            AccountSettings.assignSessionId((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setSessionIdBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignSessionIdBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setUid(String str) {
            copyOnWrite();
            AccountSettings.assignUid((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setUidBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignUidBytes((AccountSettings) this.instance, value);
            return this;
        }

        public Builder setUsername(String str) {
            copyOnWrite();
            AccountSettings.assignUsername((AccountSettings) this.instance, str);
            return this;
        }

        public Builder setUsernameBytes(ByteString value) {
            copyOnWrite();
            AccountSettings.assignUsernameBytes((AccountSettings) this.instance, value);
            return this;
        }

        private Builder() {
            super(AccountSettings.defaultInstance());
        }
    }
}
