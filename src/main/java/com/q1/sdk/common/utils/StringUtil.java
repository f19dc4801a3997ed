/*
 * Builds URL strings: a plain query string from a map, and the ad click report URL, whose path and
 * query values are percent-encoded with UTF-8.
 */
package com.q1.sdk.common.utils;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.util.MetaUtils;
import com.q1.sdk.common.entity.AdClickParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class StringUtil {
    /**
     * Path of the ad click collector under the server of "q1_server_url".
     */
    public static final String AD_CLICK_PATH = "/ad/click/";

    /**
     * "k1=v1&k2=v2" in the map's order, values as they are.
     */
    public static String convertMap2String(Map<String, Object> map) {
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // The separator goes only between entries, so an empty or null map gives "".
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Nothing is encoded here; for example, {a=1, b=x y} gives "a=1&b=x y".
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * The click URL of an ad seed: the collector path with the seed id, and radid, adid and visit
     * as encoded query values.
     */
    public static String getAdUrl(String seedId, AdClickParams params) {
        // The prefix is the server URL read from meta-data under ReportTarget.SERVER_URL_KEY;
        // params must be non-null.
        return MetaUtils.getString(ReportTarget.SERVER_URL_KEY) + AD_CLICK_PATH + encode(seedId)
                + "?radid=" + encode(params.getRadid())
                + "&adid=" + encode(params.getAdid())
                + "&visit=" + encode(params.getVisit());
    }

    private static String encode(String value) {
        try {
            // URLEncoder form-encodes a space as '+', which is turned into %20 here; a literal '+'
            // has already become %2B, so the replace does not touch it. For example, "a b+c" gives
            // "a%20b%2Bc", and null gives "".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so in practice this is never reached.
            throw new IllegalStateException(e);
        }
    }
}
