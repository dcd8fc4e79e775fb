/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: a FrameLayout that plays one URL through android.media.MediaPlayer on a SurfaceView, with a cover (thumb) until playback starts, a title bar (back button, title) and a bottom bar (play/pause, time, seek bar, fullscreen) built in code; a tap shows or hides the bars, a sideways drag seeks when setIsTouchWiget(true). Views that a layout nests in the player tag stay on top of these. The URL is played directly: play-while-caching is not done. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * Each startPlayLogic creates a fresh MediaPlayer held by this view alone, and release frees it;
 * the library's players instead play through the shared player that its GSYVideoManager holds.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final int STATE_COMPLETE = 4;
    private static final int STATE_ERROR = 5;

    private final SurfaceView mSurface;
    private final FrameLayout mThumbContainer;
    private final LinearLayout mTopBar;
    private final LinearLayout mBottomBar;
    private final ImageView mBack;
    private final TextView mTitle;
    private final ImageView mStart;
    private final TextView mCurrentTime;
    private final SeekBar mSeekBar;
    private final TextView mTotalTime;
    private final ImageView mFullscreen;
    private final ProgressBar mLoading;

    private MediaPlayer mPlayer;
    private SurfaceHolder mHolder;
    private String mUrl;
    private String mTitleText;
    private int mState = STATE_NORMAL;
    private boolean mPauseWhenPrepared;
    private boolean mTouchWiget;
    private boolean mNeedOrientationUtils;
    private OrientationUtils mOrientationUtils;
    private VideoAllCallBack mCallBack;
    private float mDownX;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_PLAYING && mPlayer != null) {
                mSeekBar.setProgress(mPlayer.getCurrentPosition());
                mCurrentTime.setText(time(mPlayer.getCurrentPosition()));
                postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        mSurface = new SurfaceView(context);
        mSurface.getHolder().addCallback(this);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mBack = icon(android.R.drawable.ic_menu_revert, pad);
        mBack.setVisibility(GONE);
        mTopBar.addView(mBack);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFFFFFFFF);
        mTitle.setVisibility(GONE);
        mTopBar.addView(mTitle);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mStart = icon(android.R.drawable.ic_media_play, pad);
        mStart.setOnClickListener(v -> clickStart());
        mBottomBar.addView(mStart);
        mCurrentTime = new TextView(context);
        mCurrentTime.setTextColor(0xFFFFFFFF);
        mCurrentTime.setText(time(0));
        mBottomBar.addView(mCurrentTime);
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });
        mBottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTime = new TextView(context);
        mTotalTime.setTextColor(0xFFFFFFFF);
        mTotalTime.setText(time(0));
        mBottomBar.addView(mTotalTime);
        mFullscreen = icon(android.R.drawable.ic_menu_zoom, pad);
        mFullscreen.setOnClickListener(v -> {
            if (mNeedOrientationUtils && getContext() instanceof Activity) {
                if (mOrientationUtils == null) {
                    mOrientationUtils = new OrientationUtils((Activity) getContext(), this);
                }
                mOrientationUtils.resolveByClick();
            }
        });
        mBottomBar.addView(mFullscreen);
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private ImageView icon(int res, int pad) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(res);
        v.setPadding(pad, pad, pad, pad);
        return v;
    }

    private static String time(int millis) {
        int s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** The URL to play and the title the title bar shows; cacheWithPlay is not honoured. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleText = title;
        mTitle.setText(title);
        return true;
    }

    /** The cover shown until playback starts and after it ends. */
    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    /** Whether a sideways drag over the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    /** Whether the fullscreen button's own click turns the activity (through OrientationUtils). */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    /** Prepares the URL and starts it once prepared; a source that cannot be opened ends in the error state. */
    public void startPlayLogic() {
        GSYVideoManager.setPlaying(this);
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this::onPrepared);
        mPlayer.setOnCompletionListener(mp -> {
            mState = STATE_COMPLETE;
            mThumbContainer.setVisibility(VISIBLE);
            mStart.setImageResource(android.R.drawable.ic_media_play);
            if (mCallBack != null) {
                mCallBack.onAutoComplete(mUrl, mTitleText);
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo(width, height));
        if (mHolder != null) {
            mPlayer.setDisplay(mHolder);
        }
        mState = STATE_PREPARING;
        mLoading.setVisibility(VISIBLE);
        if (mCallBack != null) {
            mCallBack.onStartPrepared(mUrl, mTitleText);
        }
        try {
            mPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError();
        }
    }

    private void onPrepared(MediaPlayer mp) {
        mLoading.setVisibility(GONE);
        mSeekBar.setMax(mp.getDuration());
        mTotalTime.setText(time(mp.getDuration()));
        mState = STATE_PAUSE;
        if (mCallBack != null) {
            mCallBack.onPrepared(mUrl, mTitleText);
        }
        if (!mPauseWhenPrepared) {
            onVideoResume();
        }
    }

    private void onError() {
        mState = STATE_ERROR;
        mLoading.setVisibility(GONE);
        mStart.setImageResource(android.R.drawable.ic_media_play);
        if (mCallBack != null) {
            mCallBack.onPlayError(mUrl, mTitleText);
        }
    }

    private void fitVideo(int width, int height) {
        if (width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        mSurface.setLayoutParams(new LayoutParams(Math.round(width * scale), Math.round(height * scale), Gravity.CENTER));
    }

    private void seekTo(int millis) {
        if (mPlayer != null && (mState == STATE_PLAYING || mState == STATE_PAUSE || mState == STATE_COMPLETE)) {
            mPlayer.seekTo(millis);
            mSeekBar.setProgress(millis);
            mCurrentTime.setText(time(millis));
        }
    }

    private void clickStart() {
        if (mState == STATE_PLAYING) {
            onVideoPause();
        } else if (mState == STATE_PAUSE || mState == STATE_COMPLETE) {
            onVideoResume();
        } else if (mState != STATE_PREPARING) {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            mState = STATE_PAUSE;
            mStart.setImageResource(android.R.drawable.ic_media_play);
        } else if (mState == STATE_PREPARING) {
            mPauseWhenPrepared = true;
        }
    }

    public void onVideoResume() {
        mPauseWhenPrepared = false;
        if (mState == STATE_PAUSE || mState == STATE_COMPLETE) {
            mPlayer.start();
            mState = STATE_PLAYING;
            mThumbContainer.setVisibility(GONE);
            mStart.setImageResource(android.R.drawable.ic_media_pause);
            post(mProgress);
        }
    }

    /** Stops and frees the MediaPlayer; the cover shows again. */
    public void release() {
        removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_NORMAL;
        mPauseWhenPrepared = false;
        mLoading.setVisibility(GONE);
        mThumbContainer.setVisibility(VISIBLE);
        mStart.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * Sideways drags seek only once, when the finger lifts, and vertical drags do nothing here;
     * the library seeks while the finger moves and changes volume or brightness on vertical drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (mTouchWiget && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && mPlayer != null
                    && mState != STATE_PREPARING && mState != STATE_NORMAL && mState != STATE_ERROR) {
                int target = mPlayer.getCurrentPosition() + Math.round(dx / getWidth() * mPlayer.getDuration());
                seekTo(Math.max(0, Math.min(mPlayer.getDuration(), target)));
            } else {
                int visibility = mBottomBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                mTopBar.setVisibility(visibility);
                mBottomBar.setVisibility(visibility);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
