/* Stand-in for the update checker com.nature.update, not served: compares the server's version with the installed one and offers the download in a dialog (DownloadManager fetches it). */
package com.nature.update.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

public class CheckVersionRunnable implements Runnable {
    private final Activity activity;
    private boolean toast;
    private boolean useCustomDialog;
    private boolean force;
    private OnEventCallbackListener listener;
    private String downLoadUrl;
    private String updateMsg;
    private String notifyTitle;
    private String serverVersion;
    private String versionShow;

    private CheckVersionRunnable(Activity activity) {
        this.activity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    /** Whether "已是最新版本" is toasted when there is nothing newer. */
    public CheckVersionRunnable setToast(boolean toast) {
        this.toast = toast;
        return this;
    }

    /** true asks in a dialog first; false starts the download at once. */
    public CheckVersionRunnable isUseCustomDialog(boolean useCustomDialog) {
        this.useCustomDialog = useCustomDialog;
        return this;
    }

    public CheckVersionRunnable setListener(OnEventCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    public CheckVersionRunnable setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    /** A forced update (强制更新) cannot be put off. */
    public CheckVersionRunnable setHandleQzgx(boolean force) {
        this.force = force;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
        return this;
    }

    /** A dotted version ("1.2.0") is compared with versionName, a plain number with versionCode. */
    public CheckVersionRunnable setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        boolean newer;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            newer = serverVersion != null && (serverVersion.contains(".")
                    ? compare(serverVersion, info.versionName) > 0
                    : Long.parseLong(serverVersion.trim()) > info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            newer = false;
        }
        boolean offer = newer && !TextUtils.isEmpty(downLoadUrl);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            if (!offer) {
                if (toast) Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            } else if (!useCustomDialog) {
                download();
            } else {
                showDialog();
            }
        });
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(notifyTitle)
                .setMessage("新版本：" + (versionShow == null ? serverVersion : versionShow)
                        + (TextUtils.isEmpty(updateMsg) ? "" : "\n" + updateMsg))
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download());
        if (!force) {
            builder.setNegativeButton("暂不更新", (dialog, which) -> {
                if (listener != null) listener.noRemindListener();
            });
        }
        builder.show();
    }

    private void download() {
        Uri uri = Uri.parse(downLoadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(notifyTitle)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, 
                        uri.getLastPathSegment() == null ? "update.apk" : uri.getLastPathSegment());
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(activity, "开始下载新版本", Toast.LENGTH_SHORT).show();
    }

    /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
    private static int compare(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = (b == null ? "0" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = part(pa, i);
            long y = part(pb, i);
            if (x != y) return Long.compare(x, y);
        }
        return 0;
    }

    /** The leading digits of part i ("3-beta" gives 3). */
    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public interface OnEventCallbackListener {
        /** The user put the update off. */
        void noRemindListener();
    }
}
