/*
 * Base fragment whose view comes from the subclass: onCreateView returns mainLayout unless
 * overridden. onViewCreated stores the view, registers with EventBus when isUseEventBus is true,
 * and calls initPUserInfo. The first onResume after each view creation calls lazyInit once, and
 * onDestroyView unregisters and re-arms it. This class never calls init or initViewsAndEvents, so
 * a subclass has to call init itself.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment: the subclass gives its view in onCreateView (or mainLayout) and runs init on it
 * there, lazyInit runs the first time the fragment is resumed.
 */
public abstract class QuickFragment extends Fragment {

    protected Activity mActivity;
    protected View mainLayout;
    private boolean lazyLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever mainLayout holds, null by default, in which case the fragment has no
        // view and onViewCreated does not run.
        return mainLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainLayout = view;
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            // lazyInit receives the stored view and a null bundle, so it never sees saved state.
            lazyInit(mainLayout, null);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reset so that a new view, e.g. after returning from the back stack, gets its own
        // lazyInit.
        lazyLoaded = false;
        super.onDestroyView();
    }

    protected void init(View view, Bundle savedInstanceState) {
        initViewsAndEvents(view, savedInstanceState);
    }

    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
    }

    protected void lazyInit(View view, Bundle savedInstanceState) {
    }

    public void onClickEvent(View view) {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }
}
