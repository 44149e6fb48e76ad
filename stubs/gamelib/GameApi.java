/*
 * Stand-in for the game's ad layer, an ad service that is not rebuilt here: a video is always
 * ready and is played to its end at once, and an interstitial shows nothing.
 */
package gamelib;

import android.util.Log;

import gamelib.api.IRewardCall;

public class GameApi {
    private static final String TAG = "GameApi";

    public static boolean isVideoReady() {
        return true;
    }

    public static void postShowVideo(IRewardCall call, String tag) {
        Log.i(TAG, "postShowVideo " + tag);
        call.onReward(true, tag);
    }

    public static void postShowInter() {
        Log.i(TAG, "postShowInter");
    }
}
