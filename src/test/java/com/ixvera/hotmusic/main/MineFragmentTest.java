/*
 * Robolectric tests of the Mine tab, the second main page, for a guest and for seed users 1 and 2.
 * openMine builds MainActivity, jumps its pager to item 1 and waits for the fragment tagged f1,
 * whose view every test then inspects. Tests that need server data edit user rows in the backend's
 * store in place, so later replies carry the edits. Entries are tapped with performClick, followed
 * by a wait on Robolectric's record of started activities.
 */
package com.ixvera.hotmusic.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.MainActivity;
import com.ixvera.hotmusic.login.LoginActivity;
import com.ixvera.hotmusic.member.MemberUpActivity;
import com.ixvera.hotmusic.music.MyDownloadActivity;
import com.ixvera.hotmusic.music.MyMusicActivity;
import com.ixvera.hotmusic.settings.SettingActivity;
import com.ixvera.hotmusic.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private Backend backend;
    /**
     * Set by openMine.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        backend = MainTestSupport.start();
    }

    private View openMine() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(com.ixvera.hotmusic.R.id.viewPager2)).setCurrentItem(1, false);
        MainTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void memberSeesNameAndMembershipFromTheServerAndPullRefreshReloadsThem() {
        // Login comes before the row edits below, so the new membership fields can only reach the
        // screen through the server's reply.
        MainTestSupport.loginAs(backend, 2);
        backend.store().find("users", "id", 2).fluentPut("nickname", "小王").fluentPut("is_vip", 1).fluentPut("userlevel_id", 2)
                .fluentPut("userlevel_name", "年度会员").fluentPut("vip_last_time", "2027-12-31 23:59:59");
        View mine = openMine();
        // the name is the one logged in with; the membership comes with the server's reply
        MainTestSupport.until(() -> "年度会员 有效期至2027-12-31 23:59:59".equals(text(mine, R.id.tv_vip)));
        assertEquals("小王", text(mine, R.id.tv_name));

        backend.store().find("users", "id", 2).put("nickname", "小王改名了");
        ((SmartRefreshLayout) mine.findViewById(R.id.srl_refresh)).autoRefresh();
        MainTestSupport.until(() -> "小王改名了".equals(text(mine, R.id.tv_name)));
    }

    @Test
    public void guestSeesTheLoginPromptAndEntriesThatNeedALoginOpenLogin() {
        // There is no loginAs here, so setUp's logout leaves a guest.
        View mine = openMine();
        assertEquals("登录/注册", text(mine, R.id.tv_name));
        // The profile edit entry is hidden for a guest.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_user_edit).getVisibility());

        // This entry needs a login, so a guest is sent to LoginActivity instead of the music
        // screen.
        mine.findViewById(R.id.tv_collection).performClick();
        Application app = RuntimeEnvironment.getApplication();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void membershipAndSettingsEntriesOpenTheirScreens() {
        MainTestSupport.loginAs(backend, 1);
        View mine = openMine();
        Application app = RuntimeEnvironment.getApplication();
        mine.findViewById(R.id.ll_vip).performClick();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MemberUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.tv_setting).performClick();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myMusicAndDownloadEntriesOpenTheMusicScreensByTheirRoutes() {
        MainTestSupport.loginAs(backend, 2);
        View mine = openMine();
        Application app = RuntimeEnvironment.getApplication();
        mine.findViewById(R.id.tv_collection).performClick();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        android.content.Intent collection = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMusicActivity.class.getName(), collection.getComponent().getClassName());
        // The collection entry opens MyMusicActivity with type 3.
        assertEquals(3, collection.getIntExtra("type", 0));
        mine.findViewById(R.id.tv_custom).performClick();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Only the extra is checked for the custom entry; getIntExtra returns 0 when type is
        // missing, so 1 shows it was set.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("type", 0));
        mine.findViewById(R.id.tv_down).performClick();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Downloads go to a screen of their own rather than MyMusicActivity.
        assertEquals(MyDownloadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
