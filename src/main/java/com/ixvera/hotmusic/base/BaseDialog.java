/*
 * Base for dialogs built on the NormalDialogStyle theme or a given one. The constructor inflates a
 * ViewBinding from the class's type argument, falls back to getLayoutId when that fails, centers
 * the window at full width and then calls initView.
 */
package com.ixvera.hotmusic.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    public Activity mActivity;

    protected T binding;

    /**
     * initView runs inside this constructor, before the subclass's own field initializers and
     * constructor body, so it can't rely on them.
     */
    public BaseDialog(Activity context) {
        super(context, R.style.NormalDialogStyle);
        mActivity = context;

        initBinding();

        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }

        setWindow(Gravity.CENTER);
        initView();
    }

    public BaseDialog(Activity context, int dialog_fullscreen) {
        super(context, dialog_fullscreen);
        mActivity = context;
        initBinding();


        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }

        setWindow(Gravity.CENTER);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Any failure is swallowed and leaves binding null, which makes the constructors use
     * getLayoutId instead.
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

    /**
     * @Description set dialog window
     * <p>
     * Gravity.BOTTOM Gravity.CENTER
     */
    public void setWindow(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Only the width is forced to MATCH_PARENT; the height keeps the window's current
            // value.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
    }
}
