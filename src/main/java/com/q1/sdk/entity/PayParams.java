/*
 * Public fields read by PluginManager.onPayResult: money becomes the paid amount, and orderItem
 * becomes both the product id and the product name.
 */
package com.q1.sdk.entity;

/**
 * 支付参数, filled in by the game field by field.
 */
public class PayParams {
    public int serverId;
    public String orderItem;
    public String money;
    public String roleId;
    public String userId;
    public String orderNo;
    public String orderSign;
    public String currencyType;
    public String developerPayload;
}
