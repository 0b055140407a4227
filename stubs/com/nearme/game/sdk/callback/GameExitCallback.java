// Stand-in for the OPPO game-center SDK's exit callback (no registry serves the SDK).
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
