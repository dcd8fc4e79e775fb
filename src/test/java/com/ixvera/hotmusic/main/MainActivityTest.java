/*
 * Checks MainActivity for logged-in user 1: the system config fetched at start reaches
 * SystemConfigUtil with the backend's tel, and tapping the second tab moves the ViewPager2 to item
 * 1, whose page then shows the user's name.
 */
package com.ixvera.hotmusic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.MainActivity;
import com.ixvera.hotmusic.R;
import com.ixvera.hotmusic.base.utils.SystemConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MainTestSupport.start();
    }

    @Test
    public void loggedInUserGetsTheConfigAndSwitchesToTheMineTab() {
        MainTestSupport.loginAs(backend, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config request finishes off the main thread, so poll until it is stored.
        MainTestSupport.until(() -> SystemConfigUtil.getInstance().getConfig() != null);
        assertEquals(backend.store().object("system_config").getString("tel"), SystemConfigUtil.getInstance().getConfig().tel);

        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        DslTabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(0, pager.getCurrentItem());
        // click lets 600 ms pass first, so the tab tap is not dropped as a fast repeat.
        MainTestSupport.click(activity, tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // The name comes with an asynchronous reply on the second page.
        MainTestSupport.until(() -> "音乐爱好者".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
    }
}
