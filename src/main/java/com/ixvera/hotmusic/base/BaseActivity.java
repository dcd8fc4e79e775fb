/*
 * Base for screens whose layout comes from a ViewBinding type argument. onCreate builds the
 * binding by reflection before the parent's onCreate, so getBindingContentView can hand back its
 * root; it then applies the status bar style and injects ARouter fields. On top of that it adds
 * title-bar setup, throttled click dispatch to onClickEvent, lazily created shared dialogs, and
 * intent and ARouter navigation helpers that skip when finishing. It also runs a permission flow
 * in which requestRuntimePermission stores a listener that onRequestPermissionsResult later calls.
 */
package com.ixvera.hotmusic.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.dialog.CommonMainTipsDialog;
import com.ixvera.hotmusic.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T extends ViewBinding> extends QuickActivity implements View.OnClickListener {


    /**
     * Null when the type argument can't be read or its inflate call fails, so subclasses must
     * allow for that before touching views.
     */
    protected T binding;

    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult. It is a
     * shared static field, so changing it affects every subclass.
     */
    public static int REQUEST_CODE = 1;
    /**
     * Holds the listener from the latest requestRuntimePermission call. A second request replaces
     * it even if the first result has not arrived.
     */
    public PermissionListener mListener;

    /**
     * Passed as the third argument of translucentStatusBar in onCreate; initStatusBar changes it.
     */
    private boolean isStatusBar = true;//是否透明状态栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate, so the binding already exists for anything that calls
        // getBindingContentView during the parent's setup.
        initBinding();//反射创建ViewBinding
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        // Any layout with an rl_status_bar view gets padding for the status bar height; layouts
        // without one are left alone.
        RelativeLayout titleBar = findViewById(R.id.rl_status_bar);
        if (titleBar != null) {
            StatusBarUtils.setTitleBarPadding(this, titleBar);//设置应用栏高度
        }
        ARouter.getInstance().inject(this);
    }

    private void initBinding() {
        // Reads the type argument of the direct superclass. For WelComeGuidActivity extends
        // BaseActivity<WelcomeGuidBinding> this yields WelcomeGuidBinding, whose static
        // inflate(LayoutInflater) builds the views. A class that extends another subclass sees
        // that subclass as its superclass, which is not parameterized unless it declares a type
        // argument itself, so binding then stays null.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                Method inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflateMethod.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                // Any reflection failure, such as a type argument without an
                // inflate(LayoutInflater) method, is only logged and leaves binding null.
                Log.e("TAG", "initBinding: " + e.getMessage());
            }
        }
    }

    @Override
    protected View getBindingContentView() {
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Left empty, so calls to change orientation, whether from subclasses or elsewhere, have no
     * effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //不做横竖屏的变更
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * 动态设置透明状态栏
     */
    protected void initStatusBar(boolean isTransparent) {
        this.isStatusBar = isTransparent;
    }

    /**
     * 初始化标题栏
     */
    protected void initTitle(String title) {
        // Each part is optional: a missing center_title or rl_back is skipped, and actionBar gets
        // the text only when it is non-null.
        TextView tv_title = findViewById(R.id.center_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        if (rl_back != null) {
            rl_back.setOnClickListener(view -> finish());
        }
        if (actionBar != null) {
            actionBar.setCenterText(title);
        }
    }

    /**
     * 标题栏右侧文字
     *
     * @param text
     */
    protected void initRightTextTitle(String text) {
        TextView tv_title = findViewById(R.id.right_title);
        // A null or empty text leaves the view as it was, including hidden.
        if (tv_title != null && !TextUtils.isEmpty(text)) {
            tv_title.setText(text);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightTextOnClick(View.OnClickListener listener) {
        TextView tv_title = findViewById(R.id.right_title);
        // This shows the view even when no text has been set.
        if (tv_title != null) {
            tv_title.setOnClickListener(listener);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // isFastClick is keyed by view id, so a rapid repeat on the same view is dropped before
        // onClickEvent sees it.
        if (CommonUtil.isFastClick(view.getId())) {
            return;
        }
        onClickEvent(view);
    }


    @Override
    protected void onDestroy() {
        CallServer.getRequestInstance().cancelBySign(mActivity);
        //终止接口请求
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取二次确认弹框
     *
     * @return
     */
    public CommonTwoBtnDialog twoButtonDialog() {
        // The dialog is created on the first call and reused afterwards, so settings made on it
        // persist across calls; mainThemeDialog works the same way.
        if (twoBtnDialog == null) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }

    public CommonMainTipsDialog mainThemeDialog() {
        if (mainTipsDialog == null) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }

    /**
     * 吐司提示
     *
     * @param msg
     */
    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, Toast.LENGTH_LONG);
    }

    /**
     * 页面跳转
     */
    protected void openActivity(Class<?> cls) {
        // Both this check and the one in the two-argument overload return without navigating once
        // finish() has been called.
        if (!isFinishing()) {
            openActivity(cls, null);
        }
    }

    /**
     * 页面跳转
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, cls);
            // With SINGLE_TOP, an instance of cls already at the top of the task receives the
            // intent in onNewIntent instead of a new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * 页面跳转, 含反馈值
     */
    protected void openActivityForResult(Class<?> cls, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(cls, null, requestCode);
        }
    }

    /**
     * 页面跳转, 含反馈值
     */
    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 页面跳转
     *
     * @param activityAction
     */
    protected void openActivity(String activityAction) {
        if (!isFinishing()) {
            openActivity(activityAction, null);
        }
    }

    /**
     * 页面跳转
     *
     * @param activityAction
     */
    protected void openActivity(String activityAction, Bundle bundle) {
        if (!isFinishing()) {
            // This is an implicit intent: the action string alone picks the target, and if nothing
            // handles the action, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(activityAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    //打开web页面通用的链接页面
    public void openWebActivity(String title, String link) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // The values are passed under the keys "title" and "link"; the TreatyBean overload
            // uses the single key "TreatyBean" instead.
            bundle.putString("title", title);
            bundle.putString("link", link);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //跳转到用户协议
    public void openWebActivity(TreatyBean bean) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TreatyBean", bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * With a request code, navigation goes through this activity, so the result comes back to its
     * onActivityResult.
     */
    public void routeActivity(String path, int requestCode) {
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

    public void routeActivity(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(this, requestCode);
    }

    public void routeFinishOtherActivity(String path) {
        // completion resolves the route's destination class without navigating. Every other open
        // activity is then finished, and no new screen is started here.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        ActivityUtils.finishOtherActivities((Class) postcard.getDestination());
    }


    /**
     * 请求运行时权限
     */
    public void requestRuntimePermission(AppCompatActivity activity, String[] permissions, PermissionListener listener) {
        // Collects only the permissions not yet granted: for {CAMERA, RECORD_AUDIO} with the
        // camera already granted, need becomes {RECORD_AUDIO}.
        List<String> permissionList = new ArrayList<>();
        // The listener is stored on this instance, so the result reaches it only when the passed
        // activity is this one.
        this.mListener = listener;
        //是否所有权限都打开
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);//添加没得到授权的权限
            }
        }
        //申请运行时权限
        String[] need = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            need[i] = permissionList.get(i);
        }
        // When nothing is missing, the listener is called at once and synchronously, and no system
        // dialog appears.
        if (permissionList.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, need, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes reach only the parent implementation.
        if (requestCode == REQUEST_CODE) {
            ArrayList<String> deniedPermissions = new ArrayList<>();

            // An empty result array, as when the request is interrupted, calls neither onGranted
            // nor onDenied.
            if (grantResults.length > 0) {
                // The arrays are matched by index: grantResults {GRANTED, DENIED} for {CAMERA,
                // RECORD_AUDIO} calls onDenied([RECORD_AUDIO]).
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    if (mListener != null) {
                        mListener.onGranted();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onDenied(deniedPermissions);
                    }
                }

            }
        }
    }

    /**
     * Runs the same check as requestRuntimePermission without asking. It returns true only when
     * each listed permission is granted, and true for an empty array.
     */
    public boolean checkRuntimePermission(Activity activity, String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        //是否所有权限都打开
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);//添加没得到授权的权限
            }
        }

        return permissionList.isEmpty();
    }

    @Subscribe
    public void onMainEvent(String msg) {

    }

    /**
     * Callback for requestRuntimePermission: onGranted when nothing is missing, otherwise onDenied
     * with the refused names.
     */
    public interface PermissionListener {

        void onGranted();

        void onDenied(ArrayList<String> deniedPermission);

    }

}
