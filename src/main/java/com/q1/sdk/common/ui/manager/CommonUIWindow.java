package com.q1.sdk.common.ui.manager;

/**
 * The SDK's dialogs that UIManager shows and releases.
 */
public enum CommonUIWindow {
    /**
     * Args: PrivacyPolicyCallback.
     */
    PrivacyPolicyDialog,
    /**
     * Args: PrivacyPolicyCallback.
     */
    ChannelPrivacyPolicyDialog,
    /**
     * Args: Activity, ThirdShareInfo.
     */
    ThirdShareDialog,
    /**
     * Args: Activity, MapInfo (the destination).
     */
    ThirdMapDialog,
    /**
     * Args: Integer (the request code of the settings screen).
     */
    SettingPermissionDialog,
    /**
     * Args: String apkUrl, String versionName, Boolean isForceUpdate.
     */
    UpdateApkDialog,
    /**
     * Args: String title, String desc, Integer (the request code of the image picker).
     */
    UploadImageDialog
}
