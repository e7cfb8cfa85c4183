/*
 * Launches the game activity the way the launcher would and checks its start-up under different
 * default locales. launch resolves the manifest's launcher intent and asserts that it targets
 * GamePlayerActivity. It then builds the activity through Robolectric's setup lifecycle, and the
 * adapter tests reuse it to get a running activity. Each locale test reads Robolectric's captured
 * log to see whether Bugly started and that the HzgSDK init line was written.
 */
package com.jallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GamePlayerActivityTest {
    /**
     * The default locale when the test instance is built. It is restored after each test because
     * the tests change the JVM-wide default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() {
        // Bugly's reports go to a closed port on this machine, not to its servers.
        CrashReport.setServerUrl("http://127.0.0.1:9/");
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Returns null when no activity in the manifest declares MAIN with LAUNCHER, hence the
        // assertion that follows.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        assertEquals(GamePlayerActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and visible, so
        // start-up code in any of those has run when launch returns.
        return Robolectric.buildActivity(GamePlayerActivity.class, intent).setup().get();
    }

    private static boolean logged(String tag, String message) {
        // Needs an exact match on the whole message. A tag with no logs gives an empty list and so
        // false.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void startsPlayerBuglyAndHzgSdkOutsideChina() {
        Locale.setDefault(Locale.US);
        Activity activity = launch();
        // The player is expected to hold the launched activity as its current one.
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(logged("GamePlayerActivity", "Bugly init in US"));
        assertTrue(logged("HzgSDK", "init: " + GamePlayerActivity.class.getName()));
    }

    @Test
    public void skipsBuglyInChina() {
        // Under Locale.CHINA the activity logs that Bugly is not started, while the HzgSDK init
        // line is still expected.
        Locale.setDefault(Locale.CHINA);
        launch();
        assertTrue(logged("GamePlayerActivity", "Bugly not init in China"));
        assertTrue(logged("HzgSDK", "init: " + GamePlayerActivity.class.getName()));
    }
}
