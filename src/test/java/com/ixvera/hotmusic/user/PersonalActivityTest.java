/*
 * Edits the profile screen opened from the Mine tab and checks the backend's users row and
 * AccountManger after saving. The first test covers a trimmed nickname, gender from a dialog, a
 * birthday that defaults to today, a region from a picker, height, signature, and an avatar that
 * is picked and uploaded. The second test checks that taking a photo without camera permission
 * shows an explanation first and then asks the system. The third keeps the stored region and phone
 * when only the nickname changes, and refuses a blank nickname. Each test logs in its own user, so
 * setUp only starts the backend.
 */
package com.ixvera.hotmusic.user;

import static com.ixvera.hotmusic.user.UserTestSupport.click;
import static com.ixvera.hotmusic.user.UserTestSupport.clickInDialog;
import static com.ixvera.hotmusic.user.UserTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        // There is no login here because the tests log in different users, 1 and 2.
        backend = UserTestSupport.start();
    }

    /**
     * This sets the text directly, without key events.
     */
    private static void type(PersonalActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** An image picked in PictureSelector's gallery, as the selector hands it back. */
    private static void pickAvatar(PersonalActivity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front so that opening the selector is not stopped to ask
        // for it.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // PictureSelector drops an opening within 600 ms of the last one, timed on a static that
        // outlives the test
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A last click time of -1000 puts the previous opening more than 600 ms in the past, so
        // the click below is not dropped.
        last.setLong(null, -1000);
        click(activity, R.id.iv_header);
        clickInDialog(R.id.select_photo);
        // The selector's own screen is not run. Only its start is checked, and the result is
        // delivered by hand further down.
        String selector = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", selector);
        // A few bytes are written to a file in the app's files directory so the picked path points
        // at a real file to upload.
        File image = new File(app.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6, 7, 8});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // onResult is called directly with the list, in the same shape the selector would hand
        // back.
        activity.onResult(picked);
    }

    @Test
    public void everyFieldIsSavedAndTheMineTabShowsTheNewName() throws Exception {
        UserTestSupport.login(backend, 1);
        View mine = UserTestSupport.openMine();
        PersonalActivity personal = UserTestSupport.openFromMine(mine, R.id.tv_user_edit, PersonalActivity.class);
        // The nickname is filled in from the backend asynchronously, so this waits for it before
        // reading the other fields.
        Idle.until(() -> "音乐爱好者".equals(text(personal, R.id.edt_nick_name)));
        // The phone 13800000001 is shown with its middle four digits masked, as 138****0001.
        assertEquals("138****0001", text(personal, R.id.tv_phone));
        assertEquals("男", text(personal, R.id.tv_sex));
        assertEquals("1995-06-01", text(personal, R.id.tv_birthday));
        assertEquals("", text(personal, R.id.tv_region));

        // The surrounding spaces are trimmed on save, and the row later holds "新昵称".
        type(personal, R.id.edt_nick_name, "  新昵称 ");
        click(personal, R.id.tv_sex);
        clickInDialog(R.id.tv_gril);
        // Choosing tv_gril and confirming shows 女, and it is stored as gender "2".
        clickInDialog(R.id.tv_confirm);
        assertEquals("女", text(personal, R.id.tv_sex));
        click(personal, R.id.tv_birthday);
        // Finishing the date picker without changing it gives today's date, which is formatted
        // here the same way for comparison.
        clickInDialog(R.id.tv_finish);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(personal, R.id.tv_birthday));
        click(personal, R.id.tv_region);
        // Submitting the picker untouched takes its first entries. These are shown joined with
        // spaces and stored as three comma-separated codes, with the district also stored on its
        // own.
        clickInDialog(R.id.btnSubmit);
        assertEquals("北京市 北京市 东城区", text(personal, R.id.tv_region));
        type(personal, R.id.et_body, "175cm");
        type(personal, R.id.et_autograph, "热爱音乐");
        pickAvatar(personal);
        click(personal, R.id.tv_submit);

        Idle.until(personal::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = backend.store().find("users", "id", 1);
        assertEquals("新昵称", user.getString("nickname"));
        assertEquals("2", user.getString("gender"));
        assertEquals(today, user.getString("birthday"));
        assertEquals("110000,110100,110101", user.getString("address"));
        assertEquals("东城区", user.getString("address_district"));
        assertEquals("175cm", user.getString("improve"));
        assertEquals("热爱音乐", user.getString("personalizedsignature"));
        // The assertion message is the stored path, and the path must exist among the backend's
        // files, meaning the picked image was uploaded.
        assertTrue(user.getString("avatar"), backend.files().exists(user.getString("avatar")));
        // The cached avatar only has to end with the stored path, so it may carry a prefix in
        // front of it.
        assertTrue(AccountManger.getInstance().getUserInfo().avatar.endsWith(user.getString("avatar")));

        // backToMain pauses and resumes the main screen, and the Mine tab then shows the new name,
        // which is waited for.
        UserTestSupport.backToMain();
        Idle.until(() -> "新昵称".equals(text(mine, R.id.tv_name)));
    }

    @Test
    public void cameraWithoutPermissionIsExplainedBeforeItOpens() throws Exception {
        UserTestSupport.login(backend, 1);
        View mine = UserTestSupport.openMine();
        PersonalActivity personal = UserTestSupport.openFromMine(mine, R.id.tv_user_edit, PersonalActivity.class);
        Idle.until(() -> "音乐爱好者".equals(text(personal, R.id.edt_nick_name)));
        // This resets PictureSelector's click time as in pickAvatar, so the camera opening is not
        // dropped.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        click(personal, R.id.iv_header);
        clickInDialog(R.id.take_pictures);

        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        confirm.findViewsWithText(found, "请授予相机权限，用于拍摄头像", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // findViewsWithText appends to the list, so after the explanation text at index 0 the "确定"
        // view sits at index 1.
        confirm.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(1));
        // PictureSelector's camera asks the system for the permission first
        Intent ask = shadowOf(personal).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertTrue(Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void savingWithoutPickingARegionKeepsTheRegionAndThePhone() {
        // User 2 is used here and given a stored region plus an empty height and signature.
        UserTestSupport.login(backend, 2);
        backend.store().find("users", "id", 2).fluentPut("address", "440000,440300,440305")
                .fluentPut("address_province", "广东省").fluentPut("address_city", "深圳市")
                .fluentPut("address_district", "南山区").fluentPut("improve", "").fluentPut("personalizedsignature", "");
        View mine = UserTestSupport.openMine();
        PersonalActivity personal = UserTestSupport.openFromMine(mine, R.id.tv_user_edit, PersonalActivity.class);
        // The stored region is shown as province, city and district joined without spaces.
        Idle.until(() -> "广东省深圳市南山区".equals(text(personal, R.id.tv_region)));
        // A nickname of a single space counts as empty and is refused with "请输入昵称".
        type(personal, R.id.edt_nick_name, " ");
        click(personal, R.id.tv_submit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        type(personal, R.id.edt_nick_name, "小王二号");
        click(personal, R.id.tv_submit);
        Idle.until(personal::isFinishing);
        JSONObject user = backend.store().find("users", "id", 2);
        assertEquals("小王二号", user.getString("nickname"));
        // Because no region was picked, the stored codes and province are sent back unchanged.
        assertEquals("440000,440300,440305", user.getString("address"));
        assertEquals("广东省", user.getString("address_province"));
        assertEquals("2", user.getString("gender"));
        // The saved phone in AccountManger is still user 2's mobile number.
        assertEquals("13800000002", AccountManger.getInstance().getPhone());
    }
}
