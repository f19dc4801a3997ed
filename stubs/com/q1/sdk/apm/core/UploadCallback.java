// Stand-in for the APM library's log upload result callback.
package com.q1.sdk.apm.core;

public interface UploadCallback {
    void uploadResult(boolean success, String file_url);
}
