package com.q1.sdk.entity;

/**
 * 登出方式.
 */
public enum LogoutType {
}
