// Stand-in for the TradPlus SDK's native adapter base (an ad mediation host's API): the host's
// image fetch for a loaded native ad, before it reports the ad loaded.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public abstract class TPNativeAdapter extends TPBaseAdapter {
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    /**
     * Reports the ad loaded; with needDownload, first fetches its images in the background and
     * keeps them in its assets, and a failed fetch reports the load failed. Results come on the
     * main thread.
     */
    public void downloadAndCallback(TPBaseAd ad, boolean needDownload) {
        if (!needDownload) {
            loaded(ad, null);
            return;
        }
        ArrayList<String> urls = new ArrayList<>(ad.getDownloadImgUrls());
        new Thread(() -> {
            TPError error = null;
            try {
                for (String url : urls) {
                    Drawable image = download(url);
                    TPNativeAdView view = ad.getTPNativeView();
                    if (view != null && url.equals(view.getIconImageUrl())) {
                        view.setIconImage(image);
                    }
                    if (view != null && url.equals(view.getMainImageUrl())) {
                        view.setMainImage(image);
                    }
                }
            } catch (IOException e) {
                error = new TPError("Failed to download the native ad's images.");
                error.setErrorMessage(e.toString());
            }
            TPError failure = error;
            sMain.post(() -> loaded(ad, failure));
        }).start();
    }

    private void loaded(TPBaseAd ad, TPError error) {
        if (mLoadAdapterListener == null) {
            return;
        }
        if (error == null) {
            mLoadAdapterListener.loadAdapterLoaded(ad);
        } else {
            mLoadAdapterListener.loadAdapterLoadFailed(error);
        }
    }

    private static Drawable download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return new BitmapDrawable(null, bitmap);
        }
    }
}
