/*
 * Lists the installed map apps from MapRepository in a ListView and, when one is picked, hands the
 * navigation target to ThirdMapP.goIntent.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;
import android.widget.ListView;

import com.q1.sdk.common.adapter.MapAdapter;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.persenter.ThirdMapP;
import com.q1.sdk.common.repository.MapRepository;

/**
 * 选择地图: lists the installed map apps; the one picked navigates to the page's destination.
 */
public class ThirdMapDialog extends BaseDialog {
    private final ThirdMapP presenter = new ThirdMapP();

    public ThirdMapDialog(final Activity activity, final MapInfo destination) {
        super(activity, "选择地图");
        MapAdapter adapter = new MapAdapter(activity, CacheFactory.obtainRepository(MapRepository.class).getMapList(activity));
        adapter.setListener((view, mapInfo) -> {
            // A given destination is changed in place to carry the picked map's type, e.g. picking
            // type 2 sets its type to 2. Without a destination, the picked entry itself is sent.
            MapInfo target = destination != null ? destination : mapInfo;
            target.setTypeMap(mapInfo.getTypeMap());
            // Dismissed before the hand-off to the presenter.
            dismiss();
            presenter.goIntent(activity, target);
        });
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        content.addView(list);
        button(row(), "取消", v -> dismiss());
    }
}
