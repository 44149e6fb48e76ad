/*
 * Stand-in for the game's ad layer, an ad service that is not rebuilt here: a video is played to
 * its end at once, and an interstitial shows nothing.
 */
package a.b.c;

import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";

    private static final middleClass instance = new middleClass();

    public static middleClass getInstance() {
        return instance;
    }

    public void Video(boolean show, MiddleADCallBack callBack) {
        Log.i(TAG, "Video " + show);
        callBack.ADreward(true);
    }

    public void InsertAD(boolean show) {
        Log.i(TAG, "InsertAD " + show);
    }
}
