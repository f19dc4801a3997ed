/*
 * Bus keys for the SDK's screens, grouped by screen. Each value is prefixed with its group name,
 * so keys stay distinct from the "forever_" ones.
 */
package com.q1.sdk.common.constants;

/**
 * LiveDataBus keys of the SDK's screens.
 */
public class CommonBusConstant {

    public static class RedPacket {
        public static final String receive = "redPacket_receive";
    }

    /**
     * Events passed between the H5 share page and the SDK: a session refresh and a JS event.
     */
    public static class H5WebShare {
        public static final String refreshSession = "h5WebShare_refreshSession";
        public static final String sendJsEvent = "h5WebShare_sendJsEvent";
    }

    public static class ThirdShare {
        public static final String initConfigView = "thirdShare_initConfigView";
    }

    /**
     * Download events of the APK update screen, from the url length through progress to completion
     * or cancel.
     */
    public static class UpdateApk {
        public static final String apkUrlLength = "updateApk_apkUrlLength";
        public static final String onDownloading = "updateApk_onDownloading";
        public static final String onDownloadCompleted = "updateApk_onDownloadCompleted";
        public static final String onDownloadCancel = "updateApk_onDownloadCancel";
    }
}
