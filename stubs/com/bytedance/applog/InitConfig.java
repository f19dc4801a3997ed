// Stand-in for AppLog's start-up settings: it keeps the app id, channel and logger, which AppLog
// reads; the other settings have no effect here.
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
    }

    public void setAbEnable(boolean abEnable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setMacEnable(boolean macEnable) {
    }

    public void setImeiEnable(boolean imeiEnable) {
    }
}
