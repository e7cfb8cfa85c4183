/*
 * Bridges NativeAdCallback events from a native ad back to a DspVideoAd. Every callback except
 * onAdShown forwards its arguments, with this listener, to JniLib1729765002.cV under a distinct
 * integer. Expose, ready, error, event, warn, info and notice strings and their list forms,
 * clicks, close and destroy all take that path, so none of their effect on the ad is written in
 * Java.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class NativeAdListenerImpl implements NativeAdCallback {
    /**
     * The ad that the forwarded events concern; no Java statement in this class assigns it.
     */
    DspVideoAd videoAd;

    @Override
    public final void onAdShown(APINativeBase document){}

    @Override
    public final void onAdExpose(){
        JniLib1729765002.cV(this, 1877); }

    @Override
    public final void onAdReady(APINativeBase nativeBase){
        JniLib1729765002.cV(this, nativeBase, 1878); }

    @Override
    public final void onAdError(String s){
        JniLib1729765002.cV(this, s, 1879); }

    @Override
    public final void onAdEvent(String s, String s2){
        JniLib1729765002.cV(this, s, s2, 1880); }

    @Override
    public final void onAdEventList(String s, List<String> list){
        JniLib1729765002.cV(this, s, list, 1881); }

    @Override
    public final void onAdClose(){
        JniLib1729765002.cV(this, 1882); }

    @Override
    public final void onAdWarn(String s){
        JniLib1729765002.cV(this, s, 1883); }

    @Override
    public final void onAdInfo(String s, String s2){
        JniLib1729765002.cV(this, s, s2, 1884); }

    @Override
    public final void onAdInfoList(String s, List<String> list){
        JniLib1729765002.cV(this, s, list, 1885); }

    @Override
    public final void onAdClicked(APINativeBase nativeBase){
        JniLib1729765002.cV(this, nativeBase, 1886); }

    @Override
    public final void onAdNotice(String s){
        JniLib1729765002.cV(this, s, 1887); }

    @Override
    public final void onAdDestroy(APINativeBase nativeBase){
        JniLib1729765002.cV(this, nativeBase, 1888); }

    /**
     * Like every other Java method here except onAdShown, the constructor passes its argument to
     * cV rather than storing it directly.
     */
    NativeAdListenerImpl(DspVideoAd dspNativeVideoAd)
    { JniLib1729765002.cV(this, dspNativeVideoAd, 1889); }
}
