package com.q1.sdk.entity;

/**
 * 授权结果.
 */
public class AuthResult {
}
