/*
 * Mutable holder for a count, a rate and an index. Its accessors are private, so other classes use
 * the public fields, and construction is handed to a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.others.model;

import com.fort.andJni.JniLib1729765002;

public final class StatsInfo {

    public int count;
    public double rate;
    public int index;
    private int getCount() { return count; }
    private void setCount(int count) { this.count = count; }
    private double getRate() { return rate; }
    private void setRate(double rate) { this.rate = rate; }
    private int getIndex() { return index; }
    private void setIndex(int index) { this.index = index; }

    public StatsInfo() {
        JniLib1729765002.cV(this, 4603);
    }
}
