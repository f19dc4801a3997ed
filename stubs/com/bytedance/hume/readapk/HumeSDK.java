// Stand-in for ByteDance's HumeSDK channel reader. There is no channel-signed APK here: the
// channel is the one a test or run hands over with setChannel (null until then).
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    private static volatile String sChannel;

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static String getChannel(Context context) {
        return sChannel;
    }

    public static String getVersion() {
        return "stand-in";
    }
}
