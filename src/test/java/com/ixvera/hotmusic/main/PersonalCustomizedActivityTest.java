/*
 * Robolectric tests of PersonalCustomizedActivity, the request form reached from the home page. A
 * submit checks the phone, contact and content fields in that order and shows a toast for the
 * first one that fails. When all pass, the request is stored in the backend's custom_orders table
 * and a dialog appears whose button finishes the screen. The WeChat and phone icons open dialogs
 * filled from the system config.
 */
package com.ixvera.hotmusic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.PersonalCustomizedActivity;
import com.ixvera.hotmusic.R;
import com.ixvera.hotmusic.base.utils.SystemConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalCustomizedActivityTest {

    private Backend backend;
    private PersonalCustomizedActivity activity;

    @Before
    public void setUp() {
        backend = MainTestSupport.start();
    }

    private void open() {
        activity = Robolectric.buildActivity(PersonalCustomizedActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        MainTestSupport.click(activity, activity.findViewById(id));
    }

    @Test
    public void requestWithThePrefilledPhoneIsStoredAndTheSuccessDialogClosesTheScreen() {
        // Logging in before open lets the phone field start with user 1's number.
        MainTestSupport.loginAs(backend, 1);
        open();
        assertEquals("13800000001", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        type(R.id.et_contact, "张三");
        type(R.id.et_content, "想要一首生日歌");
        // The counter shows the typed length over the limit: the content typed is seven
        // characters, so 7/300.
        assertEquals("7/300", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        click(R.id.tv_submit);

        // The dialog only appears after the reply, so by then the request is stored as the first
        // row of custom_orders.
        MainTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JSONObject order = backend.store().table("custom_orders").getJSONObject(0);
        assertEquals("13800000001", order.getString("mobile"));
        assertEquals("张三", order.getString("name"));
        assertEquals("想要一首生日歌", order.getString("content"));
        assertEquals(1, order.getIntValue("user_id"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_know lives in the base module's dialog layout; tapping it finishes the activity.
        dialog.findViewById(com.ixvera.hotmusic.base.R.id.tv_know).performClick();
        MainTestSupport.until(activity::isFinishing);
    }

    @Test
    public void checksRunInOrderBeforeAnythingIsSent() {
        open();
        // As a guest the phone field starts empty, so the phone check fails first.
        click(R.id.tv_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits still fail the phone check.
        type(R.id.et_phone, "1380000000");
        click(R.id.tv_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000009");
        click(R.id.tv_submit);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(R.id.et_contact, "李四");
        click(R.id.tv_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // None of the failed submits sent anything.
        assertTrue(backend.store().table("custom_orders").isEmpty());
    }

    @Test
    public void weChatAndPhoneIconsShowTheConfiguredQrCodeAndNumber() {
        open();
        // The config is requested and awaited here so both dialogs have values to show.
        SystemConfigUtil.getInstance().getSystemConfig(activity);
        MainTestSupport.until(() -> SystemConfigUtil.getInstance().getConfig() != null);

        click(R.id.iv_wx);
        Dialog wx = ShadowDialog.getLatestDialog();
        assertTrue(wx.isShowing());
        assertNotNull(wx.findViewById(R.id.iv_qr_code));

        click(R.id.iv_call);
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals(backend.store().object("system_config").getString("tel"),
                ((TextView) call.findViewById(com.ixvera.hotmusic.base.R.id.tv_phone)).getText().toString());
    }
}
