// Stand-in for VasDolly's channel reader. There is no channel-signed APK here: the channel is the
// one a test or run hands over with setChannel (null, as for an unsigned APK, until then).
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    private static volatile String sChannel;

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    /**
     * The context is ignored here; VasDolly reads the channel from the installed APK.
     */
    public static String getChannel(Context context) {
        return sChannel;
    }
}
