/*
 * Exercises ABridge from its singleton the way a Unity host would, then checks what it emitted.
 * setUp gives each test a fresh Robolectric activity and clears the log. Each test drives bridge
 * calls, and trace() turns the log lines from UnityPlayer, GameApi and middleClass into a
 * normalized ordered list, which is compared with the expected sequence. The bridge is one shared
 * instance across tests, so any state it keeps, such as whether a banner is showing, carries from
 * one test to the next.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.vivo_4424_adsdk.R;
import com.landeno.jx2048.Manifest;
import com.unity3d.player.UnityPlayer;

import gu.android.AppVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts at ABridge.getInstance(), as the Unity host calls it. What reaches Unity, and
 * the ad layer's calls, are read back in order from the stand-ins' logs.
 */
@RunWith(RobolectricTestRunner.class)
public class ABridgeTest {
    /**
     * Only these tags enter trace(); other logging, such as "ironads" or the "setMetaData: ..."
     * tags, is read separately or ignored, so it never breaks the ordered comparisons.
     */
    private static final List<String> TRACED = Arrays.asList("UnityPlayer", "GameApi", "middleClass");

    /**
     * getInstance() is shared, so tests that depend on bridge state must reset it themselves, as
     * the banner test does with destroyBanner.
     */
    private final ABridge bridge = ABridge.getInstance();

    @Before
    public void setUp() {
        // sendUnityEvent drops messages when there is no current activity, as the last-but-two
        // test shows, so every test needs one for events to reach the log.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).create().get();
        // Clearing here makes trace() see only the current test's lines.
        ShadowLog.clear();
    }

    /** Unity messages as "event: data", JSON objects with their keys sorted, then ad layer calls. */
    private static List<String> trace() throws Exception {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (!TRACED.contains(item.tag)) {
                continue;
            }
            // UnityPlayer logs "gameObject.method: message", so removing this prefix leaves
            // "event: data".
            String msg = item.msg.replace("IronSourceEvents.", "");
            // A payload that starts with "{" is a JSON object; data + 2 is the index of that
            // brace. Payloads like "true", "3" or "[3, ]" have no ": {" and are kept as they are.
            int data = msg.indexOf(": {");
            if (data >= 0) {
                // JSON key order is not fixed, so keys are copied into a TreeMap whose toString is
                // stable. For example, credits 5, totalCredits 20, totalCreditsFlag false print as
                // {credits=5, totalCredits=20, totalCreditsFlag=false}.
                Map<String, Object> sorted = new TreeMap<>();
                JSONObject json = new JSONObject(msg.substring(data + 2));
                // JSONObject.keys() returns an Iterator; the method reference adapts it to an
                // Iterable for the for-each loop.
                for (String key : (Iterable<String>) json::keys) {
                    sorted.put(key, json.get(key));
                }
                // Keeps the "event: " prefix and replaces only the JSON text; an empty object
                // stays "{}".
                msg = msg.substring(0, data + 2) + sorted;
            }
            out.add(msg);
        }
        return out;
    }

    /**
     * The reward payload in trace() form, with keys sorted and placement name and reward name both
     * "reward".
     */
    private static final String REWARD = "{placement_id=111, placement_name=reward, "
            + "placement_reward_amount=10, placement_reward_name=reward}";

    /**
     * One round through GameApi.postShowVideo with tag "showRewardedVideo": the five video events
     * are sent inside the reward callback, before middleClass logs "Video true".
     */
    private static final List<String> REWARD_CALL = Arrays.asList(
            "postShowVideo showRewardedVideo",
            "onRewardedVideoAdOpened: ",
            "onRewardedVideoAdStarted: ",
            "onRewardedVideoAdEnded: ",
            "onRewardedVideoAdRewarded: " + REWARD,
            "onRewardedVideoAdClosed: ",
            "Video true");

    @Test
    public void initSendsAvailabilityOnlyWithAdUnits() throws Exception {
        bridge.init("key");
        // Neither a plain key nor demand-only init sends anything to Unity.
        bridge.initISDemandOnly("key", new String[]{"rv"});
        assertEquals(new ArrayList<>(), trace());

        // With ad units, Unity gets one availability event. The ad layer logs each unit as "init +
        // " followed by the key and the unit, for example "init + keyrv".
        bridge.init("key", new String[]{"rv", "is"});
        assertEquals(Arrays.asList("onRewardedVideoAvailabilityChanged: true"), trace());
        List<String> logged = new ArrayList<>();
        // "ironads" is not in TRACED, so its lines are collected here directly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ironads")) {
            logged.add(item.msg);
        }
        assertTrue(logged.containsAll(Arrays.asList("init + keyrv", "init + keyis")));
    }

    @Test
    public void configurationCallsAreAcceptedAndSendNothing() throws Exception {
        bridge.setUserId("user");
        // Returns true even for a null id.
        assertTrue(bridge.setDynamicUserId(null));
        assertEquals("", bridge.getAdvertiserId());
        bridge.setMetaData("do_not_sell", "true");
        bridge.setSegment("s");
        bridge.setConsent(true);
        bridge.setAge(30);
        bridge.setGender("female");
        bridge.setLanguage("en");
        bridge.setPluginData("Unity", "7.0", "2021");
        bridge.validateIntegration();
        bridge.shouldTrackNetworkState(true);
        bridge.setAdaptersDebug(true);
        bridge.setMediationSegment("m");
        bridge.setOfferwallCustomParams("{}");
        bridge.setRewardedVideoCustomParams("{}");
        bridge.setClientSideCallbacks(true);
        bridge.onPause();
        bridge.onResume();

        assertEquals(new ArrayList<>(), trace());
        // The metadata key becomes part of the log tag, and the value is the message.
        assertEquals("true", ShadowLog.getLogsForTag("setMetaData: do_not_sell").get(0).msg);
    }

    @Test
    public void showRewardedVideoRewardsThroughGameApiAndMiddleClass() throws Exception {
        // Without a placement, the bridge first sends availability and an empty reward. After
        // GameApi's round, middleClass's callback sends a second reward and close.
        bridge.showRewardedVideo();
        List<String> expected = new ArrayList<>(Arrays.asList(
                "onRewardedVideoAvailabilityChanged: true",
                "onRewardedVideoAdRewarded: {}"));
        expected.addAll(REWARD_CALL);
        // Sent from middleClass's ADreward callback after "Video true".
        expected.addAll(Arrays.asList("onRewardedVideoAdRewarded: " + REWARD, "onRewardedVideoAdClosed: "));
        assertEquals(expected, trace());
    }

    @Test
    public void showRewardedVideoWithPlacementPutsItInMiddleClassReward() throws Exception {
        // The placement name replaces both name fields in the final reward payload, and no empty
        // reward comes first.
        bridge.showRewardedVideo("Home");
        List<String> expected = new ArrayList<>(Arrays.asList("onRewardedVideoAvailabilityChanged: true"));
        expected.addAll(REWARD_CALL);
        expected.addAll(Arrays.asList(
                "onRewardedVideoAdRewarded: {placement_id=111, placement_name=Home, "
                        + "placement_reward_amount=10, placement_reward_name=Home}",
                "onRewardedVideoAdClosed: "));
        assertEquals(expected, trace());
    }

    @Test
    public void unrewardedVideoSendsNothing() throws Exception {
        // A false reward leaves nothing to send, whatever the tag.
        new ABridge.RewardCall("Home").onReward(false, "showRewardedVideo");
        assertEquals(new ArrayList<>(), trace());
    }

    @Test
    public void rewardedVideoQueries() throws Exception {
        assertTrue(bridge.isRewardedVideoAvailable());
        assertFalse(bridge.isRewardedVideoPlacementCapped("Home"));
        // Placement info is null rather than an empty object.
        assertNull(bridge.getPlacementInfo("Home"));
        bridge.setRewardedVideoServerParams("{}");
        bridge.clearRewardedVideoServerParams();
        bridge.loadISDemandOnlyRewardedVideo("1");
        bridge.showISDemandOnlyRewardedVideo("1");
        assertTrue(bridge.isISDemandOnlyRewardedVideoAvailable("1"));
        assertEquals(new ArrayList<>(), trace());
    }

    @Test
    public void showInterstitialSendsEventsBetweenTheAdLayerCalls() throws Exception {
        // Events fall between GameApi's log and middleClass's, so they are sent after
        // postShowInter and before InsertAD(false).
        List<String> expected = Arrays.asList(
                "postShowInter",
                "onRewardedVideoAvailabilityChanged: true",
                "onRewardedVideoAdLoadedDemandOnly: 1",
                "onInterstitialAdOpened: ",
                "onInterstitialAdClosed: ",
                "InsertAD false");
        bridge.showInterstitial();
        assertEquals(expected, trace());
        // Cleared so that the placement variant is compared on its own; the placement does not
        // change the output.
        ShadowLog.clear();
        bridge.showInterstitial("Level");
        assertEquals(expected, trace());
    }

    @Test
    public void interstitialQueries() throws Exception {
        bridge.loadInterstitial();
        assertTrue(bridge.isInterstitialReady());
        assertFalse(bridge.isInterstitialPlacementCapped("Level"));
        bridge.loadISDemandOnlyInterstitial("1");
        bridge.showISDemandOnlyInterstitial("1");
        assertTrue(bridge.isISDemandOnlyInterstitialReady("1"));
        assertEquals(new ArrayList<>(), trace());
    }

    @Test
    public void offerwallCalls() throws Exception {
        bridge.showOfferwall();
        bridge.showOfferwall("Store");
        assertTrue(bridge.isOfferwallAvailable());
        bridge.getOfferwallCredits();
        assertEquals(new ArrayList<>(), trace());
    }

    @Test
    public void bannerIsSentOnceUntilDestroyed() throws Exception {
        List<String> shown = Arrays.asList("onBannerAdLoaded: ", "onBannerAdScreenPresented: ");
        // Resets any banner a previous test left shown, since the bridge is shared.
        bridge.destroyBanner();
        bridge.loadBanner("BANNER", 320, 50, 0, "Main");
        assertEquals(shown, trace());
        // A second load while shown, plus display and hide, add no events.
        bridge.loadBanner("BANNER", 320, 50, 0, "Main");
        bridge.displayBanner();
        bridge.hideBanner();
        assertFalse(bridge.isBannerPlacementCapped("Main"));
        assertEquals(shown, trace());

        // After destroy, the next load sends both events again.
        bridge.destroyBanner();
        ShadowLog.clear();
        bridge.loadBanner("BANNER", 320, 50, 0, "Main");
        assertEquals(shown, trace());
    }

    @Test
    public void callbacksAreForwardedWithTheirPayloads() throws Exception {
        bridge.onRewardedVideoAvailabilityChanged(false);
        bridge.onRewardedVideoAdClicked();
        bridge.onRewardedVideoAdShowFailed();
        // Load failure and reward with an id are reported as DemandOnly events. Failures carry the
        // id and an empty string as a two-element array, shown as [3, ].
        bridge.onRewardedVideoAdLoadFailed("3");
        bridge.onRewardedVideoAdRewarded("3");
        bridge.onInterstitialAdReady();
        bridge.onInterstitialAdShowFailed("4");
        bridge.onInterstitialAdClicked("4");
        bridge.onSegmentReceived("vip");
        bridge.onOfferwallAvailable(true);
        // Returns true, and the three values go out as one JSON object.
        assertTrue(bridge.onOfferwallAdCredited(5, 20, false));
        bridge.onOfferwallClosed();
        assertEquals(Arrays.asList(
                "onRewardedVideoAvailabilityChanged: false",
                "onRewardedVideoAdClicked: {}",
                "onRewardedVideoAdShowFailed: ",
                "onRewardedVideoAdLoadFailedDemandOnly: [3, ]",
                "onRewardedVideoAdRewardedDemandOnly: 3",
                "onInterstitialAdReady: ",
                "onInterstitialAdShowFailedDemandOnly: [4, ]",
                "onInterstitialAdClickedDemandOnly: 4",
                "onSegmentReceived: vip",
                "onOfferwallAvailable: true",
                "onOfferwallAdCredited: {credits=5, totalCredits=20, totalCreditsFlag=false}",
                "onOfferwallClosed: "), trace());
    }

    @Test
    public void sendUnityEventNeedsAnActivityAndSendsNullAsEmpty() throws Exception {
        // A null payload is sent as an empty string after ": ".
        bridge.sendUnityEvent("onOfferwallOpened", null);
        UnityPlayer.currentActivity = null;
        // With no activity, this message is dropped, so only the first event appears.
        bridge.sendUnityEvent("onOfferwallClosed", "x");
        assertEquals(Arrays.asList("onOfferwallOpened: "), trace());
    }

    @Test
    public void jsonHelpers() {
        // Numbers become strings, and a nested object is kept as its JSON text.
        Map<String, String> map = bridge.getHashMapFromJsonString("{\"a\":1,\"b\":{\"c\":\"d\"},\"e\":\"f\"}");
        assertEquals("1", map.get("a"));
        assertEquals("{\"c\":\"d\"}", map.get("b"));
        assertEquals("f", map.get("e"));
        assertEquals(3, map.size());
        // Input that is not JSON gives an empty map rather than an exception.
        assertTrue(bridge.getHashMapFromJsonString("not json").isEmpty());
        assertEquals("", bridge.parseErrorToEvent());
        // With an error code and message, the result is still "{}"; with no arguments, it is "".
        assertEquals("{}", bridge.parseErrorToEvent(3, "no fill"));
    }

    @Test
    public void constantsKeepTheirValues() {
        // Pins these generated constants to exact values, so any change to them fails here.
        assertEquals(1704447601395L, AppVersion.time);
        assertEquals(128, AppVersion.versionCode);
        assertEquals("1.2.8", AppVersion.versionName);
        assertEquals("com.gzsd.hcrwztwo.mi.openadsdk.permission.TT_PANGOLIN", Manifest.permission.TT_PANGOLIN);
        assertEquals(0x7f0b00a0, R.layout.nativa_ad_large);
        assertEquals(0x7f080418, R.id.video_container);
        assertEquals(0x7f07004f, R.drawable.adlogo);
    }
}
