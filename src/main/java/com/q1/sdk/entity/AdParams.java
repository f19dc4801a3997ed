/*
 * A mutable set of public fields. PluginManager fills only the fields each event needs and leaves
 * the rest at Java defaults, e.g. payNum stays 0 outside purchases.
 */
package com.q1.sdk.entity;

/**
 * 广告上报参数: what the ad managers send to the ad platforms for one account, role or pay event.
 */
public class AdParams {
    public boolean loginResult;
    public boolean registerResult;
    public String userId;
    public String roleId;
    public String roleName;
    public int level;
    public long gameRoleLastLoginTime;
    public double payNum;
    public String orderId;
    public String productId;
    public String productName;
    public String productDesc;
}
