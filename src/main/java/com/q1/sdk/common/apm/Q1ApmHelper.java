/*
 * Connects Q1ApmSDK to the SDK's own reporting pipeline. init starts APM only when its class is
 * present, registering the callbacks before Q1ApmSDK.init. It then observes domain and uuid
 * changes to refresh the APM base data. Crash events are written to CrashDatabaseAdapter first and
 * then reported with a CrashEventReportCallback that deletes the row on success. retryCrashReport
 * resends any rows left in the database, on an IO thread, to BC_START only. The shared isInit flag
 * keeps the observers and onAgreePrivacyPolicy from calling into APM when it did not start.
 */
package com.q1.sdk.common.apm;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.apm.bean.BlockInfo;
import com.q1.sdk.apm.bean.CrashInfo;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.apm.core.APMCallback;
import com.q1.sdk.apm.core.ExceptionListener;
import com.q1.sdk.apm.core.Q1ApmSDK;
import com.q1.sdk.apm.core.UploadCallback;
import com.q1.sdk.apm.report.ReportCallbackV2;
import com.q1.sdk.apm.report.ReportDataManager;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.CrashDBBean;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.mender.MenderCrashUninstall;
import com.q1.sdk.common.report.interceptor.bc.BCParameterInterceptor;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class Q1ApmHelper {
    /**
     * Event name that marks a crash; only events with this name take the store-then-report path.
     */
    private static String apm_crash_event = "crash";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by initApm: true once Q1ApmSDK.init has been called, false if the APM class is
     * absent.
     */
    private static boolean isInit = false;

    /**
     * Order matters: the observers check isInit, which initApm sets before they are registered.
     */
    public static void init(Application application) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{application}, null, patchRedirect, true, 491, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        initApm(application);
        observerConfig();
    }

    private static void initApm(Application application) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{application}, null, patchRedirect, true, 492, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Probes for the APM library at runtime. When it is absent, the ClassNotFoundException
            // leaves isInit false and nothing else in this class calls Q1ApmSDK except
            // uploadLogFile.
            Class.forName("com.q1.sdk.apm.core.Q1ApmSDK");

            String uuid = CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
            String domain = CacheFactory.obtainRepository(ConfigRepository.class).getDomain();
            // An empty domain is reported through Q1SDKExceptionManager but does not stop
            // initialization. APM still starts with the empty domain, and a later updateDomain
            // event can fill it in.
            if (TextUtils.isEmpty(domain)){
                ToastCode initCode = ToastCode.getInitCode(ToastCode.CodeFrom.BC, ToastCode.CodeDetailInit.BC_CONFIG_03);
                Q1SDKExceptionManager.getInstance().onException(initCode.format(), Q1Tag.Q1_APM);
            }

            Q1LogUtils.d(Q1Tag.Q1_APM,"initApm-> domain = " + domain + "; uuid = " + uuid);
            // Registered before Q1ApmSDK.init, so events raised during initialization already
            // reach the callback.
            registerApmCallback();
            Q1ApmSDK.init(application, AppUtils.SDK_VERSION, false, uuid, domain, new APMCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onInitFinish() {
                }
            });
            isInit = true;
        } catch (ClassNotFoundException e) {
            isInit = false;
            e.printStackTrace();
        }

    }

    private static void observerConfig(){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LiveDataBus.get().with(BusForeverConstant.Config.updateDomain, String.class).observeForever(new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String domain) {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[]{domain}, this, patchRedirect, false, 505, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Domain changes that arrive before APM started, or when it is absent, are
                // ignored.
                if (!isInit){
                    return;
                }
                // The domain is read back from ConfigRepository rather than taken from the event
                // value, and the BC report URL is refreshed together with it.
                ReportDataManager.getInstance().putBaseData("domain", CacheFactory.obtainRepository(ConfigRepository.class).getDomain());
                // 冰川上报地址更新
                ReportDataManager.getInstance().putBaseData("innerReportUrl", Router.getBcReportHostUrl());
            }
        });
        LiveDataBus.get().with(BusForeverConstant.Device.uuid, String.class).observeForever(new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String uuid) {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[]{uuid}, this, patchRedirect, false, 507, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!isInit){
                    return;
                }
                // Unlike the domain observer, this one uses the value carried by the event
                // directly.
                ReportDataManager.getInstance().putBaseData("uuid", uuid);
            }
        });
    }

    /**
     * Forwards privacy consent to APM only when it was initialized; otherwise the call does
     * nothing.
     */
    public static void onAgreePrivacyPolicy(){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isInit){
            return;
        }
        Q1ApmSDK.onAgreePrivacyPolicy();
    }

    /**
     * Returns null for a null or empty string, and also when Gson cannot parse the JSON, after
     * logging the raw text. Callers must therefore handle a null map.
     */
    private static HashMap<String, Object> parseExtInfo(String extInfo){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult runMethod = PatchProxy.proxy(new Object[]{extInfo}, null, patchRedirect, true, 497, new Class[]{String.class}, HashMap.class);
        if (runMethod.isSupported){
            return (HashMap) runMethod.result;
        }
        if (TextUtils.isEmpty(extInfo)) {
            Q1LogUtils.d(Q1Tag.Q1_APM, "APM上报参数extInfo为空值");
            return null;
        }

        // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type so Gson
        // builds that map type.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> ext = null;

        //解析JSON时可能出现意外 catch一下
        try {
            ext = GsonUtils.toBean(extInfo, type);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_APM, "APM上报参数extInfo解析异常：" + e.toString() + "; extInfo = " + extInfo);
        }
        return ext;
    }

    private static void registerApmCallback(){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every APM event passes through here. Null beans and events with an empty eventName are
        // logged and dropped.
        Q1ApmSDK.registerReportCallbackV2(new ReportCallbackV2() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void apmReportEventV2(ReportBean reportBean) {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[]{reportBean}, this, patchRedirect, false, 503, new Class[]{ReportBean.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (reportBean == null){
                    Q1LogUtils.w(Q1Tag.Q1_APM, "APM上报对象reportBean为空");
                    return;
                }

                String action = reportBean.eventName;

                if (TextUtils.isEmpty(action)) {
                    Q1LogUtils.w(Q1Tag.Q1_APM, "APM上报参数action为空");
                    return;
                }
                Q1Tag tag = Q1Tag.Q1_APM;

                Q1LogUtils.d(tag, "apmReportEventCallbackV2->[ eventName = " + action + "; params = " + reportBean.params + "; extInfo = " + reportBean.extInfo);

                //先更快的存入到数据库
                if (apm_crash_event.equals(action)){
                    long insertId = CrashDatabaseAdapter.getInstance().insert(reportBean);
                    reportCrashEvent(reportBean, insertId, false);
                    return;
                }

                // Non-crash events are not stored and get no callback, so a failed report of one
                // is not retried here.
                HashMap<String, Object> ext = parseExtInfo(reportBean.extInfo);
                Q1Logger.builder(ReportFrom.FROM_SDK, tag)
                        .action(action)
                        .params(reportBean.params)
                        .ext(ext)
                        .target(ReportTarget.BC_START, ReportTarget.THINKING_SDK)
                        .track();
            }
        });
        Q1ApmSDK.registerExceptionListener(new ExceptionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBlock(BlockInfo blockInfo) {

            }

            @Override
            public void onCrash(CrashInfo crashInfo) {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[]{crashInfo}, this, patchRedirect, false, 504, new Class[]{CrashInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only crashes are handled here; the stack trace is passed to
                // MenderCrashUninstall.
                MenderCrashUninstall.onCrashUninstallMender(crashInfo.stack_trace);
            }
        });
    }

    /**
     * Example: a live crash with empty extInfo gives a null ext and targets BC_START and
     * THINKING_SDK. A stored crash (fromDB true) with empty extInfo gives ext {reportOnlyBcExt:
     * true} and the single target BC_START.
     */
    private static void reportCrashEvent(ReportBean reportBean, long insertId, boolean fromDB){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{reportBean, new Long(insertId), new Byte(fromDB ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 496, new Class[]{ReportBean.class, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Q1Tag tag = Q1Tag.Q1_APM;
        HashMap<String, Object> ext = parseExtInfo(reportBean.extInfo);

        ReportTarget[] targets = new ReportTarget[]{ReportTarget.BC_START, ReportTarget.THINKING_SDK};

        //代表从数据库异步出来的
        if (fromDB) {
            // parseExtInfo may return null, so a map is created before the flag is added.
            if (ext == null) {
                ext = new HashMap<>();
            }
            // Retries go to BC_START only and carry this flag for BCParameterInterceptor.
            ext.put(BCParameterInterceptor.reportOnlyBcExt, true);

            targets = new ReportTarget[]{ReportTarget.BC_START};
        }

        Q1Logger.builder(ReportFrom.FROM_SDK, tag)
                .action(reportBean.eventName)
                .params(reportBean.params)
                .ext(ext)
                .target(targets)
                .callback(new CrashEventReportCallback(insertId))
                .track();
    }

    /**
     * Runs the database read and the resends on the IO pool, so callers do not block on SQLite.
     * Rows that are reported successfully are deleted by their callback. Rows that fail stay
     * stored, so each call resends whatever is still in the table.
     */
    public static void retryCrashReport(){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 499, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 509, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                Q1Tag tag = Q1Tag.Q1_APM;
                Q1LogUtils.i(tag, "开始 retryCrashReport 崩溃事件");
                List<CrashDBBean> crashDBBeans = CrashDatabaseAdapter.getInstance().queryHistoryList();
                // queryHistoryList never returns null, so an empty table just ends the task.
                if (crashDBBeans.size() == 0){
                    return;
                }

                Q1LogUtils.i(tag, "轮询数据库中 崩溃事件，准备上报重试: " + Arrays.toString(crashDBBeans.toArray()));

                for (CrashDBBean crashDBBean : crashDBBeans) {
                    int id = crashDBBean.getId();
                    ReportBean reportBean = crashDBBean.getReportBean();

                    reportCrashEvent(reportBean, id, true);
                }
            }
        });
    }

    /**
     * extMap may be null. Otherwise the same map is reused and gains the code and file_url keys,
     * so the caller's map is changed.
     */
    public static void uploadLogFile(HashMap<String, Object> extMap) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{extMap}, null, patchRedirect, true, 494, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        Q1ApmSDK.uploadLogFile(new UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void uploadResult(boolean success, String file_url) {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), file_url}, this, patchRedirect, false, 502, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                HashMap<String, Object> ext = extMap == null ? new HashMap<>() : extMap;
                // "0" marks a successful upload and "-1" a failed one. file_url is passed through
                // as the APM SDK gave it.
                ext.put("code", success ? "0" : "-1");
                ext.put("file_url", file_url);
                Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_APM)
                        .action("feedbackResult")
                        .ext(ext)
                        .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                        .track();
            }
        });
    }
}
