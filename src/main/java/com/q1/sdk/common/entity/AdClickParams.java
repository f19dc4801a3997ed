package com.q1.sdk.common.entity;

import m0.a_2;
import m0.f_2;
import m0.g_2;

/**
 * 广告参数
 */

public class AdClickParams {
    /**
     * Fields print in radid, adid, visit order, not in declaration order. A set a on the result
     * returns its b instead of the built string.
     */
    public static a_2 changeQuickRedirect;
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
        g_2 result = f_2.h(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], String.class);
        return result.a ? (String) result.b : "AdClickParams{" +
                "radid='" + radid + '\'' +
                ", adid='" + adid + '\'' +
                ", visit='" + visit + '\'' +
                '}';
    }

    /**
     * Builder writes straight into one AdClickParams, and build() returns that same instance.
     * Setter calls after build() still change it, and repeated builds share it.
     */
    public static class Builder {
        public static a_2 changeQuickRedirect;
        AdClickParams mParams = new AdClickParams();


        public Builder radid(String radid) {
            // When the result's a is set, its b is returned and radid is not stored.
            g_2 result = f_2.h(new Object[]{radid}, this, changeQuickRedirect, false, 671, new Class[]{String.class}, Builder.class);
            if (result.a) {
                return (Builder) result.b;
            }
            mParams.radid = radid;
            return this;
        }

        public Builder adid(String adid) {
            g_2 result = f_2.h(new Object[]{adid}, this, changeQuickRedirect, false, 672, new Class[]{String.class}, Builder.class);
            if (result.a) {
                return (Builder) result.b;
            }
            mParams.adid = adid;
            return this;
        }

        public Builder visit(String visit) {
            g_2 result = f_2.h(new Object[]{visit}, this, changeQuickRedirect, false, 673, new Class[]{String.class}, Builder.class);
            if (result.a) {
                return (Builder) result.b;
            }
            mParams.visit = visit;
            return this;
        }

        public AdClickParams build() {
            return mParams;
        }
    }
}
