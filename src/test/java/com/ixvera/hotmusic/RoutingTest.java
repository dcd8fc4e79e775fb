/*
 * Robolectric tests of screen routing from WebViewActivity and of the forced logout when the
 * server rejects a token. Each test starts the test backend and initializes blankj's Utils with
 * the test application. Tests wait for started activities through Idle, because routing and
 * requests can complete on later looper turns.
 */
package com.ixvera.hotmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.hotmusic.login.LoginActivity;
import com.ixvera.hotmusic.login.RegisterActivity;
import com.ixvera.hotmusic.member.MemberRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // on a phone the manifest's UtilsFileProvider does this at start (ActivityUtils' activity list)
        Utils.init(app);
    }

    private Intent nextStarted() {
        // peek waits without consuming the intent, then get removes it, so the next call sees the
        // following start.
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPathOpensItsScreenWithItsExtras() {
        WebViewActivity from = Robolectric.buildActivity(WebViewActivity.class).setup().get();

        // The first route only needs the right target; the second route also checks that bundle
        // extras reach the started intent.
        from.routeActivity("/login/login");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Bundle bundle = new Bundle();
        bundle.putString("phone", "13800000000");
        from.routeActivity("/login/register", bundle);
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13800000000", register.getStringExtra("phone"));
    }

    @Test
    public void routeFinishOtherActivityFinishesAllButTheTarget() {
        // Three live activities: routing to main must finish both web views, the caller included,
        // and leave main running.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebViewActivity first = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class).setup().get();

        second.routeFinishOtherActivity("/main/main");

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsOutAndOpensLogin() {
        UserInfo user = new UserInfo();
        user.id = "1";
        user.user_token = "expired_token";
        // The user, with its stale token, is in place before CommonConfig.setHeaders runs.
        AccountManger.getInstance().setUserInfo(user);
        CommonConfig.setHeaders();

        // the history asks for the user's records; the server answers -201
        Robolectric.buildActivity(MemberRecordActivity.class).setup();

        // The test passes only if the login screen opens and the account is no longer logged in.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(AccountManger.getInstance().isLogin());
    }
}
