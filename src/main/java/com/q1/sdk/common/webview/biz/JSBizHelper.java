/*
 * Connects an H5 page shown in a WVJB web view to native SDK features, in both directions.
 * triggerNativeEvent parses what the page sent into a JsEvent and, by event name, closes the page,
 * answers through the bridge callback, opens the share or map dialog, reports events, fetches the
 * session token, saves an image or posts to LiveDataBus. triggerJSEvent goes the other way: it
 * wraps a name and a message and calls the page's "triggerJSEvent" handler. One lazily created
 * instance is shared, and it keeps the last user info read by getAccessToken.
 */
package com.q1.sdk.common.webview.biz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.cache.reflect.TypeToken;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.net.httpconnection.callback.DownloadCallback;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.util.GsonUtils;
import com.q1.common.util.HttpUtils;
import com.q1.common.util.ToastUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.JsEvent;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.MapRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ImageSaveUtil;
import com.q1.sdk.common.utils.Q1HelperUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.WVJBWebViewClient;
import com.q1.sdk.core.R;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.data.UserData;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS业务执行工具类
 *
 */
public class JSBizHelper {

    /**
     * Every method first passes its arguments to PatchProxy.proxy with this field; when the result
     * reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only inside the class lock in getInstance and never reset, so all callers share one
     * helper and its userInfo.
     */
    private static JSBizHelper sInstance;
    /**
     * Written by getAccessToken twice: once at the start and again inside the refresh callback.
     * Because the instance is shared, a later call can replace the value an earlier pending call
     * set.
     */
    UserInfo userInfo;

    /**
     * Double-checked locking. The first null check avoids locking on every call, and the second
     * check inside the lock ensures that threads racing on the first call still create only one
     * instance.
     */
    public static JSBizHelper getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 3014, new Class[]{}, JSBizHelper.class);
        if (proxyResult.isSupported) {
            return (JSBizHelper) proxyResult.result;
        }

        if (sInstance == null) {
            synchronized (JSBizHelper.class) {
                if (sInstance == null) {
                    sInstance = new JSBizHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 手动唤起软键盘
     *
     * @param editText
     */
    public void showSoftInputFromWindow(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 3018, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }

        // requestFocus does not succeed on a view that is not visible, so the view is shown for
        // the moment it takes focus and then hidden again. It keeps the focus while invisible. No
        // input-method call is made here; only the focus moves.
        editText.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setVisibility(View.INVISIBLE);
    }

    /**
     * 触发js层注册事件
     *
     * @param bridgeClient
     * @param eventName    js层先注册的事件名称
     * @param msg          参数
     */
    public void triggerJSEvent(WVJBWebViewClient bridgeClient, String eventName, Object msg) {
        if (PatchProxy.proxy(new Object[]{bridgeClient, eventName, msg}, this, changeQuickRedirect, false, 3019, new Class[]{WVJBWebViewClient.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // The page receives {"eventName": name, "msg": msg}. With org.json, putting a null msg
        // removes the key, so the page then sees only eventName.
        Q1LogUtils.d(getTag(), "triggerJSEvent eventName:" + eventName + ",msg:" + msg);
        JSONObject obj = new JSONObject();
        try {
            obj.put("eventName", eventName);
            obj.put("msg", msg);
            // The page's reply is ignored; the empty callback exists only to satisfy callHandler.
            bridgeClient.callHandler("triggerJSEvent", obj, new WVJBWebViewClient.WVJBResponseCallback() {
                @Override
                public void callback(Object data) {
                }
            });
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number value. In that case nothing
            // is sent to the page.
            e.printStackTrace();
        }
    }

    /**
     * 触发原生层注册事件
     *
     * @param activity  当前页面
     * @param object    接收的参数
     * @param callback  回调给js
     * @param jsHandler js事件
     */
    public void triggerNativeEvent(Activity activity, final Object object, WVJBWebViewClient.WVJBResponseCallback callback, JSInterface jsHandler) {

        if (PatchProxy.proxy(new Object[]{activity, object, callback, jsHandler}, this, changeQuickRedirect, false, 3015, new Class[]{Activity.class, Object.class, WVJBWebViewClient.WVJBResponseCallback.class, JSInterface.class}, Void.TYPE).isSupported) {
            return;
        }

        // The raw bridge payload is reparsed from its toString form. A parse failure and a null
        // result both end the call below, with no reply to the page.
        JsEvent jsEvent = null;
        try {
            jsEvent = GsonUtils.toBean(object.toString(), JsEvent.class);
        } catch (Exception e) {
            Q1LogUtils.w(getTag(), "triggerNativeEvent jsEvent gson exception:" + e.getMessage());
        }
        if (jsEvent == null) {
            Q1LogUtils.d(getTag(), "get JsEvent is null:");
            return;
        }

        Q1LogUtils.d(getTag(), "triggerNativeEvent eventName:" + jsEvent.getEventName() + ",msg:" + jsEvent.getMsg());
        // Unknown names are only logged. Branches that reply check the callback first and return
        // without acting when it is null.
        switch (jsEvent.getEventName()) {
            case "close":
                if (jsHandler != null)
                    jsHandler.finishPage();
                break;
            // Echoes the original payload, not the parsed JsEvent, back to the page and then
            // closes it. With a null callback the branch returns before finishPage, so the page
            // stays open.
            case "submit":
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(object);
                if (jsHandler != null)
                    jsHandler.finishPage();
                break;
            // Share and navigation both need a non-null msg. Without one they return before any
            // dialog, and "openNaviApp" also sends no reply.
            case "thirdShare":
                if (jsEvent.getMsg() == null) {
                    Q1LogUtils.w(getTag(), "thirdShare  jsEvent.getMsg() is null:");
                    return;
                }
                showThirdShareDialog(activity, jsEvent.getMsg(), jsHandler);
                break;
            case "openNaviApp":
                if (jsEvent.getMsg() == null) {
                    Q1LogUtils.w(getTag(), "openNaviApp  jsEvent.getMsg() is null:");
                    return;
                }
                showThirdMapDialog(activity, jsEvent.getMsg(), callback);
                break;
            case "showKeyboard":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, showKeyboard");
                if (jsHandler != null)
                    jsHandler.showKeyboard();
                break;
            // The reply can arrive later, after getAccessToken has refreshed an expired session.
            case "getSdkToken":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, sdkToken");
                if (isJsCallbackNull(callback))
                    return;
                getAccessToken(callback);
                break;
            case "report":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, report");
                H5Report(jsEvent);
                break;
            // msg must be a String URL here. The ACTION_VIEW intent is started directly from the
            // given activity.
            case "openBrowser":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, openBrowser");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) jsEvent.getMsg()));
                activity.startActivity(intent);
                break;
            // The only check branch that parses the info string into a JSONObject before replying;
            // if parsing fails, the page gets no reply. The other check branches pass the helper's
            // value through unchanged. Every branch calls its getter twice, once for the log and
            // once for the reply.
            case "checkSdkApiInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,checkSdkApiInfo，获取展示信息参数" + Q1HelperUtils.getSdkApiInfo());
                if (isJsCallbackNull(callback))
                    return;
                try {
                    callback.callback(new JSONObject(Q1HelperUtils.getSdkApiInfo()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "checkSdkEnvironmInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取环境信息检测参数" + Q1HelperUtils.getSdkEnvironmInfo());
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(Q1HelperUtils.getSdkEnvironmInfo());
                break;
            case "checkSdkPermissionInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取权限检测参数" + Q1HelperUtils.getSdkPermissionInfo());
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(Q1HelperUtils.getSdkPermissionInfo());
                break;
            case "checkSdkThirdInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取集成检测第三方参数" + Q1HelperUtils.getSdkThirdInfo());
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(Q1HelperUtils.getSdkThirdInfo());
                break;
            case "checkSdkLocalInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取集成检测本地参数" + Q1HelperUtils.getSdkLocalInfo());
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(Q1HelperUtils.getSdkLocalInfo());
                break;
            case "showSdkKeyInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取展示信息参数" + Q1HelperUtils.getSdkKeyInfo());
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(Q1HelperUtils.getSdkKeyInfo());
                break;
            case "checkUnitySdkEventInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,checkUnitySdkEventInfo，获取展示信息参数" + Q1HelperUtils.getUnitySDKEventInfo());
                if (isJsCallbackNull(callback))
                    return;
                callback.callback(Q1HelperUtils.getUnitySDKEventInfo());
                break;
            case "saveImage":
                try {
                    // msg is serialized back to JSON with Gson and reread with org.json. A missing
                    // "url" key makes getString throw, and that ends in the catch below without a
                    // toast.
                    JSONObject json = new JSONObject(GsonUtils.toJson(jsEvent.getMsg()));
                    String url = json.getString("url");
                    if (TextUtils.isEmpty(url)) {
                        Q1Logger.w(url + " 图片下载失败：图片的url为空");
                        ToastUtils.makeText(ResUtils.getString(R.string.q1_h5_download_fail));
                        return;
                    }

                    // Builds a unique temp path in the app's external Downloads folder, for
                    // example <downloads>/Q1_H5_Image/<currentTimeMillis>data. Two saves in the
                    // same millisecond would share one path.
                    String localPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Q1_H5_Image" + File.separator + System.currentTimeMillis() + "data";
                    HttpUtils.download(url, localPath, new DownloadCallback() {
                        @Override
                        public void onProgressUpdate(int progress) {
                        }

                        @Override
                        public void onSuccess() {
                            Q1Logger.d(url + " 图片下载成功");
                            // 在子线程中解析图片并保存到相册
                            new Thread(() -> {
                                Bitmap sourceBmp = BitmapFactory.decodeFile(localPath);
                                if (null == sourceBmp) {
                                    Q1Logger.w(url + " 图片解析失败");
                                    toastMsg(R.string.q1_h5_save_fail);
                                    return;
                                }

                                boolean success = ImageSaveUtil.saveImageToGallery(activity, sourceBmp);
                                if (success) {
                                    Q1Logger.d(url + " 图片保存相册成功");
                                    toastMsg(R.string.q1_h5_save_suc);
                                    File file = new File(localPath);
                                    // The downloaded file is deleted only after a successful
                                    // gallery save; after a decode or save failure it stays on
                                    // disk.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } else {
                                    Q1Logger.w(url + " 图片保存相册失败");
                                    toastMsg(R.string.q1_h5_save_fail);
                                }
                            }).start();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Q1Logger.w(url + " 图片下载失败：" + throwable.toString());
                            ToastUtils.makeText(ResUtils.getString(R.string.q1_h5_download_fail));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "homePageTask":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, homePageTask");
                // Only posts true to the red-packet bus key. Whatever observes that key does the
                // work, and the page gets no reply.
                LiveDataBus.get().with(CommonBusConstant.RedPacket.receive).setValue(true);
                break;
            default:
                Q1LogUtils.i(getTag(), "eventName not achieve");
                break;
        }
    }

    /**
     * 上报H5数据
     *
     * @param jsEvent
     */
    private void H5Report(JsEvent jsEvent) {
        // Expects msg to print as JSON shaped like {"action":..., "extra":{...}, "type":[...]}. A
        // null msg returns at once; a malformed one ends in the JSONException catch.
        if (PatchProxy.proxy(new Object[]{jsEvent}, this, changeQuickRedirect, false, 3020, new Class[]{JsEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (jsEvent.getMsg() == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsEvent.getMsg().toString());
            String action = jsonObject.optString("action");
            JSONObject extraJson = jsonObject.optJSONObject("extra");
            JSONArray typeArray = jsonObject.optJSONArray("type");
            // Defaults are empty collections, so a missing "extra" reports no extra fields and a
            // missing "type" leaves targetSet empty, which blocks the report below.
            Map<String, String> extraMap = new HashMap<>();
            Set<String> typeSet = new HashSet<>();
            Set<ReportTarget> targetSet = new HashSet<>();
            if (null != extraJson) {
                extraMap = GsonUtils.toBean(extraJson.toString(), extraMap.getClass());
            }

            if (null != typeArray) {
                Gson gson = new Gson();
                typeSet = gson.fromJson(typeArray.toString(), new TypeToken<HashSet<String>>() {
                }.getType());
                Q1LogUtils.i(getTag(), "triggerNativeEvent->H5Report, report type:" + typeSet.toString());

                // Maps type codes to targets: "1" to THINKING_SDK, "2" to THINKING_GAME, "0" to
                // BC_USER plus THINKING_SDK. For example, ["0","2"] gives {BC_USER, THINKING_SDK,
                // THINKING_GAME}; the set drops the duplicate THINKING_SDK for ["0","1"], and
                // other codes are ignored.
                if (typeSet.contains("1")) {
                    targetSet.add(ReportTarget.THINKING_SDK);
                }
                if (typeSet.contains("2")) {
                    targetSet.add(ReportTarget.THINKING_GAME);
                }

                if (typeSet.contains("0")) {
                    targetSet.add(ReportTarget.BC_USER);
                    targetSet.add(ReportTarget.THINKING_SDK);
                }

                Q1LogUtils.i(getTag(), "triggerNativeEvent->H5Report, report reportTargets:" + targetSet.toString());
            }

            // Nothing is tracked unless at least one known type code was sent.
            if (targetSet.size() <= 0) {
                Q1LogUtils.w(getTag(), "triggerNativeEvent->H5Report, 没有指定上报类型，禁止上报！！！");
                return;
            }

            // A missing "action" reaches the builder as "", because optString returns an empty
            // string.
            Q1Logger.builder(ReportFrom.FROM_SDK, getTag())
                    .action(action)
                    .target(targetSet)
                    .ext(extraMap)
                    .track();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户session，过期时先刷新
     *
     * @param callback
     */
    public void getAccessToken(WVJBWebViewClient.WVJBResponseCallback callback) {
        // callback is used without a null check, so callers must pass a non-null one;
        // triggerNativeEvent checks it before calling.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3021, new Class[]{WVJBWebViewClient.WVJBResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        userInfo = UserData.getInstance().getUserInfo();
        if (userInfo == null) {
            Q1LogUtils.e(getTag(), "getAccessToken error, userInfo is null！！！！");
            callback.callback(getJSONObject("userInfo is null", false));
            return;
        }

        // exp is compared in seconds, so the current millis are divided by 1000. With exp 1000, a
        // time of 1000 s still returns the current session; 1001 s triggers a refresh.
        long timeS = System.currentTimeMillis() / 1000;
        if (timeS > userInfo.getExp()) {
            // The refresh is requested by posting an InnerCallback on the refreshSession bus key.
            // Whatever observes that key must do the refresh and then call onSuccess or onFailure,
            // or the page never gets an answer.
            LiveDataBus.get().with(CommonBusConstant.H5WebShare.refreshSession).setValue(new InnerCallback<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    // After a refresh the user info is read again from UserData, not from the copy
                    // held before, so the new session is returned.
                    userInfo = UserData.getInstance().getUserInfo();
                    if (userInfo == null) {
                        Q1LogUtils.e(getTag(), "token过期重新获取，refreshSession error, userInfo is null！！！！");
                        callback.callback(getJSONObject("userInfo is null", false));
                        return;
                    }
                    callback.callback(userInfo.getSession());
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    Q1LogUtils.w(getTag(), "getAccessToken onFailure，errorCode：" + errorCode + ", msg:" + msg);
                    // Failures reach the page as {"success":false,"message":msg}. A null msg
                    // leaves out the message key.
                    callback.callback(getJSONObject(msg, false));
                }
            });
        } else {
            callback.callback(userInfo.getSession());
        }
    }

    /**
     * 在原生dialog显示分享渠道
     */
    private void showThirdShareDialog(Activity activity, Object message, JSInterface jsInterface) {
        if (PatchProxy.proxy(new Object[]{activity, message, jsInterface}, this, changeQuickRedirect, false, 3025, new Class[]{Activity.class, Object.class, JSInterface.class}, Void.TYPE).isSupported) {
            return;
        }

        ThirdShareInfo thirdShareInfo = null;
        try {
            // A Gson round trip turns the loosely typed msg into ThirdShareInfo. Fields that do
            // not match are left at their defaults, not rejected.
            thirdShareInfo = GsonUtils.toBean(GsonUtils.toJson(message), ThirdShareInfo.class);
        } catch (Exception e) {
            Q1LogUtils.e(getTag(), "triggerNativeEvent thirdShareInfo gson exception:" + e.getMessage());
        }
        if (thirdShareInfo == null) {
            Q1LogUtils.w(getTag(), "thirdShareInfo is null:");
            return;
        }

        // The observer is registered before the dialog is shown, so a share result posted on
        // sendJsEvent while the dialog is open is seen. It removes itself after the first value,
        // true or false, so each dialog delivers at most one shareSuccess event.
        LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    if (jsInterface != null) {
                        Q1LogUtils.w(getTag(), "thirdShareInfo 发送分享成功事件给H5");
                        // Sends {"eventName":"shareSuccess"} to the page through the JSInterface.
                        // Without a jsInterface, the success is consumed silently.
                        jsInterface.sendJsEvent(getSendJSONObject());
                    }
                }
                LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).removeObserver(this);
            }
        });

        // The source is set to 1 on every share started from the web page, before the dialog
        // receives the object.
        thirdShareInfo.setSource(1);
        UIManager.getInstance().show(CommonUIWindow.ThirdShareDialog, activity, thirdShareInfo);
    }

    /**
     * 显示第三方地图的弹窗
     */
    private void showThirdMapDialog(Activity activity, Object mapInfo, WVJBWebViewClient.WVJBResponseCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, mapInfo, callback}, this, changeQuickRedirect, false, 3024, new Class[]{Activity.class, Object.class, WVJBWebViewClient.WVJBResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // The dialog is offered only when the repository lists at least one map entry for this
        // activity. A null or empty list takes the "not installed" path.
        List<MapInfo> mapInfoList = CacheFactory.obtainRepository(MapRepository.class).getMapList(activity);
        if (mapInfoList != null && mapInfoList.size() > 0) {
            MapInfo destination = null;
            try {
                destination = GsonUtils.toBean(GsonUtils.toJson(mapInfo), MapInfo.class);
            } catch (Exception e) {
                Q1LogUtils.e(getTag(), "triggerNativeEvent openNaviApp exception:" + e);
            }
            // An unparseable destination returns without tracking or replying, so the page gets no
            // answer in this case.
            if (destination == null) {
                Q1LogUtils.d(getTag(), "mapinfo is null:");
                return;
            }

            Q1LogUtils.d(getTag(), "mapinfo:" + destination);
            String szMessage = "拉起地图导航成功";
            // Tracking with code 1 happens before the dialog is shown. Success here means only
            // that the dialog was opened, not that navigation started.
            trackResult(szMessage, 1);
            UIManager.getInstance().show(CommonUIWindow.ThirdMapDialog, activity, destination);
            if (isJsCallbackNull(callback)) {
                return;
            }
            callback.callback(getJSONObject(szMessage, true));
        } else {
            String szMessage = "您尚未安装地图";
            // The tip is shown on the repository's current activity, not on the activity passed
            // in.
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), szMessage);
            trackResult(szMessage, 0);
            if (isJsCallbackNull(callback)) {
                return;
            }
            callback.callback(getJSONObject(szMessage, false));
        }
    }

    /**
     * 上报地图拉起埋点
     *
     * @param message
     * @param code
     */
    private void trackResult(String message, int code) {
        if (PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 3022, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Reports the navigation event with the same message text sent to the page and a code of 1
        // for shown or 0 for no map available.
        HashMap<String, Object> params = new HashMap<>();
        params.put(ReportConstants.MESSAGE, message);
        params.put(ReportConstants.CODE, code);
        Q1Logger.report(ReportConstants.NAVI_CALL_SELECT_SHEET, params, getTag());
    }

    private JSONObject getJSONObject(String message, boolean success) {
        // The boolean is passed to the proxy boxed as a Byte of 1 or 0, while the declared
        // parameter type stays boolean.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3023, new Class[]{String.class, boolean.class}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }

        // Builds the standard reply {"success": bool, "message": text}. A null message drops the
        // key, so getJSONObject(null, false) yields {"success":false}.
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("message", message);
        } catch (JSONException e) {
            Q1LogUtils.d(getTag(), "jsonException" + e.getMessage());
        }
        return json;
    }

    /**
     * 判断原生注册的方法的回调是否为空
     *
     * @param callback 回调给H5的对象
     * @return
     */
    public boolean isJsCallbackNull(WVJBWebViewClient.WVJBResponseCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3026, new Class[]{WVJBWebViewClient.WVJBResponseCallback.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Returning true tells the caller to abandon the event. Callers return at once, so no
        // later step of that event runs.
        if (callback == null) {
            Q1LogUtils.e(getTag(), "registerHandler callback is null");
            return true;
        }
        return false;
    }

    /**
     * 拼装给h5 分享成功的json数据
     *
     * @return
     */
    private JSONObject getSendJSONObject() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3027, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }

        // putOpt skips null values, but the constant is never null, so the result is always
        // {"eventName":"shareSuccess"} unless JSONException occurs, in which case null is
        // returned.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("eventName", "shareSuccess");
            return jsonObject;
        } catch (JSONException e) {
            Q1LogUtils.e(getTag(), "jsonException" + e.getMessage());
            return null;
        }
    }

    private Q1Tag getTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3017, new Class[]{}, Q1Tag.class);
        if (proxyResult.isSupported) {
            return (Q1Tag) proxyResult.result;
        }
        // All logs and reports from this helper share the tag of Q1JsWebObject.
        return Q1Object.Q1JsWebObject.getTag();
    }

    private void toastMsg(final int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 3016, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Posts to the UI thread of whatever activity the ContextRepository holds at call time, so
        // callers on background threads, such as the image-save thread, can show a toast. The
        // Runnable runs its own PatchProxy check, with itself as the target, before making the
        // toast.
        CacheFactory.obtainRepository(ContextRepository.class).getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3034, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.makeText(ResUtils.getString(resId));
            }
        });
    }
}
