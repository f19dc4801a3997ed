/*
 * Helpers shared by the game-side tests. recorder turns every call on a dynamic-proxy Q1Callback
 * into one string in a list the caller owns; heard filters those strings by method name; click
 * finds a view by its text and clicks it; awaitReports polls the collector. Callers pass a
 * synchronized list when callbacks may arrive on SDK threads.
 */
package com.cocos.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.Sdk;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.UploadEntity;


import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;


/** Test support: a callback that notes what it hears, waiting, and what the collectors got. */
final class Game {
    /** Notes each call as "name arg, arg" (a login or pay result as its code, an upload as its image id). */
    static Q1Callback recorder(List<String> heard) {
        return (Q1Callback) Proxy.newProxyInstance(Q1Callback.class.getClassLoader(), new Class[]{Q1Callback.class},
                (proxy, method, args) -> {
                    // Object methods are answered here and never recorded, so the proxy can serve
                    // as a map key or an equals argument without adding noise to heard.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
                    }
                    List<Object> values = new ArrayList<>();
                    // A method with no parameters gets null args, which is treated as an empty
                    // list.
                    for (Object arg : args == null ? new Object[0] : args) {
                        values.add(arg instanceof LoginResult ? ((LoginResult) arg).getCode()
                                : arg instanceof PaymentResult ? ((PaymentResult) arg).getCode()
                                : arg instanceof UploadEntity.ResultEntity ? ((UploadEntity.ResultEntity) arg).getImageId() : arg);
                    }
                    // The list's brackets are stripped: onInit with 0 and "ok" becomes "onInit 0,
                    // ok"; with no args "[]" becomes "" and trim leaves just "onInit".
                    heard.add((method.getName() + " " + values.toString().replaceAll("^\\[|]$", "")).trim());
                    return null;
                });
    }

    /** Clicks the view under root that shows the text. */
    static boolean click(View root, String text) {
        // contentEquals is used because getText returns a CharSequence; the search is depth first,
        // and the first matching view is clicked, with its performClick result returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The instanceof test is part of the loop condition, so a view that is not a group has no
        // children to visit and the method falls through to false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static List<String> heard(List<String> heard, String name) {
        List<String> list = new ArrayList<>();
        for (String line : heard) {
            // Matches the whole name only: "onInit" matches "onInit 0, ok" and "onInit" but not
            // "onInitDone 1".
            if (line.startsWith(name + " ") || line.equals(name)) {
                list.add(line);
            }
        }
        return list;
    }

    /** Waits until each action reached the collector at the path. */
    static void awaitReports(String path, String... actions) throws InterruptedException {
        // The condition holds only once every listed action has at least one body on the path;
        // until then Sdk.await keeps polling.
        Sdk.await(() -> {
            for (String action : actions) {
                if (Sdk.bodies(path, action).isEmpty()) {
                    return false;
                }
            }
            return true;
        });
    }
}
