/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: turns the activity between portrait and landscape on a click (resolveByClick) and, until releaseListener, with the device; after a click the device is followed again once it is held the clicked way. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mClickHold;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                int sensed;
                if (rotation > 60 && rotation < 120 || rotation > 240 && rotation < 300) {
                    sensed = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (rotation >= 0 && (rotation < 30 || rotation > 330)) {
                    sensed = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    return;
                }
                if (mClickHold) {
                    mClickHold = sensed != mScreenType;
                } else if (sensed != mScreenType) {
                    turn(sensed);
                }
            }
        };
        mListener.enable();
    }

    private void turn(int screenType) {
        mScreenType = screenType;
        mActivity.setRequestedOrientation(screenType);
    }

    /** Portrait to landscape or back. */
    public void resolveByClick() {
        turn(mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mClickHold = true;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) or SCREEN_ORIENTATION_PORTRAIT (1). */
    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
        mListener.disable();
    }
}
