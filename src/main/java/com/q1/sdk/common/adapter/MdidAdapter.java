/*
 * Obtains the device identifiers OAID, VAID and AAID through MdidSdkHelper and hands them to an
 * AppIdsUpdater. getDeviceIds runs CallFromReflect, which first checks whether the bundled PEM
 * certificate has expired. It then loads the native library, calls InitCert with the PEM text, and
 * calls InitSdk through a chain of listener types, each chosen by which classes Class.forName can
 * find. The first InitSdk call that does not throw supplies the returned code; -1 means the
 * certificate had expired or every attempt failed. The identifiers themselves arrive only through
 * the listener callbacks, never in the returned code. An expired certificate is reported once per
 * serial number, and the reported serial is kept in shared preferences.
 */
package com.q1.sdk.common.adapter;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.utils.AssetsUtils;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import m0.ChangeQuickRedirect;
import m0.PatchProxyResult;
import m0.PatchProxy;

/**
 * MdidSdk 数据导出：Adapter
 */
public class MdidAdapter {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String KEY_PRE = "MdidAdapterRepository_";
    /**
     * Resolves to "MdidAdapterRepository_IsReport" and holds the serial number of the last expired
     * certificate that was reported.
     */
    private static final String SP_KEY_IS_REPORT = KEY_PRE + "IsReport";
    /**
     * Used both for the expiry check and for the PEM text given to InitCert; being public and
     * non-final, it can be changed before getDeviceIds runs.
     */
    public static String ASSET_FILE_NAME_CERT = "com.bc.game.cert.pem";
    public static String TAG = "MdidAdapter";
    public final static String NAME_CERT = ".cert.pem";

    /**
     * May be null; every callback checks it before forwarding identifiers.
     */
    private AppIdsUpdater _listener;

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }

    public MdidAdapter(AppIdsUpdater listener) {
        _listener = listener;
    }

    public int getDeviceIds(Context cxt) {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{cxt}, this, changeQuickRedirect, false, 474,
                new Class[]{Context.class}, int.class);
        if (dispatchResult.isSupported) {
            return (Integer) dispatchResult.result;
        }
        // The code is InitSdk's return value from whichever attempt succeeded, or -1.
        int code = CallFromReflect(cxt);
        Q1LogUtils.d(Q1Tag.Q1_DEVICE, "return value: " + code);
        Log.w(TAG, "CallFromReflect: return value:" + code);
        return code;
    }

    private int CallFromReflect(Context cxt) {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{cxt}, this, changeQuickRedirect, false, 472,
                new Class[]{Context.class}, int.class);
        if (dispatchResult.isSupported) {
            return (Integer) dispatchResult.result;
        }
        // An expired certificate stops here with -1, before the native library is loaded. If the
        // certificate cannot be read at all, getPemPeriodValidity returns true and the lookup goes
        // ahead.
        if (!getPemPeriodValidity(cxt, ASSET_FILE_NAME_CERT)) {
            return -1;
        }
        boolean isCertInit = false;
        // Only Error subclasses are caught, such as UnsatisfiedLinkError when the native library
        // is absent; isCertInit then stays false and the else branch is taken.
        try {
            System.loadLibrary("msaoaidsec");
            Q1LogUtils.d(Q1Tag.Q1_DEVICE, "packName:" + ASSET_FILE_NAME_CERT);
            // loadPemFromAssetFile returns "" when the asset cannot be read, so InitCert then
            // receives empty text.
            isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            Log.w(TAG, "CallFromReflect: 加载OAID成功");
        } catch (Error e) {
            Log.w(TAG, "CallFromReflect: 加载OAIDs失败" + e.getMessage());
            e.printStackTrace();
            isCertInit = false;
            Q1LogUtils.d(Q1Tag.Q1_DEVICE, "InitCert exception:" + e.getMessage());
        }
        Q1LogUtils.d(Q1Tag.Q1_DEVICE, "InitCert:" + isCertInit);

        if (isCertInit) {
            /*
             * 如果AAR为1.1.0或以上版本，当InitCert返回true时，调用这种情况下的InitSdk接口
             */
            try {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                Q1LogUtils.d(Q1Tag.Q1_DEVICE, "移动安全联盟1.1.0及以上版本");
                Log.w(TAG, "CallFromReflect: 移动安全联盟1.1.0及以上版本");
                // In this listener the interface's OnSupport(boolean, IdSupplier) does nothing;
                // identifiers are forwarded only from the lower-case onSupport(IdSupplier) method
                // below.
                return MdidSdkHelper.InitSdk(cxt, true, new IIdentifierListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    }

                    public void onSupport(IdSupplier _supplier) {
                        if (PatchProxy.proxy(new Object[]{_supplier}, this, changeQuickRedirect, false, 475,
                                new Class[]{IdSupplier.class}, void.class).isSupported) {
                            return;
                        }
                        // A null supplier ends the callback without notifying the listener.
                        if (_supplier == null) {
                            return;
                        }

                        String oaid = _supplier.getOAID();
                        String vaid = _supplier.getVAID();
                        String aaid = _supplier.getAAID();
                        boolean supported = _supplier.isSupported();
                        boolean limited = _supplier.isLimited();

                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "isSupported:" + supported + ",isLimited:" + limited);
                        Log.w(TAG, "isSupported:" + supported + ",isLimited:" + limited);
                        Log.w(TAG, "CallFromReflect: oaid = " + oaid);
                        if (_listener != null)
                            _listener.OnIdsAvalid(oaid, vaid, aaid);
                    }
                });
            } catch (Exception e) {
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.1.0及以上版本," + e.getMessage());
                e.printStackTrace();
            }

        } else {
            /*
             * 如果支持版本为1.0.23至1.0.30，当InitCert返回false时，调用这种情况下的InitSdk接口
             */
            try {

                // When the interface class is absent, Class.forName throws ClassNotFoundException,
                // which the catch below absorbs, letting the next fallback run.
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.23至1.0.30");
                return MdidSdkHelper.InitSdk(cxt, true, new IIdentifierListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier supplier) {
                        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, for
                        // the PatchProxy argument array.
                        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSupport ? (byte) 1 : (byte) 0), supplier},
                                this, changeQuickRedirect, false, 476,
                                new Class[]{boolean.class, IdSupplier.class}, void.class).isSupported) {
                            return;
                        }

                        if (supplier == null) {
                            return;
                        }
                        String oaid = supplier.getOAID();
                        String vaid = supplier.getVAID();
                        String aaid = supplier.getAAID();
                        // Unlike the branch above, this listener forwards identifiers from
                        // OnSupport and ignores the isSupport flag.
                        if (_listener != null)
                            _listener.OnIdsAvalid(oaid, vaid, aaid);
                    }

                    public void onSupport(IdSupplier supplier) {
                    }
                });
            } catch (Exception e) {
                Q1LogUtils.w(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.23至1.0.30 异常：" + e.getMessage());
                e.printStackTrace();
            }
        }

        try {
            // Reached only after both branches above threw. This attempt targets the
            // com.bun.supplier listener package and calls JLibrary.InitEntry before InitSdk.
            Class.forName("com.bun.supplier.IIdentifierListener");
            Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.13");
            JLibrary.InitEntry(cxt);
            return MdidSdkHelper.InitSdk(cxt, true, new com.bun.supplier.IIdentifierListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void OnSupport(boolean isSupport, com.bun.supplier.IdSupplier supplier) {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSupport ? (byte) 1 : (byte) 0), supplier},
                            this, changeQuickRedirect, false, 477,
                            new Class[]{boolean.class, com.bun.supplier.IdSupplier.class}, void.class).isSupported) {
                        return;
                    }

                    if (supplier == null) {
                        return;
                    }
                    String oaid = supplier.getOAID();
                    String vaid = supplier.getVAID();
                    String aaid = supplier.getAAID();
                    if (_listener != null)
                        _listener.OnIdsAvalid(oaid, vaid, aaid);
                }
            });
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.13 异常：" + e.getMessage());
            e.printStackTrace();
        }

        try {
            // The last fallback targets the com.bun.miitmdid.core listener package, again calling
            // JLibrary.InitEntry first.
            Class.forName("com.bun.miitmdid.core.IIdentifierListener");
            Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.10");
            JLibrary.InitEntry(cxt);
            return MdidSdkHelper.InitSdk(cxt, true, new com.bun.miitmdid.core.IIdentifierListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void OnSupport(boolean isSupport, com.bun.miitmdid.supplier.IdSupplier supplier) {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSupport ? (byte) 1 : (byte) 0), supplier},
                            this, changeQuickRedirect, false, 478,
                            new Class[]{boolean.class, com.bun.miitmdid.supplier.IdSupplier.class},
                            void.class).isSupported) {
                        return;
                    }
                    if (supplier == null) {
                        return;
                    }
                    String oaid = supplier.getOAID();
                    String vaid = supplier.getVAID();
                    String aaid = supplier.getAAID();
                    if (_listener != null)
                        _listener.OnIdsAvalid(oaid, vaid, aaid);
                }
            });
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.10 异常：" + e.getMessage());
            e.printStackTrace();
        }
        // Reached only when every InitSdk attempt threw.
        return -1;
    }

    /**
     * Reads the asset line by line and appends '\n' after each line, the last included, so a file
     * holding "A\r\nB" becomes "A\nB\n". It returns "" on IOException. Because the method is
     * static, PatchProxy is given a null receiver and true as its fourth argument.
     */
    public static String loadPemFromAssetFile(Context ctx, String certFileName) {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{ctx, certFileName}, null,
                changeQuickRedirect, true, 471, new Class[]{Context.class, String.class}, String.class);
        if (dispatchResult.isSupported) {
            return (String) dispatchResult.result;
        } else {
            try {
                InputStream in = ctx.getAssets().open(certFileName);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
                return sb.toString();
            } catch (IOException e) {
                Q1LogUtils.w(Q1Tag.Q1_DEVICE, "loadPemFromAssetFile failed:" + e.getMessage());
            }
            return "";
        }
    }

    /**
     * Returns false only when the certificate has expired; it returns true both for a current
     * certificate and when AssetsUtils.getPemPeriod gives null.
     */
    private boolean getPemPeriodValidity(Context ctx, String certFileName) {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{ctx, certFileName}, this,
                changeQuickRedirect, false, 473, new Class[]{Context.class, String.class}, boolean.class);
        if (dispatchResult.isSupported) {
            return (Boolean) dispatchResult.result;
        } else {
            X509Certificate x509Certificate = AssetsUtils.getPemPeriod(ctx, certFileName);
            if (x509Certificate != null) {
                Date dateNotAfter = x509Certificate.getNotAfter();
                Date dateNotBefore = x509Certificate.getNotBefore();
                BigInteger serialNumber = x509Certificate.getSerialNumber();
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String notBeforeDate = df.format(dateNotBefore);
                String notAfterDate = df.format(dateNotAfter);
                // Only the end date decides expiry; the start date and serial number are formatted
                // solely for the log.
                if (System.currentTimeMillis() >= dateNotAfter.getTime()) {
                    Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟，证书已经失效了，证书结束时间：" + notAfterDate + ",开始时间:" + notBeforeDate + ", 序列号:" + serialNumber.toString());
                    BigInteger cacheData = Q1CacheUtils.getSPreferencesData(SP_KEY_IS_REPORT, BigInteger.class);
                    // A cached serial equal to the current one means this expired certificate was
                    // already reported. A different serial, such as a newly bundled certificate
                    // that has also expired, is reported again.
                    if (cacheData != null && cacheData.compareTo(serialNumber) == 0) {
                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "获取到缓存中的文件的序列号:" + cacheData);
                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "获取到缓存中的文件，和当前证书的做对比，序列号一致，说明也已经上报过，不需要执行上报");
                        return false;
                    } else {
                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "判断没有上报过，标记已上报，下次不再上报");
                        // The serial is saved before the event is tracked, so on later runs this
                        // certificate is not reported again.
                        Q1CacheUtils.setSPreferencesData(SP_KEY_IS_REPORT, serialNumber);
                        // Tracks an "OAIDEfficacy" event carrying the PEM asset name, sent to the
                        // three report targets listed.
                        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_DEVICE)
                                .action("OAIDEfficacy")
                                .ext("pemName", ASSET_FILE_NAME_CERT)
                                .target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME)
                                .track();
                        // Both branches return false, so an expired certificate always skips the
                        // identifier lookup, whether or not it was just reported.
                        return false;
                    }
                }
            }

            return true;
        }
    }

}
