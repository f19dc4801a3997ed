package com.q1.sdk.common.usecase;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ImageStatusResult;

/**
 * Image upload for the game's verification: a dialog that posts the image to the game's API, and
 * the review status of an uploaded image, asked of the SDK backend. The upload dialog is not in
 * this build, so an upload answers with an error.
 */
public class UploadImageUseCase implements IUseCase {
    public static final int CODE_UNAVAILABLE = -1;

    public void getImageReviewStatus(String imageId, final IQ1Callback<ImageStatusResult> callback) {
        CommonApiRequest.getInstance().getImageReviewStatus(imageId, new InnerCallback<ImageStatusResult>() {
            @Override
            public void onSuccess(ImageStatusResult result, String msg) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1LogUtils.w(Q1Tag.Q1_OTHER, "getImageReviewStatus " + imageId + ": " + code + " " + msg);
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Tells the game's callbacks through onUpLoadImageResult.
     */
    public void showImageDialog(String title, String desc, String apiImgUrl, String userId, String sessionId, int type,
                                String imageId, boolean isH5Request) {
        Q1LogUtils.w(Q1Tag.Q1_OTHER, "showImageDialog " + title + " -> " + apiImgUrl + ": no upload dialog");
        CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callback()
                .onUpLoadImageResult(CODE_UNAVAILABLE, "image upload is not available", null);
    }
}
