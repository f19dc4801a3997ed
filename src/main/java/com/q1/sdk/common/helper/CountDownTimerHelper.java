/*
 * Shows a countdown on one shared Button, keeping a single live timer in a static field so each
 * new request cancels the previous one. newInstance builds the timer either with the full
 * 60-second default or with the time left at the last tick, and the caller still has to call
 * start() on it. While running, onTick disables the button and shows whole seconds left. When it
 * finishes or is cancelled, onFinish puts the tip text back and enables the button.
 */
package com.q1.sdk.common.helper;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownTimerHelper extends CountDownTimer {

    /**
     * 默认的倒计时时间
     */
    private static long millisInFuture = 60 * 1000L;

    /**
     * 默认间隔时间
     */
    private static long countDownInterval = 1000L;

    private Button mTextView;
    private String tip;

    public CountDownTimerHelper(Button textView, String tip, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tip = tip;
        this.mTextView = textView;
    }
    /**
     * 上次的倒计时时长
     */
    private static long millisUntilFinished;
    /**
     * Single live timer shared by all callers; newInstance replaces it.
     */
    private static CountDownTimerHelper countDownTimerUtil;

    /**
     * Cancelling the old timer first restores its button before the new one takes over. With
     * newInstance false the timer resumes from the last tick's remaining time, which is 0 if no
     * timer has ticked yet.
     */
    public static CountDownTimerHelper newInstance(Button textView, String tip, boolean newInstance) {
        //停止旧的计数，
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancelTimer();
        }

        if (newInstance) {
            countDownTimerUtil = new CountDownTimerHelper(textView, tip, millisInFuture, countDownInterval);
        } else {
            countDownTimerUtil = new CountDownTimerHelper(textView, tip, millisUntilFinished, countDownInterval);
        }

        return countDownTimerUtil;
    }

    @Override
    public void onTick(long millis) {
        if (mTextView != null) {
            mTextView.setClickable(false);
            mTextView.setText(millis / 1000 + "S");
            // Saved statically so a later newInstance(..., false) can resume from here.
            millisUntilFinished = millis;
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            mTextView.setText(tip);
            mTextView.setClickable(true);
        }
    }

    /**
     * CountDownTimer.cancel() does not call onFinish, so it is called by hand to re-enable the
     * button and restore the tip.
     */
    public void cancelTimer(){
        cancel();
        onFinish();
    }


}
