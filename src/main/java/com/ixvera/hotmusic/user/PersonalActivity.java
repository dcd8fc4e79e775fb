/*
 * Shows and edits the signed-in user's profile. It loads the current profile from the server into
 * the form, then lets the user change the avatar (gallery or camera), birthday (date picker), sex
 * (dialog) and region (city picker). On submit, a newly picked local avatar is uploaded first, and
 * its returned path is then posted with the other fields; the returned user is saved in
 * AccountManger and the screen closes. The field headImg links these steps: it holds the loaded
 * remote avatar or a newly picked local path. The region fields are set only by the city picker.
 */
package com.ixvera.hotmusic.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.base.utils.CityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.ixvera.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.hotmusic.UserRequestApi;
import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.hotmusic.base.utils.ossutils.bean.ImageBean;
import com.ixvera.hotmusic.user.bean.UserInfoBean;
import com.ixvera.hotmusic.user.bean.UserInfoData;
import com.ixvera.hotmusic.user.databinding.ActivityPersonalBinding;
import com.ixvera.hotmusic.user.dialog.AvatarEditDialog;
import com.ixvera.hotmusic.user.dialog.SexDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalActivity extends BaseStateActivity<ActivityPersonalBinding> implements OnResultCallbackListener<LocalMedia> {

    /**
     * Built once in initTime during initViewsAndEvents, so it exists before the birthday field can
     * be clicked.
     */
    private TimePickerView mPvTime;
    /**
     * Created lazily on the first region click and reused afterwards, so it keeps the city list it
     * was built with.
     */
    private OptionsPickerView mCityPickerView;

    /**
     * These stay null until the user picks a region; goEditUserInfo sends a null address when
     * provinceId is null.
     */
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String district;
    private String districtId;

    private boolean isState = false;
    /**
     * Either the avatar URL from getUserInfo or a local file path from onResult; upUser uploads it
     * only when it is non-empty and does not contain "http".
     */
    private String headImg;
    /**
     * Recomputed from the sex label on every submit, so its initial value is never sent.
     */
    private String sex = "";


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The progress view stays up until the getUserInfo callback replaces it with the content
        // view or the empty view; getCityData is called here so the city list starts loading
        // before the region picker is opened.
        initTitle("个人资料", Title.BLACK_TITLE);
        showProgressView("加载中");
        getCityData();
        getUserInfo();
        initTime();

        binding.edtProfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Counts the untrimmed text, unlike the watcher below which trims; returning false
                // lets the editor's default action run.
                binding.tvNum.setText(v.getText().toString().length() + "/20");
                return false;
            }
        });

        binding.edtProfile.addTextChangedListener(new TextWatcher() {//输入框的动态监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, e.g. "  ab " gives "2/20".
                if (binding.tvNum != null) {
                    if (s.toString().trim().isEmpty()) {
                        binding.tvNum.setText("0/20");
                    } else {
                        binding.tvNum.setText(s.toString().trim().length() + "/20");
                    }
                }
            }
        });
        // Each of these view ids is handled by a branch in onClickEvent.
        binding.ivHeader.setOnClickListener(this);
        binding.tvBirthday.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvSex.setOnClickListener(this);
        binding.tvRegion.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // Runs before every branch, so the keyboard is closed before any dialog or picker opens.
        hideSoftInput();
        int id = view.getId();
        if (id == R.id.iv_header) {
            new AvatarEditDialog(this, false, new AvatarEditDialog.setClick() {
                @Override
                public void onSelect() {
                    // When the permission is missing, the popup only explains; confirming calls
                    // the same showImgSelect, and no permission request is made here.
                    if (XXPermissions.isGrantedPermissions(PersonalActivity.this, "android.permission.READ_MEDIA_IMAGES")) {
                        showImgSelect(false);
                    } else {
                        new XPopup.Builder(PersonalActivity.this)
                                .asConfirm("提示", "请授予相册权限，用于获取相册图片设置头像", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        showImgSelect(false);
                                    }
                                }).show();
                    }
                }

                @Override
                public void onCamera() {
                    if (XXPermissions.isGrantedPermissions(PersonalActivity.this, PermissionConfig.CAMERA)) {
                        showImgSelect(true);
                    } else {
                        new XPopup.Builder(PersonalActivity.this)
                                .asConfirm("提示", "请授予相机权限，用于拍摄头像", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        showImgSelect(true);
                                    }
                                }).show();
                    }
                }
            }).show();
        } else if (id == R.id.tv_birthday) {
            mPvTime.show();
        } else if (id == R.id.tv_sex) {
            // The dialog only changes the label, true giving "男" and false "女"; upUser turns the
            // label into a code at submit time.
            SexDialog sexDialog = new SexDialog(mActivity, status -> binding.tvSex.setText(status ? "男" : "女"));
            sexDialog.show();
        } else if (id == R.id.right_title || id == R.id.tv_submit) {
            upUser();
        } else if (id == R.id.tv_region) {
            optionsPicker();
        }
    }


    /**
     * Hides the keyboard for both editable fields, because either one may hold focus.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtNickName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.edtProfile.getWindowToken(), 0);
    }



    /**
     * Reads the form, maps the sex label to a code, requires a nickname, then either uploads a new
     * local avatar before saving or saves straight away.
     */
    private void upUser() {
        String userName = binding.edtNickName.getText().toString().trim();

        String signature = binding.edtProfile.getText().toString().trim();
        String birthday = binding.tvBirthday.getText().toString().trim();
        // "男" maps to "1" and "女" to "2"; anything else, such as the "未知" set by getUserInfo for
        // an unknown gender, maps to "0".
        if (binding.tvSex.getText().toString().equals("男")) {
            sex = "1";
        } else if (binding.tvSex.getText().toString().equals("女")) {
            sex = "2";
        } else {
            sex = "0";
        }


        if (TextUtils.isEmpty(userName)) {
            // The nickname field's hint doubles as the error message.
            ToastUtils.show(mActivity, binding.edtNickName.getHint().toString());
            return;
        }

        // A path without "http" counts as a local file from onResult; e.g. a loaded URL
        // "http…/a.jpg" is sent unchanged, while a picked sandbox path is uploaded first.
        if (!TextUtils.isEmpty(headImg) && !headImg.contains("http")) {
            ArrayList<String> file = new ArrayList<>();
            file.add(headImg);
            ImageUploadUtils.getInstance().imageUplad(this, file, new CommonBack<List<ImageBean>>() {
                @Override
                public void getSucc(List<ImageBean> data) {
                    if (data != null && !data.isEmpty()) {
                        // Replaces the local path with the uploaded one, so the edit request sends
                        // the server path.
                        headImg = data.get(0).getPath();
                        goEditUserInfo(headImg, sex);
                    } else {
                        toast("图片上传失败");
                    }
                }

                @Override
                public void getError(int code, String msg) {
                    toast(msg);
                }
            });
        } else {
            goEditUserInfo(headImg, sex);
        }
    }

    /**
     * 选择照片
     */
    private void showImgSelect(boolean isCamera) {
        // Both modes copy the chosen file into the app sandbox, compress it and crop it to a 1:1
        // square; the result is delivered to this activity's onResult or onCancel.
        PictureSelector sele = PictureSelector.create(this);
        if (isCamera) {
            sele.openCamera(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setSandboxFileEngine(new UriToFileTransformEngine() {
                        @Override
                        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                            if (call != null) {
                                // Reports the source path paired with its sandbox copy so the
                                // picker can use the copied file.
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    })
                    .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                    .setCropEngine(new ImageCropEngine(1, 1))
                    .forResult(this);
        } else {
            sele.openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setSandboxFileEngine(new UriToFileTransformEngine() {
                        @Override
                        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                            if (call != null) {
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    })
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setImageSpanCount(3)
                    .setSelectionMode(SelectModeConfig.SINGLE)//单选or多选
                    .isPreviewZoomEffect(true)//图片列表点击缩放效果
                    .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                    .setCropEngine(new ImageCropEngine(1, 1))
                    .isGif(false)
                    .forResult(this);
        }
    }


    /**
     * Limits birthdays to the range from 1950 up to the current moment; Calendar.MONTH is
     * zero-based, so the value 1 makes the start date 1 February 1950.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        startDate.set(Calendar.MONTH, 1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked date of 5 March 1990 is shown as "1990-03-05", the same text that
                // goEditUserInfo sends as the birthday.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);//获取时间
                if (null != binding.tvBirthday) {
                    binding.tvBirthday.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isCenterLabel(true)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel selection to onTimeSelect before the
                                // picker is dismissed.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();
    }

    /**
     * 选择城市
     */
    private void optionsPicker() {
        // The picker needs the loaded province list; while it is still null, the user is asked to
        // try again and no picker is built.
        if (null == getCityData()) {
            showToast("数据准备中，请稍后重试");
            return;
        }
        if (mCityPickerView == null) {
            // The callback fills all six region fields at once, so the ids and names always come
            // from the same pick.
            mCityPickerView = PickerUtil.getInstance().initCityPicker(mActivity, getCityData(), new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo mCity) {
                    province = mCity.proviceName;
                    provinceId = mCity.province_id;
                    city = mCity.cityName;
                    cityId = mCity.city_id;
                    district = mCity.districtName;
                    districtId = mCity.district_id;
                    // Joins the names with spaces, while getUserInfo joins the loaded names with
                    // no separator.
                    binding.tvRegion.setText(province + " " + city + " " + district);
                }
            });
            mCityPickerView.setTitleText("选择地区");

            ((TextView) mCityPickerView.findViewById(R.id.btnSubmit)).setTextColor(getResources().getColor(R.color.theme_color));
            ((TextView) mCityPickerView.findViewById(R.id.btnCancel)).setTextColor(Color.parseColor("#BFBFBF"));
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#333333"));
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The styling runs only once, when the picker is first built.
            mCityPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.shape_white_8_top);
        }
        mCityPickerView.show();
    }


    /**
     * Requests the profile of the account stored in AccountManger and fills the form; it also ends
     * the loading state started in initViewsAndEvents.
     */
    private void getUserInfo() {
        ProRequest.get(this)
                .setUrl(UserRequestApi.getUrl("/api/m7440/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(true, new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        if (data != null && null != data.data) {
                            UserInfo item = data.data;
                            // Also sets headImg to the remote avatar, so submitting without a new
                            // picture sends that URL back unchanged.
                            ImageLoader.loadNetImage(PersonalActivity.this,item.avatar, R.mipmap.ava_default,binding.ivHeader);
                            headImg = item.avatar;
                            if (null != binding.edtNickName) {
                                binding.edtNickName.setText(item.nickname);
                            }
                            if (null != binding.tvPhone) {
                                binding.tvPhone.setText(item.getMobile());
                            }
                            if (null != binding.tvId) {
                                binding.tvId.setText(item.user_code);
                            }
                            if (null != binding.tvSex) {
                                // Gender is parsed as an int; 1 and 2 get labels, and every other
                                // value, including unparsable text, shows "未知".
                                switch (StringUtils.toInt(item.gender)) {
                                    case 1:
                                        binding.tvSex.setText("男");
                                        break;
                                    case 2:
                                        binding.tvSex.setText("女");
                                        break;
                                    default:
                                        binding.tvSex.setText("未知");
                                }
                            }

                            if (null != binding.tvBirthday) {
                                binding.tvBirthday.setText(item.getBirthday());
                            }
                            // Only the region names are shown; the id fields stay null, so unless
                            // the user picks again the update sends a null address.
                            binding.tvRegion.setText(item.getAddress_province() + item.getAddress_city()
                                    + item.getAddress_district());

                            binding.etBody.setText(item.getImprove());
                            binding.etAutograph.setText(item.getPersonalizedsignature());

                            showContentView();
                        } else {
                            // A reply without data is treated the same way as a failed request.
                            showEmptyView("加载失败", 0);
                        }

                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        showEmptyView("加载失败", 0);
                    }
                });
    }

    /**
     * 完善用户资料
     */
    public void goEditUserInfo(String avatar, String gender) {
        // Sends every form field together with the given avatar and gender; address is sent as
        // "provinceId,cityId,districtId", e.g. ids p, c and d give "p,c,d".
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(UserRequestApi.getUrl("/api/m7440/5cb54af125f1c"))
                .addParam("avatar", avatar)
                .addParam("gender", gender)
                .addParam("nickname", binding.edtNickName.getText().toString())
                .addParam("birthday", binding.tvBirthday.getText().toString())
                .addParam("address", provinceId == null ? null : provinceId + "," + cityId + "," + districtId)
                .addParam("address_province", province)
                .addParam("address_city", city)
                .addParam("address_district", district)
                .addParam("improve", binding.etBody.getText().toString())
                .addParam("personalizedsignature", binding.etAutograph.getText().toString())
                .build().postAsync(new ICallback<MyBaseResponse<UserInfoData>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<UserInfoData> result) {
                        // On a non-success reply nothing happens: no toast, and the screen stays
                        // open.
                        if (result != null && result.isSucc()) {
                            UserInfo userInfo = result.data.userinfo;
                            // A missing mobile in the reply is filled from the stored phone before
                            // the user object replaces the one in AccountManger.
                            if (TextUtils.isEmpty(userInfo._mobile)) {
                                userInfo._mobile = AccountManger.getInstance().getPhone();
                            }
                            AccountManger.getInstance().setUserInfo(userInfo);
                            ToastUtils.show(mActivity, "修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        toast(errMsg);
                    }
                });
    }

    /**
     * 选择图片返回
     */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // An empty or null result keeps the current avatar.
        if (result == null || result.size() == 0) {
            return;
        }
        // With single selection there is one item; if there were more, the last one would win.
        for (int i = 0; i < result.size(); i++) {
            LocalMedia localMedia = result.get(i);
            UpdatePhotoInfo newInfo = new UpdatePhotoInfo();
            newInfo.localPath = localMedia.getAvailablePath();
            // Storing a local path here makes upUser upload the image on the next submit.
            headImg = newInfo.localPath;
            ImageLoader.displayCircle(this, binding.ivHeader, newInfo.localPath);
        }
    }

    /**
     * Cancelling leaves headImg and the header image as they were.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Asks CityUtil to load the list only while it is null, then returns whatever list it
     * currently holds; callers must handle a null return.
     */
    public List<ProvinceBean> getCityData() {
        if (CityUtil.getInstance().getCityList() == null) {
            CityUtil.getInstance().getCityData(this);
        }
        return CityUtil.getInstance().getCityList();
    }
}
