/*
 * Keeps at most one progress dialog in a static field. Each show call dismisses the previous
 * dialog before it creates a new one, and hideProgress dismisses the dialog and clears the field.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time; showing a new one closes the previous one.
 */
public class ProgressUtil {

    /**
     * Because this field is static, it keeps a reference to the showing activity until
     * hideProgress runs.
     */
    private static ProgressDialog progressDialog;

    public static void showProgress(Activity activity) {
        showProgress(activity, "");
    }

    public static void showProgress(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
