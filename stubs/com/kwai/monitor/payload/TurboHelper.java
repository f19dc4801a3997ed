// Stand-in for the Kuaishou SDK's channel reader. There is no channel-signed APK here: the
// channel is the one a test or run hands over with setChannel (null until then).
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {
    private static volatile String sChannel;

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static String getChannel(Context context) {
        return sChannel;
    }
}
