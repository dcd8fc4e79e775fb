/*
 * A Robolectric test of the permission manager screen's camera row. Tapping the row makes the
 * screen request the permission, which Robolectric records as an activity started for result.
 * answer checks that request and returns a grant or denial to it. A denial leads through a dialog
 * to the app's system settings page, and a grant turns the row's label to its "on" text.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionManagerActivityTest {

    private PermissionManagerActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // No login here; the screen is only driven through runtime permissions.
        SettingsTestSupport.start();
        activity = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
        list = activity.findViewById(R.id.rv);
    }

    /**
     * Reads the row's state label. It assumes the row is already bound, because setup has laid out
     * the list.
     */
    private String tag(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_open_close_tag)).getText().toString();
    }

    /** The system's answer to the permission request the screen made. */
    private void answer(int result) {
        // Consumes the pending request intent, so each answer needs a fresh tap before it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // The first permission asked for must be CAMERA, which confirms that row 1 is the camera
        // row.
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        // Advances the main looper by 100 ms so callbacks posted after the result run before the
        // test asserts.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void deniedCameraLeadsToSystemSettingsAndGrantedShowsOn() {
        // Before any answer, camera shows as not enabled.
        assertEquals("未开启", tag(1));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        answer(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请至系统权限中心去打开权限", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started before the settings page. The loop discards them until
        // it reaches the intent with the details-settings action.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must point at this app's own package.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        click(list.findViewHolderForAdapterPosition(1).itemView);
        // The shadow application is granted CAMERA before the answer is delivered, so any check
        // the screen makes itself agrees with the granted result.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("已开启", tag(1));
    }
}
