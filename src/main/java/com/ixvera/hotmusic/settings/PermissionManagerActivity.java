/*
 * Lists three permission groups (location, camera and storage) and lets the user request any group
 * not yet granted. Each row holds a PermissionItem whose group array is checked with
 * PermissionUtils and requested with XXPermissions. A grant rebinds the list. A denial opens a
 * dialog that leads to this app's page in system settings, and onResume rebinds the list again
 * when the user comes back. Tapping a row that is already granted only shows a toast.
 */
package com.ixvera.hotmusic.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.adapter.PermissionManagerAdapter;
import com.ixvera.hotmusic.settings.bean.PermissionItem;
import com.ixvera.hotmusic.settings.databinding.ActivityPermissionManagerBinding;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置
 */
public class PermissionManagerActivity extends BaseActivity<ActivityPermissionManagerBinding> {

    /**
     * Created in initRvAndAdapter; both onResume and the grant callback call notifyDataSetChanged
     * on it.
     */
    private PermissionManagerAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("权限设置");
        initRvAndAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding makes the adapter redraw its rows after the user returns, for example from the
        // settings page opened by the dialog.
        mAdapter.notifyDataSetChanged();
    }

    private void initRvAndAdapter() {
        mAdapter = new PermissionManagerAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.addNewData(getData());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PermissionItem item = mAdapter.getItem(position);
                // isGranted is true only when every permission in the group is granted, so the
                // location row counts as open only when both coarse and fine location are granted.
                if (!PermissionUtils.isGranted(item.getPermissionGroup())) {
                    performRequestPermission(item);
                } else {
                    ToastUtils.show(PermissionManagerActivity.this, "权限已开启");
                }
            }
        });
    }

    private void performRequestPermission(PermissionItem item) {
        XXPermissions.with(this)
                .permission(item.getPermissionGroup())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showPermissionDialog(PermissionManagerActivity.this);
                    }
                });
    }

    /**
     * Static, so it relies on the context it is given for both the dialog and the settings intent.
     */
    private static void showPermissionDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("请至系统权限中心去打开权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's
                        // details page, where the user can switch on permissions by hand.
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                packageURI);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onClickEvent(View view) {

    }

    /**
     * Builds the rows in display order as separate objects; the location item holds two
     * permissions in one group.
     */
    private List<PermissionItem> getData() {
        List<PermissionItem> list = new ArrayList<>();
        PermissionItem item = new PermissionItem();
        item.setName("位置信息");
        item.setDescription("根据您的位置为您推荐周边的服务");
        item.setPermissionGroup(new String[]{Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION});
        list.add(item);
        item = new PermissionItem();
        item.setName("相机权限");
        item.setDescription("实现拍照、录视频");
        item.setPermissionGroup(new String[]{Permission.CAMERA});
        list.add(item);
        item = new PermissionItem();
        item.setName("存储权限");
        item.setDescription("用于图片或视频的上传");
        item.setPermissionGroup(new String[]{Permission.WRITE_EXTERNAL_STORAGE});
        list.add(item);
        return list;
    }
}
