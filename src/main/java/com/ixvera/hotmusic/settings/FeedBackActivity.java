/*
 * Runs one screen in two modes chosen by the "type" extra: when it is missing (-1) the user sends
 * feedback, and otherwise the user reports the article whose id comes in the "id" extra. On start
 * it fetches the category list for that mode and preselects its first entry, and the grid keeps at
 * most one entry selected. Submitting checks the category and the text, then either posts at once
 * or first uploads the chosen images and adds their returned paths to the same parameter map. The
 * int field type is read again when submitting, loading categories and handling the upload
 * callback, so the mode picks the endpoint and parameter names at every stage.
 */
package com.ixvera.hotmusic.settings;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.hotmusic.base.utils.ossutils.bean.ImageBean;
import com.ixvera.hotmusic.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.hotmusic.settings.bean.FeedbackTypeBean;
import com.ixvera.hotmusic.settings.databinding.ActivityFeedbackBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Holds the category list that report() and submit() scan for the selected item, so initType()
     * must set it up before the submit button can be tapped.
     */
    private FeedbackTypeAdapter mTypeAdapter;
    /**
     * -1 means feedback mode, and any other value from the intent means report mode.
     */
    private int type;
    /**
     * Set only in report mode and sent as be_report_article_id, so it is null if the caller passed
     * no "id" extra.
     */
    private String articleId;
    //接收服务端返回的缩略图
    private List<String> list;
    //上传的图片数组paths
    private List<String> paths;

    @Override
    protected void initViewsAndEvents() {
        type = getIntent().getIntExtra("type", -1);
        // Both modes hide the reply section, and only feedback mode colours the right-hand title
        // that opens the record list.
        if (type == -1) {
            initTitle("意见反馈");
            initRightTextTitle("反馈记录");
            binding.llReply.setVisibility(View.GONE);
            binding.includeTitle.rightTitle.setTextColor(Color.parseColor("#30CFF2"));
        } else {
            articleId = getIntent().getStringExtra("id");
            initTitle("举报");
            binding.tvFeedTitle.setText("举报类型");
            binding.tvContent.setText("举报内容");
            binding.edtContent.setHint("请输入举报内容");
            binding.llReply.setVisibility(View.GONE);
        }
        initType();
        binding.rlvType.setNestedScrollingEnabled(false);
        //是否开启相机ture选择图片时调取相机拍照
        binding.ivSelect.setCamera(false);
        // The selector is given request code 101, and onActivityResult hands every result back to
        // it.
        binding.ivSelect.setRequestCode(101);
        binding.tvSubmit.setOnClickListener(this);
        binding.includeTitle.rightTitle.setOnClickListener(this);
        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt from the whole text after each edit, so 12 characters
                // show "12/300".
                binding.tvCount.setText(s.length() + "/300");
            }
        });
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // The submit button dispatches by mode: feedback goes to submit() and report goes to
        // report().
        if (id == R.id.tv_submit) {
            if (type == -1) {
                submit();
            } else {
                report();
            }

        } else if (id == R.id.right_title) {
            routeActivity("/settings/feedback_record");

        }
    }

    /**
     * Checks the category, then the text, then the images, and stops with a toast at the first one
     * missing. Unlike submit(), a report is sent only when at least one image is chosen, because
     * the request goes out from the upload callback.
     */
    private void report() {
        String content = binding.edtContent.getText().toString().trim();
        String phone = binding.edtPhone.getText().toString().trim();
        // This String hides the int field of the same name. The loop keeps the aid of the last
        // selected item, so aid 7 becomes "7", and the string stays empty if the list never
        // loaded.
        String type = "";
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                type = "" + mTypeAdapter.getItem(i).getAid();
            }
        }
        if (type.isEmpty()) {
            toast("请选择举报类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入举报内容");
            return;
        }
        // Report keys are remark, be_report_article_id and report_type, and the upload step adds
        // images.
        Map<String, Object> param = new HashMap<>();
        param.put("remark", content);
        param.put("be_report_article_id", articleId);
        param.put("report_type", type);
        if (!binding.ivSelect.getSelectsImageList().isEmpty()) {
            List<String> newList = binding.ivSelect.getSelectsImageList();
            try {
                imageUplad(newList, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast("请选择图片");
        }
    }

    /**
     * Runs the same category and text checks as report(), but posts directly when no image is
     * chosen.
     */
    private void submit() {
        String content = binding.edtContent.getText().toString().trim();
        String phone = binding.edtPhone.getText().toString().trim();
        String type = "";
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                type = "" + mTypeAdapter.getItem(i).getAid();
            }
        }
        if (type.isEmpty()) {
            toast("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        // Feedback keys are body and type_id. Contact is added only when the phone field is not
        // blank after trimming, and thumb is added after an upload.
        Map<String, Object> param = new HashMap<>();
        param.put("body", content);
        param.put("type_id", type);
        if (!StringUtils.isEmpty(phone)) {
            param.put("contact", phone);
        }
        if (!binding.ivSelect.getSelectsImageList().isEmpty()) {
            List<String> newList = binding.ivSelect.getSelectsImageList();
            try {
                imageUplad(newList, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            goFeedback(param);
        }
    }

    /**
     * Builds a three-column grid whose click handler clears every item before selecting the tapped
     * one, so the scans in submit() and report() find at most one selection.
     */
    private void initType() {
        binding.rlvType.setLayoutManager(new GridLayoutManager(this, 3));
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        binding.rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    mTypeAdapter.getItem(i).setSelect(false);
                }
                ((FeedbackTypeBean) adapter.getData().get(position)).setSelect(true);
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        // Categories load asynchronously, and until they arrive the list is empty, so a submit tap
        // is refused with the category toast.
        getFeedbackType();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector gets the result first, so its selected list already includes the new pick
        // when it is copied into paths.
        binding.ivSelect.onActivityResult(requestCode, resultCode, data);
        Iterator<String> it = binding.ivSelect.getSelectsImageList().iterator();
        paths = new ArrayList<>();
        while (it.hasNext()) {
            if (it.hasNext()) {
                paths.add(it.next());
            }
        }
    }

    /**
     * Feedback mode uses a GET read as BaseBean and report mode uses a POST read as
     * MyBaseResponse. Both preselect the first category and replace the adapter data. An empty or
     * failed response leaves the grid empty with no message.
     */
    public void getFeedbackType() {
        if (type == -1) {
            ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/m7440/6414719bdc956"))
                    .build().getAsync(new ICallback<BaseBean<List<FeedbackTypeBean>>>() {
                @Override
                public void onSuccess(BaseBean<List<FeedbackTypeBean>> data) {
                    if (data != null && data.data != null && !data.data.isEmpty()) {
                        //进来默认选择第一条数据
                        data.data.get(0).setSelect(true);
                        mTypeAdapter.addNewData(data.data);
                    }
                }

                @Override
                public void onFail(int code, String error) {

                }
            });
        } else {
            ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/m7440/5f69f1f763654"))
                    .build().postAsync(new ICallback<MyBaseResponse<List<FeedbackTypeBean>>>() {
                @Override
                public void onSuccess(MyBaseResponse<List<FeedbackTypeBean>> data) {
                    if (data != null && data.data != null && !data.data.isEmpty()) {
                        data.data.get(0).setSelect(true);
                        mTypeAdapter.addNewData(data.data);
                    }
                }

                @Override
                public void onFail(int code, String error) {

                }
            });
        }
    }


    /**
     * 上传图片
     *
     * @param param
     */
    public void imageUplad(List<String> newList, Map<String, Object> param) {
        // The progress dialog is hidden at the start of both upload callbacks, before any toast or
        // request.
        ProgressUtil.showProgress(this);
        ImageUploadUtils.getInstance().imageUplad(this, newList, new CommonBack<List<ImageBean>>() {
            @Override
            public void getSucc(List<ImageBean> data) {
                ProgressUtil.hideProgress();
                // Each address is added with a leading comma, and substring(1) then drops the first
                // comma, e.g. a, b gives ",a,b" and then "a,b". When no upload came back, nothing is
                // sent.
                String thumb = "";
                // list keeps the bare paths for the report request, while thumb builds the
                // comma-joined form for feedback.
                list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    thumb += "," + data.get(i).getPath();
                    list.add(data.get(i).getPath());
                }
                if (thumb.isEmpty()) {
                    toast("图片上传失败");
                    return;
                }
                String img = thumb.substring(1);
                // The mode picks both the key and the format: thumb carries the comma-joined
                // string, and images carries listToString of the same paths.
                if (type == -1) {
                    param.put("thumb", img);
                    goFeedback(param);
                } else {
                    param.put("images", StringUtils.listToString(list));
                    goReport(param);
                }
            }

            @Override
            public void getError(int code, String msg) {
                ProgressUtil.hideProgress();
                toast("图片上传失败");
            }
        });
    }

    /**
     * Success is code 1, which shows a fixed confirmation toast and then calls finish(). Any other
     * code shows the server message and keeps the screen open, and a null body does nothing.
     */
    private void goReport(Map<String, Object> param) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/m7440/6177ca8142d1c"))
                .addParams(param)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data != null) {
                    if (data.code == 1) {
                        toast("举报成功，我们会在24小时之内完成处理");
                        finish();
                    } else {
                        showToast(data.msg);
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                toast(error);
            }
        });
    }

    /**
     * Shows the server message whatever the code and closes only when the code is 1. Transport
     * failures toast the error text.
     */
    public void goFeedback(Map<String, Object> param) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/m7440/6414724b96f3f"))
                .addParams(param)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data != null) {
                    showToast(data.msg);
                    if (data.code == 1) {
                        finish();
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                toast(error);
            }
        });
    }


    /**
     * Intent extras are read in initViewsAndEvents instead.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
