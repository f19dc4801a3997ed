/*
 * Records SDK calls and callbacks for automated testing while the shared-preference flag
 * q1_auto_test is "1". Each record becomes an entry appended to one static JSON array. After every
 * append, the whole array is wrapped in a root object with OS and sdkType fields and rewritten
 * over sdkApiData.json in the app's external cache directory. The public set...Call and
 * set...Callback helpers only fix the event type (0 for a call, 1 for a callback) and the sort
 * base (1000 init, 2000 login, 3000 pay) before handing off to setSDKData.
 */
package com.q1.sdk.autotest;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.util.SpUtils;
import com.q1.sdk.plugin.utils.SDKLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sdk接口测试以及调用结果相关处理
 */
public class ApiTestingData {
    // 静默方法类 从1000开始
    public static final int SORT_INIT = 1000;
    // 登录接口类 从2000开始
    public static final int SORT_LOGIN = 2000;
    // 支付接口类 从 3000开始
    public static final int SORT_PAY = 3000;

    /**
     * Stored as eventType: 0 marks an outgoing SDK call, 1 a callback result.
     */
    private static final int CALL_TYPE = 0;
    private static final int CALL_BACK_TYPE = 1;

    // 定义 JSON 数组用于存储数据
    private static JSONArray jsonArray = new JSONArray();
    /**
     * A fixed name, so each save replaces the same cache file instead of adding new ones.
     */
    private static final String FILE_NAME = "sdkApiData.json";

    /**
     * Frame 0 of a fresh Throwable is this method itself, so frame 1 names the caller; called from
     * inside a method named pay, it returns "pay".
     */
    public static String getCurrentMethodName() {
        // 创建异常实例，获取堆栈信息，下标1为调用此方法的方法
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        // 如果堆栈长度不小于2，则返回调用此方法的方法名
        if (stackTrace.length >= 2) {
            return stackTrace[1].getMethodName();
        } else {
            return "UnknownCaller";
        }
    }

    /**
     * 保存字节数据到外部存储公共下载目录（可指定子目录）中。
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param data     要保存的字节数据
     * @param mimeType 文件的 MIME 类型
     * @param subDir   子目录名称
     * @return 保存的文件，如果保存失败则返回 null
     */
    public static Object saveBytesToDownload(Context context, String fileName, byte[] data, String mimeType, String subDir) {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // A null or whitespace-only subDir writes straight into Downloads; subDir "logs" gives
            // Downloads/logs/fileName.
            File dir = subDir != null && !subDir.trim().isEmpty() ? new File(downloadsDir, subDir) : downloadsDir;
            // The mkdirs result is not checked; if the directory is still missing, opening the
            // stream throws and the method returns null.
            if (!dir.exists()) dir.mkdirs();

            File file = new File(dir, fileName);
            // append=false truncates any existing file, and try-with-resources closes the stream
            // on both success and failure.
            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                fos.write(data);
                fos.flush();
                SDKLogUtils.d("ApiTestingData.saveOrUpdateJsonToCache JSON写入成功，路径：" + file.getAbsolutePath());
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                SDKLogUtils.e("ApiTestingData.saveOrUpdateJsonToCache  写入失败：" + e.getMessage());
            }
        return null;
    }

    // 保存 JSON 数据到文件
    private static void saveJsonToCache(Context context, String jsonString) {
        // getExternalCacheDir can return null when shared storage is unavailable; the save is then
        // skipped, but the entry stays in the in-memory array for the next save.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            SDKLogUtils.d("ApiTestingData.saveJsonToCache, cacheDir is null");
            return;}
        File file = new File(cacheDir, FILE_NAME);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                boolean created = file.createNewFile();
                SDKLogUtils.d(created ? "ApiTestingData.saveOrUpdateJsonToCache 文件创建成功"
                        : "ApiTestingData.saveOrUpdateJsonToCache 文件创建失败");
            } else {
                SDKLogUtils.d("ApiTestingData.saveOrUpdateJsonToCache, 文件已存在，准备更新");
            }
            // append=false 表示每次全量覆盖
            fos = new FileOutputStream(file, false);
            // Encoded as UTF-8 explicitly, independent of the device's default charset.
            byte[] bytes = jsonString.getBytes("UTF-8");
            fos.write(bytes);
            fos.flush();
            SDKLogUtils.d("ApiTestingData.saveOrUpdateJsonToCache JSON写入成功，路径：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            SDKLogUtils.e("ApiTestingData.saveOrUpdateJsonToCache  写入失败：" + e.getMessage());
        } finally {
            try {
                // Closed in finally so the stream is released even after a failed write; an error
                // on close is ignored.
                if (fos != null) fos.close();
            } catch (IOException ignored) {}
        }
}
    public static Object saveTextToDownload(Context context, String fileName, String content, String subDir) {
        // getBytes() here uses the platform default charset, unlike the explicit UTF-8 in
        // saveJsonToCache.
        byte[] data = content.getBytes();
        return saveBytesToDownload(context, fileName, data, "text/plain", subDir);
    }

    /**
     * 录入对外接口调用数据
     */
    public static void setSDKData(String functionName, String callbackParams, int type, int sortId) {

        SDKLogUtils.d("ApiTestingData.setSDKData functionName = " + functionName);
        SDKLogUtils.d("ApiTestingData.setSDKData callbackParams = " + callbackParams);
        // The flag is re-read on every call, so recording follows the current preference; any
        // value but "1", including a missing one, turns it off.
        if (!"1".equals(SpUtils.getString("q1_auto_test"))) {
            Log.d("TAG", "ApiTestingData.saveOrUpdateJsonToCache,没有开启自动化测试");
            return;
        }
        try {
            // 根对象及本次调用的数据对象
            JSONObject rootObject   = new JSONObject();
            JSONObject singleObject = new JSONObject();

            rootObject.put("OS", "Android");
            rootObject.put("sdkType", "CN");

            // 本次调用的数据追加到数组中
            singleObject.put("sortId", sortId);
            singleObject.put("functionName", functionName);
            singleObject.put("eventType", type);
            singleObject.put("time", System.currentTimeMillis());
            // callbackParams must be a JSON object string; "" stands for an empty one. Any other
            // non-object string throws here, and the exception is caught before the entry reaches
            // the array.
            singleObject.put("callbackParams", "".equals(callbackParams) ? new JSONObject() : new JSONObject(callbackParams));
            // The static array holds every entry since the class was loaded, so each save writes
            // the full history; the append happens before saving, so the entry is kept even if the
            // write fails.
            jsonArray.put(singleObject);

            // The root object is rebuilt on each call but points at the shared array, so the file
            // lists all entries in call order.
            rootObject.put("result", jsonArray);

            // 保存到缓存目录
            saveJsonToCache(Q1ContextWrapper.getContext(), rootObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sdk初始化 调用参数
     */
    public static void setSDKInitDataCall(String functionName, String callbackParams) {
        // Call-type entry under the init sort; the other five helpers differ only in these last
        // two arguments.
        setSDKData(functionName, callbackParams, CALL_TYPE, SORT_INIT);
    }

    /**
     * sdk登录 调用参数
     */
    public static void setSDKLoginDataCall(String functionName, String callbackParams) {
        setSDKData(functionName, callbackParams, CALL_TYPE, SORT_LOGIN);
    }

    /**
     * sdk支付 调用参数
     */
    public static void setSDKPayDataCall(String functionName, String callbackParams) {
        setSDKData(functionName, callbackParams, CALL_TYPE, SORT_PAY);
    }

    /**
     * sdk回调方法 回调参数
     */
    public static void setSDKInitDataCallback(String functionName, String callbackParams) {
        setSDKData(functionName, callbackParams, CALL_BACK_TYPE, SORT_INIT);
    }

    /**
     * sdk回调方法 回调参数
     */
    public static void setSDKLoginDataCallback(String functionName, String callbackParams) {
        setSDKData(functionName, callbackParams, CALL_BACK_TYPE, SORT_LOGIN);
    }

    /**
     * sdk回调方法 回调参数
     */
    public static void setSDKPayDataCallback(String functionName, String callbackParams) {
        setSDKData(functionName, callbackParams, CALL_BACK_TYPE, SORT_PAY);
    }
}
