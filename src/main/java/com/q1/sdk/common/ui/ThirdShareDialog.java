/*
 * Builds four share entries, indexes 0 and 1 for WeChat and 2 and 3 for QQ, and keeps their name
 * and mark TextViews in parallel arrays. While the dialog is up, it listens on the LiveDataBus for
 * an OtherShareInitBean after asking ThirdShareP.getConfigData for one. applyConfig uses that bean
 * to show or hide each 未安装 mark and to recolour the names. onStop removes the listener.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.OtherShareInitBean;
import com.q1.sdk.common.persenter.ThirdShareP;
import com.q1.sdk.entity.ThirdShareInfo;

/**
 * 分享到: WeChat friends and Moments, QQ friends and Qzone; an app that is not installed is
 * marked so.
 */
public class ThirdShareDialog extends BaseDialog {
    private final ThirdShareP presenter = new ThirdShareP();
    /**
     * Indexed like the entries: 0 WeChat friends, 1 Moments, 2 QQ friends, 3 Qzone. Both arrays
     * are filled by entry during the constructor.
     */
    private final TextView[] names = new TextView[4];
    private final TextView[] marks = new TextView[4];
    /**
     * Kept in a field so onStop removes the very observer instance it registered; a second method
     * reference would be a different object.
     */
    private final Observer<OtherShareInitBean> configObserver = this::applyConfig;

    public ThirdShareDialog(final Activity activity, final ThirdShareInfo info) {
        super(activity, "分享到");
        LinearLayout channels = row();
        entry(channels, 0, "微信好友", v -> presenter.doWxShareFriends(activity, info));
        entry(channels, 1, "朋友圈", v -> presenter.doWxShareZone(activity, info));
        entry(channels, 2, "QQ好友", v -> presenter.doQqShareFriends(activity, info));
        entry(channels, 3, "QQ空间", v -> presenter.doQqShareZone(activity, info));
        button(row(), "取消", v -> dismiss());
        // Registered before the config is requested, so an answer that comes at once still reaches
        // applyConfig. observeForever has no lifecycle owner, so the dialog must remove it itself.
        LiveDataBus.get().with(CommonBusConstant.ThirdShare.initConfigView, OtherShareInitBean.class).observeForever(configObserver);
        presenter.getConfigData(info);
    }

    private void entry(LinearLayout row, int index, String name, View.OnClickListener listener) {
        LinearLayout entry = new LinearLayout(activity);
        entry.setOrientation(LinearLayout.VERTICAL);
        entry.setGravity(Gravity.CENTER);
        entry.setOnClickListener(listener);
        names[index] = text(entry, name, 14);
        // Every mark starts visible as 未安装 until applyConfig sets its visibility.
        marks[index] = text(entry, "未安装", 11);
        row.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private void applyConfig(OtherShareInitBean bean) {
        // The bean's values go straight to setVisibility, so they must be View visibility
        // constants. Their order matches the entry indexes.
        int[] visibility = {bean.getWxVis1(), bean.getWxVis2(), bean.getQqVis1(), bean.getQqVis2()};
        for (int i = 0; i < 4; i++) {
            marks[i].setVisibility(visibility[i]);
            // Indexes 0 and 1 take the WeChat colour, and 2 and 3 the QQ colour.
            names[i].setTextColor(i < 2 ? bean.getWxTextColor() : bean.getQqTextColor());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removed on stop so the bus no longer updates, or holds, a dialog that has closed.
        LiveDataBus.get().with(CommonBusConstant.ThirdShare.initConfigView, OtherShareInitBean.class).removeObserver(configObserver);
        // A page still waiting when the dialog closes (no share went out) hears false.
        LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).setValue(false);
    }
}
