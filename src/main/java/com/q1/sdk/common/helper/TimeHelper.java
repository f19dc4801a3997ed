/*
 * Shows a live countdown to an end time in a TextView, refreshing it once a second. A
 * java.util.Timer fires a TimerTask on its own thread; the task posts to the activity's UI thread,
 * turns the gap between now and mFutureTimestamp into a "days hours:minutes:seconds" string and
 * writes it after a string resource prefix. The constructor builds the timer and task but does not
 * schedule them, so start() must be called. stop() discards both, and after that only restart()
 * can run the countdown again.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.core.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * TimeHelper 用于处理 SDK 中的倒计时
 */
public class TimeHelper {
    /**
     * stop() nulls the timer and the task because a cancelled Timer cannot be scheduled again and
     * a TimerTask can be scheduled only once; restart() rebuilds whichever is missing.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private TextView mTimeView;
    /**
     * Taken from the context repository at construction; if it is null, every tick does nothing.
     */
    private Activity mActivity;
    /**
     * Guards against scheduling the same task twice, which Timer rejects with an
     * IllegalStateException.
     */
    private boolean isStart;
    private final long ONE_SECOND_OF_MILLIS = 1000;
    private final long ONE_MINUTE_OF_MILLIS = 60 * ONE_SECOND_OF_MILLIS;
    private final long ONE_HOURS_OF_MILLIS = 60 * ONE_MINUTE_OF_MILLIS;
    private final long ONE_DAY_OF_MILLIS = 24 * ONE_HOURS_OF_MILLIS;
    // 未来的时间点（结束时间戳，单位秒）
    private long mFutureTimestamp;

    public TimeHelper(TextView timeView, long futureTimestamp) {
        // A null view is only reported to the exception listener; construction carries on and each
        // tick then skips the update.
        if (timeView == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("TimeHelper：count down view is null");
        }
        mFutureTimestamp = futureTimestamp;
        mTimer = new Timer();
        mTimeView = timeView;
        mActivity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        isStart = false;
        initTimer();
    }

    /**
     * Takes effect on the next tick without rescheduling, because each tick reads the field
     * afresh; like the constructor argument, the value is in seconds.
     */
    public void setFutureTimestamp(long futureTimestamp) {
        this.mFutureTimestamp = futureTimestamp;
    }

    /**
     * 重新启动倒计时
     */
    public void restart() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    task();
                }
            };
        }
        start();
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (!isStart) {
            if (mTimer != null || mTimerTask != null) {
                // A delay of 0 paints the text at once, and it is then repainted every 1000 ms.
                mTimer.schedule(mTimerTask, 0, ONE_SECOND_OF_MILLIS);
                isStart = true;
            }
        }
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        if (isStart) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            isStart = false;
        }
    }

    private void initTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                task();
            }
        };
    }

    /**
     * 在 UI 线程刷新倒计时文本
     */
    private void task() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTimeView != null && mTimeView instanceof TextView) {
                        // mFutureTimestamp is in seconds, so it is scaled to milliseconds before
                        // it is compared with the current clock.
                        String time = getCountDownTimeSeconds(mFutureTimestamp);
                        mTimeView.setText(ResUtils.getString(R.string.q1_activities_time) + time);
                    }
                }
            });
        }
    }

    /**
     * 获取 count down time
     * @param nowTimestamp "现在"的时间戳（毫秒）
     * @param futureTimestamp	"未来"时间戳（毫秒）
     * @return	两时间相差为"多少天 12:12:12"的字符串
     */
    private String getCountDownTime(long nowTimestamp, long futureTimestamp) {
        // An end time that is now or already past shows all zeros instead of a negative count.
        if (nowTimestamp >= futureTimestamp) {
            return wrapTime(0, 0, 0, 0).toString();
        }
        // Whole units are taken off largest first, keeping the remainder each time; e.g. 90061000
        // ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "01天 01:01:01". Leftover
        // milliseconds are dropped.
        long intervalTimeStamp = futureTimestamp - nowTimestamp;
        // 计算天数
        int dayInterval = (int) (intervalTimeStamp / ONE_DAY_OF_MILLIS);
        // 计算小时
        intervalTimeStamp = intervalTimeStamp % ONE_DAY_OF_MILLIS;
        int hourInterval = (int) (intervalTimeStamp / ONE_HOURS_OF_MILLIS);
        // 计算分钟
        intervalTimeStamp = intervalTimeStamp % ONE_HOURS_OF_MILLIS;
        int minuteInterval = (int) (intervalTimeStamp / ONE_MINUTE_OF_MILLIS);
        // 计算秒
        intervalTimeStamp = intervalTimeStamp % ONE_MINUTE_OF_MILLIS;
        int secondInterval = (int) (intervalTimeStamp / ONE_SECOND_OF_MILLIS);
        return wrapTime(dayInterval, hourInterval, minuteInterval, secondInterval).toString();
    }


    private String getCountDownTimeMillis(long futureTimestamp) {
        return getCountDownTime(System.currentTimeMillis(), futureTimestamp);
    }

    private String getCountDownTimeSeconds(long futureTimestamp) {
        return getCountDownTime(System.currentTimeMillis(), futureTimestamp * 1000);
    }

    /**
     * 进行时间格式封装管理
     */
    private StringBuilder wrapTime(int dayInterval, int hourInterval, int minuteInterval, int secondInterval) {
        StringBuilder builder = new StringBuilder();
        // Days get a leading zero only for 1 to 9, so zero days prints as "0天", while hours,
        // minutes and seconds from getCountDownTime always come out as two digits, e.g. "0天
        // 00:00:05".
        if (dayInterval > 0 && dayInterval < 10) builder.append("0");
        builder.append(dayInterval).append("天").append(" ");
        if (hourInterval >=0 && hourInterval < 10) builder.append("0");
        builder.append(hourInterval).append(":");
        if (minuteInterval >= 0 && minuteInterval < 10) builder.append("0");
        builder.append(minuteInterval).append(":");
        if (secondInterval >= 0 && secondInterval < 10) builder.append("0");
        builder.append(secondInterval);
        return builder;
    }

    /**
     * onDestroy时清理timer
     */
    public void onDestroy() {
        // Call this when the host is destroyed so the timer thread stops posting updates to the
        // view.
        stop();
    }

}
