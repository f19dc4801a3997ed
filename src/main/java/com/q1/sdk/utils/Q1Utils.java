/*
 * Joins the SDK's data sources for reporting: manifest meta-data, the cached game config, the
 * signed-in user in UserData, TimeUtils formatting and the package manager. Each helper falls back
 * to an empty string or 0 when its source has nothing.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.plugin.data.UserData;

public class Q1Utils {

    public static String getAppId() {
        return Q1MetaUtils.appId();
    }

    /**
     * Takes the pid from the cached game config repository, not from the manifest as
     * Q1MetaUtils.pid does.
     */
    public static String getPid() {
        return CacheFactory.obtainRepository(GameConfigRepository.class).getPid();
    }

    /**
     * True while no user is signed in, so nothing ties a report to an account yet.
     */
    public static boolean checkIdIsNull() {
        return TextUtils.isEmpty(UserData.getInstance().getUserIdOrEmpty());
    }

    /**
     * Epoch milliseconds given as text, formatted with the pattern; "" when the text is no number.
     */
    public static String getStrTime(String millis, String pattern) {
        // -1 marks text that does not parse. "0" formats the epoch start, while "abc" or any
        // negative number gives "".
        long time = ParseUtils.stringToLong(millis, -1L);
        return time < 0 ? "" : TimeUtils.convertTime(time, pattern);
    }

    /**
     * When the app was first installed, in epoch milliseconds; 0 when unknown.
     */
    public static long getPackageFirstInstallTime() {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
