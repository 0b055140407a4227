package demo.application;

import android.app.Application;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

import demo.util.Constants;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both SDKs are set up here, before any activity opens, so later ad and game calls find
        // them ready.
        GameCenterSDK.init(Constants.APP_SECRET, this);
        InitParams initParams = new InitParams.Builder()
                .setDebug(true)
                .build();
        MobAdManager.getInstance().init(this, Constants.APP_ID, initParams);
    }
}
