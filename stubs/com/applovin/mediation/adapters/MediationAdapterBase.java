// Stand-in for the AppLovin MAX adapter base (an ad service's API, not rebuilt here): the SDK the
// host created the adapter with, its application context, a background executor, and image
// downloads for native ads.
package com.applovin.mediation.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class MediationAdapterBase implements MaxAdapter {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private final AppLovinSdk sdk;

    public MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public Context getApplicationContext() {
        return sdk.getApplicationContext();
    }

    public ExecutorService getCachingExecutorService() {
        return sExecutor;
    }

    /** Downloads the image at the URL in the background; the future fails when it can't be read. */
    public Future<Drawable> createDrawableFuture(String url, Resources resources) {
        return sExecutor.submit(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + url);
                }
                return new BitmapDrawable(resources, bitmap);
            }
        });
    }
}
