// Stand-in for ByteDance's conversion SDK (BDConvert): its start is recorded in AppLog.events.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public class BDConvert {
    private static final BDConvert sInstance = new BDConvert();

    public static BDConvert getInstance() {
        return sInstance;
    }

    public void init(Context context, AppLog appLog) {
        AppLog.record("BDConvert.init");
    }
}
