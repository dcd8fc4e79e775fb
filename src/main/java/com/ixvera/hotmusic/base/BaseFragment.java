/*
 * Base for fragments that mirrors BaseActivity. onCreateView builds a ViewBinding by reflection
 * from the class's type argument; if that works, it stores the root as mainLayout and runs init on
 * it, and otherwise the parent's onCreateView supplies the view. The class adds lazily created
 * dialogs, toast and navigation helpers, and a top-margin helper that accounts for the status bar.
 * Requests signed with the fragment are cancelled in onDestroy.
 */
package com.ixvera.hotmusic.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.base.dialog.CommonMainTipsDialog;
import com.ixvera.hotmusic.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends ViewBinding> extends QuickFragment implements View.OnClickListener {

    protected T binding;

    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initBinding();

        // When binding is null, the parent's onCreateView takes over, so subclasses without a type
        // argument still get a view.
        if (binding != null) {
            mainLayout = binding.getRoot();
            init(mainLayout, savedInstanceState);
            return mainLayout;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Uses the single-argument inflate, which builds the root with no parent view. Any failure
     * silently leaves binding null.
     */
    public void initBinding() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                Method inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflateMethod.invoke(null, getLayoutInflater());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Unlike BaseActivity, clicks reach onClickEvent without the fast-click filter.
        onClickEvent(view);
    }

    /**
     * 获取二次确认弹框
     *
     * @return
     */
    public CommonTwoBtnDialog twoButtonDialog() {
        // Built from mActivity on the first call and reused afterwards; mainThemeDialog works the
        // same way.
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

    public void showToast(String msg) {
        // Uses the host activity as the context, so the fragment needs to be attached.
        ToastUtils.showCustom(getActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String msg) {

    }

    @Override
    protected void initPUserInfo() {
        //初始化用户信息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and cancels requests signed with this fragment rather than
        // with its activity.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    /**
     * 增加顶部的上边距
     *
     * @param view
     */
    protected void addTopMargin(View view) {
        // Adds a default extra of 10 on top of the status bar height.
        addTopMargin(view, 10);
    }

    protected void addTopMargin(View view, int px) {
        if (view == null) {
            return;
        }
        // Only RelativeLayout, LinearLayout, ConstraintLayout and FrameLayout params are changed;
        // any other type, or null params, leaves the view untouched. With a status bar height of
        // 72 and px of 10, topMargin becomes 82.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams paramsL = (RelativeLayout.LayoutParams) layoutParams;
            paramsL.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(paramsL);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) layoutParams;
            paramsL.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(paramsL);
        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams paramsL = (ConstraintLayout.LayoutParams) layoutParams;
            paramsL.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(paramsL);
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams paramsL = (FrameLayout.LayoutParams) layoutParams;
            paramsL.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(paramsL);
        }
    }


    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 页面跳转
     */
    protected void openActivity(Class<?> cls) {
        // getActivity() must be non-null here, because each openActivity helper calls isFinishing
        // on it directly.
        if (!getActivity().isFinishing()) {
            openActivity(cls, null);
        }
    }

    /**
     * 页面跳转
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), cls);
            // SINGLE_TOP reuses an instance of cls already at the top instead of stacking a copy.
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
        if (!getActivity().isFinishing()) {
            openActivityForResult(cls, null, requestCode);
        }
    }

    /**
     * 页面跳转, 含反馈值
     */
    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Calling the fragment's own startActivityForResult delivers the result to this
            // fragment's onActivityResult.
            startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 页面跳转
     *
     * @param activityAction
     */
    protected void openActivity(String activityAction) {
        if (!getActivity().isFinishing()) {
            openActivity(activityAction, null);
        }
    }

    /**
     * 页面跳转
     *
     * @param activityAction
     */
    protected void openActivity(String activityAction, Bundle bundle) {
        if (!getActivity().isFinishing()) {
            // If no activity matches the action, startActivity throws.
            Intent intent = new Intent(activityAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

}
