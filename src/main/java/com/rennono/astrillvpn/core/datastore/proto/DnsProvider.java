/*
 * Maps stored integer DNS provider choices to named constants and back. forNumber is the single
 * lookup, and both the value map and the verifier delegate to it, so protobuf parsing and range
 * checks agree with it. Numbers outside 0 to 4 get no constant from forNumber. UNRECOGNIZED covers
 * such numbers and cannot report a number.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum DnsProvider implements EnumLite {
    DNS_PROVIDER_UNSPECIFIED(0),
    DNS_PROVIDER_DEFAULT(1),
    DNS_PROVIDER_CLOUDFLARE(2),
    DNS_PROVIDER_GOOGLE(3),
    DNS_PROVIDER_CUSTOM(4),
    /**
     * Used for numbers outside 0 to 4; its -1 is never returned, because getNumber throws for this
     * constant.
     */
    UNRECOGNIZED(-1);

    public static final int DNS_PROVIDER_CLOUDFLARE_VALUE = 2;
    public static final int DNS_PROVIDER_CUSTOM_VALUE = 4;
    public static final int DNS_PROVIDER_DEFAULT_VALUE = 1;
    public static final int DNS_PROVIDER_GOOGLE_VALUE = 3;
    public static final int DNS_PROVIDER_UNSPECIFIED_VALUE = 0;
    private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
        @Override
        public DnsProvider findValueByNumber(int i) {
            return DnsProvider.forNumber(i);
        }
    };
    private final int value;

    public static final class DnsProviderVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new DnsProviderVerifier();

        private DnsProviderVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            // True exactly for 0 through 4, because forNumber returns null for every other number.
            return DnsProvider.forNumber(i) != null;
        }
    }

    @Deprecated
    public static DnsProvider valueOf(int i) {
        return forNumber(i);
    }

    private DnsProvider(int i) {
        this.value = i;
    }

    /**
     * Example: forNumber(4) gives DNS_PROVIDER_CUSTOM, while forNumber(5) or forNumber(-1) gives
     * null rather than UNRECOGNIZED, so callers must handle null themselves.
     */
    public static DnsProvider forNumber(int i) {
        if (i == 0) {
            return DNS_PROVIDER_UNSPECIFIED;
        }
        if (i == 1) {
            return DNS_PROVIDER_DEFAULT;
        }
        if (i == 2) {
            return DNS_PROVIDER_CLOUDFLARE;
        }
        if (i == 3) {
            return DNS_PROVIDER_GOOGLE;
        }
        if (i != 4) {
            return null;
        }
        return DNS_PROVIDER_CUSTOM;
    }

    public static EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return DnsProviderVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number of its own, so asking for it throws.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
