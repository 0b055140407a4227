/*
 * Application subclass whose onCreate runs at process start and initializes the account library
 * with the app secret, then the ad library with the app ID.
 */
package demo.application;

import android.app.Application;

import com.sylatec.lib_oppo_ad.account.core.AccountManager;
import com.sylatec.lib_oppo_ad.ad.core.AdManager;

import demo.util.Constants;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AccountManager.init(this, Constants.APP_SECRET);
        AdManager.init(this, Constants.APP_ID, true);
    }
}
