/*
 * Keeps the game's SdkConfig and a list of Q1Callbacks. It exposes one dynamic proxy as the
 * callback, so the rest of the SDK calls a single object and every registered callback receives
 * the call. setSdkConfig adds the config's own callback to that list. Nothing here removes
 * callbacks, and addIfAbsent keeps out repeats.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.utils.Q1MetaUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's side of the SDK: its SdkConfig, pid, environment and the Q1Callbacks results go to.
 */
public class GameConfigRepository extends AbsRepository {
    /**
     * Copy-on-write so the proxy can loop over the list while another thread registers a callback.
     * Each loop sees the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<Q1Callback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Hands each call on to every registered callback, in the order they were added.
     */
    private final Q1Callback dispatcher = (Q1Callback) Proxy.newProxyInstance(Q1Callback.class.getClassLoader(),
            new Class[]{Q1Callback.class}, (proxy, method, args) -> {
                // Object methods are answered by the proxy itself rather than forwarded: equals is
                // identity, hashCode is the identity hash, and toString lists the callbacks.
                if (method.getDeclaringClass() == Object.class) {
                    String name = method.getName();
                    return name.equals("equals") ? proxy == args[0]
                            : name.equals("hashCode") ? System.identityHashCode(proxy) : "Q1Callback" + callbacks;
                }
                for (Q1Callback callback : callbacks) {
                    try {
                        // Each callback runs in turn on the caller's thread. Whatever a callback
                        // returns is dropped, and the proxy always returns null.
                        method.invoke(callback, args);
                    } catch (InvocationTargetException e) {
                        // The callback's own exception is rethrown unwrapped, and the callbacks
                        // after it in the list are then not called.
                        throw e.getCause();
                    }
                }
                return null;
            });
    /**
     * A default-built config, so getSdkConfig and isDebugEnvironment work before the game sets
     * one.
     */
    private SdkConfig sdkConfig = new SdkConfig.Builder().build();

    /**
     * Keeps the config and registers its callback.
     */
    public void setSdkConfig(SdkConfig config) {
        // config must not be null, because its callback is read on the next line.
        sdkConfig = config;
        addQ1Callback(config.getCallback());
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public String getPid() {
        return Q1MetaUtils.pid();
    }

    /**
     * Any environment but 0 (production) is a debug one.
     */
    public boolean isDebugEnvironment() {
        return sdkConfig.getEnvironment() != 0;
    }

    /**
     * Adds a callback; one already registered is not added twice.
     */
    public void addQ1Callback(Q1Callback callback) {
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    /**
     * The callback to tell an event to: it reaches every registered one.
     */
    public Q1Callback getQ1Callback() {
        return dispatcher;
    }
}
