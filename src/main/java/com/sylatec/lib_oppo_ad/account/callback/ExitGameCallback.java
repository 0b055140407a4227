/*
 * Answers the game SDK's exit callback by posting a logout-type event with a null payload.
 */
package com.sylatec.lib_oppo_ad.account.callback;

import com.sylatec.lib_oppo_ad.account.helper.PostEventHelper;
import com.nearme.game.sdk.callback.GameExitCallback;

public class ExitGameCallback implements GameExitCallback {

    /**
     * 游戏退出
     */
    @Override
    public void exitGame() {

        PostEventHelper.postEvent(PostEventHelper.OPT_TYPE_LOGOUT, null);
    }
}
