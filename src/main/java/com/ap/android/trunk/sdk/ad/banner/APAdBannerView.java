/*
 * Public RelativeLayout wrapper that gives app code an APAdBanner. Unless device blocking is
 * enabled, the constructor inflates a layout into this view, looks up the inner container and
 * builds an APAdBanner over it, with a listener whose callbacks go to JniLib1729765002. The public
 * calls load, setRefreshTimer, destroy, setImageAcceptedSize, setDeeplinkTipWithTitle and getECPM
 * also go to JniLib1729765002, each with its own constant; getCurrency alone returns a fixed
 * value.
 */
package com.ap.android.trunk.sdk.ad.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.BlockedDeviceChecker;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * Banner 广告
 */
public class APAdBannerView extends RelativeLayout {


    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * bannerContainer and banner stay null when blocking is enabled, because the constructor then
     * skips inflation and creating the banner.
     */
    private ViewGroup bannerContainer;
    private APAdBanner banner;

    private APAdBannerViewListener listener;

    private boolean destroyed = false;


    /**
     * 创建一个 banner 广告view
     *
     * @param adId
     *            广告位 Id
     * @param adSize
     *            广告尺寸
     * @param adBannerViewListener
     *            广告事件回调
     */
    public APAdBannerView(String adId, APAdBannerSize adSize, APAdBannerViewListener adBannerViewListener) {
        super(APCore.getContext());
        listener = adBannerViewListener;
        // With blocking enabled the view is left empty: no layout, no container and no banner.
        if (!BlockedDeviceChecker.isBlockingEnabled()) {
            // Inflating with this as root attaches the layout to this view and returns it, so
            // findViewById below searches the attached tree.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(APCore.getContext()).inflate(
              IdentifierGetter.getLayoutIdentifier(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{})),
              this);
            bannerContainer = layout.findViewById(IdentifierGetter.getIDIdentifier(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{})));

            // adSize is read only here, so a null size throws NullPointerException on this path
            // but not when blocking is enabled.
            LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adSize.getSize());

            banner = new APAdBanner(adId, bannerContainer, new APAdBanner.BannerListener() {
                {
                    // The instance initializer hands the outer view and the caller's listener to
                    // JniLib1729765002 before any callback can run.
                    JniLib1729765002.cV(this, APAdBannerView.this, adBannerViewListener, 469);
                }

                @Override
                public final void onLoaded() {
                    JniLib1729765002.cV(this, 465);
                }

                @Override
                public final void onFailed(int errorCode, String message) {
                    JniLib1729765002.cV(this, errorCode, message, 466);
                }

                @Override
                public final void onClicked() {
                    JniLib1729765002.cV(this, 467);
                }

                @Override
                public final void onClosed() {
                    JniLib1729765002.cV(this, 468);
                }
            });
        }
    }


    private int[] calculateSize(int adWidth, int adHeight) {
        return (int[]) JniLib1729765002.cL(this, adWidth, adHeight, 476);
    }

    /**
     * 返回广告的 eCPM
     * 
     * @return eCPM
     */
    public int getECPM() {
        return JniLib1729765002.cI(this, 471);
    }

    /**
     * 返回 eCPM 的币种：美元（美分计）
     */
    public String getCurrency() {
        // Always the fixed string USD, whether or not an ad has loaded.
        return "USD";
    }

    /**
     * 发起加载广告请求
     */
    public void load() {
        JniLib1729765002.cV(this, 472);
    }

    /**
     * 设置 banner 广告刷新的时间间隔
     * 
     * @param timer
     *            广告刷新的时间间隔
     */
    public void setRefreshTimer(int timer) {
        JniLib1729765002.cV(this, timer, 475);
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        JniLib1729765002.cV(this, 470);
    }


    /**
     * 设置能接受的图片素材尺寸
     *
     * @param width
     *            宽度
     * @param height
     *            高度
     */
    public void setImageAcceptedSize(int width, int height) {
        JniLib1729765002.cV(this, width, height, 474);
    }

    /**
     * 设置 deeplink 提示的 title
     *
     * @param deeplinkTitle
     *            提示的 title
     */
    public void setDeeplinkTipWithTitle(String deeplinkTitle) {
        JniLib1729765002.cV(this, deeplinkTitle, 473);
    }
}
