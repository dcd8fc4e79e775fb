package com.ixvera.hotmusic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.AppApplication;
import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.music.fragment.MusicListFragment;
import com.ixvera.network.noHttp.core.NetSetting;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * A layout_recycler_refresh list (the song list) loads its first page from the backend stand-in,
 * loads more until no more data, and refreshes back to the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshListTest {

    private RecyclerView list;
    private SmartRefreshLayout refresh;

    @Before
    public void setUp() {
        TestBackend.start();
        try {
            // its static block gives every SmartRefreshLayout the app's header and footer
            Class.forName(AppApplication.class.getName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        NetSetting.getInstance().init(app);
        NetSetting.getInstance().setHeaders(new HashMap<>());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MusicListFragment()).commitNow();
        list = activity.findViewById(R.id.rv_content);
        refresh = activity.findViewById(R.id.srl_refresh);
    }

    @Test
    public void loadsRefreshesAndLoadsMore() {
        // 15 songs in the seed, 10 a page
        waitUntil(() -> count() == 10 && refresh.getState() == RefreshState.None);

        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(15, count());

        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(15, count());
        // the empty third page ended with "no more data", so the footer loads no more
        assertFalse(refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        settle();
        assertEquals(10, count());
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    /** Waits until the refresh layout has started and finished its load. */
    private void settle() {
        waitUntil(() -> refresh.getState() != RefreshState.None);
        waitUntil(() -> refresh.getState() == RefreshState.None);
    }

    /** Runs the main looper, moving its clock on (the layout animates and finishes after delays). */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
