/*
 * Adds report gating on top of BaseAdManager. needInitAdPlatform asks AdReportUseCase about the
 * init limit type and stores the answer, and the pay, register and create-role checks return that
 * stored answer. Because the stored flag starts as true, those checks return true until
 * needInitAdPlatform has run. The login check also requires the report limit type to pass.
 */
package com.q1.sdk.common.platform.ad;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.AdReportUseCase;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public abstract class BaseAdPlatformManager extends BaseAdManager {
    /**
     * Limit-type codes passed to parseNeedReport, which defaults to true.
     */
    private static final int LIMIT_TYPE_INIT = 1;
    private static final int LIMIT_TYPE_REPORT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否需要上报初始化事件
     */
    private boolean needInitReport = true;

    /**
     * 是否初始化 AdPlatform
     */
    @Override
    public boolean needInitAdPlatform() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 979, new Class[0], Boolean.TYPE);
        // The assignment keeps the answer for the other checks. A proxied result leaves the stored
        // flag unchanged.
        return result.isSupported ? (Boolean) result.result : (this.needInitReport = CacheFactory.obtainUseCase(AdReportUseCase.class).parseNeedReport(LIMIT_TYPE_INIT, true));
    }

    /**
     * 登陆是否给第三方上报
     */
    @Override
    public boolean needLoginReport() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], Boolean.TYPE);
        // parseNeedReport(LIMIT_TYPE_REPORT, ...) is consulted only while needInitReport is true.
        return result.isSupported ? (Boolean) result.result : this.needInitReport && CacheFactory.obtainUseCase(AdReportUseCase.class).parseNeedReport(LIMIT_TYPE_REPORT, true);
    }

    @Override
    public boolean needPayReport() {
        return this.needInitReport;
    }

    @Override
    public boolean needRegisterReport() {
        return this.needInitReport;
    }

    @Override
    public boolean needCreateRoleReport() {
        return this.needInitReport;
    }
}
