package com.q1.sdk.adapter;

/**
 * 登录适配器: the game's own login, used instead of the default one.
 */
public interface ILoginAdapter {
}
