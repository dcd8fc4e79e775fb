/*
 * Runs the account deletion flow across three panels: start, write a reason, then check. Reasons
 * load from the server; the first is preselected, and a "其他" entry with aid -1 is added at the
 * end. Tapping a row sets mReason and mReasonID. Choosing "其他" empties mReason and shows a
 * free-text field, which is read when the user presses next. On the check panel, confirm opens a
 * second confirmation dialog, and only that dialog posts the reason and aid. A reply with code 1
 * opens SubmitAccountActivity with type 0 and closes this screen.
 */
package com.ixvera.hotmusic.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.dialog.ConfirmDialog;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.adapter.ClearReasonAdapter;
import com.ixvera.hotmusic.settings.bean.ClearReasonBean;
import com.ixvera.hotmusic.settings.bean.ReasonBean;
import com.ixvera.hotmusic.settings.databinding.ActivityClearAccountBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：注销账号
 */
public class ClearAccountActivity extends BaseActivity<ActivityClearAccountBinding> {

    /**
     * Holds the reason rows: the server list plus the added "其他" row at the end.
     */
    private ClearReasonAdapter mAdapter;
    /**
     * The text sent as content. It is empty while "其他" is chosen, until the typed text is copied
     * in on next.
     */
    private String mReason;
    /**
     * The aid sent with the request; -1 means the "其他" row.
     */
    private int mReasonID;

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        binding.rcvReason.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClearReasonAdapter();
        binding.rcvReason.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ReasonBean reasonBean = mAdapter.getData().get(position);
                mReasonID = reasonBean.aid;
                // The free-text row is recognised by its name, not by its aid.
                if (TextUtils.equals("其他", reasonBean.name)) {
                    binding.llWriteOther.setVisibility(View.VISIBLE);
                    mReason = "";
                }else {
                    binding.llWriteOther.setVisibility(View.GONE);
                    mReason = reasonBean.name;
                    // Clearing the field means text typed under "其他" is not left behind if the
                    // user taps a listed reason and later comes back.
                    binding.edWriteReason.setText("");
                }
                // setSelect moves the highlight to the tapped row.
                mAdapter.setSelect(position);
            }

        });
        getClearAccountData();
        binding.tvStartWriteClear.setOnClickListener(this);
        binding.tvCheckOk.setOnClickListener(this);
        binding.tvCheckCancel.setOnClickListener(this);
        binding.tvWriteNext.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_write_clear) {
            binding.llStartClear.setVisibility(View.GONE);
            binding.llWriteClear.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_write_next) {
           // The typed text is read only when mReason is empty, which is the "其他" case. Non-empty
           // text becomes the reason; if it is still empty, a toast is shown and the user stays on
           // the write panel.
           if (StringUtils.isEmpty(mReason)){
               if (binding.edWriteReason.getText().toString().length() > 0){
                   mReason = binding.edWriteReason.getText().toString();
               }
               if (TextUtils.isEmpty(mReason)){
                   toast("请填写注销原因");
                   return;
               }
           }
            // Hides the write panel and shows the check panel.
            binding.llWriteClear.setVisibility(View.GONE);
            binding.llCheckClear.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_check_ok) {
            // The submit request is sent only from the dialog's onConfirm, so dismissing the
            // dialog sends nothing.
            new XPopup.Builder(this).asCustom(new ConfirmDialog(this, "请再次确认，您已了解了注销风险，并要继续执行该操作？", new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    submitClearAccount();
                }
            })).show();
        } else if (id == R.id.tv_check_cancel) {
            // Cancel closes the screen without sending any request.
            finish();
        }
    }

    public void setReasonData(List<String> reasonList) {
        List<ClearReasonBean> dataList = new ArrayList<>();
        for (String strReason : reasonList) {
            ClearReasonBean reasonBean = new ClearReasonBean();
            reasonBean.content = strReason;
            dataList.add(reasonBean);
        }

    }

    public void getClearAccountData(){
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/637c458b131e3"))
                .build().postAsync(new ICallback<MyBaseResponse<List<ReasonBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ReasonBean>> response) {
                        // A null or empty list leaves the adapter untouched. No "其他" row is added
                        // in that case, and mReason stays unset.
                        if (response != null && response.data != null && !response.data.isEmpty()){
                            // The first server reason becomes the default. For example, if it is
                            // "A" with aid 5, pressing next without tapping a row submits content
                            // "A" with aid 5.
                            response.data.get(0).isSelected = true;
                            ReasonBean reasonBean = new ReasonBean();
                            reasonBean.name = "其他";
                            reasonBean.aid = -1;
                            // The "其他" row is added after the server rows, so it is always the
                            // last entry.
                            response.data.add(reasonBean);
                            mReason = response.data.get(0).name;
                            mReasonID = response.data.get(0).aid;
                            mAdapter.setNewInstance(response.data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    public void submitClearAccount(){
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/637c4d70d3aa8"))
                .addParam("content",mReason)
                .addParam("aid",mReasonID)
                .build().postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Any code other than 1 shows nothing and leaves the user on the check
                        // panel.
                        if (data.code == 1) {
                            showToast("提交注销申请成功");
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",0);
                            openActivity(SubmitAccountActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    protected void getBundleData(@Nullable Bundle bundle) {

    }

}
