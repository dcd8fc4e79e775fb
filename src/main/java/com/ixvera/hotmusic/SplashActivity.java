/*
 * Shows the launch screen and decides where the app goes next. If the agreement was accepted, it
 * runs the deferred SDK setup, requests splash ad data for the start image, and starts a
 * one-second MyHandler countdown that updates the skip label. Otherwise a UserTreatyDialog
 * collects acceptance first. The countdown reaching zero and a tap on the skip label both call
 * goFinish. goFinish opens the guide, main or login screen and then finishes this activity.
 */
package com.ixvera.hotmusic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CacheUtil;
import com.ixvera.hotmusic.bean.BannerBean;
import com.ixvera.hotmusic.databinding.ActivitySplashBinding;
import com.ixvera.hotmusic.dialog.UserTreatyDialog;
import com.ixvera.hotmusic.login.LoginActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Countdown in seconds, lowered by one on each handler tick. Starting at 5 shows the labels
     * for 4 down to 1, then routes on the fifth tick, about five seconds after the first message.
     */
    private int skipTime = 5;
    /**
     * Built by the field initialiser on the main thread, so its messages run there. Message 0 is
     * the only one used, and onDestroy removes it.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initView();
        binding.tvSkip.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        goFinish();
    }

    private void initView() {
        showGuidelines();
    }

    /**
     * 已同意用户协议则初始化SDK并加载开屏广告，否则弹出用户协议
     */
    public void showGuidelines() {
        // A stored status of -1 means the agreement is not yet accepted. This branch starts the
        // countdown itself and the ad request only swaps the image, so a failed request still ends
        // in routing.
        if (isUserStatus()) {
            AppApplication.instance.initSdk();
            getSplashAd(1);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            new UserTreatyDialog(this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    // Records acceptance so later launches take the first branch, then routes at
                    // once without an ad or countdown.
                    new CacheUtil().saveUserStatus(1);
                    AppApplication.instance.initSdk();
                    goFinish();
                }
            }).show();
        }
    }

    private boolean isUserStatus() {
        return new CacheUtil().getUserStatus() != -1;
    }

    private void goFinish() {
        // A false isStart flag sends the user to the welcome guide; otherwise login state picks
        // the main or login screen.
        if (SpUtils.getInstance(this).getBoolean("isStart", false)) {
            if (AccountManger.getInstance().isLogin()) {
                openActivity(MainActivity.class);
            } else {
                openActivity(LoginActivity.class);
            }
        } else {
            openActivity(WelComeGuidActivity.class);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不是任务栈根且带有action时直接关闭
        if (!this.isTaskRoot() && getIntent().getAction() != null) {
            finish();
        }
    }

    public void getSplashAd(int typeid) {
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/641e624160dd0"))
                .addParam("operationadstype_id", typeid)
                .build()
                .postAsync(new ICallback<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean output) {
                        if (typeid == 1) {
                            // Only the first entry's thumb is loaded into the static image.
                            if (output != null && output.getData() != null && output.getData().size() > 0) {
                                ImageLoader.loadNetImage(SplashActivity.this, output.getData().get(0).getThumb(), binding.ivStart);
                            }
                        } else {
                            // For any other ad type, an empty result routes straight away.
                            // Otherwise the banner replaces the static image and the countdown
                            // starts here.
                            if (output == null || output.getData() == null || output.getData().size() <= 0) {
                                goFinish();
                                return;
                            }
                            binding.banner.setVisibility(View.VISIBLE);
                            binding.ivStart.setVisibility(View.GONE);
                            List<String> urls = new ArrayList<>();
                            for (BannerBean.Data bean : output.getData()) {
                                urls.add(bean.getThumb());
                            }
                            setBannerData(urls);
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    private void setBannerData(List<String> mIcons) {
        binding.banner.setAdapter(new BannerImageAdapter<String>(mIcons) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page loads its URL with Glide without a fade animation and crops it to fill
                // the view.
                ImageView imageView = Glide.with(holder.itemView)
                        .load(data)
                        .dontAnimate()
                        .into(holder.imageView)
                        .getView();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));

        binding.banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

        });


        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler cannot route or touch the binding after destruction.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            skipTime--;
            if (skipTime <= 0) {
                goFinish();
            } else {
                binding.tvSkip.setText(skipTime + "秒跳过");
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
