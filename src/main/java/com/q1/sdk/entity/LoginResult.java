package com.q1.sdk.entity;

/**
 * 登录结果.
 */
public class LoginResult {
}
