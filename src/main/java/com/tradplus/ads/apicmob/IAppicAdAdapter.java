/*
 * Declares one load step taking a bidding flag and a listener.
 */
package com.tradplus.ads.apicmob;

public interface IAppicAdAdapter<T> {
    void load(boolean isBidding, T listener);
}
