/*
 * Maps the stored OpenVPN transport number to UNSPECIFIED, UDP or TCP and back. forNumber is the
 * single lookup: the value map and the verifier call it. DedicatedSettings.getOpenVpnMode also
 * calls it and substitutes UNRECOGNIZED when it returns null. A stored 7 therefore reads as
 * UNRECOGNIZED, while getOpenVpnModeValue still yields 7.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum OpenVpnMode implements EnumLite {
    OPEN_VPN_MODE_UNSPECIFIED(0),
    OPEN_VPN_MODE_UDP(1),
    OPEN_VPN_MODE_TCP(2),
    /**
     * Used for numbers outside 0 to 2; its -1 is never returned, because getNumber throws for it.
     */
    UNRECOGNIZED(-1);

    public static final int OPEN_VPN_MODE_TCP_VALUE = 2;
    public static final int OPEN_VPN_MODE_UDP_VALUE = 1;
    public static final int OPEN_VPN_MODE_UNSPECIFIED_VALUE = 0;
    private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
        @Override
        public OpenVpnMode findValueByNumber(int i) {
            return OpenVpnMode.forNumber(i);
        }
    };
    private final int value;

    public static final class OpenVpnModeVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new OpenVpnModeVerifier();

        private OpenVpnModeVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            return OpenVpnMode.forNumber(i) != null;
        }
    }

    @Deprecated
    public static OpenVpnMode valueOf(int i) {
        return forNumber(i);
    }

    private OpenVpnMode(int i) {
        this.value = i;
    }

    /**
     * Only 0, 1 and 2 map to constants; forNumber(3) returns null, not UNRECOGNIZED.
     */
    public static OpenVpnMode forNumber(int i) {
        if (i == 0) {
            return OPEN_VPN_MODE_UNSPECIFIED;
        }
        if (i == 1) {
            return OPEN_VPN_MODE_UDP;
        }
        if (i != 2) {
            return null;
        }
        return OPEN_VPN_MODE_TCP;
    }

    public static EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return OpenVpnModeVerifier.INSTANCE;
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
