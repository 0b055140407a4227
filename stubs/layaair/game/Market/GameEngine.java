// Stand-in for the LayaAir engine (a game engine no registry serves): it runs no script; its view
// is a plain text view naming the game it would run, and it logs its life cycle.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

import java.util.HashMap;
import java.util.Map;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<>();
    private IPluginRuntimeProxy mProxy;
    private TextView mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    /**
     * In this stub threadMode only reaches the log, and no runtime is started.
     */
    @Override
    public void game_plugin_init(int threadMode) {
        if (mProxy == null) throw new IllegalStateException("runtime proxy not set");
        mView = new TextView(mContext);
        mView.setText("LayaAir engine: " + mOptions.get("gameUrl"));
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(Color.DKGRAY);
        mView.setTextColor(Color.WHITE);
        Log.i(TAG, "init " + threadMode);
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    /**
     * Pause and resume only log in this stub, whereas the real engine pauses and resumes its game
     * loop.
     */
    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
