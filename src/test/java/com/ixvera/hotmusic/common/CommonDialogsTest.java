/*
 * Robolectric tests that show ConfirmDialog and ShareDialog through XPopup on a bare
 * AppCompatActivity, click their views and check the result: listener calls, dismissal, share
 * failure when no share client is present, and a poster image written to the media store. The base
 * module is initialized on a plain Application, and tearDown logs out so a user set by one test
 * does not reach the next. show and click idle the main looper after each step, so posted UI work
 * has run before any assertion. PhoneMediaProvider serves as the media store for the poster test.
 */
package com.ixvera.hotmusic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.dialog.ConfirmDialog;
import com.ixvera.hotmusic.base.dialog.ShareDialog;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.share.utils.UMShareUtils;
import com.ixvera.share.utils.WXHelper;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ConfirmDialog, ShareDialog and PosterDialog shown from an activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // BaseApplication's module init is run by hand against the plain Application chosen in
        // @Config.
        new BaseApplication().initModuleApp(app);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountManger.getInstance().logout();
    }

    @Test
    public void confirmCallsTheListenerAndCancelDoesNot() {
        AtomicInteger confirmed = new AtomicInteger();
        // The listener only counts calls, so the counter shows whether confirm fired.
        Dialog dialog = show(new ConfirmDialog(activity, "确定清理缓存？", confirmed::incrementAndGet));
        assertEquals("提示", text(dialog, R.id.tv_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_middle).getVisibility());
        click(dialog, R.id.tv_cancel);
        assertEquals(0, confirmed.get());
        assertFalse(dialog.isShowing());

        // A new dialog is needed because cancel dismissed the first; confirm must raise the count
        // to 1 and also dismiss.
        dialog = show(new ConfirmDialog(activity, "确定清理缓存？", confirmed::incrementAndGet));
        click(dialog, R.id.tv_confirm);
        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weChatShareFailsOnAPhoneWithoutWeChat() {
        Dialog dialog = show(new ShareDialog(activity).setShareUrl("https://example.com/invite").setName("欢迎加入"));
        click(dialog, R.id.tv_weChat);
        // The dialog closes on the tap whatever the share result is.
        assertFalse(dialog.isShowing());

        // what the dialog's share call hears back: the share SDK finds no WeChat client
        AtomicReference<String> info = new AtomicReference<>();
        // The same share call is made directly so its result text can be captured through the
        // callback; with no client installed it reports the failure text.
        UMShareUtils.getInstance().shareUMWebToWx(activity, "https://example.com/invite", "欢迎加入", "",
                "", R.mipmap.ic_logo, info::set);
        assertEquals("分享失败", info.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a phone does: no image, no bitmap
    public void weChatShareOfAFileOrThumbnailThatIsNoImageFails() throws Exception {
        File page = File.createTempFile("share", ".png");
        // The file has a .png name but HTML content, so decoding yields no bitmap and both share
        // paths below must report failure.
        Files.write(page.toPath(), "<html>404</html>".getBytes());
        WXHelper.shareInstance().sendImgMessage(activity, page.getPath(), 0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The reset means the wait below sees only the web share's toast, which may arrive on a
        // later looper turn.
        ShadowToast.reset();
        WXHelper.shareInstance().sendWebMessage(activity, "夏日单曲", "", page.toURI().toString(), "https://example.com/song", 0);
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterIsSavedToTheAlbumAsAnImage() throws Exception {
        // The provider is registered under the media store authority, so saving the poster writes
        // through it.
        Robolectric.setupContentProvider(PhoneMediaProvider.class, MediaStore.AUTHORITY);
        UserInfo user = new UserInfo();
        user.id = "1";
        user.nickname = "小明";
        AccountManger.getInstance().setUserInfo(user);
        // Write permission is granted in advance, so saving does not stop for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Dialog share = show(new ShareDialog(activity).setShowPoster(true).setName("夏日单曲").setPrice("¥9.90"));
        click(share, R.id.tv_poster);
        // Tapping poster opens the poster dialog, which is now the latest dialog. Its name comes
        // from the logged-in user's nickname and its title from the share name.
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("小明", text(poster, R.id.tv_name));
        assertEquals("夏日单曲", text(poster, R.id.tv_commodity_title));
        click(poster, R.id.tv_save);
        assertFalse(poster.isShowing());

        // Exactly one image row must exist, and its file must decode to a bitmap with non-zero
        // width, which shows that real image bytes were written.
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getCount());
            Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            try (InputStream in = resolver.openInputStream(image)) {
                assertTrue(BitmapFactory.decodeStream(in).getWidth() > 0);
            }
        }
    }

    /**
     * Shows any XPopup view, runs the looper, and returns the backing Dialog, failing unless that
     * dialog exists and is showing.
     */
    private Dialog show(com.lxj.xpopup.core.BasePopupView popup) {
        new XPopup.Builder(activity).asCustom(popup).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The media store as a phone has it: Robolectric's FakeMediaProvider, except that the wildcard
     * type image/* takes the type of the file name, as the platform's media provider does.
     */
    public static class PhoneMediaProvider extends ContentProvider {
        /**
         * One delegate is created per provider instance, and every operation except insert passes
         * straight through to it.
         */
        private final ContentProvider store = Robolectric.buildContentProvider(FakeMediaProvider.class).create().get();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if ("image/*".equals(values.getAsString(MediaStore.MediaColumns.MIME_TYPE))) {
                String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            }
            return store.insert(uri, values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return store.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return store.getType(uri);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return store.delete(uri, selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return store.update(uri, values, selection, selectionArgs);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return store.openFile(uri, mode);
        }
    }
}
