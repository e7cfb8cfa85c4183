/*
 * SensorEventListener that reports detected device motion through ShakeListener.onShake. It is
 * built with a Context, a sensor type, a gravity sensitivity and a required shake count.
 * MODE_SHAKE and MODE_FLIP are its public mode values. The constructor, startListening, isShaking
 * and both sensor callbacks run through JniLib1729765002, and the private fields keep state from
 * one sensor event to the next.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fort.andJni.JniLib1729765002;

public final class ShakeDetector implements SensorEventListener {

    public static final int MODE_SHAKE = 2;
    public static final int MODE_FLIP = 3;
    public SensorManager sensorManager;
    public Context context;
    public ShakeListener listener;
    /**
     * Public and mutable, so any caller can change it after construction.
     */
    public int threshold;
    private int sensorType;
    private boolean registered;
    private int shakeCount;
    private long lastTime;
    private double gravityThreshold;
    private double lastMagnitude;

    private void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public ShakeDetector(
            Context context, int sensorType, double gravitySensitivity, int shakeCount) {
        JniLib1729765002.cV(this, context, sensorType, gravitySensitivity, shakeCount, 2439);
    }

    private boolean isShaking() {
        return JniLib1729765002.cZ(this, 2440);
    }

    private void startListening() {
        JniLib1729765002.cV(this, 2441);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        JniLib1729765002.cV(this, sensor, accuracy, 2437);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Android delivers sensor events at sensor rate, on the main thread unless a Handler was
        // given at registration, so the work done per event adds up quickly.
        JniLib1729765002.cV(this, event, 2438);
    }


    public interface ShakeListener {
        void onShake();
    }
}
