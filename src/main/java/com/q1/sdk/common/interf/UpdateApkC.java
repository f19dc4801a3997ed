/*
 * Groups the update dialog's model and presenter types. The presenter gets the APK length for a
 * URL, and ties a DownloadManager to that URL and the update path.
 */
package com.q1.sdk.common.interf;

import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * 更新安装包: the update dialog's contract.
 */
public interface UpdateApkC {
    interface M extends IBaseModel {
    }

    interface P {
        void getApkLength(String apkUrl);

        void setOnUpdateStatusChangeListener(DownloadManager downloadManager, String apkUrl, String updateApkPath);

        void getConfigData(Object object);
    }
}
