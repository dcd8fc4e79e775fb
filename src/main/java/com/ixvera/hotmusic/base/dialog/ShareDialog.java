/*
 * Bottom popup offering share targets for one goods item. Callers chain the setters, each of which
 * stores a value and returns this, before showing it. onCreate reads the display flags once to
 * pick icons and hide buttons, and routes every wired button to onClick. onClick dispatches on the
 * view id: tvWeChat and tvPyq go through shareWx, tvFamily packs the item fields into a Bundle for
 * the /Chat/ShareToGroupActivity route, tvCopy copies shareUrl, and tvPoster opens a PosterDialog
 * with the same fields. Every branch dismisses this popup.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.databinding.DialogShareBinding;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 分享
 */
public class ShareDialog extends BottomPopupView {
    /**
     * Bound in onCreate from getPopupImplView(), so it is null until the popup has been created.
     */
    private DialogShareBinding binding;
    /**
     * Read only in onCreate to choose between the themed and plain ic_share_wechat icons.
     */
    private boolean isThemeWx = false;
    private boolean isCircular = false;
    /**
     * Visibility flags read once in onCreate: false sets the button to GONE, true to VISIBLE.
     */
    private boolean isShowQQ = false;
    private boolean isShowPoster = false;
    private boolean isShowIM = false;
    private boolean isShowCopy = false;
    /**
     * Item fields are read at click time by shareWx, the group-share Bundle and PosterDialog, so
     * setter calls made after onCreate still reach those paths.
     */
    private String img;
    private String name;
    private String goodsId;
    private String price;
    private String shareUrl;
    private String description;
    /**
     * Forwarded only as the activity_id extra of the group-share Bundle.
     */
    private String activity_id;

    /**
     * @param img         基础图片
     * @param name        商品名称
     * @param goodsId     商品ID
     * @param type        商品类型
     * @param price       价格
     * @param description 描述
     * @param shareUrl    分享地址
     */
    public ShareDialog setCommodityDetBean(String img, String name, String goodsId, int type, String price, String description, String shareUrl) {
        // Fills every item field and type in one call, but leaves activity_id as setActivity_id
        // last stored it.
        this.img = img;
        this.name = name;
        this.goodsId = goodsId;
        this.price = price;
        this.shareUrl = shareUrl;
        this.description = description;
        this.type = type;
        return this;
    }

    public ShareDialog setActivity_id(String activity_id) {
        this.activity_id = activity_id;
        return this;
    }

    public ShareDialog setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Read only as the goodsType extra of the group-share Bundle.
     */
    private int type;

    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * 设置商品id
     *
     * @param goodsId 商品ID
     */
    public ShareDialog setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public ShareDialog setImg(String img) {
        this.img = img;
        return this;
    }

    public ShareDialog setPrice(String price) {
        this.price = price;
        return this;
    }

    public ShareDialog setName(String name) {
        this.name = name;
        return this;
    }

    public ShareDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareDialog setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    /**
     * 微信分享图标使用主题样式
     *
     * @param themeWx
     */
    public ShareDialog setThemeWx(boolean themeWx) {
        isThemeWx = themeWx;
        return this;
    }

    /**
     * 圆角适配
     *
     * @param circular
     */
    public ShareDialog setCircular(boolean circular) {
        isCircular = circular;
        return this;
    }

    public ShareDialog setShowPoster(boolean showPoster) {
        isShowPoster = showPoster;
        return this;
    }

    public ShareDialog setShowQQ(boolean showQQ) {
        isShowQQ = showQQ;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogShareBinding.bind(getPopupImplView());
        // The flags take effect only here, so setCircular and setThemeWx must be called before the
        // popup is first created.
        binding.ivClose.setImageResource(isCircular ? R.mipmap.icon_pop_close_circular : R.mipmap.icon_pop_close);
        binding.tvWeChat.setCompoundDrawablesWithIntrinsicBounds(0, isThemeWx ? R.mipmap.ic_share_wechat_theme : R.mipmap.ic_share_wechat, 0, 0);
        // GONE removes a hidden button from layout, where INVISIBLE would keep its space.
        binding.tvPoster.setVisibility(isShowPoster ? View.VISIBLE : View.GONE);
        binding.tvQq.setVisibility(isShowQQ ? View.VISIBLE : View.GONE);
        binding.tvFamily.setVisibility(isShowIM ? View.VISIBLE : View.GONE);
        binding.tvCopy.setVisibility(isShowCopy ? View.VISIBLE : View.GONE);
        // Each listed button shares one handler that switches on the view id.
        binding.ivClose.setOnClickListener(this::onClick);
        binding.tvWeChat.setOnClickListener(this::onClick);
        binding.tvPyq.setOnClickListener(this::onClick);
        binding.tvCopy.setOnClickListener(this::onClick);
        binding.tvPoster.setOnClickListener(this::onClick);
        binding.tvFamily.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_weChat) {
            shareWx(true);
            dismiss();
        } else if (id == R.id.tv_pyq) {
            shareWx(false);
            dismiss();
        } else if (id == R.id.tv_family) {
            // These key names are what the screen behind /Chat/ShareToGroupActivity receives, so
            // renaming one here drops that value there; type is a fixed 5 and goodsType carries
            // the type field.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("id", goodsId);
            bundle.putString("cover", img);
            bundle.putString("title", name);
            bundle.putString("price", price);
            bundle.putInt("goodsType", type);
            bundle.putString("activity_id", activity_id);
            ARouter.getInstance().build("/Chat/ShareToGroupActivity").with(bundle).navigation();
            dismiss();
        } else if (id == R.id.tv_copy) {
            // TextUtils.isEmpty treats null as empty, so a null or empty shareUrl skips the
            // clipboard write.
            if (!TextUtils.isEmpty(shareUrl)) {
                ClipboardUtils.copyText(shareUrl);
            }
            ToastUtils.showLong("复制成功");
            dismiss();
        } else if (id == R.id.tv_poster) {
            // This popup is dismissed first, then a new XPopup shows a PosterDialog built from the
            // current img, name, price and shareUrl.
            dismiss();
            new XPopup.Builder(getContext()).asCustom(new PosterDialog(getContext(), img, name, price, shareUrl)).show();
        }
    }


    /**
     * flag true calls shareUMWebToWx (tvWeChat), false calls shareUMWebToWxCircle (tvPyq). Both
     * calls take the top activity from ActivityUtils, shareUrl, name, description, img and the
     * ic_logo resource.
     */
    private void shareWx(boolean flag) {
        // Without a URL nothing is shared; onClick still dismisses the popup afterwards.
        if (TextUtils.isEmpty(shareUrl)) return;
        // A null description is replaced with "" in the field itself, so later shares also see the
        // empty string.
        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        if (flag) {
            UMShareUtils.getInstance().shareUMWebToWx(ActivityUtils.getTopActivity(), shareUrl, name, description, img, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String message) {

                }
            });
        } else
            UMShareUtils.getInstance().shareUMWebToWxCircle(ActivityUtils.getTopActivity(), shareUrl, name, description, img, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String message) {

                }
            });
    }

}
