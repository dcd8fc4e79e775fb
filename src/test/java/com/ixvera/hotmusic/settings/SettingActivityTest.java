/*
 * Robolectric tests for the main settings screen, with user 1 logged in and a 2048-byte file
 * placed in the app cache before each test. They check the labels the screen shows: cache size,
 * version and teenager mode. They also cover the web pages opened for the agreement and privacy
 * policy, clearing the cache through a confirm dialog, and the update check. The update check
 * offers and downloads a newer version, or reports that the app is up to date when the server
 * version matches.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.clickInDialog;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixvera.backend.Backend;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    private Backend backend;
    /**
     * A file in the cache directory whose size drives the cache label and whose presence shows
     * whether clearing happened.
     */
    private File cached;

    @Before
    public void setUp() throws IOException {
        backend = SettingsTestSupport.start();
        SettingsTestSupport.login(backend, 1);
        cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes are expected to be shown as "2KB".
            out.write(new byte[2048]);
        }
    }

    private String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCacheSizeVersionAndTeenagerLabel() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        assertEquals("2KB", text(activity, R.id.tv_clear_cache));
        // The update row shows the app's own version.
        assertEquals("v1.0.0", text(activity, R.id.tv_to_update));
        assertEquals("未开启", text(activity, R.id.tv_teenager_switch));

        // A non-empty password saved under "TeenagerSwitch" means teenager mode is on. The label
        // is read again when the screen resumes, so pause and resume refresh it.
        SPUtils.getInstance().put(activity, "TeenagerSwitch", "123456");
        controller.pause().resume();
        assertEquals("已开启", text(activity, R.id.tv_teenager_switch));
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebPage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.tv_registration);
        // nextStarted waits for the start, so the web-page intent is read only once it exists.
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户服务协议", web.getStringExtra("title"));
        // The link is checked only by its ending, so the server's base address does not matter.
        assertTrue(web.getStringExtra("link").endsWith("/files/agreement/1.html"));

        click(activity, R.id.tv_privacy_policy);
        assertEquals("隐私政策", nextStarted().getStringExtra("title"));
    }

    @Test
    public void cacheIsClearedOnlyAfterConfirming() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.ll_clear_cache);
        // The dialog buttons come from the base module's R, not this module's.
        clickInDialog(com.ixvera.hotmusic.base.R.id.tv_cancel);
        // Cancel must leave the cache untouched.
        assertTrue(cached.exists());

        click(activity, R.id.ll_clear_cache);
        clickInDialog(com.ixvera.hotmusic.base.R.id.tv_confirm);
        assertFalse(cached.exists());
        // After clearing, the label recomputes from the now-empty cache: "0KB".
        assertEquals("0KB", text(activity, R.id.tv_clear_cache));
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.ll_updates);
        // The version check goes over the network, so the test waits for the dialog to appear.
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The server offers version 1.1.0, newer than the app's 1.0.0.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("新版本：1.1.0"));

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming must queue exactly one download, for the 1.1.0 package.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/files/app/hotmusic_1.1.0.apk"));
    }

    @Test
    public void sameVersionSaysItIsTheNewest() {
        // With the server version set to the app's own 1.0.0, the check must report that the app
        // is up to date.
        backend.store().object("app_version").put("version", "1.0.0");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.ll_updates);
        Idle.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No update dialog may be shown in that case.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
