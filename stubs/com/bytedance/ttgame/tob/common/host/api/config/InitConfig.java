// Stand-in for the Douyin ToB SDK's init settings and their builder (the package channel).
package com.bytedance.ttgame.tob.common.host.api.config;

public class InitConfig {
    public final String packageChannel;

    private InitConfig(String packageChannel) {
        this.packageChannel = packageChannel;
    }

    public static class Builder {
        private String packageChannel;

        public Builder packageChannel(String packageChannel) {
            this.packageChannel = packageChannel;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(packageChannel);
        }
    }
}
