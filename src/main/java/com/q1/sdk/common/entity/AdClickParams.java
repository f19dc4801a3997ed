/*
 * Holds three string ad-click parameters, visit, radid and adid, which are set either through
 * plain setters or through the nested Builder. The Builder's chained calls write straight into one
 * AdClickParams that it creates up front. Each Builder setter and toString first calls
 * PatchProxy.proxy. When the returned result reports isSupported, that result replaces the
 * method's own work.
 */
package com.q1.sdk.common.entity;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * 广告参数
 */

public class AdClickParams {
    /**
     * Fields print in radid, adid, visit order, not in declaration order. A supported patch result
     * returns its result instead of the built string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String visit;
    private String radid;
    private String adid;

    public String getAdid() {
        return adid;
    }

    public String getRadid() {
        return radid;
    }

    public String getVisit() {
        return visit;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setRadid(String radid) {
        this.radid = radid;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "AdClickParams{" +
                "radid='" + radid + '\'' +
                ", adid='" + adid + '\'' +
                ", visit='" + visit + '\'' +
                '}';
    }

    /**
     * Fluent builder: each setter returns this so calls can be chained, e.g. new
     * Builder().radid("r").adid("a").visit("v").build().
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created together with the Builder, so every build() call on the same Builder returns
         * this one instance. Setting a field after build() changes the object already handed out.
         */
        AdClickParams mParams = new AdClickParams();


        public Builder radid(String radid) {
            // When the patch result is supported, its result is returned and radid is not stored.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{radid}, this, changeQuickRedirect, false, 671, new Class[]{String.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            mParams.radid = radid;
            return this;
        }

        /**
         * Same pattern as radid: a supported patch result short-circuits, and adid is left as it
         * was.
         */
        public Builder adid(String adid) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adid}, this, changeQuickRedirect, false, 672, new Class[]{String.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            mParams.adid = adid;
            return this;
        }

        public Builder visit(String visit) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{visit}, this, changeQuickRedirect, false, 673, new Class[]{String.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            mParams.visit = visit;
            return this;
        }

        /**
         * Returns the shared instance rather than a copy, and any field never set stays null.
         */
        public AdClickParams build() {
            return mParams;
        }
    }
}
