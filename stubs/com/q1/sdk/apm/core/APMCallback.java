// Stand-in for the APM library's init callback.
package com.q1.sdk.apm.core;

public interface APMCallback {
    void onInitFinish();
}
