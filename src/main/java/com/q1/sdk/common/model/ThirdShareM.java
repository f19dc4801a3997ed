package com.q1.sdk.common.model;

import com.q1.sdk.common.interf.ThirdShareC;

/**
 * =====================================================
 * 类 名 : ThirdShareM
 * 描 述 : 唤起第三方分享页
 */
public class ThirdShareM implements ThirdShareC.M {
}
