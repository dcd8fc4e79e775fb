/*
 * Shows a dialog that cannot be cancelled: the user either accepts it after ticking a checkbox, or
 * leaves by exiting the app. The checkbox state lives in isCheck. The agreement row toggles it,
 * and the agree button reads it before calling the caller's setOnClick callback and dismissing.
 * Tapping either protocol text calls getConfig, which fetches a TreatyBean with column_id 1 or 2;
 * openWebActivity then passes its name and content to WebViewActivity. Cancel and the back key
 * both call AppManager.AppExit and then dismiss.
 */
package com.ixvera.hotmusic.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.R;
import com.ixvera.hotmusic.base.RequestApi;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 用户协议弹窗
 */
public class UserTreatyDialog extends AlertDialog {

    /**
     * Host activity, used as the dialog context, for toasts and the network request, as the exit
     * target, and to start WebViewActivity.
     */
    Activity mActivity;
    /**
     * Runs on accept and may be null, in which case accepting only dismisses.
     */
    private setOnClick onclick;
    /**
     * Starts false, so accept is refused until the agreement row has been tapped an odd number of
     * times.
     */
    private boolean isCheck;

    public interface setOnClick {
        void onClick();
    }

    /**
     * Views are looked up and wired in onCreate, not here, so nothing in the layout is reachable
     * until the dialog is first shown.
     */
    public UserTreatyDialog(Activity activity, setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);
        TextView tv_registration_protocol = findViewById(R.id.tv_registration_protocol);
        TextView tv_rivacy_protocol = findViewById(R.id.tv_rivacy_protocol);
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        LinearLayout ll_check_agreement = findViewById(R.id.ll_check_agreement);
        ImageView iv_agree_check = findViewById(R.id.iv_agree_check);

        // Each tap flips isCheck and sets the icon from the new value, so the picture always
        // matches the flag: selected when true, gray unselected when false.
        ll_check_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCheck = !isCheck;
                iv_agree_check.setImageResource(isCheck ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselect_gray);
            }
        });
        // The text views are null-checked, so a layout without one of them just skips that
        // listener.
        if (tv_registration_protocol != null) {
            tv_registration_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getConfig(1);
                }
            });
        }
        if (tv_rivacy_protocol != null) {
            tv_rivacy_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getConfig(2);
                }
            });
        }
        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accepting is gated on the checkbox: when unticked, a toast asks the user to
                    // read and agree, and the dialog stays open with the callback not run.
                    if (!isCheck) {
                        ToastUtils.showCustom(mActivity, "请阅读并同意协议");
                        return;
                    }
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel exits the app through AppManager with the host activity, then
                    // dismisses.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }

        // Color 0 is fully transparent ARGB, so only the layout's own background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With both cancel paths off, touching outside cannot close the dialog; the only ways out
        // are accept, cancel, or the back key handler below.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any back key event is consumed and treated like cancel. Returning true stops the
                // default back handling; every other key returns false and is handled normally.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    /**
     * Fetches one agreement asynchronously: column_id 1 comes from the registration text and 2
     * from the privacy text. Only a non-null response with non-null data opens the page, using its
     * name as the title and its content as the link. onFail is empty, so a failed tap shows
     * nothing.
     */
    private void getConfig(int column_id) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("column_id", column_id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null) {
                            if (data.data != null) {
                                openWebActivity(data.data.getName(), data.data.getContent());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes a View so it matches the click-handler signature; it only dismisses.
     */
    public void close(View view) {
        dismiss();
    }

    /**
     * Packs title and link into a Bundle under the keys "title" and "link" and starts
     * WebViewActivity from the host activity, leaving the dialog itself open.
     */
    public void openWebActivity(String title, String link) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", link);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }


}
