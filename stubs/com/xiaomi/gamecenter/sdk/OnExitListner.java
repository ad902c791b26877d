// Stand-in for the game-center SDK (a sign-in service, not served here); the name is spelt as its callers spell it.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
