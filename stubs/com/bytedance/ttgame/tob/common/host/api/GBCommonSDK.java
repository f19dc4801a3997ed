// Stand-in for the Douyin game ToB SDK (GBCommonSDK). Nothing leaves the device: each call, and
// each call on a service it hands out (e.g. IDataLinkService), is recorded in `events` (call name,
// then the values handed over). Services accept events only once init has succeeded. This is no
// cloud game, and the game was not opened from Douyin, so there is no open link or its extra info.
// DoulinkSDK records into the same list.
package com.bytedance.ttgame.tob.common.host.api;

import android.app.Activity;
import android.app.Application;

import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.common.host.api.config.InitConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GBCommonSDK {
    public static final List<List<Object>> events = new CopyOnWriteArrayList<>();
    private static volatile boolean sInit;

    public static void record(Object... call) {
        events.add(Arrays.asList(call));
    }

    public static void onCreate(Application application) {
        record("onCreate");
    }

    public static boolean isRunningCloud() {
        return false;
    }

    public static void init(Activity activity, InitCallback callback, InitConfig config) {
        record("init", config.packageChannel);
        if (activity == null) {
            callback.onFailed(-1, "activity is null");
            return;
        }
        sInit = true;
        callback.onSuccess();
    }

    public static void setGameActivity(Activity activity) {
        record("setGameActivity");
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : service.getName();
            }
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            if (args != null) {
                call.addAll(Arrays.asList(args));
            }
            record(call.toArray());
            return sInit;
        });
    }

    public static String getOpenExtraInfo() {
        return "";
    }

    public static boolean handleOpenURL(String url) {
        record("handleOpenURL", url);
        return false;
    }
}
