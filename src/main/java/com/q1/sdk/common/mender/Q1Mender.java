/*
 * Sets up one patch module per menderId and fetches patches for it. init() does nothing when a
 * stored flag marks the device blacklisted. Otherwise it records the Application and asks
 * MenderPatch whether the feature is open, then either uninstalls the module or configures a
 * MenderPatch with a base version, a MenderPatchReporter and debug settings. fetchPatch() depends
 * on init() having stored both app and patch; it adds the device and user conditions once and then
 * requests the patch. debugLoadPatch() loads a local file from the cache directory through
 * reflection.
 */
package com.q1.sdk.common.mender;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.mender.MenderManager;
import com.q1.mender.patch.MenderPatch;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class Q1Mender {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SharedPreferences file name and the int key read by isInBlackList().
     */
    public static final String SP_KEY="Mender";
    public static final String IN_BLACK_LIST_KEY="IN_BLACK_LIST_KEY";
    private Application app;
    private MenderPatch patch;
    /**
     * Static, so every instance shares it, and each init() that reaches MenderPatch.init
     * overwrites it with that module's answer.
     */
    private static boolean menderIsOpen;//是否进行热更
    /**
     * Per instance; once true, later fetchPatch() calls keep the first call's appId, pid, userId
     * and uuid as conditions.
     */
    private boolean conditionAdded=false;//是否已添加条件参数，只需要设置一次

    private static int isInBlackList(Context context){
     PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 909, new Class[]{Context.class}, Integer.TYPE);
     if (result.isSupported) {
         return ((Integer) result.result).intValue();
     }
     // Defaults to -1 when the key was never stored; callers treat only the value 1 as
     // blacklisted, so -1, 0 or any other value lets init and fetch go on.
     int value=context.getSharedPreferences(SP_KEY,Context.MODE_PRIVATE).getInt(IN_BLACK_LIST_KEY,-1);
     Q1LogUtils.i(getTag(),"初始化，根据上次保存的数据判断当前设备是否在黑名单: "+value);
     return value;
    }

    private String baseVersion(String menderId,String currentVersion){
     PatchProxyResult result = PatchProxy.proxy(new Object[]{menderId, currentVersion}, this, changeQuickRedirect, false, 910, new Class[]{String.class, String.class}, String.class);
     if (result.isSupported) {
         return (String) result.result;
     }
        // Joins version and id with an underscore: SDK version 1.2.0 and menderId pay give
        // 1.2.0_pay. The result serves both as the patch base version and as the sdk_ver
        // condition.
        return new StringBuilder(currentVersion).append("_").append(menderId).toString();
    }

    public boolean fetchPatch(String appId,String pid,String userId,String uuid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId, pid, userId, uuid}, this, changeQuickRedirect, false, 908, new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        //未完成初始化时app为空
        if(app==null) return false;

        // Checked again at fetch time, so a flag stored after init still stops the fetch.
        if(isInBlackList(app)==1){
            Q1LogUtils.w(getTag(), "当前设备在黑名单中，不去获取补丁包");
            return false;
        }

        // patch stays null when the feature was reported closed, or when init failed before
        // configuring it.
        if(patch==null) return false;

        /*条件参数不变，只需要设置一遍。*/
        if(!conditionAdded){
            // Build values, package name and the default locale's language are read at the first
            // fetch; userId and uuid are also fixed from that first call.
            patch.addCondition("appid", appId)
                    .addCondition("pid", pid)
                    .addCondition("os_ver", Build.VERSION.RELEASE)
                    .addCondition("phone_brand", Build.BRAND)
                    .addCondition("phone_model", Build.MODEL)
                    .addCondition("package_name", app.getPackageName())
                    .addCondition("system_language", Locale.getDefault().getLanguage())
                    .addCondition("userid", userId)
                    .addCondition("sdk_ver",baseVersion(patch.getMenderId(),AppUtils.SDK_VERSION))
                    .addCondition("uuid",uuid);

            conditionAdded=true;
        }

        // Returns true once the request is handed to MenderPatch, not when a patch has arrived;
        // outcomes come back through the MenderPatchReporter set in init().
        patch.fetchPatch(appId, pid,uuid);
        return true;
    }


    public void init(Application application,String menderId) {
        if (PatchProxy.proxy(new Object[]{application, menderId}, this, changeQuickRedirect, false, 905, new Class[]{Application.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Catches both Exception and Error and only prints the trace, so a failed setup leaves the
        // fields as far as they got. app may be set while patch stays null, and fetchPatch() then
        // returns false.
        try {
            init(application, isMenderDebugV1(), menderId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } catch (Error e) {
            e.printStackTrace();
            return;
        }
    }

    private static boolean isMenderDebugV1() {
        // Always false, so the public init() never enables debug mode, and the dev condition is
        // always false.
        return false;
    }

    private void init(Application app, boolean isMenderDebug, String menderId) {
     if (PatchProxy.proxy(new Object[]{app, Byte.valueOf(isMenderDebug ? (byte) 1 : (byte) 0), menderId}, this, changeQuickRedirect, false, 906, new Class[]{Application.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
         return;
     }
        // Returns before app is stored, so fetchPatch() later returns false at its app null check.
        if(isInBlackList(app)==1){
            Q1LogUtils.w(getTag(), "当前设备在黑名单中，不进行热更初始化");
            return;
        }
        this.app = app;
        // The domain comes from the cached ConfigRepository and is passed to MenderPatch.init
        // along with the debug flag.
        String domain= CacheFactory.obtainRepository(ConfigRepository.class).getDomain();
        MenderPatch menderPatch = MenderPatch.init(app, isMenderDebug,domain);

        menderIsOpen = menderPatch.menderIsOpen();
        Q1LogUtils.d(getTag(), "当前热更功能是否开启: "+menderIsOpen);

        if(!menderIsOpen){
            // When closed, the module for this menderId is uninstalled and patch is left null.
            MenderManager.uninstall(menderId);
        }else{
            MenderPatchReporter patchReporter=new MenderPatchReporter();

            // The configured builder result becomes patch; the base version is the SDK version
            // joined with menderId, and the dev condition carries the debug flag.
            patch = menderPatch.baseVersion(
                    baseVersion(menderId, AppUtils.SDK_VERSION))
                    .patchReporter(patchReporter)
                    .debug(isMenderDebug).addCondition("dev", isMenderDebug)
                    .menderId(menderId);
        }
    }

    public void debugLoadPatch() {
     if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0], Void.TYPE).isSupported) {
         return;
     }
        if (null != patch) {
            if(app==null){
                Q1LogUtils.w(getTag(), "app对象为空, debug加载补丁未执行, menderId: "+patch.getMenderId());
                return;
            }
            // The path is cacheDir/debug_patch/<menderId>; mkdirs() creates it if absent so that a
            // debug patch file can be placed there.
            String patchFileDir =String.valueOf(app.getCacheDir().getAbsoluteFile()) + File.separator + "debug_patch" + File.separator + patch.getMenderId();
            File patchFileDirFile = new File(patchFileDir);
            Q1LogUtils.d(getTag(), "Q1Mender.debugLoadPatch(),patchFileDir: "+patchFileDirFile.getAbsoluteFile());
            patchFileDirFile.mkdirs();
            File[] files = patchFileDirFile.listFiles();
            // An empty directory means no debug patch, so nothing is loaded.
            if (files.length == 0) {
                Q1LogUtils.v(getTag(), "补丁文件不存在, debug加载补丁未执行, menderId: "+patch.getMenderId());
                return;
            }
            // Only the first entry is used, and File.listFiles() gives no defined order, so the
            // directory is expected to hold a single file.
            File patchFile = files[0];
            Class cls =patch.getClass();
            //通过反射调用parsePatch加载本地调试补丁
            try {
                // parsePatch(File, int) is looked up as a declared method of the runtime class of
                // patch and invoked with the int 2. If that class does not declare it, the
                // NoSuchMethodException is logged and the load stops.
                Method method = cls.getDeclaredMethod("parsePatch", File.class, int.class);
                method.setAccessible(true);
                method.invoke(patch, patchFile, 2);

            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Q1LogUtils.e(getTag(), "加载debug补丁出现异常, menderId: "+patch.getMenderId()+", exception: "+e.getMessage());
                return;
            }
        }else{
            Q1LogUtils.w(getTag(), "null != patch, debug加载补丁失败");
        }
    }

    private static Q1Tag getTag(){
     // Static so that the static isInBlackList() can log with it too.
     PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 907, new Class[0], Q1Tag.class);
     return result.isSupported ? (Q1Tag) result.result : Q1Object.Q1MenderObject.getTag();
    }
}
