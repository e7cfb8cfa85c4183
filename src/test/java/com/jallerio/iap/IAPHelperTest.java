/*
 * Drives IAPHelper end to end under Robolectric. Each test stocks products in BillingClient, may
 * queue paid or owned purchases, and calls IAPHelper's init, purchase, subscribe, consume,
 * acknowledge or restore. It then runs the main looper so the asynchronous billing callbacks
 * finish. What reached the game is read back from the log, where each UnitySendMessage to
 * IAPManager appears under the UnityPlayer tag, so assertions check exact payloads and their
 * order. Log entries accumulate through a test, so counts such as purchased().size() are running
 * totals: a count that stays the same proves no new message was sent.
 */
package com.jallerio.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.GamePlayerActivityTest;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IAPHelperTest {
    private static final String PRODUCTS = "{\"products\":[{\"productId\":\"coins\",\"type\":\"consumable\"},"
            + "{\"productId\":\"sword\",\"type\":\"non_consumable\"},{\"productId\":\"vip\",\"type\":\"subs\"}]}";
    /**
     * Written as the purchaseState of a purchase's JSON; the test that uses it expects such
     * purchases, owned or paid, never to reach the game.
     */
    private static final int PENDING = 2;

    @Before
    public void start() {
        GamePlayerActivityTest.launch();
        // Prices are given in micros: 1_990_000 reaches the game as priceValue 199, that is
        // divided by 10,000, next to the formatted "$1.99".
        BillingClient.stock("coins", BillingClient.ProductType.INAPP, "$1.99", 1_990_000, "USD");
        BillingClient.stock("sword", BillingClient.ProductType.INAPP, "$4.99", 4_990_000, "USD");
        BillingClient.stock("vip", BillingClient.ProductType.SUBS, "$2.49", 2_490_000, "USD");
    }

    @After
    public void clear() {
        // Billing state, the log flag and the current activity are all static, so each is reset
        // here or it would leak into the next test.
        BillingClient.clear();
        IAPHelper.setLogEventEnabled(false);
        UnityPlayer.currentActivity = null;
    }

    private static void init() {
        IAPHelper.init(PRODUCTS);
        // init starts the billing connection and product queries asynchronously; running the
        // looper lets them complete, which every test but the billing-not-ready one relies on.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game's IAPManager got for one event, e.g. "GooglePlayStorePurchased". */
    private static List<String> sent(String event) {
        // Returns payloads in log order; logs are not cleared within a test, so a later call also
        // returns what earlier calls returned.
        String prefix = "UnitySendMessage IAPManager.Emit" + event + "Event: ";
        return ShadowLog.getLogsForTag("UnityPlayer").stream().filter(l -> l.msg.startsWith(prefix))
                .map(l -> l.msg.substring(prefix.length())).collect(Collectors.toList());
    }

    private static List<JsonObject> purchased() {
        return sent("GooglePlayStorePurchased").stream()
                .map(m -> JsonParser.parseString(m).getAsJsonObject()).collect(Collectors.toList());
    }

    /**
     * Token and signature are derived from the product id, e.g. "coins" gives "token-coins" and
     * "signature-coins", so messages for different products can be told apart.
     */
    private static Purchase purchase(String productId, int state) throws JSONException {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId
                + "\",\"purchaseState\":" + state + "}", "signature-" + productId);
    }

    /**
     * The game's purchase message must carry every field of the purchase unchanged, plus the given
     * isRestore flag.
     */
    private static void assertPurchased(Purchase purchase, boolean isRestore, JsonObject message) {
        assertEquals(isRestore, message.get("isRestore").getAsBoolean());
        assertEquals(purchase.getProducts().get(0), message.get("productId").getAsString());
        assertEquals(purchase.getPurchaseToken(), message.get("purchaseToken").getAsString());
        assertEquals(purchase.getOriginalJson(), message.get("originalJson").getAsString());
        assertEquals(purchase.getSignature(), message.get("signature").getAsString());
    }

    @Test
    public void productsPricesAndCountryReachTheGame() {
        init();
        // One price message per product, each holding a single product, in the order PRODUCTS
        // lists them.
        assertEquals(Arrays.asList(
                "{\"products\":[{\"productId\":\"coins\",\"price\":\"$1.99\",\"priceValue\":199,\"currencyCode\":\"USD\"}]}",
                "{\"products\":[{\"productId\":\"sword\",\"price\":\"$4.99\",\"priceValue\":499,\"currencyCode\":\"USD\"}]}",
                "{\"products\":[{\"productId\":\"vip\",\"price\":\"$2.49\",\"priceValue\":249,\"currencyCode\":\"USD\"}]}"),
                sent("GooglePlayStorePriceUpdate"));
        // The country comes from the JVM's default locale, so the expectation is built the same
        // way instead of being fixed.
        assertEquals(Collections.singletonList("{\"countryCode\":\"" + Locale.getDefault().getCountry() + "\"}"),
                sent("GooglePlayStoreConfigUpdate"));
    }

    @Test
    public void purchaseIsUnpaidByDefaultAndTheFlowEndsCancelled() {
        init();
        IAPHelper.purchase("coins");
        idle();
        // No pay() was queued, so the flow ends in a user cancel that shows only in the
        // BillingService log; nothing is sent to the game.
        assertTrue(purchased().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("BillingService").stream()
                .anyMatch(l -> l.msg.equals("onPurchasesUpdated: User canceled the purchase")));
    }

    @Test
    public void paidPurchasesReachTheGameAndAreConsumedOrAcknowledged() throws JSONException {
        Purchase coins = purchase("coins", Purchase.PurchaseState.PURCHASED);
        Purchase sword = purchase("sword", Purchase.PurchaseState.PURCHASED);
        // Both payments are queued before init; the flows below report coins first and sword
        // second, in the order they were bought.
        BillingClient.pay(coins);
        BillingClient.pay(sword);
        init();
        IAPHelper.purchase("coins");
        IAPHelper.purchase("sword");
        idle();
        assertEquals(2, purchased().size());
        assertPurchased(coins, false, purchased().get(0));
        assertPurchased(sword, false, purchased().get(1));

        IAPHelper.consume("coins", coins.getPurchaseToken());
        IAPHelper.acknowledge("sword", sword.getPurchaseToken());
        idle();
        assertEquals(Collections.singletonList("{\"productId\":\"coins\"}"), sent("GooglePlayStoreConsumeSuccess"));
        // acknowledge marks the Purchase object itself, so it is checked directly, while consume
        // reports back to the game instead.
        assertTrue(sword.isAcknowledged());
        // Consumed, coins can be bought again: unpaid now, the flow ends cancelled.
        IAPHelper.purchase("coins");
        idle();
        assertEquals(2, purchased().size());
    }

    @Test
    public void subscriptionReachesTheGameAndIsAcknowledged() throws JSONException {
        Purchase vip = purchase("vip", Purchase.PurchaseState.PURCHASED);
        BillingClient.pay(vip);
        init();
        IAPHelper.subscribe("vip");
        idle();
        assertEquals(1, purchased().size());
        assertPurchased(vip, false, purchased().get(0));
        // No acknowledge call was made: the subscribe flow acknowledges the subscription by
        // itself.
        assertTrue(vip.isAcknowledged());
    }

    @Test
    public void restoreAndBuyingAgainHandOwnedPurchasesBack() throws JSONException {
        init();
        IAPHelper.restore();
        idle();
        // With nothing owned, restore still reports success, with "false" as its payload and no
        // purchase message.
        assertEquals(Collections.singletonList("false"), sent("GooglePlayStoreRestoreSuccess"));

        Purchase sword = purchase("sword", Purchase.PurchaseState.PURCHASED);
        BillingClient.own(sword);
        IAPHelper.restore();
        idle();
        // Now one purchase is owned: the payload becomes "true" and the purchase is sent with
        // isRestore true.
        assertEquals(Arrays.asList("false", "true"), sent("GooglePlayStoreRestoreSuccess"));
        assertEquals(1, purchased().size());
        assertPurchased(sword, true, purchased().get(0));

        // Already owned: the store refuses a second flow and the code hands the owned one back.
        IAPHelper.purchase("sword");
        idle();
        assertEquals(2, purchased().size());
        assertPurchased(sword, true, purchased().get(1));
    }

    @Test
    public void onlyPurchasedProductsTheStoreReturnedReachTheGame() throws JSONException {
        // gem is stocked and owned but missing from PRODUCTS, sword is owned but pending, and
        // coins is paid but pending; none may reach the game through either purchase or restore.
        BillingClient.stock("gem", BillingClient.ProductType.INAPP, "$0.99", 990_000, "USD");
        BillingClient.own(purchase("gem", Purchase.PurchaseState.PURCHASED));
        BillingClient.own(purchase("sword", PENDING));
        BillingClient.pay(purchase("coins", PENDING));
        init();
        IAPHelper.purchase("coins");
        IAPHelper.restore();
        idle();
        assertTrue(purchased().isEmpty());
    }

    @Test
    public void logReachesTheGameOnlyWhenEnabled() {
        init();
        // Logging is off by default, so this event is dropped.
        IAPHelper.logEvent("off");
        IAPHelper.setLogEventEnabled(true);
        IAPHelper.logEvent("on");
        IAPHelper.restore();
        idle();
        List<String> log = sent("GooglePlayIAPLog");
        assertEquals("on", log.get(0));
        // Index 1 holds because init ran before logging was enabled, so its log lines were not
        // forwarded; the next forwarded line is restore's query, marked as manual.
        assertTrue(log.get(1).startsWith("queryPurchasesAsync: isManual=true"));
        assertFalse(log.contains("off"));
    }

    @Test
    public void billingNotReadyReportsUnavailableOnlyOnRestore() {
        // No idle() follows init, so the billing connection has not finished: purchase and
        // subscribe send nothing, and restore alone reports unavailable, with an empty payload.
        IAPHelper.init(PRODUCTS);
        IAPHelper.purchase("coins");
        IAPHelper.subscribe("vip");
        IAPHelper.restore();
        assertEquals(Collections.singletonList(""), sent("GooglePlayStoreBillingUnavailable"));
        assertTrue(sent("GooglePlayStoreVersionOutdated").isEmpty());
    }

    @Test
    public void unsupportedFeatureReportsOutdatedStore() {
        // With the feature reported unsupported, each of the three calls sends one empty
        // outdated-store message, and restore does not report success.
        BillingClient.setFeatureSupported(false);
        init();
        IAPHelper.purchase("coins");
        IAPHelper.subscribe("vip");
        IAPHelper.restore();
        idle();
        assertEquals(Arrays.asList("", "", ""), sent("GooglePlayStoreVersionOutdated"));
        assertTrue(sent("GooglePlayStoreRestoreSuccess").isEmpty());
    }

    @Test
    public void unknownProductIsNotBoughtEvenWhenPaid() throws JSONException {
        // A paid purchase for a product outside PRODUCTS is still not reported to the game.
        BillingClient.pay(purchase("nope", Purchase.PurchaseState.PURCHASED));
        init();
        IAPHelper.purchase("nope");
        idle();
        assertTrue(purchased().isEmpty());
    }
}
