package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ImageStatusResult;
import com.q1.sdk.entity.UploadEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image upload for the game's verification: a dialog lets the player pick an image, which is
 * posted to the game's API; and the review status of an uploaded image, asked of the SDK backend.
 */
public class UploadImageUseCase implements IUseCase {
    public static final int REQUEST_PICK_IMAGE = 7301;
    public static final int CODE_NO_IMAGE = -1;

    /**
     * The upload waiting for the picker: handed the picked image (Base64), or why there is none.
     */
    private InnerCallback<String> pending;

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
     * Shows the upload dialog; the picked image goes to apiImgUrl and the game's callbacks hear
     * the result through onUpLoadImageResult.
     */
    public void showImageDialog(String title, String desc, final String apiImgUrl, final String userId,
                                final String sessionId, final int type, final String imageId, final boolean isH5Request) {
        final InnerCallback<UploadEntity.ResultEntity> result = new InnerCallback<UploadEntity.ResultEntity>() {
            @Override
            public void onSuccess(UploadEntity.ResultEntity data, String msg) {
                answer(0, msg, data);
            }

            @Override
            public void onFailure(int code, String msg) {
                answer(code, msg, null);
            }
        };
        pending = new InnerCallback<String>() {
            @Override
            public void onSuccess(String image, String msg) {
                CommonApiRequest.getInstance().uploadImage(apiImgUrl, userId, sessionId, type, imageId, isH5Request, image, result);
            }

            @Override
            public void onFailure(int code, String msg) {
                result.onFailure(code, msg);
            }
        };
        UIManager.getInstance().show(CommonUIWindow.UploadImageDialog, title, desc, REQUEST_PICK_IMAGE);
    }

    /**
     * The image picker's result starts the waiting upload; other results are not this use case's.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        InnerCallback<String> upload = pending;
        if (requestCode != REQUEST_PICK_IMAGE || upload == null) {
            return;
        }
        pending = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            upload.onFailure(CODE_NO_IMAGE, "no image picked");
            return;
        }
        try (InputStream in = Q1ContextWrapper.getContext().getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            upload.onSuccess(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), "");
        } catch (IOException e) {
            upload.onFailure(CODE_NO_IMAGE, "image not readable: " + e.getMessage());
        }
    }

    private static void answer(int code, String msg, UploadEntity.ResultEntity data) {
        CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callback().onUpLoadImageResult(code, msg, data);
    }
}
