/*
 * Builds a navigation deep-link URI for the destination in a MapInfo and opens it with an
 * ACTION_VIEW intent from the given Activity. The URI format is chosen by the map type: 1, 2 and 3
 * each have their own scheme and query layout. The chosen type is reported before the activity is
 * started. A null MapInfo or any other type value ends the call after a warning log, with nothing
 * reported or launched.
 */
package com.q1.sdk.common.persenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.interf.ThirdMapC;
import com.q1.sdk.common.model.ThirdMapM;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;

/**
 * =====================================================
 * 类 名 : ThirdMapP
 * 描 述 : 唤起第三方导航地图
 */
public class ThirdMapP extends BasePresenter implements ThirdMapC.P {

    @Override
    public ThirdMapC.M initModel() {
        // ThirdMapM declares no members, so the model carries no state for this presenter.
        return new ThirdMapM();
    }

    @Override
    public void goIntent(Activity mContext, MapInfo mMapInfo) {
        if (mMapInfo == null) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "mMapInfo is null");
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "goIntent mMapInfo:" + mMapInfo);
        // Starts empty; only a matched case overwrites it, and the isEmpty check below turns an
        // unmatched type into an early return.
        String mUrl = "";
        switch (mMapInfo.getTypeMap()) {//地图类型 1：百度地图 2：高德地图；3：腾讯地图
            case 1:
                // The address goes through Uri.encode so that spaces, "|" or "&" in a name cannot
                // split the query; latitude and longitude are appended unencoded, latitude first.
                mUrl = "baidumap://map/direction?destination=name:" + Uri.encode(mMapInfo.getToAddress())
                        + "|latlng:" + mMapInfo.getToLatitude() + "," + mMapInfo.getToLongitude()
                        + "&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo";
                break;
            case 2:
                mUrl = "amapuri://route/plan/?&did=&dlat=" + mMapInfo.getToLatitude()
                        + "&dlon=" + mMapInfo.getToLongitude()
                        + "&dname=" + Uri.encode(mMapInfo.getToAddress())
                        + "&dev=0&t=0";
                break;
            case 3:
                mUrl = "qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation"
                        + "&to=" + Uri.encode(mMapInfo.getToAddress())
                        + "&tocoord=" + mMapInfo.getToLatitude() + "," + mMapInfo.getToLongitude();
                break;
            // Any other value, for example 0 or 4, leaves mUrl as "".
            default:
                break;
        }
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "goIntent mUrl:" + mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "go to map url is null:" + mUrl);
            return;
        }
        // The report is sent before startActivity, so it is recorded whether or not the launch
        // then succeeds.
        trackResult(mMapInfo.getTypeMap());
        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(mUrl)));
    }

    /**
     * Sends the map selection event with the numeric type under TYPE, using this presenter's tag.
     */
    private void trackResult(int providerType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ReportConstants.TYPE, providerType);
        Q1Logger.report(ReportConstants.NAVI_SELECT_SHEET_MAP, map, getTag());
    }

    /**
     * Empty body, so calling it through the contract has no effect.
     */
    @Override
    public void getConfigData(MapInfo mapInfo) {
    }

}
