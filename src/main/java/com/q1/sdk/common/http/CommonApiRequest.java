/*
 * Builds the calls to the SDK backend. Most calls start from the public params, add their own, get
 * a sign over the map and go to a Router path. The image upload instead posts a plain body to a
 * URL the caller gives. accessToken reads the session from UserData on each call rather than
 * keeping it.
 */
package com.q1.sdk.common.http;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.entity.ImageStatusResult;
import com.q1.sdk.entity.UploadEntity;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.data.UserData;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK backend's API: signed requests (public params and HMAC sign in the query) whose plain
 * JSON replies reach the InnerCallback. Requests for the user carry the user's session.
 */
public class CommonApiRequest extends BaseApiRequest {
    /**
     * Created eagerly when the class loads; getInstance hands this one object to every caller.
     */
    private static final CommonApiRequest INSTANCE = new CommonApiRequest();

    public static CommonApiRequest getInstance() {
        return INSTANCE;
    }

    /**
     * The session of the signed-in user, "" when nobody is signed in.
     */
    @Override
    public String accessToken() {
        UserInfo userInfo = UserData.getInstance().getUserInfo();
        // A missing user and a user without a session both give "", so callers never get null
        // here.
        return userInfo == null || userInfo.getSession() == null ? "" : userInfo.getSession();
    }

    /**
     * The server's init config; storing it is the caller's.
     */
    public void getInitConfig(InnerCallback<ConfigRepository.InitConfigEntity> callback) {
        Map<String, Object> params = getPublicParams();
        // This GET has no body, so only the query params go to the sign. The sign is added after
        // every param is already in the map.
        putSignParams(params, null);
        getJson(wrapperUrl(Router.Cmd.INIT_CONFIG, params), sUnShowLoading, null, callback);
    }

    public void getImageReviewStatus(String imageId, InnerCallback<ImageStatusResult> callback) {
        Map<String, Object> params = getPublicParams();
        // The image id is put in before putSignParams, so it is in the map when the sign is made.
        params.put("imageId", imageId);
        putSignParams(params, null);
        getJsonWithHeaders(wrapperUrl(Router.Cmd.IMAGE_REVIEW_STATUS, params), sUnShowLoading, null, callback);
    }

    /**
     * Posts the image (Base64) with the user, session, type and image id to the game's own
     * verification API; its reply is the SDK's envelope with the uploaded image in the data.
     */
    public void uploadImage(String apiImgUrl, String userId, String sessionId, int type, String imageId,
                            boolean isH5Request, String image, InnerCallback<UploadEntity.ResultEntity> callback) {
        // The body goes to apiImgUrl exactly as given, with no public params, no sign and no
        // Router path. The session is the one the caller passes, not accessToken().
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("sessionId", sessionId);
        body.put("type", type);
        body.put("imageId", imageId);
        body.put("isH5Request", isH5Request);
        body.put("image", image);
        postJsonWithHeaders(apiImgUrl, sUnShowLoading, body, callback);
    }

    /**
     * Tells the server the user's answer (agree 1 or 0) to the Douyin game authorization.
     */
    public void douYinJumpGameAuthCallback(String douyinAppId, int agree, String gameUserId, String extraJson,
                                           InnerCallback<String> callback) {
        Map<String, Object> params = getPublicParams();
        Map<String, Object> body = new HashMap<>();
        body.put("douyinAppId", douyinAppId);
        body.put("agree", agree);
        body.put("gameUserId", gameUserId);
        body.put("extraJson", extraJson);
        // The same body map is handed to putSignParams and then posted. The sign is therefore made
        // with the query params and the very values that are sent.
        putSignParams(params, body);
        postJsonWithHeaders(wrapperUrl(Router.Cmd.DOUYIN_JUMP_GAME_AUTH, params), sUnShowLoading, body, callback);
    }
}
