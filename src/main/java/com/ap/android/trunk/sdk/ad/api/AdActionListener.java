/*
 * Callback contract for ad lifecycle events: open, close, click, show, fail, complete, pause,
 * resume and destroy. Open, close, click, show and fail come in variants that identify the ad in
 * different ways: by the APIBaseAD object, by a URL, or by an ad id with an affinity string. Open
 * and close also take a double value or a list of tracking URLs. Fail has no URL form, and the
 * last four events have only the plain form. An implementer must provide every variant.
 */
package com.ap.android.trunk.sdk.ad.api;

import java.util.List;

public interface AdActionListener {

    void onOpen();

    void onOpenAd(APIBaseAD adInfo);

    void onOpenUrl(String url);

    void onOpenWithParams(String adid, String affinity);

    void onOpenWithValue(String adid, String affinity, double adValue);

    void onOpenWithList(String adid, List<String> trackingUrlList);

    void onClose();

    void onCloseAd(APIBaseAD adInfo);

    void onCloseUrl(String url);

    void onCloseWithParams(String adid, String affinity);

    void onCloseWithValue(String adid, String affinity, double adValue);

    void onCloseWithList(String adid, List<String> trackingUrlList);

    void onClick();

    void onClickAd(APIBaseAD adInfo);

    void onClickUrl(String url);

    void onClickWithParams(String adid, String affinity);

    void onShow();

    void onShowAd(APIBaseAD adInfo);

    void onShowUrl(String url);

    void onShowWithParams(String adid, String affinity);

    void onFail();

    void onFailAd(APIBaseAD adInfo);

    void onFailWithParams(String adid, String affinity);

    void onComplete();

    void onPause();

    void onResume();

    void onDestroy();
}
