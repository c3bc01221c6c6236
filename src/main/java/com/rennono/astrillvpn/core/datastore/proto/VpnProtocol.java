/*
 * Maps the VPN protocol choice to and from its protobuf wire numbers 0 to 3, with UNRECOGNIZED
 * standing for any other number read from data. forNumber is the single lookup: the deprecated
 * valueOf, the value map and the verifier all delegate to it, so changing its switch changes all
 * three.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum VpnProtocol implements EnumLite {
  VPN_PROTOCOL_UNSPECIFIED(0),
  VPN_PROTOCOL_OPENWEB(1),
  VPN_PROTOCOL_OPENVPN(2),
  VPN_PROTOCOL_WIREGUARD(3),
  /**
   * The -1 here is only a placeholder kept in value, and getNumber refuses to return it.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int VPN_PROTOCOL_UNSPECIFIED_VALUE = 0;
  public static final int VPN_PROTOCOL_OPENWEB_VALUE = 1;
  public static final int VPN_PROTOCOL_OPENVPN_VALUE = 2;
  public static final int VPN_PROTOCOL_WIREGUARD_VALUE = 3;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for it throws rather than giving its own -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static VpnProtocol valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number outside 0 to 3, so forNumber(4) and
   * forNumber(-1) both give null.
   */
  public static VpnProtocol forNumber(int value) {
    switch (value) {
      case 0: return VPN_PROTOCOL_UNSPECIFIED;
      case 1: return VPN_PROTOCOL_OPENWEB;
      case 2: return VPN_PROTOCOL_OPENVPN;
      case 3: return VPN_PROTOCOL_WIREGUARD;
      default: return null;
    }
  }

  public static EnumLiteMap<VpnProtocol>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumLiteMap<
      VpnProtocol> internalValueMap =
        new EnumLiteMap<VpnProtocol>() {
          @Override
          public VpnProtocol findValueByNumber(int number) {
            return VpnProtocol.forNumber(number);
          }
        };

  public static EnumVerifier internalGetVerifier() {
    return VpnProtocolVerifier.INSTANCE;
  }

  /**
   * isInRange is true exactly for 0 to 3: for example, 2 passes and 5 fails.
   */
  public static final class VpnProtocolVerifier implements
       EnumVerifier {
    static final EnumVerifier INSTANCE = new VpnProtocolVerifier();

    private VpnProtocolVerifier() {}

    @Override
    public boolean isInRange(int number) {
      return VpnProtocol.forNumber(number) != null;
    }
  };

  private final int value;

  private VpnProtocol(int value) {
    this.value = value;
  }
}
