/*
 * Single-method callback type passed to native code through nativeSetUidResolver; it takes a
 * protocol, byte-array addresses and ports, and returns an int.
 */
package com.rennono.astrillvpn.core.services;

public interface TproxyUidResolver {
    int resolveUid(int protocol, byte[] srcIP, int srcPort, byte[] dstIP, int dstPort);
}
