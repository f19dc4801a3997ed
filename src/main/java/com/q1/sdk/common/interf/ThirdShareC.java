/*
 * Groups the share dialog's model and presenter types. The presenter gets the config for a
 * ThirdShareInfo. Each share method then takes the Activity and that info, for the QQ friends and
 * zone targets and the Wx friends and zone targets.
 */
package com.q1.sdk.common.interf;

import android.app.Activity;

import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.entity.ThirdShareInfo;

/**
 * 唤起第三方分享页: the share dialog's contract.
 */
public interface ThirdShareC {
    interface M extends IBaseModel {
    }

    interface P {
        void doQqShareFriends(Activity mActivity, ThirdShareInfo mThirdShareInfo);

        void doQqShareZone(Activity mActivity, ThirdShareInfo mThirdShareInfo);

        void doWxShareFriends(Activity mActivity, ThirdShareInfo mThirdShareInfo);

        void doWxShareZone(Activity mActivity, ThirdShareInfo mThirdShareInfo);

        void getConfigData(ThirdShareInfo mThirdShareInfo);
    }
}
