/*
 * Base activity that runs shared start-up in a fixed order inside onCreate. It registers with
 * AppManager, hands the launch intent and its extras to the subclass, and builds and sets the
 * content view. It then makes the status bar translucent and registers with EventBus when the
 * subclass asks, and finally calls initViewsAndEvents and initPUserInfo. Subclasses steer it by
 * overriding the protected hooks, which default to off or empty. onDestroy undoes the AppManager
 * and EventBus registration. ActionBar wraps the optional default title bar.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.base.R;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: sets the content (a binding's root or a layout id, optionally under the default
 * title bar), registers EventBus, then runs initViewsAndEvents and initPUserInfo inside onCreate.
 */
public abstract class QuickActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected ActionBar actionBar;
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Paired with removeActivity in onDestroy, so AppExit can finish this screen.
        AppManager.getAppManager().addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The intent hooks run before any content view exists, so they can only store data for
            // initViewsAndEvents to use.
            getIntentData(intent);
            if (intent.getExtras() != null) {
                getBundleData(intent.getExtras());
            }
        }
        // A binding's root view takes precedence; the layout id is inflated only when there is no
        // binding view, and with neither the activity sets no content.
        View content = getBindingContentView();
        if (content == null && getContentViewLayoutID() != 0) {
            // Inflated with no parent, so any layout_ attributes on the layout's root are ignored.
            content = LayoutInflater.from(this).inflate(getContentViewLayoutID(), null);
        }
        if (content != null) {
            if (isLoadDefaultTitleBar()) {
                LinearLayout root = new LinearLayout(this);
                root.setOrientation(LinearLayout.VERTICAL);
                // Inflated against root with attachToRoot false so the bar keeps its own layout_
                // attributes, then added at the top of the vertical column.
                View bar = LayoutInflater.from(this).inflate(R.layout.layout_common_title_bar, root, false);
                root.addView(bar);
                root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // actionBar is set only on this path and stays null when isLoadDefaultTitleBar
                // returns false.
                actionBar = new ActionBar(bar);
                content = root;
            }
            setContentView(content);
        }
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, false);
        }
        // The isRegistered check keeps EventBus from throwing on a second register. A subclass
        // should return true from isUseEventBus only if it has @Subscribe methods, since EventBus
        // rejects a subscriber without any.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after the content and title bar are in place, so subclasses can look up views and
        // use actionBar here.
        initViewsAndEvents();
        initPUserInfo();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // Unregisters whenever registered, including when the subclass registered itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract void initViewsAndEvents();

    public void onClickEvent(View view) {
    }

    protected View getBindingContentView() {
        return null;
    }

    protected int getContentViewLayoutID() {
        return 0;
    }

    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    protected boolean setStatusBarTrans() {
        return false;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    protected void getIntentData(Intent intent) {
    }

    protected void getBundleData(Bundle extras) {
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Uses this activity as the listener, so it has an effect only when the subclass implements
     * View.OnClickListener; null views are skipped.
     */
    protected void setClick(View... views) {
        for (View view : views) {
            if (view != null && this instanceof View.OnClickListener) {
                view.setOnClickListener((View.OnClickListener) this);
            }
        }
    }

    protected void addTopMargin(View view) {
        // The view needs margin-capable layout params for this cast. Each call adds the status bar
        // height again.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += StatusBarUtils.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    /**
     * Top margin of the status bar height plus dp.
     */
    protected void addTopMargin(View view, int dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // dp is converted with the density and rounded; e.g. a 72 px status bar plus 10 dp at
        // density 3.0 adds 72 + 30 = 102 px to the current margin.
        params.topMargin += StatusBarUtils.getStatusBarHeight(this) + Math.round(dp * getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);
    }

    /**
     * The default title bar (layout_common_title_bar) loaded above the content.
     */
    public static class ActionBar {
        /**
         * Root of the inflated title bar; each setter looks up its child view by id inside it.
         */
        private final View bar;

        ActionBar(View bar) {
            this.bar = bar;
        }

        public void setCenterText(String text) {
            ((TextView) bar.findViewById(R.id.center_title)).setText(text);
        }

        public ActionBar setRightText(String text) {
            TextView right = bar.findViewById(R.id.right_title);
            right.setText(text);
            right.setVisibility(View.VISIBLE);
            return this;
        }

        public ActionBar setRightTextColorRes(int colorRes) {
            TextView right = bar.findViewById(R.id.right_title);
            right.setTextColor(ContextCompat.getColor(bar.getContext(), colorRes));
            return this;
        }

        public ActionBar setRightTxtOnClickListener(View.OnClickListener listener) {
            bar.findViewById(R.id.right_title).setOnClickListener(listener);
            return this;
        }
    }
}
