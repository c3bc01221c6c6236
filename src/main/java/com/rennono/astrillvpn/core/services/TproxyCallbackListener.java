/*
 * Declares the callbacks the native TPROXY engine uses to report link up and down, disconnect
 * reasons, log lines, traffic counters and seen domains.
 */
package com.rennono.astrillvpn.core.services;

public interface TproxyCallbackListener {
  public abstract void onLog(String message);

  public abstract void onUp(String tunParams);

  public abstract void onDown();

  public abstract void onDisconnect(String reason);

  public abstract void onStat(long rxBytes, long txBytes);

  public abstract void onDomain(String domain);
}
