/*
 * Checks when the privacy manager lets the SDK collect data and what user record it builds for a
 * bid request. Consent state is set through ConfigImpl and through the IAB keys in shared
 * preferences. ConfigImpl keeps this state in static fields, so every test relies on the reset
 * that runs before it.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.privacy.PrivacyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerTest {
    private Context context;

    @Before
    public void reset() {
        context = RuntimeEnvironment.getApplication();
        // The static fields outlive a test, so without this reset a value set by one test would
        // change the outcome of the next.
        ConfigImpl.appContext = context;
        ConfigImpl.tcfString = "";
        ConfigImpl.gppString = "";
        ConfigImpl.gdprApplies = -1;
        ConfigImpl.purposeConsents = "";
        ConfigImpl.purposeLegitimateInterests = "";
        ConfigImpl.consentChanged = false;
        ConfigImpl.frequencyCapEnabled = true;
        ConfigImpl.configUpdated = false;
        ConfigImpl.initialized = true;
        ConfigImpl.coppaExempt = true;
    }

    private void prefs(String file, String key, String value) {
        // commit writes synchronously, so a manager created on the next line already sees the
        // value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void gdprPurposesOneAndTwoDecideAndTheHostCanOnlyDeny() {
        ConfigImpl config = ConfigImpl.getInstance();
        config.setGdprApplies(1);
        // Each character is one purpose, in order, so "10" grants purpose one by consent but not
        // purpose two, and collection stays denied.
        config.setPurposeConsents("10");
        assertFalse(new PrivacyManager().isCollectionAllowed());

        config.setPurposeLegitimateInterests("01");
        // Purpose two is now covered by legitimate interest, so both purposes hold and collection
        // is allowed.
        assertTrue(new PrivacyManager().isCollectionAllowed());

        config.setFrequencyCapEnabled(false);
        // Turning frequency capping off denies collection even with both purposes covered, so the
        // host's setting can take consent away but cannot grant it.
        assertFalse(new PrivacyManager().isCollectionAllowed());

        config.setPurposeLegitimateInterests("00");
        config.setFrequencyCapEnabled(true);
        assertFalse(new PrivacyManager().isCollectionAllowed());
    }

    @Test
    public void ccpaOptOutBlocksWhenGdprDoesNotApplyEvenAfterTheHostDecided() {
        ConfigImpl config = ConfigImpl.getInstance();
        config.setGdprApplies(0);
        // When GDPR does not apply, the US privacy string decides; these two strings differ only
        // in their third character, and that flips the result.
        prefs("IABUSPrivacy_String", "IABUSPrivacy_String", "1YYN");
        assertFalse(new PrivacyManager().isCollectionAllowed());

        prefs("IABUSPrivacy_String", "IABUSPrivacy_String", "1YNN");
        assertTrue(new PrivacyManager().isCollectionAllowed());

        prefs("IABUSPrivacy_String", "IABUSPrivacy_String", "1YYN");
        // Marking the host initialised does not override the opt-out.
        config.setInitialized(true);
        assertFalse(new PrivacyManager().isCollectionAllowed());

        prefs("IABUSPrivacy_String", "IABUSPrivacy_String", "");
        // With the named file's value emptied, the string is still found in the default
        // preferences and still blocks collection.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("IABUSPrivacy_String", "1YYN").commit();
        assertFalse(new PrivacyManager().isCollectionAllowed());
    }

    @Test
    public void coppaBlocksAndUserCarriesCappedTcfAndGppStrings() {
        assertNull(new PrivacyManager().buildUser());

        // A 1200-character consent string, which the built user must carry cut down to 1000
        // characters.
        prefs("IABTCF", "IABTCF_ConsentString", new String(new char[1200]).replace('\0', 'A'));
        prefs("IABGPP", "IABGPP_GppString", "DBABMA~1YNN");
        ConfigImpl.getInstance().setCoppaExempt(false);
        AdData.BidRequest.User user = new PrivacyManager().buildUser();

        assertEquals(1000, user.getConsent().length());
        assertEquals("DBABMA~1YNN", user.getGpp());
        assertEquals(2, user.getPrivacyStatus());
        assertEquals(2, user.getCoppa());
    }
}
