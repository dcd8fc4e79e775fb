/*
 * Robolectric tests for the help centre, feedback, report, about-us and licence screens, each run
 * against the in-process backend with user 1 logged in. Each test builds a screen, taps through it
 * with the shared click helpers, and waits with Idle.until for network-driven lists and for the
 * activity to finish. Results are checked on two sides: the toasts and views the app shows, and
 * the rows the backend stored. pickImage feeds a gallery result into a screen's image grid, and
 * assertUploaded checks that each image URL saved with a submission names a file the server holds.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.openNext;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpAndFeedbackTest {

    /**
     * Set again before every test; tests read the rows the screens sent through it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // start resets the app context, networking and ARouter, so state does not leak between
        // tests. Login comes after it because it reads user 1 from this backend's store.
        backend = SettingsTestSupport.start();
        SettingsTestSupport.login(backend, 1);
    }

    /**
     * findViewHolderForAdapterPosition gives null until the row has been bound, so this waits for
     * a non-null holder before returning it.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        Idle.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Works only when the view with that id is a TextView; any other view type fails with a
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An image picked in the gallery of the screen's image grid. */
    private static void pickImage(Activity activity) throws Exception {
        // PictureSelector drops an opening within 600 ms of the last one, timed on a static that
        // outlives the test (whose clock starts again)
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // With the stored time at -1000, the current time is always at least 1000 ms past it,
        // which is more than the 600 ms window, even when this test's clock has restarted near
        // zero.
        last.setLong(null, -1000);
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        // The app only needs a real file at this path. The bytes written are not read back
        // anywhere in this test.
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        ViewGroup grid = activity.findViewById(R.id.iv_select);
        // Taps the grid's last child, which is the slot that starts the gallery.
        click(grid.getChildAt(grid.getChildCount() - 1));
        // Captures the gallery intent so the result below can be delivered to the same request.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(image.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result is packed the way PictureSelector packs it, so the screen's result handler
        // receives a one-item list holding the file path.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Each URL is a file the server keeps. */
    private void assertUploaded(List<?> urls) {
        for (Object url : urls) {
            // Keeps the URL from "/files/" onward, so a URL ending in /files/a/b.png gives
            // /files/a/b.png. If a URL has no "/files/", indexOf returns -1 and substring throws,
            // which fails the test.
            String path = url.toString().substring(url.toString().indexOf("/files/"));
            assertTrue(path, backend.files().exists(path));
        }
    }

    @Test
    public void helpCentreListsQuestionsAndOpensOneWithTheFeedbackEntry() {
        HelperCenterActivity help = Robolectric.buildActivity(HelperCenterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.rv_question);
        // The question list loads from the server; this waits for all three of its items before
        // reading rows.
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("如何开通会员？", ((TextView) row(list, 0).itemView.findViewById(R.id.tv_question_name)).getText().toString());
        click(row(list, 0).itemView);

        QuestionDetailActivity detail = openNext(QuestionDetailActivity.class);
        assertEquals("如何开通会员？", text(detail, R.id.tv_question_title));
        // trim lets the content pass even with whitespace around it.
        assertEquals("在“我的”页面点击开通会员，选择套餐后完成支付即可。", text(detail, R.id.tv_question_content).trim());
        // The feedback entry on the detail page must lead to FeedBackActivity; openNext fails on
        // any other target.
        click(detail, R.id.ll_feed);
        openNext(FeedBackActivity.class);
    }

    @Test
    public void feedbackWithTypeTextContactAndImageIsSent() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.rlv_type);
        // Waits for the four feedback types to load before any of them is tapped.
        Idle.until(() -> types.getAdapter().getItemCount() == 4);
        // A submit with empty content must stop at the toast and send nothing.
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // Position 2 is the third type. The row stored later is expected to carry type_id "3".
        click(row(types, 2).itemView);
        type(feedback, R.id.edt_content, "希望增加歌词显示");
        // The eight-character text shows as 8 of the 300-character limit.
        assertEquals("8/300", text(feedback, R.id.tv_count));
        type(feedback, R.id.edt_phone, "13800000001");
        pickImage(feedback);
        click(feedback, R.id.tv_submit);

        // The screen finishes only after the server accepts the submission, so the toast and row
        // checks wait for that.
        Idle.until(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The submission is expected to be stored with id 2.
        List<JSONObject> sent = backend.store().rows("feedbacks", row -> row.getIntValue("id") == 2);
        assertEquals("3", sent.get(0).getString("type_id"));
        assertEquals("希望增加歌词显示", sent.get(0).getString("body"));
        assertEquals("13800000001", sent.get(0).getString("contact"));
        assertEquals(1, sent.get(0).getJSONArray("thumb").size());
        assertUploaded(sent.get(0).getJSONArray("thumb"));
    }

    @Test
    public void feedbackHistoryShowsSentFeedbackWithTheReply() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback, R.id.right_title);
        FeedbackRecordActicity records = openNext(FeedbackRecordActicity.class);
        RecyclerView list = records.findViewById(R.id.rv_content);
        // User 1 is expected to have exactly one earlier feedback record.
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        android.view.View item = row(list, 0).itemView;
        assertEquals("反馈类型：播放问题", ((TextView) item.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("夜间播放时偶尔会中断，希望优化。", ((TextView) item.findViewById(R.id.tv_connet)).getText().toString());
        assertEquals("感谢反馈，已在新版本中修复。", ((TextView) item.findViewById(R.id.tv_reply_connet)).getText().toString());
        // This record's image grid is expected to be visible.
        assertEquals(android.view.View.VISIBLE, item.findViewById(R.id.ngv_view).getVisibility());
    }

    @Test
    public void reportModeNeedsAnImageAndSendsTheReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("type", 1).putExtra("id", "88");
        FeedBackActivity report = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        RecyclerView types = report.findViewById(R.id.rlv_type);
        Idle.until(() -> types.getAdapter().getItemCount() == 4);
        // In report mode, the third type row carries a report label rather than a feedback type.
        assertEquals("侵犯版权", ((TextView) row(types, 2).itemView.findViewById(R.id.tv_title)).getText().toString());
        click(row(types, 2).itemView);
        type(report, R.id.edt_content, "盗用了我的作品");
        click(report, R.id.tv_submit);
        // Report mode refuses to submit without an image, even though a type and text are set.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        pickImage(report);
        click(report, R.id.tv_submit);
        Idle.until(report::isFinishing);
        assertEquals("举报成功，我们会在24小时之内完成处理", ShadowToast.getTextOfLatestToast());
        // Reads the first row of the reports table, where this submission is expected to be.
        JSONObject sent = backend.store().table("reports").getJSONObject(0);
        // The "id" extra passed in the intent comes back as be_report_article_id.
        assertEquals("88", sent.getString("be_report_article_id"));
        assertEquals("3", sent.getString("report_type"));
        assertEquals("盗用了我的作品", sent.getString("remark"));
        assertUploaded(sent.getJSONArray("images"));
    }

    @Test
    public void aboutUsShowsTheTextAndTheLicenceImages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about text loads over the network, so the test waits for its known opening before
        // checking the version label.
        Idle.until(() -> text(about, R.id.tv_content).startsWith("热门音乐致力于"));
        assertEquals("热门音乐V1.0.0", text(about, R.id.tv_show_edition));
        click(about, R.id.tv_license);
        LicenseInfoActivity licences = openNext(LicenseInfoActivity.class);
        RecyclerView list = licences.findViewById(R.id.rv_content);
        // The licence list is expected to hold the two certificate images.
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void noLicenceImagesShowTheNoDataView() {
        // Empties the certificate list before the screen starts, so the request it makes returns
        // nothing.
        backend.store().object("system_codes").put("certificates", new com.alibaba.fastjson.JSONArray());
        LicenseInfoActivity licences = Robolectric.buildActivity(LicenseInfoActivity.class).setup().get();
        RecyclerView list = licences.findViewById(R.id.rv_content);
        // The cast to BaseQuickAdapter is needed for hasEmptyView; the wait ends once the empty
        // view has been set.
        Idle.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView());
    }
}
