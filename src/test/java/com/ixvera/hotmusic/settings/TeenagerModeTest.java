/*
 * Robolectric tests for the teenager mode screen, with user 1 logged in. Switching on opens a
 * six-digit password dialog. The password is typed once, then again to confirm; a mismatch
 * restarts the entry. The match is saved under "TeenagerSwitch" in SPUtils and sent to the server
 * as adolescent onoff 1. Switching off asks for the same password, and a correct entry clears the
 * preference and stores onoff 0.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.clearDigits;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.nextStarted;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.typeDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixvera.backend.Backend;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.settings.teenager.TeenagerAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeenagerModeTest {

    private Backend backend;
    /**
     * Built fresh in setUp, so each test starts with teenager mode off.
     */
    private TeenagerAgreementActivity activity;

    @Before
    public void setUp() {
        backend = SettingsTestSupport.start();
        SettingsTestSupport.login(backend, 1);
        activity = Robolectric.buildActivity(TeenagerAgreementActivity.class).setup().get();
    }

    private String switchText() {
        return ((TextView) activity.findViewById(R.id.tv_teenager_switch)).getText().toString();
    }

    private int serverState() {
        // Uses the first adolescent row for user 1. get(0) throws if no row has been stored.
        return backend.store().rows("user_settings", row -> row.getIntValue("user_id") == 1
                && "adolescent".equals(row.getString("type"))).get(0).getIntValue("onoff");
    }

    @Test
    public void passwordTypedTwiceSwitchesOnAndTheSameSwitchesOff() {
        assertEquals("开启青少年模式", switchText());
        click(activity, R.id.tv_teenager_switch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PasswordView password = dialog.findViewById(R.id.pv_password);
        TextView title = dialog.findViewById(R.id.tv_title);
        // The first six digits complete the entry step, and the title moves to the confirm step.
        typeDigits(password, "123456");
        assertEquals("再次确认密码", title.getText().toString());
        // A different second entry shows the mismatch toast, returns the title to the first step
        // and empties the field.
        typeDigits(password, "654321");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("设置密码", title.getText().toString());
        assertEquals("", password.getPassword());
        // The same password typed twice completes setup and closes the dialog.
        typeDigits(password, "123456");
        typeDigits(password, "123456");

        assertFalse(dialog.isShowing());
        // The label changes only after the server call, so the test waits for it.
        Idle.until(() -> "关闭青少年模式".equals(switchText()));
        assertEquals(1, serverState());
        // The password itself is kept in SPUtils; the settings screen reads the switch state from
        // this same key.
        assertEquals("123456", SPUtils.getInstance().get(activity, "TeenagerSwitch", ""));

        click(activity, R.id.tv_teenager_switch);
        dialog = ShadowDialog.getLatestDialog();
        password = dialog.findViewById(R.id.pv_password);
        // With mode on, the dialog opens in the verify step.
        assertEquals("验证密码", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // A wrong password keeps the dialog open and shows a toast.
        typeDigits(password, "111111");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The wrong digits stay in the field, so six delete presses empty it before the retry.
        clearDigits(password);
        typeDigits(password, "123456");

        assertFalse(dialog.isShowing());
        Idle.until(() -> "开启青少年模式".equals(switchText()));
        assertEquals(0, serverState());
        // Switching off stores an empty string under the key.
        assertEquals("", SPUtils.getInstance().get(activity, "TeenagerSwitch", ""));
    }

    @Test
    public void agreementOpensInTheWebPage() {
        click(activity, R.id.tv_teenager_agreement);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("青少年模式协议", web.getStringExtra("title"));
    }
}
