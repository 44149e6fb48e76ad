package com;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity host's part under Robolectric and prints every log line, among them
 * each message that reaches "IronSourceEvents" (tag UnityPlayer). Run it with
 * mvn -B test -Dtest=UnityHostExample. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).create().get();

        ABridge bridge = ABridge.getInstance();
        bridge.init("example_app_key", new String[]{"REWARDED_VIDEO", "INTERSTITIAL", "BANNER"});
        if (!bridge.isBannerPlacementCapped("DefaultBanner")) {
            bridge.loadBanner("BANNER", 320, 50, 0, "DefaultBanner");
        }
        if (!bridge.isRewardedVideoPlacementCapped("DefaultRewardedVideo")) {
            bridge.showRewardedVideo("DefaultRewardedVideo");
        }
        if (!bridge.isInterstitialPlacementCapped("DefaultInterstitial")) {
            bridge.showInterstitial();
        }
    }
}
