package com.q1.sdk.ad;

/**
 * 聚合广告请求参数.
 */
public class UnionAdParam {
}
