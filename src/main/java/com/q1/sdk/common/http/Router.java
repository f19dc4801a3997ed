/*
 * Builds full URLs at call time by joining the init config's domain with a fixed path, so a domain
 * change shows in the next URL made.
 */
package com.q1.sdk.common.http;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;

/**
 * The SDK backend's routes. Each URL is a path under the domain of the init config, which is the
 * server of the manifest meta-data "q1_server_url" until the config names another.
 */
public class Router {
    public enum Cmd {
        INIT_CONFIG("/sdk/init/config"),
        IMAGE_REVIEW_STATUS("/sdk/image/status"),
        DOUYIN_JUMP_GAME_AUTH("/sdk/douyin/auth");

        private final String path;

        Cmd(String path) {
            this.path = path;
        }
    }

    public static String makeUrl(Cmd cmd) {
        // INIT_CONFIG gives the domain followed by "/sdk/init/config". The two are joined as they
        // are, with no separator added.
        return domain() + cmd.path;
    }

    /**
     * Where the BC reports go (the report collectors' "/report/bc" paths).
     */
    public static String getBcReportHostUrl() {
        return domain() + "/report/bc";
    }

    private static String domain() {
        return CacheFactory.obtainRepository(ConfigRepository.class).getDomain();
    }
}
