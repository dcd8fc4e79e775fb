/*
 * Robolectric tests for the notification and recommendation switch screens, with user 1 logged in.
 * Each screen reads the switch state from the server, shows it as an open or closed icon, and
 * mirrors it in SPUtils. A tap writes the opposite state back to user_settings. stored reads that
 * table back, and icon tells the two icons apart by the resource each drawable was created from.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.hotmusic.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchSettingsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = SettingsTestSupport.start();
        SettingsTestSupport.login(backend, 1);
    }

    private int icon(Activity activity) {
        // getCreatedFromResId gives the resource id of the drawable, so the icon can be compared
        // to the open and closed mipmaps.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId();
    }

    private Integer stored(String type) {
        List<JSONObject> rows = backend.store().rows("user_settings", row -> row.getIntValue("user_id") == 1
                && type.equals(row.getString("type")));
        // Null means no row exists yet for this setting type.
        return rows.isEmpty() ? null : rows.get(0).getInteger("onoff");
    }

    @Test
    public void notificationSwitchShowsAndSavesTheServerState() {
        NoticeSettingActivity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        // No notification row is stored for user 1, yet the switch is expected to load as open.
        Idle.until(() -> icon(activity) == R.mipmap.ic_switch_open);
        assertTrue((boolean) SPUtils.getInstance().get(activity, NoticeSettingActivity.SP_KEY_NOTICE_SETTING, false));

        click(activity, R.id.iv_switch);
        // Turning notifications off is expected to store onoff 0 under the "notify_not" type.
        Idle.until(() -> Integer.valueOf(0).equals(stored("notify_not")));
        assertEquals(R.mipmap.ic_switch_close, icon(activity));
        assertFalse((boolean) SPUtils.getInstance().get(activity, NoticeSettingActivity.SP_KEY_NOTICE_SETTING, true));
    }

    @Test
    public void recommendationSwitchShowsAndSavesTheServerState() {
        // Stores recommendations as off before the screen starts, so it must load closed.
        backend.store().insert("user_settings", new JSONObject().fluentPut("user_id", 1)
                .fluentPut("type", "targeted_push").fluentPut("onoff", 0));
        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        Idle.until(() -> icon(activity) == R.mipmap.ic_switch_close);

        click(activity, R.id.iv_switch);
        // The tap must write onoff 1 under "targeted_push" before the icon and preference are
        // checked.
        Idle.until(() -> Integer.valueOf(1).equals(stored("targeted_push")));
        assertEquals(R.mipmap.ic_switch_open, icon(activity));
        assertTrue((boolean) SPUtils.getInstance().get(activity, PushSettingActivity.SP_KEY_PUSH_SETTING, false));
    }
}
