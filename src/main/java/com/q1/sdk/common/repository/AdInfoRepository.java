/*
 * Keeps the two ad attribution ids in Q1SpUtils storage so they outlive the process.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1SpUtils;

/**
 * The ad attribution ids radid and rsid, kept across starts; "" while unknown, never null.
 */
public class AdInfoRepository extends AbsRepository {
    private static final String KEY_RADID = "ad_radid";
    private static final String KEY_RSID = "ad_rsid";

    public void setRadidAndRsid(String radid, String rsid) {
        // A null is stored as "", so a null passed in and a key never written both read back as
        // "".
        Q1SpUtils.putString(KEY_RADID, radid == null ? "" : radid);
        Q1SpUtils.putString(KEY_RSID, rsid == null ? "" : rsid);
    }

    public String getRadid() {
        return Q1SpUtils.getString(KEY_RADID, "");
    }

    public String getRsid() {
        return Q1SpUtils.getString(KEY_RSID, "");
    }
}
