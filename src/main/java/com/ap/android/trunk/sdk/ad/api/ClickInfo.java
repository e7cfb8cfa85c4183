/*
 * Holds the measurements of one touch: a view width and height, down and up positions as ints, the
 * same positions as raw doubles, a touch count and a duration. Every getter and setter is private,
 * so other classes write the public int fields directly, and only code in this package can reach
 * the raw doubles. The constructor, getTrackingData and toString each consist of a single
 * JniLib1729765002 call with a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.fort.andJni.JniLib1729765002;

import java.util.List;
import java.util.Map;

public final class ClickInfo {
    public int viewWidth;
    public int viewHeight;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    /**
     * Raw positions are kept as double, unlike the int coordinates above, so fractional values
     * survive; outside the class they are reachable only through these package-visible fields.
     */
    double downRawX;
    double downRawY;
    double upRawX;
    double upRawY;
    /**
     * Neither field is range-checked; any int, including zero or a negative value, is stored as
     * given.
     */
    public int touchCount;
    public int touchDuration;

    private double getDownRawX() {
        return downRawX;
    }

    private void setDownRawX(double downRawX) {
        this.downRawX = downRawX;
    }

    private double getDownRawY() {
        return downRawY;
    }

    private void setDownRawY(double downRawY) {
        this.downRawY = downRawY;
    }

    private double getUpRawX() {
        return upRawX;
    }

    private void setUpRawX(double upRawX) {
        this.upRawX = upRawX;
    }

    private double getUpRawY() {
        return upRawY;
    }

    private void setUpRawY(double upRawY) {
        this.upRawY = upRawY;
    }

    private int getViewWidth() {
        return viewWidth;
    }

    private void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    private int getViewHeight() {
        return viewHeight;
    }

    private void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    private int getDownX() {
        return downX;
    }

    private void setDownX(int downX) {
        this.downX = downX;
    }

    private int getDownY() {
        return downY;
    }

    private void setDownY(int downY) {
        this.downY = downY;
    }

    private int getUpX() {
        return upX;
    }

    private void setUpX(int upX) {
        this.upX = upX;
    }

    private int getUpY() {
        return upY;
    }

    private void setUpY(int upY) {
        this.upY = upY;
    }

    private int getTouchCount() {
        return touchCount;
    }

    private void setTouchCount(int touchCount) {
        this.touchCount = touchCount;
    }

    private int getTouchDuration() {
        return touchDuration;
    }

    private void setTouchDuration(int touchDuration) {
        this.touchDuration = touchDuration;
    }

    public ClickInfo() {
        JniLib1729765002.cV(this, 394);
    }

    /**
     * The raw List result is cast to List<Map<String, Object>> unchecked, so a result that is not
     * a List fails here, but an element of the wrong type fails only later, when it is read as a
     * Map.
     */
    private List<Map<String, Object>> getTrackingData() {
        return (List) JniLib1729765002.cL(this, 395);
    }

    @Override
    public final String toString() {
        // The result is cast to String, so a non-String value would throw ClassCastException at
        // this line.
        return (String) JniLib1729765002.cL(this, 393);
    }
}
