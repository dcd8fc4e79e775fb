/*
 * Robolectric tests of the first-launch consent dialog, the guide pager and the later-launch
 * splash with its countdown. The consent status in CacheUtil and the isStart flag in SpUtils
 * decide which path SplashActivity takes, so a test seeds them when it needs the later path. The
 * expected guide image count comes from the test backend's ads rows instead of a fixed number.
 */
package com.ixvera.hotmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixvera.backend.Backend;
import com.blankj.utilcode.util.Utils;
import com.ixvera.backend.TestBackend;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.utils.CacheUtil;
import com.ixvera.hotmusic.dialog.UserTreatyDialog;
import com.ixvera.hotmusic.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // blankj's activity list (AppManager.AppExit finishes through it) follows this test's application
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstLaunchAsksConsentThenShowsTheGuideImages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup runs the activity through onResume, so the consent dialog is already showing when
        // the latest dialog is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserTreatyDialog);

        // agree does nothing until the box is ticked
        dialog.findViewById(R.id.tv_garee).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_check_agreement).performClick();
        dialog.findViewById(R.id.tv_garee).performClick();

        // Agreeing stores status 1 and starts the guide, which is read from the splash's own
        // started intents.
        assertEquals(1, new CacheUtil().getUserStatus());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelComeGuidActivity.class.getName(), next.getComponent().getClassName());

        // The guide is built from the very intent the splash started, so it receives the same
        // extras.
        WelComeGuidActivity guide = Robolectric.buildActivity(WelComeGuidActivity.class, next).setup().get();
        // Guide images are the ads rows with operationadstype_id 2. For example, three such rows
        // mean the banner must report a real count of 3.
        int images = backend.store().rows("ads", row -> row.getIntValue("operationadstype_id") == 2).size();
        // The banner fills after the backend answers, so the wait covers both the view existing
        // and the count matching.
        Idle.until(() -> guide.findViewById(R.id.viewpager) != null
                && ((com.youth.banner.Banner) guide.findViewById(R.id.viewpager)).getRealCount() == images);

        // Skip stores isStart as true and opens login.
        guide.findViewById(R.id.tv_skip).performClick();
        assertTrue(SpUtils.getInstance(guide).getBoolean("isStart", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // the last image (the guide does not loop) shows 立即体验 in place of skip
        SpUtils.getInstance(guide).putBoolean("isStart", false);
        ((com.youth.banner.Banner) guide.findViewById(R.id.viewpager)).setCurrentItem(images - 1);
        // The flag was cleared just before, so the later check shows that the enter button itself
        // set it again. The wait lets the page-change work run on the looper.
        Idle.until(() -> guide.findViewById(R.id.tv_into).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, guide.findViewById(R.id.tv_skip).getVisibility());
        guide.findViewById(R.id.tv_into).performClick();
        assertTrue(SpUtils.getInstance(guide).getBoolean("isStart", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_rivacy_protocol).performClick();
        // The start is read from the application's intents and awaited, because it can arrive on a
        // later looper turn.
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void decliningConsentQuitsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash and stores status -1.
        assertEquals(-1, new CacheUtil().getUserStatus());
    }

    @Test
    public void laterLaunchShowsTheSplashImageAndSkipLeaves() {
        // Seeding status 1 and isStart true selects the later-launch path, where no consent dialog
        // should show.
        new CacheUtil().saveUserStatus(1);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isStart", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        android.widget.ImageView start = splash.findViewById(R.id.iv_start);
        // The drawable shown before loading is kept, so the wait can tell when the loaded splash
        // image replaces it.
        android.graphics.drawable.Drawable placeholder = start.getDrawable();
        Idle.until(() -> start.getDrawable() != null && start.getDrawable() != placeholder);

        // the countdown ticks once a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time fires exactly one countdown tick, so the label must show the
        // 4-second text.
        assertEquals("4秒跳过", ((android.widget.TextView) splash.findViewById(R.id.tv_skip)).getText().toString());

        splash.findViewById(R.id.tv_skip).performClick();
        // Skip finishes the splash and starts login straight away.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
