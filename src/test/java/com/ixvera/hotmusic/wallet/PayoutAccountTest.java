/*
 * Tests the payout account screens. The account list is reached through an ARouter route and leads
 * to the Alipay, WeChat and bank forms, and the bank form rejects a short card number before
 * binding a valid one. Alipay binds with an SMS code read from the backend and a QR image picked
 * through the gallery and uploaded. The WeChat form is prefilled from an existing binding and
 * stays open when the code is wrong. Results are checked in the backend's account_bindings rows
 * and its files.
 */
package com.ixvera.hotmusic.wallet;

import static com.ixvera.hotmusic.wallet.WalletTestSupport.click;
import static com.ixvera.hotmusic.Idle.lastToast;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.openNext;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.requestsDone;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.text;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.wallet.binding.BindingAccActivity;
import com.ixvera.hotmusic.wallet.binding.BindingAliPayActivity;
import com.ixvera.hotmusic.wallet.binding.BindingBankPayActivity;
import com.ixvera.hotmusic.wallet.binding.BindingWxPayActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The plain framework Application is used in place of the app's own Application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayoutAccountTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = WalletTestSupport.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * This reads the code from the sms_codes row of type "8", so it only works after the screen
     * has asked for a code to be sent.
     */
    private String smsCode() {
        return backend.store().find("sms_codes", "type", "8").getString("code");
    }

    @Test
    public void accountsLeadToTheThreeFormsAndTheBankCardBinds() {
        // The route starts BindingAccActivity, and openNext picks it up from the started intents
        // and builds it.
        ARouter.getInstance().build("/wallet/binding_acc_ac").navigation();
        BindingAccActivity accounts = openNext(BindingAccActivity.class);
        click(accounts, R.id.tv_ali);
        // For Alipay and WeChat only the class of the started intent is checked; just the bank
        // form is actually built.
        assertEquals(BindingAliPayActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
        click(accounts, R.id.tv_wx);
        assertEquals(BindingWxPayActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
        click(accounts, R.id.tv_bank);
        BindingBankPayActivity bank = openNext(BindingBankPayActivity.class);
        requestsDone();

        type(bank, R.id.et_name, "张三");
        type(bank, R.id.et_bank_name, "招商银行");
        // A 4-digit card number is rejected with a toast and the form stays open.
        type(bank, R.id.et_bank_card, "1234");
        type(bank, R.id.et_opening_bank, "深圳分行");
        click(bank, R.id.tv_confirm);
        requestsDone();
        assertEquals("银行卡号格式不正确", lastToast());
        assertFalse(bank.isFinishing());

        // A 16-digit number passes, and the binding finishes the screen.
        type(bank, R.id.et_bank_card, "6225880012345678");
        click(bank, R.id.tv_confirm);
        until("bound", bank::isFinishing);
        JSONObject card = backend.store().find("account_bindings", "account_type", "bank");
        assertEquals("6225880012345678", card.getString("account_id"));
        // The bank field is stored in bank_namea and the branch field in bank_name.
        assertEquals("招商银行", card.getString("bank_namea"));
        assertEquals("深圳分行", card.getString("bank_name"));
    }

    @Test
    public void alipayBindsWithTheSmsCodeAndAnUploadedQrCode() throws Exception {
        // The screen is built without an intent, then waits for its startup requests.
        BindingAliPayActivity alipay = Robolectric.buildActivity(BindingAliPayActivity.class).setup().get();
        requestsDone();
        assertEquals("138****0001", text(alipay, R.id.tv_phone));
        click(alipay, R.id.tv_code);
        until("code sent", () -> "验证码已发送".equals(lastToast()));
        // After the code is sent, the send button stays disabled.
        assertFalse(alipay.findViewById(R.id.tv_code).isEnabled());
        type(alipay, R.id.et_name, "张三");
        type(alipay, R.id.edt_code, smsCode());

        // no camera permission here: the screen says why, then opens the gallery
        click(alipay, R.id.iv_addImg);
        ArrayList<View> ok = new ArrayList<>();
        // The "确定" button is collected from the permission explanation dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // PictureSelector drops an opening within 600 ms of the last one (a static that outlives the test)
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        click(ok.get(0));
        // The gallery's start-for-result intent is captured so that the result can be delivered
        // against it.
        Intent gallery = shadowOf(alipay).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // receiveResult returns the picked file in PictureSelector's result format, as the gallery
        // would.
        shadowOf(alipay).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        click(alipay, R.id.tv_confirm);
        until("bound", alipay::isFinishing);
        JSONObject account = backend.store().find("account_bindings", "account_type", "alipay");
        assertEquals("张三", account.getString("real_name"));
        // The stored account_id is the logged-in user's phone, not anything typed into the form.
        assertEquals("13800000001", account.getString("account_id"));
        // The QR URL must exist among the backend's files, which means the picked image was
        // uploaded.
        assertTrue(account.getString("qrcode_url"), backend.files().exists(account.getString("qrcode_url")));
    }

    @Test
    public void wechatFormIsFilledFromTheBoundAccountAndAWrongCodeKeepsIt() {
        // The file is stored first so that the QR URL of the prefilled binding resolves.
        backend.files().put("/files/uploads/qr.png", new byte[]{1}, "image/png");
        backend.store().insert("account_bindings", new JSONObject(true).fluentPut("user_id", 1).fluentPut("account_type", "wx")
                .fluentPut("real_name", "李四").fluentPut("account_id", "1").fluentPut("qrcode_url", "/files/uploads/qr.png"));
        BindingWxPayActivity wechat = Robolectric.buildActivity(BindingWxPayActivity.class).setup().get();
        // The name is loaded from the existing wx binding asynchronously, so the test waits for
        // it.
        until("prefill", () -> text(wechat, R.id.et_name).equals("李四"));
        // "000000" was never sent, so confirming gives the error toast and leaves the screen open.
        type(wechat, R.id.edt_code, "000000");
        click(wechat, R.id.tv_confirm);
        requestsDone();
        assertEquals("验证码错误或已失效", lastToast());
        assertFalse(wechat.isFinishing());
    }
}
