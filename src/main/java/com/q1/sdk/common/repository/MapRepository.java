/*
 * Lists which of three known map apps are installed by asking the PackageManager for each package
 * name in a fixed table.
 */
package com.q1.sdk.common.repository;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.repository.base.AbsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The map apps a destination can be handed to.
 */
public class MapRepository extends AbsRepository {
    /**
     * Each row holds the type id MapInfo carries, the display name and the package to check; the
     * row order is the order of the returned list.
     */
    private static final Object[][] MAPS = {
            {1, "百度地图", "com.baidu.BaiduMap"},
            {2, "高德地图", "com.autonavi.minimap"},
            {3, "腾讯地图", "com.tencent.map"}};

    /**
     * The installed ones, in the order Baidu, Amap, Tencent.
     */
    public List<MapInfo> getMapList(Activity activity) {
        List<MapInfo> list = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        for (Object[] map : MAPS) {
            try {
                // Only whether the package exists matters here. NameNotFoundException means it is
                // not installed, and that row is skipped.
                pm.getPackageInfo((String) map[2], 0);
                list.add(new MapInfo((Integer) map[0], (String) map[1]));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Empty when none is installed, never null.
        return list;
    }
}
