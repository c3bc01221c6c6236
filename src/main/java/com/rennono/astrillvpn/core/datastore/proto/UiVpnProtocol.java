/*
 * Maps the wire numbers 0 to 4 of a protocol-buffer enum to constants and back, with UNRECOGNIZED
 * covering any other number. The valueOf method, the value map and the verifier all call
 * forNumber, so its switch decides what every one of them accepts. getNumber refuses UNRECOGNIZED
 * because it has no wire number of its own.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum UiVpnProtocol
        implements EnumLite {

    /**
     * <code>UI_VPN_PROTOCOL_UNSPECIFIED = 0;</code>
     */
    UI_VPN_PROTOCOL_UNSPECIFIED(0),
    /**
     * <code>UI_VPN_PROTOCOL_AUTO = 1;</code>
     */
    UI_VPN_PROTOCOL_AUTO(1),
    /**
     * <code>UI_VPN_PROTOCOL_OPENWEB = 2;</code>
     */
    UI_VPN_PROTOCOL_OPENWEB(2),
    /**
     * <code>UI_VPN_PROTOCOL_STEALTH = 3;</code>
     */
    UI_VPN_PROTOCOL_STEALTH(3),
    /**
     * <code>UI_VPN_PROTOCOL_WIREGUARD = 4;</code>
     */
    UI_VPN_PROTOCOL_WIREGUARD(4),
    /**
     * UNRECOGNIZED holds -1, but getNumber throws for it instead of returning -1, and
     * forNumber(-1) gives null rather than UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);
    /**
     * These static final ints copy the numbers passed to each constructor so they can serve as
     * compile-time constants, such as switch labels; the two must stay equal.
     */
    public static final int UI_VPN_PROTOCOL_AUTO_VALUE = 1;
    public static final int UI_VPN_PROTOCOL_OPENWEB_VALUE = 2;
    public static final int UI_VPN_PROTOCOL_STEALTH_VALUE = 3;
    public static final int UI_VPN_PROTOCOL_UNSPECIFIED_VALUE = 0;
    public static final int UI_VPN_PROTOCOL_WIREGUARD_VALUE = 4;
    private static final EnumLiteMap<UiVpnProtocol>
            internalValueMap =
            new EnumLiteMap<UiVpnProtocol>() {
                public UiVpnProtocol findValueByNumber(int number) {
                    return UiVpnProtocol.forNumber(number);
                }
            };

    UiVpnProtocol(int value) {

        this.value = value;
    }

    /**
     * @param value int
     * @return UiVpnProtocol
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UiVpnProtocol valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value int
     * @return UiVpnProtocol
     */
    public static UiVpnProtocol forNumber(int value) {
        // Any number outside 0 to 4 gives null; for example, forNumber(7) and forNumber(-1) are
        // both null, and isInRange relies on that null.
        switch (value) {

            case 1:
                return UI_VPN_PROTOCOL_AUTO;
            case 2:
                return UI_VPN_PROTOCOL_OPENWEB;
            case 3:
                return UI_VPN_PROTOCOL_STEALTH;
            case 4:
                return UI_VPN_PROTOCOL_WIREGUARD;

            case 0:
                return UI_VPN_PROTOCOL_UNSPECIFIED;
            default:
                return null;
        }
    }

    public static EnumLiteMap<UiVpnProtocol> internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return UiVpnProtocolVerifier.INSTANCE;
    }

    /**
     * @return int
     */
    @Override
    public final int getNumber() {
        // Throwing here stops -1 from being written as if it were a real wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(

                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private final int value;

    public static final class UiVpnProtocolVerifier implements
            EnumVerifier {
        static final EnumVerifier
                INSTANCE = new UiVpnProtocolVerifier();

        private UiVpnProtocolVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // This is true exactly for 0 through 4, so 5 and -1 are out of range.
            return UiVpnProtocol.forNumber(number) != null;
        }
    }

}
