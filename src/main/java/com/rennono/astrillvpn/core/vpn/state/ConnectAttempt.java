/*
 * An immutable value that wraps the numeric id of one connect attempt; equality, hashing and the
 * text form all depend on that id alone.
 */
package com.rennono.astrillvpn.core.vpn.state;

public final class ConnectAttempt {
    public final long attemptId;

    public ConnectAttempt(long attemptId) {
        this.attemptId = attemptId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ConnectAttempt) {
            return this.attemptId == ((ConnectAttempt) other).attemptId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.attemptId;
        // Folds the high 32 bits into the low 32, which gives the same result as
        // Long.hashCode(id), so equal ids always hash equally.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final String toString() {
        return "ConnectAttempt(id=" + this.attemptId + ")";
    }
}
