/*
 * Forwards APK-update requests to UpdateApkUseCase and republishes the results on LiveDataBus
 * channels, so screens observe the channels instead of holding callbacks. getApkLength posts the
 * fetched length, and the download listener posts progress, completion and cancellation. initModel
 * returns null, so no model is built and all work goes through the use case.
 */
package com.q1.sdk.common.persenter;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.download.OnUpdateStatusChangeListener;
import com.q1.sdk.common.interf.UpdateApkC;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.usecase.UpdateApkUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class UpdateApkP extends BasePresenter implements UpdateApkC.P {
    @Override
    public UpdateApkC.M initModel() {
        return null;
    }

    @Override
    public void getApkLength(String apkUrl) {
        // A failed length lookup posts nothing, so observers of apkUrlLength get no value for that
        // request.
        CacheFactory.obtainUseCase(UpdateApkUseCase.class).getApkLength(apkUrl, new InnerCallback<Long>() {
            @Override
            public void onSuccess(Long result, String msg) {
                LiveDataBus.get().with(CommonBusConstant.UpdateApk.apkUrlLength, Long.class).setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void setOnUpdateStatusChangeListener(DownloadManager downloadManager,String apkUrl, String updateApkPath) {
        // Only the progress, completion and cancel callbacks reach the bus. Start is only logged
        // and install start is ignored.
        CacheFactory.obtainUseCase(UpdateApkUseCase.class).setOnUpdateStatusChangeListener(downloadManager,apkUrl,updateApkPath,new OnUpdateStatusChangeListener() {
            @Override
            public void onDownloadStart() {
                Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: 开始下载");
            }

            @Override
            public void onDownloading(int progress) {
                Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: progress = " + progress);
                // The progress value is forwarded exactly as the download manager reports it.
                LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloading, Integer.class).setValue(progress);
            }

            @Override
            public void onDownloadCompleted() {
                Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: 下载完成");
                LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloadCompleted, Boolean.class).setValue(true);
            }

            @Override
            public void onInstallStart() {
            }

            @Override
            public void onDownloadCancel() {
                Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: 下载取消");
                // The channel is typed Object but always carries true, so observers should only
                // react to the event arriving.
                LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloadCancel, Object.class).setValue(true);
            }
        });
    }

    @Override
    public void getConfigData(Object object) {
    }
}
