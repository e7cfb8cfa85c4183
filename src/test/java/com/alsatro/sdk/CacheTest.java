/*
 * Exercises CacheManager's ad pool, keyed by placement id and ad type, and BannerAd's expiry
 * check, using handles built directly in the test. Each test gets a fresh manager with a default
 * CachePolicy.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.banner3.BannerAd;
import com.alsatro.sdk.cache.CacheManager;
import com.alsatro.sdk.cache.CachePolicy;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad pool's rules and an ad's expiry. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    final Context context = RuntimeEnvironment.getApplication();
    final CacheManager cache = new CacheManager(new CachePolicy());

    /**
     * Builds an anonymous AdHandle with its rendered flag set as given.
     */
    static AdHandle handle(boolean ready) {
        AdHandle handle = new AdHandle() {
        };
        handle.setRendered(ready);
        return handle;
    }

    @Test
    public void poolServesOldestReadyAdOnceAndDropsOldestWhenFull() {
        // Four ready ads go into a pool that holds three. The fourth add evicts ads[0], and the
        // unready fifth evicts ads[1], leaving ads[2], ads[3] and the unready handle.
        AdHandle[] ads = {handle(true), handle(true), handle(true), handle(true)};
        for (AdHandle ad : ads) {
            cache.cacheAd("c1", AdType.BANNER, ad, null);
        }
        cache.cacheAd("c1", AdType.BANNER, handle(false), null);
        // Capacity 3: the first two were dropped, the not-ready ad is never served.
        assertSame(ads[2], cache.getCached("c1", AdType.BANNER).ad);
        assertSame(ads[3], cache.getCached("c1", AdType.BANNER).ad);
        // Only the unready handle remains, so the pool returns null, and another placement id has
        // its own empty pool.
        assertNull(cache.getCached("c1", AdType.BANNER));
        assertNull(cache.getCached("other", AdType.BANNER));
    }

    @Test
    public void fullScreenAdsAreServedOnlyOnceRendered() {
        cache.cacheAd("i1", AdType.INTERACTION, handle(true), null);
        // With the flag true, takeCached returns nothing until markRendered records a render for
        // that placement and type, even though the handle was built rendered.
        assertNull(cache.takeCached("i1", AdType.INTERACTION, true));
        cache.markRendered("i1", AdType.INTERACTION);
        assertNotNull(cache.takeCached("i1", AdType.INTERACTION, true));
    }

    @Test
    public void hitHandsOutTheStoredAdAndRebindsItsLoaderToNewMetrics() {
        BannerAd chain = new BannerAd(context, new BXAdConfig());
        AdHandle ad = handle(true);
        cache.cacheAd("c2", AdType.BANNER, ad, chain);
        AdChainTracker tracker = new AdChainTracker("test");
        // A hit returns the stored handle and reattaches the cached BannerAd to the caller's
        // tracker, with new metrics and context.
        assertSame(ad, cache.showCached("c2", AdType.BANNER, false, context, tracker, null, null).getAd());
        assertSame(tracker, chain.chainTracker);
        assertNotNull(chain.chainMetrics);
        assertNotNull(chain.adContext);
    }

    @Test
    public void adExpiresAfterItsTimeout() {
        BannerAd banner = new BannerAd(context, new BXAdConfig());
        // With a 30 s timeout, an ad loaded 29 s ago is within expiry and one loaded 31 s ago is
        // not.
        banner.timeoutMs = 30_000;
        long now = System.currentTimeMillis();
        assertTrue(banner.isWithinExpiry(now - 29_000, "test"));
        assertFalse(banner.isWithinExpiry(now - 31_000, "test"));
    }
}
