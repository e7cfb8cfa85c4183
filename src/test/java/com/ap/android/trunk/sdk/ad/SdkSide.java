/*
 * Robolectric shadow that replaces two static methods of JniLib1729765002 and keeps every argument
 * array they receive in one static list. cV records and returns nothing; cZ records and returns
 * false. The adapter test clears the list with reset before each case. It then asks last, handed
 * and listener what an adapter passed in, and loaded finishes an ad's waterfall without any
 * network.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.ad.base.AdEventListener;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.fort.andJni.JniLib1729765002;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The SDK's side in the adapters' tests. Its bodies forward to the native runtime's stand-in,
// which keeps nothing and never calls back; this shadow of the stand-in records what each body
// forwards (the ad, its settings, the init listener) and answers as the stand-in does, so a test
// sees what an adapter handed the SDK and answers through the listener the adapter registered.
@Implements(JniLib1729765002.class)
public class SdkSide {
    /**
     * CopyOnWriteArrayList lets last and handed read a snapshot even while another thread is still
     * recording. Because the list is static, entries survive from test to test until reset is
     * called.
     */
    private static final List<Object[]> calls = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void cV(Object... args) {
        calls.add(args);
    }

    @Implementation
    protected static boolean cZ(Object... args) {
        calls.add(args);
        return false;
    }

    public static void reset() {
        calls.clear();
    }

    /** The latest object of the type that a body forwarded, or null. */
    public static <T> T last(Class<T> type) {
        // Scans from the newest call to the oldest, and within a call from its first argument, so
        // the most recent forwarding wins. For example, with calls [[ad1], [ad2, true]], asking
        // for ad2's type returns ad2.
        for (int i = calls.size() - 1; i >= 0; i--) {
            for (Object arg : calls.get(i)) {
                if (type.isInstance(arg)) {
                    return type.cast(arg);
                }
            }
        }
        return null;
    }

    /** Whether a body of the target forwarded the value. */
    public static boolean handed(Object target, Object value) {
        // Only the first argument is the target, compared by identity. The value is matched with
        // equals among the remaining arguments, so handed(ad, true) matches a boxed Boolean. A
        // call with a single argument never matches.
        return calls.stream().anyMatch(args -> args.length > 1 && args[0] == target
                && Arrays.asList(args).subList(1, args.length).contains(value));
    }

    /** The listener the ad was created with, which the SDK calls back. */
    @SuppressWarnings("unchecked")
    public static <L> L listener(Object ad) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class, not its superclasses, so the listener
        // field must be declared on the ad's concrete type. Otherwise NoSuchFieldException is
        // thrown.
        Field field = ad.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        return (L) field.get(ad);
    }

    /** The ad's waterfall ends with one ready network slot at the price (cents), as APBaseAD$2 ends it. */
    public static void loaded(APBaseAD ad, int price) {
        // Every constructor argument is zero, null or true, and the price assigned next is the
        // only value this method sets.
        AdHandlerGroup.AdHandlerConfig config = new AdHandlerGroup.AdHandlerConfig(0, null, null, 0, 0, true, null, 0, null);
        config.price = price;
        // The ad's placement id serves as both of the handler's ids.
        APADIntegrationHandler handler = new APADIntegrationHandler(ad.placementId, ad.placementId, null, new HashMap(), config);
        handler.ad = networkAd();
        handler.loadState = APADIntegrationHandler.APIntegrationLoadState.SUCCEEDED;
        ad.handlerGroup = new AdHandlerGroup(new HashMap<String, Object>());
        ad.handlerGroup.handlers = Arrays.asList(handler);
        // The timeout runs at once, so the single SUCCEEDED handler becomes the shown one, as in
        // APBaseADTest's first case.
        new APBaseAD$2(ad, 0).onFinish();
    }

    /** A network's ad in a waterfall slot. */
    static WrapADBase<AdEventListener> networkAd() {
        // Every override is empty, so this ad never creates, initialises or loads anything; only
        // its presence in a handler matters.
        return new WrapADBase<AdEventListener>() {
            @Override
            protected void createNetworkAd(AdSize adSize) {
            }

            @Override
            protected void initSdk(String appId, String slotId, InitCallback callback) {
            }

            @Override
            protected void loadNetworkAd() {
            }
        };
    }
}
