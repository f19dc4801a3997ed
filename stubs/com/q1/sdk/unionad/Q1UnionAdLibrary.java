// Stand-in for the union (aggregated) ad library. No ad network is reachable here, so every
// request answers "no ad" through the callback's onError. Each request is recorded in `requests`
// (call name, then the ad parameters).
package com.q1.sdk.unionad;

import com.q1.sdk.ad.DefaultAdCallback;
import com.q1.sdk.ad.UnionAdParam;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Q1UnionAdLibrary {
    public static final List<List<Object>> requests = new CopyOnWriteArrayList<>();

    private static void noAd(String call, UnionAdParam param, DefaultAdCallback callback) {
        requests.add(Arrays.asList(call, param));
        if (callback != null) {
            callback.onError(-1, "no ad");
        }
    }

    public static void loadAd(UnionAdParam param, DefaultAdCallback callback) {
        noAd("loadAd", param, callback);
    }

    public static void showAd(UnionAdParam param, DefaultAdCallback callback) {
        noAd("showAd", param, callback);
    }

    public static void loadAndShowAD(UnionAdParam param, DefaultAdCallback callback) {
        noAd("loadAndShowAD", param, callback);
    }
}
