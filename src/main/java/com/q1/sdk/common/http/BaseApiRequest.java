/*
 * Serves as the base for API request classes. It assembles sorted public parameters, signs
 * parameter maps (an HMAC-SHA256 with the app key, or an MD5 digest for coupons), URL-encodes
 * them, and sends GET, POST and PATCH calls through HttpUtils with a response callback built from
 * the url, method, params and the current viewID. Headers live in the instance's mHeaders map,
 * which setHeaderToken, setParentalControlActive and setEmulatorLogin add to or remove from; the
 * map persists between calls, and only the *WithHeaders variants pass it to HttpUtils. Subclasses
 * supply the bearer token through accessToken(). Every method except setViewID and accessToken
 * first offers its arguments to PatchProxy.proxy, and when the result is supported it returns that
 * result or returns early instead of running its own body.
 */
package com.q1.sdk.common.http;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.helper.EmulatorHelper;
import com.q1.sdk.common.helper.HMACSHA256Helper;
import com.q1.sdk.common.helper.ParentalControlHelper;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.TimeUtils;

import java.net.URLEncoder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public abstract class BaseApiRequest {
    /**
     * Shared by every PatchProxy.proxy call in this class; each call also passes its own numeric
     * id and its argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Named true and false values for the showLoading argument of the request methods.
     */
    protected final boolean sShowLoading = true;
    protected final boolean sUnShowLoading = false;

    /**
     * Headers accumulate across requests on the same instance: a key set by one call stays until a
     * setter removes it, so an Authorization entry from an earlier request is still present later.
     */
    protected final Map<String, Object> mHeaders = new HashMap<>();
    /**
     * Copied into every response callback built after it is set; it holds the empty string until
     * setViewID is called.
     */
    protected String viewID = "";

    /**
     * Falls back to the HTTP object's tag when PatchProxy.proxy does not supply one.
     */
    private Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 806, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1HttpObject.getTag();
    }

    /**
     * Used only by setHeaderToken, which appends the returned value after "Bearer "; a null return
     * becomes the text "Bearer null" through string concatenation.
     */
    public abstract String accessToken();

    /**
     * When PatchProxy.proxy reports a result, that callback is returned and none is built here.
     */
    public <T> DefaultResponseCallback<T> getEncryptResponseCallback(String url, boolean showLoading, String method, Map<String, Object> params, InnerCallback<T> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), method, params, callback}, this, changeQuickRedirect, false, 819, new Class[]{String.class, Boolean.TYPE, String.class, Map.class, InnerCallback.class}, DefaultResponseCallback.class);
        if (result.isSupported) {
            return (DefaultResponseCallback) result.result;
        }
        // viewID is read when the callback is built, so a later setViewID does not change a
        // callback that already exists.
        return new Q1EncryptResponseCallback.Builder().url(url).showLoading(showLoading).method(method).callback(callback).viewId(this.viewID).params(params).build();
    }

    public <T> void getJson(String url, boolean showLoading, Map<String, Object> params, InnerCallback<T> callback) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), params, callback}, this, changeQuickRedirect, false, 815, new Class[]{String.class, Boolean.TYPE, Map.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the parental-control entry in mHeaders, although this plain GET does not send
        // mHeaders.
        setParentalControlActive();
        HttpUtils.get(url, params, getQ1ResponseCallback(url, showLoading, "get", params, callback));
    }

    public <T> void getJsonWithHeaders(String url, boolean showLoading, Map<String, Object> params, InnerCallback<T> callback) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), params, callback}, this, changeQuickRedirect, false, 816, new Class[]{String.class, Boolean.TYPE, Map.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The token and parental-control headers are both refreshed before mHeaders is handed to
        // HttpUtils, so this request carries their current values.
        setHeaderToken();
        setParentalControlActive();
        // Only the header names are logged, so the bearer token value does not appear in the log.
        Q1LogUtils.d(getTag(), "getJsonWithHeaders to url:" + url + ", mHeaders: " + mHeaders.keySet().toString());
        HttpUtils.get(url, params, mHeaders, getQ1ResponseCallback(url, showLoading, "get", params, callback));
    }

    public Map<String, Object> getPublicParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 807, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Natural String ordering sorts the keys as appid, clienttype, encryptflag, pid,
        // timestamp, uuid. A key that is not a String would fail the cast in the Object overload
        // with a ClassCastException.
        Map<String, Object> publicParams = new TreeMap<>(new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 826, new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return o1.compareTo(o2);
            }

            @Override
            public int compare(Object o1, Object o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 827, new Class[]{Object.class, Object.class}, Integer.TYPE);
                return result.isSupported ? ((Integer) result.result).intValue() : compare((String) o1, (String) o2);
            }
        });
        // A new map is built on each call, so timestamp reflects the moment of this call, and
        // changing the returned map does not affect later calls.
        final GameConfigRepository gameConfigRepository = CacheFactory.obtainRepository(GameConfigRepository.class);
        publicParams.put("pid", gameConfigRepository.getPid());
        publicParams.put("appid", Q1MetaUtils.appId());
        final DeviceRepository deviceRepository = CacheFactory.obtainRepository(DeviceRepository.class);
        publicParams.put("uuid", deviceRepository.getUuid());
        publicParams.put("clienttype", 2);
        publicParams.put("timestamp", TimeUtils.getNowTimeStamp());
        publicParams.put("encryptflag", 4);
        return publicParams;
    }

    public <T> DefaultResponseCallback<Response<Object>> getQ1ResponseCallback(String url, boolean showLoading, String method, Map<String, Object> params, InnerCallback<T> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), method, params, callback}, this, changeQuickRedirect, false, 817, new Class[]{String.class, Boolean.TYPE, String.class, Map.class, InnerCallback.class}, DefaultResponseCallback.class);
        if (result.isSupported) {
            return (DefaultResponseCallback) result.result;
        }
        // Every request method in this class uses this builder, passing the method in lower case
        // as get, post or patch.
        return new Q1ResponseCallback.Builder().url(url).showLoading(showLoading).method(method).callback(callback).viewId(this.viewID).params(params).build();
    }

    public <T> DefaultResponseCallback<T> getStringResponseCallback(String url, boolean showLoading, String method, Map<String, Object> params, InnerCallback<T> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), method, params, callback}, this, changeQuickRedirect, false, 818, new Class[]{String.class, Boolean.TYPE, String.class, Map.class, InnerCallback.class}, DefaultResponseCallback.class);
        if (result.isSupported) {
            return (DefaultResponseCallback) result.result;
        }
        return new Q1StringResponseCallback.Builder().url(url).showLoading(showLoading).method(method).callback(callback).viewId(this.viewID).params(params).build();
    }

    public <T> void patchJsonWithHeaders(String url, boolean showLoading, Map<String, Object> params, InnerCallback<T> callback) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), params, callback}, this, changeQuickRedirect, false, 812, new Class[]{String.class, Boolean.TYPE, Map.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        setHeaderToken();
        setParentalControlActive();
        // PATCH always sends mHeaders, after the token and parental-control headers are refreshed.
        HttpUtils.patchJson(url, params, mHeaders, getQ1ResponseCallback(url, showLoading, "patch", params, callback));
    }

    public <T> void postJson(String url, boolean showLoading, Map<String, Object> params, InnerCallback<T> callback) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), params, callback}, this, changeQuickRedirect, false, 813, new Class[]{String.class, Boolean.TYPE, Map.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        setParentalControlActive();
        HttpUtils.postJson(url, params, getQ1ResponseCallback(url, showLoading, "post", params, callback));
    }

    public <T> void postJsonWithHeaders(String url, boolean showLoading, Map<String, Object> params, InnerCallback<T> callback) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(showLoading ? (byte) 1 : (byte) 0), params, callback}, this, changeQuickRedirect, false, 814, new Class[]{String.class, Boolean.TYPE, Map.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        setHeaderToken();
        setParentalControlActive();
        HttpUtils.postJson(url, params, mHeaders, getQ1ResponseCallback(url, showLoading, "post", params, callback));
    }

    /**
     * Adds a sign entry to params in place. The entries are copied into a case-insensitively
     * sorted map, joined by StringUtil.convertMap2String, followed by the key when it is neither
     * null nor empty, lowercased as a whole, and passed to HMACSHA256Helper.getMD5. A sign entry
     * already in params is part of the digest input.
     */
    public void putCouponSign(Map<String, Object> params, String key) {
        if (PatchProxy.proxy(new Object[]{params, key}, this, changeQuickRedirect, false, 803, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keys are ordered case-insensitively for the coupon signature
        Map<String, Object> sortedParams = new TreeMap<>(new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 822, new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                // Keys that differ only in case compare equal. If params holds both "Id" and "id",
                // the sorted copy keeps one entry: the key inserted first, holding the value
                // inserted last.
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }

            @Override
            public int compare(Object o1, Object o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 823, new Class[]{Object.class, Object.class}, Integer.TYPE);
                return result.isSupported ? ((Integer) result.result).intValue() : compare((String) o1, (String) o2);
            }
        });
        sortedParams.putAll(params);
        String paramString = StringUtil.convertMap2String(sortedParams);
        // With key "K", the digest input is the joined string plus "K", lowercased afterwards, so
        // the case of the key never affects the result.
        params.put("sign", HMACSHA256Helper.getMD5((key != null && !key.isEmpty() ? paramString + key : paramString).toLowerCase()));
    }

    /**
     * Signs and then URL-encodes params in place, and returns the raw, unencoded signature.
     */
    public String putSignParams(Map<String, Object> params, Map<String, Object> bodyParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, bodyParams}, this, changeQuickRedirect, false, 802, new Class[]{Map.class, Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Map<String, Object> publicParams = new TreeMap<>(new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 820, new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return o1.compareTo(o2);
            }

            @Override
            public int compare(Object o1, Object o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 821, new Class[]{Object.class, Object.class}, Integer.TYPE);
                return result.isSupported ? ((Integer) result.result).intValue() : compare((String) o1, (String) o2);
            }
        });
        // The sorted copy is what gets signed, so body is only part of the signature input and is
        // never added to params. A "body" key already in params is replaced in the copy when
        // bodyParams is non-empty.
        publicParams.putAll(params);
        if (bodyParams != null && bodyParams.size() > 0) {
            publicParams.put("body", GsonUtils.toJson(bodyParams));
        }
        // Signing happens before sign is put and before encoding, so the signature covers the raw
        // values and excludes itself. The returned string is the value before encoding, while
        // params ends up holding its encoded form.
        String sign = HMACSHA256Helper.sha256_HMAC(StringUtil.convertMap2String(publicParams), Q1MetaUtils.appKey());
        params.put("sign", sign);
        // Encoding is done in place, so calling this twice on the same map signs already-encoded
        // values and then encodes them again.
        urlEncodeParams(params);
        return sign;
    }

    /**
     * Follows the same steps as putSignParams, except that the body JSON is URL-encoded before it
     * enters the signature input.
     */
    public String putSignParamsWithUrlEncode(Map<String, Object> params, Map<String, Object> bodyParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, bodyParams}, this, changeQuickRedirect, false, 804, new Class[]{Map.class, Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Map<String, Object> publicParams = new TreeMap<>(new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 824, new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return o1.compareTo(o2);
            }

            @Override
            public int compare(Object o1, Object o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 825, new Class[]{Object.class, Object.class}, Integer.TYPE);
                return result.isSupported ? ((Integer) result.result).intValue() : compare((String) o1, (String) o2);
            }
        });
        publicParams.putAll(params);
        if (bodyParams != null && bodyParams.size() > 0) {
            // URLEncoder.encode called without a charset uses the platform default encoding.
            publicParams.put("body", URLEncoder.encode(GsonUtils.toJson(bodyParams)));
        }
        String sign = HMACSHA256Helper.sha256_HMAC(StringUtil.convertMap2String(publicParams), Q1MetaUtils.appKey());
        params.put("sign", sign);
        urlEncodeParams(params);
        return sign;
    }

    /**
     * The request methods do not call this, so it must run before a *WithHeaders request for the
     * emulator headers to reflect the current EmulatorHelper state.
     */
    public void setEmulatorLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (EmulatorHelper.isForbidLogin()) {
            // Each flag is set to 0 when forbidden and removed otherwise, so a header left by an
            // earlier call does not outlive a change in EmulatorHelper's answer.
            mHeaders.put("simulatorLogin", 0);
            Q1LogUtils.i(getTag(), "http 不允许登录" + mHeaders.keySet().toString());
        } else {
            mHeaders.remove("simulatorLogin");
        }
        if (EmulatorHelper.isForbidRegister()) {
            mHeaders.put("simulatorRegister", 0);
            Q1LogUtils.i(getTag(), "http 不允许注册" + mHeaders.keySet().toString());
        } else {
            mHeaders.remove("simulatorRegister");
        }
    }

    public void setHeaderToken() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Overwrites any earlier Authorization entry, so each *WithHeaders request picks up the
        // token that accessToken returns at call time.
        mHeaders.put("Authorization", "Bearer " + accessToken());
    }

    public void setParentalControlActive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no context the header is left as it was, so a value set by an earlier call is still
        // sent; only a non-null context can add or remove it.
        if (Q1ContextWrapper.getContext() == null) {
            Q1LogUtils.i(getTag(), "上下文对象为空, 还不能设置家长控制状态请求头");
        } else if (ParentalControlHelper.isParentalControlActive(Q1ContextWrapper.getContext())) {
            // The active state is marked with 1; the inactive state is expressed by removing the
            // key, not by a value of 0.
            mHeaders.put("isParentalControlActive", 1);
            Q1LogUtils.i(getTag(), "http 设置家长控制(儿童模式)状态" + mHeaders.keySet().toString());
        } else {
            mHeaders.remove("isParentalControlActive");
        }
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    /**
     * Replaces every value in params with URLEncoder.encode of its toString. For example, "a b"
     * becomes "a+b", and a second pass would turn that into "a%2Bb". A null map is logged and
     * ignored.
     */
    public void urlEncodeParams(Map<String, Object> params) {
        String encodedValue;
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 805, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params == null) {
            Q1LogUtils.e(getTag(), "urlEncodeParams() params is null");
            return;
        }
        // Writing back under keys that already exist replaces values without adding entries, so
        // the loop never changes the set of keys it is iterating over.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value != null) {
                    encodedValue = URLEncoder.encode(value.toString());
                } else {
                    Q1LogUtils.e(getTag(), "urlEncodeParams() params的value 为空, key为" + key);
                    // Null values are logged and kept as null rather than encoded.
                    encodedValue = null;
                }
                params.put(key, encodedValue);
            }
        }
    }

    /**
     * Builds the URL from Router.makeUrl(cmd), a "?" that is always added, and the params joined
     * in the map's own iteration order. A sorted map, such as one from getPublicParams, gives a
     * stable parameter order.
     */
    public String wrapperUrl(Router.Cmd cmd, Map<String, Object> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cmd, params}, this, changeQuickRedirect, false, 808, new Class[]{Router.Cmd.class, Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String url = Router.makeUrl(cmd);
        return (url + "?") + StringUtil.convertMap2String(params);
    }
}
