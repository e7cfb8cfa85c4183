/*
 * Relays ad action events for an APINativeCommon. onShow calls its notifyShow, while onFail and
 * onDestroy both call notifyFinish, so failure and teardown reach the owner the same way. Every
 * other AdActionListener method passes this listener and its arguments to JniLib1729765002.cV with
 * its own integer. This covers the open, close, click, show, fail, pause, resume and complete
 * variants. The three direct calls dereference val$a, so it must be set before any event arrives.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.AdActionListener;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class APINativeCommon$1 implements AdActionListener {
    // Assigned by the native constructor by field name.
    APINativeCommon val$a;

    @Override
    public final void onShow() {
        // Throws NullPointerException if val$a is still null.
        val$a.notifyShow();
    }

    @Override
    public final void onFail() {
        // A failure is reported as a finish, exactly like destroy, so a caller of notifyFinish
        // cannot tell the two apart from this call alone.
        val$a.notifyFinish();
    }

    @Override
    public final void onDestroy() {
        val$a.notifyFinish();
    }

    APINativeCommon$1(APINativeCommon common) {
        // The owning APINativeCommon is passed to cV together with this; the Java body assigns no
        // field itself.
        JniLib1729765002.cV(this, common, 893);
    }

    private void handleCallback() {
        JniLib1729765002.cV(this, 894);
    }

    @Override
    public final void onOpen() {
        JniLib1729765002.cV(this, 869);
    }

    @Override
    public final void onOpenAd(APIBaseAD obj) {
        JniLib1729765002.cV(this, obj, 870);
    }

    @Override
    public final void onOpenUrl(String url) {
        JniLib1729765002.cV(this, url, 871);
    }

    @Override
    public final void onOpenWithParams(String value, String params) {
        JniLib1729765002.cV(this, value, params, 872);
    }

    @Override
    public final void onOpenWithValue(String key, String value, double amount) {
        // amount is boxed with Double.valueOf so key, value and amount can all be passed as
        // objects; onCloseWithValue does the same.
        JniLib1729765002.cV(this, key, value, Double.valueOf(amount), 873);
    }

    @Override
    public final void onOpenWithList(String key, List<String> values) {
        // The values list reference is handed on as it is; this method makes no copy, so later
        // changes by the caller remain visible through it.
        JniLib1729765002.cV(this, key, values, 874);
    }

    @Override
    public final void onClose() {
        JniLib1729765002.cV(this, 875);
    }

    @Override
    public final void onCloseAd(APIBaseAD obj) {
        JniLib1729765002.cV(this, obj, 876);
    }

    @Override
    public final void onCloseUrl(String url) {
        JniLib1729765002.cV(this, url, 877);
    }

    @Override
    public final void onCloseWithParams(String value, String params) {
        JniLib1729765002.cV(this, value, params, 878);
    }

    @Override
    public final void onCloseWithValue(String key, String value, double amount) {
        JniLib1729765002.cV(this, key, value, Double.valueOf(amount), 879);
    }

    @Override
    public final void onCloseWithList(String key, List<String> values) {
        JniLib1729765002.cV(this, key, values, 880);
    }

    @Override
    public final void onClick() {
        // Like the open and close families, the click family forwards bare, APIBaseAD, URL and
        // string-pair forms, each with its own integer.
        JniLib1729765002.cV(this, 881);
    }

    @Override
    public final void onClickAd(APIBaseAD obj) {
        JniLib1729765002.cV(this, obj, 882);
    }

    @Override
    public final void onClickUrl(String url) {
        JniLib1729765002.cV(this, url, 883);
    }

    @Override
    public final void onClickWithParams(String value, String params) {
        JniLib1729765002.cV(this, value, params, 884);
    }

    @Override
    public final void onShowAd(APIBaseAD obj) {
        JniLib1729765002.cV(this, obj, 885);
    }

    @Override
    public final void onShowUrl(String url) {
        JniLib1729765002.cV(this, url, 886);
    }

    @Override
    public final void onShowWithParams(String key, String value) {
        JniLib1729765002.cV(this, key, value, 887);
    }

    @Override
    public final void onFailAd(APIBaseAD obj) {
        JniLib1729765002.cV(this, obj, 888);
    }

    @Override
    public final void onFailWithParams(String key, String value) {
        JniLib1729765002.cV(this, key, value, 889);
    }

    @Override
    public final void onPause() {
        JniLib1729765002.cV(this, 890);
    }

    @Override
    public final void onResume() {
        JniLib1729765002.cV(this, 891);
    }

    @Override
    public final void onComplete() {
        JniLib1729765002.cV(this, 892);
    }
}
