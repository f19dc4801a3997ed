/*
 * Configures the AndroidAutoSize library so screens are scaled in millimetre subunits against a
 * design size chosen per device. sharedInstance lazily creates one helper, and initAutoSizeConfig
 * must run with a context to install the adaptation listener. Before each adaptation the listener
 * turns dp and sp scaling off, switches to MM subunits and picks the design size from screen size,
 * window size and orientation, recording a large window in DeviceRepository.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.utils.FoldScreenUtil;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;

public class AutoSizeHelper {


  private static AutoSizeHelper sInstance;

  public static AutoSizeHelper sharedInstance() {
    if (sInstance == null) {
      synchronized (Q1Sdk.class) {
        if (sInstance == null) {
          sInstance = new AutoSizeHelper();
        }
      }
    }
    return sInstance;
  }


  public void customAdaptForExternal() {

  }
  public void initAutoSizeConfig(Context context){
    // Initialises AutoSize so that it also works in processes other than the main one.
    AutoSize.initCompatMultiProcess(context);
    AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener(){
      @Override
      public void onAdaptBefore(Object target, Activity activity) {

        if(activity == null){ return;}
        // Pixel size from the activity's display metrics, logged and passed to setDesignWidth and
        // setDesignHeight before each fixed design size.
        int[] windowSize = new int[]{activity.getResources().getDisplayMetrics().widthPixels,activity.getResources().getDisplayMetrics().heightPixels};
        Q1LogUtils.i(Q1Tag.Q1_UTILS,"windowSize = "+GsonUtils.toJson(windowSize));
        //若适配 SP:即文字大小，按照系统大小来则设为true，若想要统一固定写死大小则设为false
        AutoSizeConfig.getInstance().setCustomFragment(true).setLog(true)//是否打印适配的Log
                .getUnitsManager()
                .setSupportSP(false)
                .setSupportDP(false)
                .setSupportSubunits(Subunits.MM);
        // A large screen with a large window uses 1556 by 1395 in landscape or 1395 by 1556 in
        // portrait; with a small window it uses 1556 by 750 or 750 by 1556; a small screen always
        // uses 750 by 1556.
        if(FoldScreenUtil.isBigScreen(activity)){
          Q1LogUtils.i(Q1Tag.Q1_UTILS,"AndroidAutoSize->是大屏");
          if(FoldScreenUtil.isLargeWindow(activity)){
            // Nothing in this listener sets this flag back to false.
            CacheFactory.obtainRepository(DeviceRepository.class).setDeviceLargeWindow(true);
            Q1LogUtils.i(Q1Tag.Q1_UTILS,"AndroidAutoSize->是大窗口");
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
              Q1LogUtils.i(Q1Tag.Q1_UTILS,"AndroidAutoSize->大屏-大窗口-横屏设计尺寸");
              AutoSizeConfig.getInstance().getUnitsManager().setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(1556.0f,1395.0f);
            }else {
              Q1LogUtils.i(Q1Tag.Q1_UTILS,"AndroidAutoSize->大屏-大窗口-竖屏设计尺寸");
              AutoSizeConfig.getInstance().getUnitsManager().setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(1395.0f,1556.0f);
            }
          }else {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
              Q1LogUtils.i(Q1Tag.Q1_UTILS,"AndroidAutoSize->大屏-小窗口-横屏设计尺寸");
              AutoSizeConfig.getInstance().getUnitsManager().setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(1556.0f,750.0f);
            }else {
              Q1LogUtils.i(Q1Tag.Q1_UTILS, "AndroidAutoSize->大屏-小窗口-竖屏设计尺寸");
              AutoSizeConfig.getInstance().getUnitsManager().setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(750.0f,1556.0f);
            }
          }
        }
        else {
          Q1LogUtils.i(Q1Tag.Q1_UTILS,"AndroidAutoSize->小屏通常禁止旋转，仅设置竖屏设计尺寸即可");
          AutoSizeConfig.getInstance().getUnitsManager().setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(750.0f,1556.0f);
        }
      }
      @Override
      public void onAdaptAfter(Object target, Activity activity) {
      }
    });
  }
}
