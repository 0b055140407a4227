// Stand-in for the OPPO game-center SDK's process helper (no registry serves the SDK): the real one
// ends the game's process; this one finishes the activity it is given.
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.content.Context;

public class AppUtil {
    public static void exitGameProcess(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
