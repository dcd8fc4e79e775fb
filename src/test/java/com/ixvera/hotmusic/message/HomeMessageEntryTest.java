package com.ixvera.hotmusic.message;

import static com.ixvera.hotmusic.message.MessageTestSupport.click;
import static com.ixvera.hotmusic.message.MessageTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixvera.hotmusic.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageEntryTest {

    @Test
    public void theHomeMessageIconOpensTheMessageCentre() {
        MessageTestSupport.start("1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        click(home.findViewById(com.ixvera.hotmusic.music.R.id.iv_msg));
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
