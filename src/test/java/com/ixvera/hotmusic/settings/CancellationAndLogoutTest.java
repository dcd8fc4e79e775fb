/*
 * Tests account cancellation and logout from the settings screen. The test object itself
 * subscribes to EventBus to count LogOutEvent posts, but only during the logout test, and it
 * unregisters before asserting. Confirmation dialogs are answered with clickInDialog using the
 * base module's confirm and cancel ids. Different users are signed in: user 1 for a new
 * cancellation and for logout, and user 3, given a token first, for a cancellation already
 * pending.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.clickInDialog;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.nextStarted;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.openNext;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.event.LogOutEvent;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancellationAndLogoutTest {

    private Backend backend;
    /**
     * Filled by onLogOut while the test is registered; JUnit creates a new instance for each test,
     * so the list starts empty.
     */
    private final List<LogOutEvent> logouts = new ArrayList<>();

    @Before
    public void setUp() {
        backend = SettingsTestSupport.start();
    }

    /**
     * EventBus's default mode calls this on the posting thread, so the count is ready right after
     * the dialog click.
     */
    @Subscribe
    public void onLogOut(LogOutEvent event) {
        logouts.add(event);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cancellationIsAppliedForWithOwnWordsAndLogsOut() {
        JSONObject user = SettingsTestSupport.login(backend, 1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_account_clear);
        ClearAccountActivity clear = openNext(ClearAccountActivity.class);
        click(clear, R.id.tv_start_write_clear);
        RecyclerView reasons = clear.findViewById(R.id.rcv_reason);
        // Waits for the four reasons and for a bound holder at position 3 so it can be clicked;
        // picking that reason makes a written reason required, so next is refused until text is
        // typed.
        Idle.until(() -> reasons.getAdapter().getItemCount() == 4 && reasons.findViewHolderForAdapterPosition(3) != null);
        click(reasons.findViewHolderForAdapterPosition(3).itemView);
        click(clear, R.id.tv_write_next);
        assertEquals("请填写注销原因", ShadowToast.getTextOfLatestToast());
        type(clear, R.id.ed_write_reason, "换了新号码");
        click(clear, R.id.tv_write_next);
        // A filled-in reason moves to the check step inside the same screen.
        assertEquals(View.VISIBLE, clear.findViewById(R.id.ll_check_clear).getVisibility());
        click(clear, R.id.tv_check_ok);
        // Confirming in the dialog submits the application.
        clickInDialog(com.ixvera.hotmusic.base.R.id.tv_confirm);

        SubmitAccountActivity result = openNext(SubmitAccountActivity.class);
        assertEquals("注销申请提交成功！", text(result, R.id.tv_status));
        // The user record now has cancel_status 1, and the newest cancellations row holds the
        // typed text with aid -1; the session has already ended before the logout button is
        // tapped.
        assertEquals(1, user.getIntValue("cancel_status"));
        JSONArray rows = backend.store().table("cancellations");
        assertEquals("换了新号码", rows.getJSONObject(rows.size() - 1).getString("content"));
        assertEquals(-1, rows.getJSONObject(rows.size() - 1).getIntValue("aid"));
        assertFalse(AccountManger.getInstance().isLogin());
        click(result, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pendingCancellationShowsItsStatus() {
        // User 3 is given a token in the store so login can sign in as them; because their
        // cancellation is already pending, the settings row opens the status screen directly.
        backend.store().find("users", "id", 3).put("user_token", "seed_token_user_3");
        SettingsTestSupport.login(backend, 3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_account_clear);
        SubmitAccountActivity status = openNext(SubmitAccountActivity.class);
        assertEquals("处理中", text(status, R.id.tv_status));
        assertEquals("不再使用该应用", text(status, R.id.tv_describe));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndOpensLogin() {
        SettingsTestSupport.login(backend, 1);
        // Registered only in this test, so logouts in the other tests are not counted.
        EventBus.getDefault().register(this);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.bt_out_login);
        // Cancelling the dialog leaves the session as it was.
        clickInDialog(com.ixvera.hotmusic.base.R.id.tv_cancel);
        assertTrue(AccountManger.getInstance().isLogin());

        click(settings, R.id.bt_out_login);
        clickInDialog(com.ixvera.hotmusic.base.R.id.tv_confirm);
        // Unregisters before the assertions, so the default bus drops this test instance even when
        // an assertion fails.
        EventBus.getDefault().unregister(this);
        assertEquals(1, logouts.size());
        assertFalse(AccountManger.getInstance().isLogin());
        // Confirming posts exactly one LogOutEvent, clears the token, starts LoginActivity and
        // finishes the settings screen.
        assertEquals("", AccountManger.getInstance().getUserToken());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
