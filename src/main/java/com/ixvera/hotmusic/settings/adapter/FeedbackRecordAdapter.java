/*
 * Binds feedback records. The contact, type and reply rows hide when their values are empty, while
 * the time row always shows. Once layout shows the body running past two lines, it is cut short
 * and ends in a tappable more icon. The header shows the logged-in user's avatar. A nine-grid
 * shows thumbnails only when thumb is a non-empty list, and tapping one passes the whole list and
 * its index to ImageShowUtils.
 */
package com.ixvera.hotmusic.settings.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.FeedbackRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {
    /**
     * Used to load the more-icon resource and to display the avatar.
     */
    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        NineGridTestLayout layout = helper.findView(R.id.ngv_view);
        layout.setRadius(8);
        // Each label's text is set even when the same row is then hidden, so only visibility
        // depends on emptiness.
        helper.setText(R.id.tv_phone, "联系方式：" + item.getContact())
                .setGone(R.id.tv_phone, TextUtils.isEmpty(item.getContact()))
                .setText(R.id.tv_type, "反馈类型：" + item.getType())
                .setGone(R.id.tv_type, item.getType() == null || item.getType().isEmpty())
                .setText(R.id.tv_time, "反馈时间：" + item.getCreate_time())
                .setText(R.id.tv_reply_connet, item.getReplay())
                .setGone(R.id.ll_reply, TextUtils.isEmpty(item.getReplay()));
        final TextView body = helper.getView(R.id.tv_connet);
        body.setText(item.getBody());
        //内容最多显示两行
        body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (body.getLineCount() > 2) {
                    float charWidth = body.getLayout().getLineWidth(0) / (body.getLayout().getLineEnd(0) + 1);
                    float lineWidth = body.getWidth();
                    int singlecharcount = (int) Math.floor(lineWidth / charWidth);
                    //只显示两行中的所有文字 复制一份给Stringbuffer A
                    int showLength = Math.max(0, Math.min((singlecharcount - 2) * 2, item.getBody().length()));
                    StringBuffer showtext = new StringBuffer(item.getBody().substring(0, showLength));
                    Drawable[] drawables = new Drawable[2];
                    //添加...
                    drawables[0] = mContext.getResources().getDrawable(R.mipmap.icon_feed_back_more);
                    drawables[0].setBounds(0, 0, drawables[0].getIntrinsicWidth(), drawables[0].getIntrinsicHeight());
                    //text后面添加drawable
                    SpannableString stringSpan = new SpannableString(showtext.toString() + "  ");
                    stringSpan.setSpan(new ImageSpan(drawables[0], ImageSpan.ALIGN_BASELINE), stringSpan.length() - 1, stringSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Log.e("tag", "onClick: ");
                            if (body.getLineCount() == 2) {
                                body.setText(item.getBody());
                            } else {
                                body.setText(item.getBody());
                            }
                        }
                    }, stringSpan.length() - 1, stringSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    body.setText(stringSpan);
                    // LinkMovementMethod is what lets the ClickableSpan receive taps.
                    body.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // The listener is removed on its first call, whether or not the text was cut.
                // Later relayouts, including the one after the full text is restored, are
                // therefore not truncated again.
                body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        ImageView imageView = helper.getView(R.id.iv_head);
        // The avatar is loaded only for a logged-in user. Otherwise no image is loaded here.
        if (AccountManger.getInstance().isLogin()) {
            ImageLoader.displayCircle(mContext, imageView, AccountManger.getInstance().getUserInfo().avatar, R.mipmap.ic_logo);
        }
        // thumb is loosely typed. A value that is not a List, or an empty list, hides the grid.
        if (item.getThumb() instanceof List) {
            ArrayList<String> thumbs = (ArrayList<String>) item.getThumb();
            if (!thumbs.isEmpty()) {
                layout.setUrlList(thumbs);
                layout.setVisibility(View.VISIBLE);
                // 图片点击监听
                layout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int position, List<String> imgList) {
                        ImageShowUtils.showImage(imgList, position);
                    }
                });
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }

    }


}
