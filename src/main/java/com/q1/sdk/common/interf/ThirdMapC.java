/*
 * Groups the map dialog's model and presenter types. The presenter gets the config for a MapInfo
 * and runs goIntent from an Activity.
 */
package com.q1.sdk.common.interf;

import android.app.Activity;

import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * 唤起第三方地图导航: the map dialog's contract.
 */
public interface ThirdMapC {
    interface M extends IBaseModel {
    }

    interface P {
        void goIntent(Activity mContext, MapInfo mMapInfo);

        void getConfigData(MapInfo mapInfo);
    }
}
