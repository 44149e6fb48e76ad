/*
 * Stand-in for the game's ad layer's log helper: writes to android.util.Log.
 */
package celb.utils;

import android.util.Log;

public class MLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
