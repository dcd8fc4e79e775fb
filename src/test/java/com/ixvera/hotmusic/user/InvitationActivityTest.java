/*
 * Opens the invitation screen from the Mine tab as user 1 and checks the invite code and the name
 * shown on it. It checks that the QR image replaces the placeholder drawable and that choosing
 * WeChat in the share dialog closes the dialog. Saving the card must add exactly one image to the
 * media store, and tapping the code must put it on the clipboard with a toast.
 */
package com.ixvera.hotmusic.user;

import static com.ixvera.hotmusic.user.UserTestSupport.click;
import static com.ixvera.hotmusic.user.UserTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.common.CommonDialogsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = UserTestSupport.start();
        UserTestSupport.login(backend, 1);
    }

    @Test
    public void cardIsSharedSavedAndItsCodeCopied() {
        // A media content provider is registered under the MediaStore authority, and the write
        // permission is granted, so the save can insert an image that the later query counts.
        Robolectric.setupContentProvider(CommonDialogsTest.PhoneMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View mine = UserTestSupport.openMine();
        InvitationActivity invite = UserTestSupport.openFromMine(mine, R.id.tv_invitation, InvitationActivity.class);
        assertEquals("邀请码：HM100001", text(invite, R.id.tv_code));
        assertEquals("音乐爱好者", text(invite, R.id.tv_name));
        // the QR image comes from the stand-in in place of the placeholder
        ImageView code = invite.findViewById(R.id.iv_code);
        // The image counts as loaded only once its drawable exists and was not created from the
        // ic_default_avatar resource.
        Idle.until(() -> code.getDrawable() != null
                && shadowOf(code.getDrawable()).getCreatedFromResId() != R.mipmap.ic_default_avatar);

        click(invite, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Picking WeChat is expected to dismiss the share dialog.
        click(share.findViewById(R.id.tv_weChat));
        assertFalse(share.isShowing());

        click(invite, R.id.tv_save);
        assertEquals("保存成功，请前往相册查看", ShadowToast.getTextOfLatestToast());
        // The save button stays visible after saving.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_save).getVisibility());
        try (Cursor cursor = invite.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            // Exactly one row means the save inserted a single image.
            assertEquals(1, cursor.getCount());
        }

        click(invite, R.id.tv_code);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the code itself is copied, without the "邀请码：" prefix that is shown on screen.
        assertEquals("HM100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
