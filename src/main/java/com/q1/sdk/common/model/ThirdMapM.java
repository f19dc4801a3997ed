package com.q1.sdk.common.model;

import com.q1.sdk.common.interf.ThirdMapC;

/**
 * =====================================================
 * 类 名 : ThirdMapM
 * 描 述 : 唤起第三方地图导航
 */
public class ThirdMapM implements ThirdMapC.M {
}
