/*
 * A Robolectric test of the customer service screen reached from the "mine" page, with user 1
 * logged in. The call icon opens a dialog that shows the service phone. An empty submit only shows
 * a toast, while a typed message is sent, stored in service_messages, and closes the screen.
 */
package com.ixvera.hotmusic.user;

import static com.ixvera.hotmusic.user.UserTestSupport.click;
import static com.ixvera.hotmusic.user.UserTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.utils.SystemConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = UserTestSupport.start();
        UserTestSupport.login(backend, 1);
    }

    @Test
    public void callIconShowsTheServicePhoneAndAMessageIsSentUnlessEmpty() {
        View mine = UserTestSupport.openMine();
        // Waits for the system config to load before the service screen is opened from the mine
        // page.
        Idle.until(() -> SystemConfigUtil.getInstance().getConfig() != null);
        CustomerServiceActivity service = UserTestSupport.openFromMine(mine, R.id.tv_service, CustomerServiceActivity.class);

        click(service, R.id.iv_call);
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals("400-800-7440", text(call.getWindow().getDecorView(), R.id.tv_phone));
        // Dismissing the call dialog leaves the screen clear for the submit steps.
        call.dismiss();

        click(service, R.id.tv_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) service.findViewById(R.id.et_content)).setText("会员到期后下载的歌曲还能听吗？");
        // The fifteen-character question, counting the final mark, shows as 15 of 300.
        assertEquals("15/300", text(service, R.id.tv_count));
        click(service, R.id.tv_submit);

        Idle.until(service::isFinishing);
        assertEquals("提交成功，客服会尽快回复您", ShadowToast.getTextOfLatestToast());
        // Takes every stored message; only this one may exist.
        List<JSONObject> sent = backend.store().rows("service_messages", row -> true);
        assertEquals(1, sent.size());
        // The sender is stored as user 1; the value is compared as a string.
        assertEquals("1", sent.get(0).getString("user_id"));
        assertEquals("会员到期后下载的歌曲还能听吗？", sent.get(0).getString("content"));
    }
}
