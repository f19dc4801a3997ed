/*
 * Checks three model rules: the page id each Android permission maps to, how SDK event names
 * become ad-platform event keys, and that an SdkConfig serialized with Gson keeps its settings but
 * leaves out the game's callback.
 */
package com.q1.sdk.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.google.gson.Gson;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.constants.enums.PermissionEnum;
import com.q1.sdk.common.platform.ad.constants.AdTrackEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void permissionPagesFollowTheSdkPermissionGroups() {
        assertEquals("CC", PermissionEnum.getPageId(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("AU", PermissionEnum.getPageId(Manifest.permission.RECORD_AUDIO));
        assertEquals("SB", PermissionEnum.getPageId(Manifest.permission.READ_PHONE_STATE));
        assertEquals("CR", PermissionEnum.getPageId(Manifest.permission.CAMERA));
        // A permission outside every group gets an empty page id rather than null.
        assertEquals("", PermissionEnum.getPageId(Manifest.permission.INTERNET));
    }

    @Test
    public void adEventKeysMapOnlyForToutiaoAndOnlyWhenKnown() {
        assertEquals("log_in", AdTrackEnum.obtainAdSdkEvent("sdkLogin", AdTypeEnum.Q1_AD_TYPE_TOUTIAO));
        // An event name that Toutiao has no key for passes through unchanged.
        assertEquals("game_custom", AdTrackEnum.obtainAdSdkEvent("game_custom", AdTypeEnum.Q1_AD_TYPE_TOUTIAO));
        // For any other ad platform, even a known name such as sdkLogin stays as it is.
        assertEquals("sdkLogin", AdTrackEnum.obtainAdSdkEvent("sdkLogin", AdTypeEnum.Q1_AD_TYPE_GDT));
    }

    @Test
    public void recordedConfigLeavesTheGameCallbackOut() {
        // Any Q1Callback serves here; the proxy answers every call with null.
        Q1Callback callback = (Q1Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Q1Callback.class}, (proxy, method, args) -> null);
        String json = new Gson().toJson(new SdkConfig.Builder().callback(callback)
                .sdkType(SdkTypeEnum.Channel).environment(2).build());
        // The enum is written by its name, and the environment as a number.
        assertTrue(json.contains("\"sdkType\":\"Channel\"") && json.contains("\"environment\":2"));
        // The callback is absent altogether, so recording the config never tries to serialize the
        // callback object.
        assertFalse(json.contains("callback"));
    }
}
