// Stand-in for the LayaAir engine's script bridge (a game engine no registry serves): the engine
// would run the script; this one logs it under the tag ConchJNI.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
