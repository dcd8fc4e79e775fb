/*
 * Wraps a subclass's own screen in a three-state container (content, loading, empty) taken from
 * FragmentBaseStateBinding, and switches between those states on request. onCreateView inflates
 * the container, builds the subclass's ViewBinding by reflection in initBinding, runs init on it
 * and places its root (or the parent fragment's view when no binding could be built) inside
 * viewContent. The show*View methods then toggle visibility of the three areas, and showing the
 * loading state also calls the onReload hook. Shared helpers cover lazily created dialogs, toasts,
 * status-bar margins and navigation through ARouter paths or Intents, and onDestroy cancels
 * network requests tagged with this fragment.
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
import com.ixvera.hotmusic.base.databinding.FragmentBaseStateBinding;
import com.ixvera.hotmusic.base.dialog.CommonMainTipsDialog;
import com.ixvera.hotmusic.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;

/**
 * T must be the generated ViewBinding class of the subclass's layout, named directly as the type
 * argument, because initBinding reads it back from the generic superclass.
 */
public abstract class BaseStateFragment<T extends ViewBinding> extends QuickFragment implements View.OnClickListener{

    /**
     * Set by initBinding during onCreateView and before init runs; stays null when reflection
     * fails, in which case the parent view is used instead.
     */
    protected T binding;

    /**
     * The outer state container; it is null until onCreateView has run, so every show*View call
     * must come after view creation.
     */
    private FragmentBaseStateBinding inflate;

    /**
     * Both dialogs are built on first request and then reused for the life of the fragment.
     */
    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Override
    protected void initPUserInfo() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent so the returned root can be handed back directly as the
        // fragment's view.
        inflate = FragmentBaseStateBinding.inflate(LayoutInflater.from(getActivity()));
        initBinding();
        if (binding!=null){
            // init sees the binding's root before it is attached to viewContent.
            init(binding.getRoot(), savedInstanceState);
            inflate.viewContent.addView(binding.getRoot());
        }else {
            View view = super.onCreateView(inflater,container,savedInstanceState);
            inflate.viewContent.addView(view);
        }
        // Registering a listener makes the empty area clickable, so touches on it are consumed
        // rather than reaching views underneath.
        inflate.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return inflate.getRoot();
    }

    /**
     * 展示加载中视图
     *
     * @param string 标题
     */
    public void showProgressView(String string) {
        // Does nothing while the host activity is finishing; the same guard appears in the other
        // state switches and in the openActivity helpers.
        if (this.getActivity().isFinishing()) {
            return;
        }
        inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
        inflate.viewProgress.llProgress.setVisibility(View.VISIBLE);
        inflate.viewContent.setVisibility(View.GONE);
        inflate.viewProgress.textLoading.setText(string);
        // Every switch to the loading state triggers onReload, so a subclass that overrides it
        // starts its data load simply by calling showProgressView.
        this.onReload();
    }


    /**
     * 展示数据视图
     */
    public void showContentView() {
        if (this.getActivity().isFinishing()) {
            return;
        }
        inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
        inflate.viewProgress.llProgress.setVisibility(View.GONE);
        inflate.viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示提示信息
     *
     * @param tips 提示信息
     */
    public void showEmptyView(String tips,int iconResId) {
        if (this.getActivity().isFinishing()) {
            return;
        }
        inflate.viewEmpty.llEmpty.setVisibility(View.VISIBLE);
        inflate.viewProgress.llProgress.setVisibility(View.GONE);
        inflate.viewContent.setVisibility(View.GONE);

        // The empty state's text and icon are replaced on every call, so each caller supplies
        // both.
        inflate.viewEmpty.textTip.setText(tips);
        inflate.viewEmpty.ivNoData.setImageResource(iconResId);
    }


    /**
     * Hook with an empty default; called from showProgressView.
     */
    public void onReload() {

    }

    /**
     * 通过泛型参数反射调用 inflate 创建 ViewBinding
     */
    public void initBinding(){
        // Only the direct superclass is inspected: for a class declared as extending
        // BaseStateFragment<FragmentHomeBinding>, argument [0] is FragmentHomeBinding and its
        // static inflate(LayoutInflater) is invoked. If the subclass passes through a non-generic
        // intermediate class, the type is not parameterized and binding stays null. Any reflection
        // failure is swallowed the same way.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method inflateMethod = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflateMethod.invoke(null, getLayoutInflater());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        this.onClickEvent(v);
    }

    public CommonTwoBtnDialog twoButtonDialog(){
        if (twoBtnDialog == null) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }
    public CommonMainTipsDialog mainThemeDialog(){
        if (mainTipsDialog == null) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }


    public void showToast(String msg){
        ToastUtils.showCustom(getActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks CallServer's request instance to cancel requests registered with this fragment as
        // their sign, once the fragment is destroyed.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    /**
     * 添加顶部边距（状态栏高度 + 10）
     */
    protected void addTopMargin(View view) {
        // Default extra spacing of 10 px, e.g. a 72 px status bar gives a top margin of 82 px.
        addTopMargin(view, 10);
    }

    /**
     * 添加顶部边距（状态栏高度 + 额外距离）
     */
    protected void addTopMargin(View view, int px) {
        // A null view is ignored. Only RelativeLayout, LinearLayout, ConstraintLayout and
        // FrameLayout parameters are adjusted; any other LayoutParams type is left as it is. The
        // margin is overwritten, not added to an existing one, and setLayoutParams makes the view
        // lay out again.
        if (view == null)
            return;

        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(params);

        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(params);

        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();

            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;
            view.setLayoutParams(params);

        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + px;

            view.setLayoutParams(params);
        }
    }


    /**
     * 通过path路由跳转
     *
     * @param path
     */
    public void routeActivity(String path) {
        // ARouter resolves the path string, such as the constants in RoutePathCommon, to its
        // registered destination.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 通过path路由跳转
     *
     * @param path
     * @param bundle
     */
    public void routeActivity(String path, Bundle bundle) {
        // The bundle's entries are passed as extras to the destination.
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 活动跳转
     */
    protected void openActivity(Class<?> pClass) {
        if (!this.getActivity().isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!this.getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            // SINGLE_TOP keeps an instance already at the top of the task from being recreated; it
            // receives the new Intent instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A null bundle simply sends no extras.
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    /**
     * 活动跳转
     */
    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!this.getActivity().isFinishing()) {
            openActivityForResult(pClass, null,requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!this.getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            // The result comes back to this fragment's onActivityResult with the same requestCode.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 活动跳转
     */
    protected void openActivity(String action) {
        if (!this.getActivity().isFinishing()) {
            openActivity(action, null);
        }

    }

    protected void openActivity(String action,Bundle pBundle) {
        if (!this.getActivity().isFinishing()) {
            // Implicit Intent: the target is whichever component handles this action string.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }

    }

    /**
     * Receives String events posted on EventBus; without a threadMode, EventBus delivers on the
     * posting thread. The body is empty, so subclasses override it to react.
     */
    @Subscribe
    public void onEventMainThread(String event) {
    }

}
