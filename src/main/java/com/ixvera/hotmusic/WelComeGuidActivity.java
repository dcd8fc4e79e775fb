/*
 * Shows a swipeable guide of images fetched from the server, then sends the user to LoginActivity.
 * The banner starts with no data. getSplashAd posts a request and, on a non-empty reply, hands the
 * list to the adapter, whose onBindView loads each thumb with Glide. A page listener swaps the
 * skip label for the enter button on the last page. Both buttons, like the countdown timer's
 * finish, store the "isStart" flag before opening the login screen and finishing this activity.
 */
package com.ixvera.hotmusic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.bean.BannerBean;
import com.ixvera.hotmusic.databinding.WelcomeGuidBinding;
import com.ixvera.hotmusic.login.LoginActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

public class WelComeGuidActivity extends BaseActivity<WelcomeGuidBinding> {


    @Override
    protected void initViewsAndEvents() {
        // This only stores a flag. BaseActivity.onCreate reads it after super.onCreate returns, so
        // the value matters only if this runs before that point.
        initStatusBar(false);
        binding.tvSkip.setText("跳过");
        binding.tvSkip.setOnClickListener(view -> {
            // The flag is written first, so the guide counts as seen before the login screen
            // opens.
            SpUtils.getInstance(this).putBoolean("isStart", true);
            openActivity(LoginActivity.class);
            finish();
        });
        binding.tvInto.setOnClickListener(view -> {
            SpUtils.getInstance(this).putBoolean("isStart",true);
            // Unlike the skip button, this bypasses openActivity, so it has no isFinishing check
            // and no SINGLE_TOP flag.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });

        binding.viewpager.setIndicator(new CircleIndicator(this))
                .setIndicatorSelectedColor(getResources().getColor(R.color.main_color));
        binding.viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pages, only position 2 equals getItemCount() - 1: the skip label is
                // hidden and the enter button shown. Moving back to position 1 reverses both.
                binding.tvSkip.setVisibility(position == binding.viewpager.getItemCount() - 1 ? View.GONE : View.VISIBLE);
                binding.tvInto.setVisibility(position == binding.viewpager.getItemCount() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter starts with null data and gets a list only in getSplashAd, so the banner
        // stays empty if the request fails or returns nothing. Auto looping is off, so pages
        // change only by swiping.
        binding.viewpager.setAdapter(new BannerImageAdapter<BannerBean.Data>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                // into() returns the target, whose getView() is the holder's ImageView, so the
                // crop scale type is set on the same view the image loads into.
                Glide.with(holder.itemView).load(data.getThumb())
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false in both callbacks lets Glide carry on with its
                                // default handling and set the image or error drawable on the
                                // target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(holder.imageView).getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(false);
        getSplashAd();
    }

    @Override
    public void onClickEvent(View view) {

    }

    //获取启动页
    public void getSplashAd() {
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/641e624160dd0"))
                .addParam("type", "2")
                .build().postAsync(new ICallback<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean bean) {
                        // A null body, null list or empty list is ignored, and the adapter keeps
                        // its current data.
                        if (null != bean
                                && null != bean.getData()
                                && bean.getData().size() > 0) {
                            binding.viewpager.getAdapter().setDatas(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Counts 5000 ms down in 1000 ms ticks and rewrites the skip label with the seconds left.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 4300 ms left gives 4, shown as "4秒跳过".
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            binding.tvSkip.setText(time + "秒跳过");
        }

        @Override
        public void onFinish() {
            // Ends the same way as the two buttons: the flag is stored, login is opened and this
            // activity is finished.
            SpUtils.getInstance(WelComeGuidActivity.this).putBoolean("isStart", true);
            Intent intent = new Intent(WelComeGuidActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

}
