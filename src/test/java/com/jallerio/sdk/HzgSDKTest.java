/*
 * Tests HzgSDK's static helpers against the activity that GamePlayerActivityTest.launch() opens.
 * HzgSDK reaches that activity through UnityPlayer.currentActivity, which clear() nulls so each
 * test starts without it. The tests cover the version code, the country of the default locale and
 * the hex SHA-256 of the first signing certificate. They also cover restart, which starts the
 * launcher activity as a new task and then requests a JVM exit with status 0.
 */
package com.jallerio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.jallerio.GamePlayerActivity;
import com.jallerio.GamePlayerActivityTest;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.security.MessageDigest;
import java.security.Permission;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HzgSDKTest {
    private Activity activity;

    @Before
    public void start() {
        activity = GamePlayerActivityTest.launch();
    }

    @After
    public void clear() {
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void versionCodeAndLocaleComeFromTheApp() {
        assertEquals(208L, HzgSDK.getAppVersionCode());
        // The default locale is JVM-wide, so it is saved and restored in finally to keep other
        // tests unaffected.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.JAPAN);
            assertEquals("JP", HzgSDK.getLocale());
            Locale.setDefault(Locale.ENGLISH);
            // Locale.ENGLISH names a language but no country, so getLocale gives an empty string.
            assertEquals("", HzgSDK.getLocale());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void signatureIsSha256OfFirstSigner() throws Exception {
        byte[] cert = {1, 2, 3, (byte) 0xff};
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ShadowSigningInfo shadow = Shadow.extract(signingInfo);
        // Two signers are set, so matching the digest of cert proves only the first certificate is
        // hashed.
        shadow.setSignatures(new Signature[] {new Signature(cert), new Signature(new byte[] {9})});
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.signingInfo = signingInfo;

        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(cert)) {
            // Lower-case, two digits per byte: 0x0f becomes "0f", the format getAppSignature is
            // expected to return.
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), HzgSDK.getAppSignature());

        // Without a current activity the signature is an empty string.
        UnityPlayer.currentActivity = null;
        assertEquals("", HzgSDK.getAppSignature());
    }

    @Test
    public void restartRelaunchesLauncherAsNewTaskThenExits() {
        SecurityManager saved = System.getSecurityManager();
        // Starts at -1, so the final assert proves checkExit ran and saw status 0.
        int[] status = {-1};
        // Permits everything except exiting: the exit request is recorded and turned into a
        // SecurityException, so the test JVM keeps running; the previous manager is restored in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            HzgSDK.restartApplication();
        } finally {
            System.setSecurityManager(saved);
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayerActivity.class.getName(), started.getComponent().getClassName());
        // The flags must be exactly these two, so the relaunch gets a fresh task with the old one
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertEquals(0, status[0]);
    }

    @Test
    public void restartStopsWithoutActivityOrLaunchIntent() {
        // With the package removed there is no launch intent, and restart starts nothing.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        HzgSDK.restartApplication();
        assertNull(shadowOf(activity).getNextStartedActivity());

        UnityPlayer.currentActivity = null;
        // No security manager is installed in this test, so reaching the end shows neither path
        // asks the JVM to exit.
        HzgSDK.restartApplication();
    }
}
