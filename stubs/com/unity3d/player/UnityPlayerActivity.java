// Stand-in for the Unity engine's player activity (com.unity3d.player), which is not rebuilt here:
// it only records itself as the current activity, as the real player does in onCreate.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
