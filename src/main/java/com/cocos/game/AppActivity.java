/*
 * Every platform callback is relayed one-to-one to the static Q1SdkHelper method of the same name.
 * The order is fixed. attachBaseContext reaches the helper before anything else. onCreate
 * initializes the SDK with the proxy callback before it forwards the saved state. Start-up
 * callbacks run super first, while pause, stop, destroy and window detach run the helper first, so
 * the SDK sees teardown before the platform does.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.q1.sdk.callback.Q1Callback;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * The game's activity, standing in for the game engine's own: it starts the SDK from
 * demo.properties and hands its lifecycle on through Q1SdkHelper, as the helper asks of the game.
 */
public class AppActivity extends Activity {
    private static final String TAG = "AppActivity";

    /**
     * Logs whatever the SDK tells the game; the engine would hand it on to the scripts.
     */
    private final Q1Callback callback = (Q1Callback) Proxy.newProxyInstance(Q1Callback.class.getClassLoader(),
            new Class[]{Q1Callback.class}, (proxy, method, args) -> {
                // Object methods reach the handler too. They are answered here because returning
                // null from hashCode or equals would fail when unboxed to a primitive.
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return TAG + " callback";
                    default:
                        // Methods with no arguments arrive with args null and are logged with
                        // "[]". Other arguments, including nested arrays, are printed with
                        // deepToString.
                        Log.i(TAG, method.getName() + (args == null ? "[]" : Arrays.deepToString(args)));
                        return null;
                }
            });

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, so the activity already has its base context when the helper sees it.
        Q1SdkHelper.attachBaseContext(this, base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialization comes before the helper's onCreate, so the SDK is set up with this
        // activity and callback before it handles the creation state.
        Q1SdkHelper.initWithPropertiesFile(this, callback);
        Q1SdkHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Q1SdkHelper.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Q1SdkHelper.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Q1SdkHelper.onResume();
    }

    @Override
    protected void onPause() {
        // Helper first, then super: teardown mirrors the start-up order.
        Q1SdkHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        Q1SdkHelper.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Q1SdkHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Q1SdkHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Q1SdkHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Q1SdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Q1SdkHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Q1SdkHelper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // The helper hears the back press after the platform has handled it, which by default
        // finishes the activity.
        super.onBackPressed();
        Q1SdkHelper.onBackPressed();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Q1SdkHelper.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        Q1SdkHelper.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
