package com.q1.sdk.callback;

/**
 * H5 小游戏回调.
 */
public interface H5Callback {
}
