/*
 * Supplies an ISDKProperties in which most answers are fixed: false flags, empty URLs and keys, a
 * zero sub-channel, and event, feature and extra-data hooks that do nothing. Only the channel, app
 * ID, app key, auth requirement and version strings are looked up at call time, from Q1Utils,
 * Q1MetaUtils, the ConfigUseCase obtained from CacheFactory, and AppUtils. Each of those getters
 * first calls PatchProxy with its own number and returns the dispatched result instead whenever
 * that result reports isSupported.
 */
package com.q1.sdk.common;

import android.app.Activity;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.entity.U8UserExtraData;
import com.q1.sdk.plugin.interf.ISDKProperties;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.Map;

import m0.ChangeQuickRedirect;
import m0.PatchProxyResult;
import m0.PatchProxy;

public class Q1SDKProperties implements ISDKProperties {
	/**
	 * Passed to every PatchProxy.proxy call in this class; nothing shown here assigns it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Override
	public boolean isUseU8Analytics() {
		return false;
	}
	
	@Override
	public boolean isFromGameCenter(Activity mActivity) {
		return false;
	}
	
	@Override
	public String getAnalyticsURL() {
		return "";
	}
	
	@Override
	public boolean isGetOrder() {
		return false;
	}
	
	@Override
	public String getOrderURL() {
		return "";
	}
	
	@Override
	public String getU8ServerURL() {
		return "";
	}
	
	@Override
	public String getAuthURL() {
		return "";
	}
	
	@Override
	public int getCurrChannel() {
		// Starting at 0 means a pid that cannot be read or parsed still yields channel 0.
		int channel = 0;
		PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 460,
				new Class[0], int.class);
		if (dispatchResult.isSupported) {
			return (Integer) dispatchResult.result;
		}
		try {
			// Any exception from reading or parsing the pid is swallowed, so the method falls back
			// to the initial 0 rather than failing the caller.
			channel = ParseUtils.stringToInt(Q1Utils.getPid(), 0);
		} catch (Exception ignored) {
		}
		return channel;
	}
	
	@Override
	public int getSubChannel() {
		return 0;
	}
	
	@Override
	public int getAppID() {
		// Same fallback as the channel: the app ID stays 0 when Q1Utils.getAppId() cannot be
		// turned into an int.
		int appId = 0;
		PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 461,
				new Class[0], int.class);
		if (dispatchResult.isSupported) {
			return (Integer) dispatchResult.result;
		}
		try {
			appId = ParseUtils.stringToInt(Q1Utils.getAppId(), 0);
		} catch (Exception ignored) {
		}
		return appId;
	}
	
	@Override
	public String getAppKey() {
		PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 462,
				new Class[0], String.class);
		if (dispatchResult.isSupported) {
			return (String) dispatchResult.result;
		}
		return Q1MetaUtils.appKey();
	}
	
	@Override
	public boolean isAuth() {
		PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 463,
				new Class[0], boolean.class);
		if (dispatchResult.isSupported) {
			return (Boolean) dispatchResult.result;
		}
		// The auth decision is taken from the cached ConfigUseCase on each call, so it follows
		// whatever configuration that use case currently holds.
		return CacheFactory.obtainUseCase(ConfigUseCase.class).needAuth();
	}
	
	@Override
	public void customEvent(String eventType, Map<String, Object> data) {
		
	}
	
	@Override
	public boolean isSingleGame() {
		return false;
	}
	
	@Override
	public boolean isSDKShowSplash() {
		return false;
	}
	
	@Override
	public String getPayPrivateKey() {
		return "";
	}
	
	@Override
	public String getPayCheckURL() {
		return "";
	}
	
	@Override
	public String getPayCompleteURL() {
		return "";
	}
	
	@Override
	public String getSDKVersionCode() {
		PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 464,
				new Class[0], String.class);
		if (dispatchResult.isSupported) {
			return (String) dispatchResult.result;
		}
		// Version code and version name both return AppUtils.getVersion(), so callers receive the
		// same string from either method.
		return AppUtils.getVersion();
	}
	
	@Override
	public String getSDKVersionName() {
		PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 465,
				new Class[0], String.class);
		if (dispatchResult.isSupported) {
			return (String) dispatchResult.result;
		}
		return AppUtils.getVersion();
	}
	
	@Override
	public void performFeature(Activity activity, String cpFeature) {
	
	}
	
	@Override
	public void submitExtraData(U8UserExtraData userExtraData) {
		//do nothing
	}
	
}
