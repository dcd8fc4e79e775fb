/*
 * Bottom popup sheet with share targets and extra actions. The caller first picks content with
 * setShareConfig for a link card or setShareBitmap for an image, which sets type, then calls show.
 * The chat and moments entries dismiss the sheet, pass the stored content to WXHelper with scene 0
 * or 1, and post a ShareEvent on the EventBus. The other four entries report an index to the
 * OnShareOtherListener given to show(int, listener).
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.share.R;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.WXHelper;

import org.greenrobot.eventbus.EventBus;

public class SharePop extends BasePopup implements View.OnClickListener {


    private ImageView ivClose;
    private TextView tvWx;
    private TextView tvMoments;
    private TextView tvFamily;
    private TextView tvReport;
    private TextView tvBlack;
    private TextView tvDelete;
    private OnShareOtherListener mListener;
    private String title;
    private String content;
    private String icon;
    private String webUrl;
    /**
     * Set by whichever setter ran last: 0 makes the share entries send title, content, icon and
     * webUrl, and 1 makes them send bitmap; the other mode's fields are kept but ignored.
     */
    private int type = 0;//0,分享链接 1，分享海报
    private Bitmap bitmap;
    private int sta;

    public SharePop(Activity mActivity) {
        super(mActivity, 1);
        ivClose = view.findViewById(R.id.iv_share_close);

        tvWx = view.findViewById(R.id.tv_share_wx);
        tvMoments = view.findViewById(R.id.tv_share_moments);
        tvFamily = view.findViewById(R.id.tv_share_family);
        tvReport = view.findViewById(R.id.tv_share_report);
        tvBlack = view.findViewById(R.id.tv_share_black);
        tvDelete = view.findViewById(R.id.tv_share_delete);
        ivClose.setOnClickListener(this);

        tvWx.setOnClickListener(this);
        tvMoments.setOnClickListener(this);
        tvFamily.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvBlack.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only sta 0 changes anything, by hiding the delete entry; nothing in this class makes it
     * visible again, so on a reused instance a later call with another sta leaves it hidden.
     */
    public void show(int sta, OnShareOtherListener listener) {
        if (sta == 0) {
            tvDelete.setVisibility(View.GONE);
        }
        mListener = listener;
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setShareConfig(String shareTitle, String shareContent, String shareIcon, String webUrl) {
        this.type = 0;
        this.title = shareTitle;
        this.content = shareContent;
        this.icon = shareIcon;
        this.webUrl = webUrl;
    }


    /**
     * The bitmap goes straight to WXHelper.sendImgMessage, which recycles it, so it can be shared
     * once and the caller must not draw it afterwards.
     */
    public void setShareBitmap(Bitmap shareBitmap) {
        type = 1;
        this.bitmap = shareBitmap;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share_close) {
            dismiss();
        } else if (id == R.id.tv_share_wx) {
            // The sheet closes before sending, and the ShareEvent is posted as soon as WXHelper
            // returns, so it marks that a share was started, not that WeChat accepted it; with a
            // network icon the request is still being built on another thread.
            dismiss();
            if (type == 0) {
                WXHelper.shareInstance().sendWebMessage(mActivity, title, content, icon, webUrl, 0);
                EventBus.getDefault().post(new ShareEvent());
            } else if (type == 1) {
                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 0);
                EventBus.getDefault().post(new ShareEvent());
            }
        } else if (id == R.id.tv_share_moments) {
            dismiss();
            //分享微信朋友圈
            if (type == 0) {
                WXHelper.shareInstance().sendWebMessage(mActivity, title, content, icon, webUrl, 1);
                EventBus.getDefault().post(new ShareEvent());
            } else if (type == 1) {
                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 1);
                EventBus.getDefault().post(new ShareEvent());
            }
        } else if (id == R.id.tv_share_family) {
            // Listener indexes are 0 family, 1 report, 2 black and 3 delete; the listener runs
            // before dismiss, and after a plain show() with no listener these entries only close
            // the sheet.
            if (mListener != null) {
                mListener.shareClick(0);
            }
            dismiss();
        } else if (id == R.id.tv_share_report) {
            if (mListener != null) {
                mListener.shareClick(1);
            }
            dismiss();

        } else if (id == R.id.tv_share_black) {
            if (mListener != null) {
                mListener.shareClick(2);
            }
            dismiss();
        } else if (id == R.id.tv_share_delete) {
            if (mListener != null) {
                mListener.shareClick(3);
            }
            dismiss();
        }
    }

    public interface OnShareOtherListener {
        void shareClick(int index);
    }

}
