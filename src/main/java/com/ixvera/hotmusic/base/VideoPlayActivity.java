/*
 * Plays one video full screen with a GSYVideoPlayer view, taking its URL, title, subtitle text and
 * cover image from the launching Bundle. getBundleData fills the fields first, then
 * initViewsAndEvents sets up the player, thumbnail, back and fullscreen buttons and starts
 * playback. Activity pause, resume and destroy are passed on to the player, and back handling
 * leaves landscape full screen before leaving the page.
 */
package com.ixvera.hotmusic.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.base.databinding.ActivityVideoPlayBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {
    private String url;
    private String title;
    private String author="";
    private String cover;

    private TextView tvSubtitle;
    private OrientationUtils orientationUtils;

    @Override
    protected void getBundleData(Bundle extras) {
        url = extras.getString("videoUrl");
        title = extras.getString("videoTitle");
        // Missing or null values fall back to "", so the subtitle view never receives null.
        author = extras.getString("videoAuthor", "");
        cover = extras.getString("videoCover");
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        addTopMargin(binding.videoPlayer.findViewById(R.id.layout_title));

        tvSubtitle = binding.videoPlayer.findViewById(R.id.tv_subtitle);
        tvSubtitle.setText(author);


        binding.videoPlayer.setUp(url, true, title);
        // The thumbnail is shown before playback starts: with an empty or null cover the app logo
        // is used, otherwise the cover is loaded from the network.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.videoPlayer.setThumbImageView(imageView);
        if (TextUtils.isEmpty(cover)){
            imageView.setImageResource(R.mipmap.ic_logo);
        }else {
            ImageLoader.loadNetImage(this, cover, imageView);
        }

        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // OrientationUtils links device rotation to this player; the fullscreen button toggles
        // orientation through resolveByClick instead of the player's own fullscreen handling.
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        binding.videoPlayer.setIsTouchWiget(true);
        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.videoPlayer.setNeedOrientationUtils(true);
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onClickEvent(View v) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager; the orientation listener is released only
        // if initViewsAndEvents got as far as creating it.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // 横屏时先退出全屏
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking the fullscreen button reverses the orientation, and the return keeps the
            // activity open.
            binding.videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Clears the player's callbacks before the base back handling runs.
        binding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
