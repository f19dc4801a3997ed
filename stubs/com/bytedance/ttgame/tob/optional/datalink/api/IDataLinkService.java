// Stand-in for the Douyin ToB SDK's data-link (attribution events) service; GBCommonSDK.getService
// hands out an implementation that records each call. Each answers whether the event was taken.
package com.bytedance.ttgame.tob.optional.datalink.api;

public interface IDataLinkService {
    boolean onGameActive();

    boolean onRoleLogin(String userId, String roleId, long lastLoginTime);

    boolean onRoleRegister(String userId, String roleId);

    boolean onPay(String userId, String roleId, String orderId, long amountFen, String productId,
                  String productName, String productDesc);

    boolean onAccountRegister(String userId);

    boolean onAccountLogin(String userId, long lastLoginTime);
}
