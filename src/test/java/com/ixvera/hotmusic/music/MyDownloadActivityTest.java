/*
 * Robolectric tests of song downloads for user 2: a custom song is opened from MyMusicActivity
 * into MusicPlayActivity, its download button hands the song's play URL to Aria, and
 * MyDownloadActivity lists Aria's entities, one row per URL. The helpers chain:
 * startDownloadFromThePlayer opens the list, taps a row, builds the player from the started intent
 * and clicks download, storing that player in a field which downloadFromThePlayer then uses to
 * poll Aria until the entity completes. A finished download is also kept in the app's Room
 * PlaySongDao, which one test exercises on its own and the others query by song id to find the
 * saved file. The remaining tests cover playing the file, select-all delete, and pausing and
 * resuming through the status label.
 */
package com.ixvera.hotmusic.music;

import static com.ixvera.hotmusic.music.MusicTestSupport.binder;
import static com.ixvera.hotmusic.music.MusicTestSupport.click;
import static com.ixvera.hotmusic.music.MusicTestSupport.login;
import static com.ixvera.hotmusic.music.MusicTestSupport.play;
import static com.ixvera.hotmusic.music.MusicTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.music.adapter.MyDownloadAdapter;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.ixvera.hotmusic.music.db.PlaySongDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Downloads started from the player, run by Aria from the stand-in, kept in the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDownloadActivityTest {

    private Backend backend;
    /**
     * Set by startDownloadFromThePlayer; it is the object passed to Aria.download when polling,
     * and the first download test clicks it again.
     */
    private MusicPlayActivity player;

    @Before
    public void setUp() {
        backend = MusicTestSupport.start();
        login(backend, 2);
    }

    private static PlaySongDao dao() {
        // The Room DAO reached through MusicApplication's static getApplication.
        return MusicApplication.getApplication().getPlaySongDao();
    }

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** My custom songs (user 2: 112, 111, 110, ...); the row's song opened in the player, downloaded there. */
    private String downloadFromThePlayer(int position) {
        String url = startDownloadFromThePlayer(position);
        // The null check comes first because the entity may not exist yet right after the click;
        // && then skips isComplete.
        until("download", () -> Aria.download(player).getFirstDownloadEntity(url) != null
                && Aria.download(player).getFirstDownloadEntity(url).isComplete());
        return url;
    }

    private String startDownloadFromThePlayer(int position) {
        // Type 1 opens the list that MyMusicActivityTest checks under the title 我的定制; its first
        // page holds 10 rows for user 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMusicActivity.class).putExtra("type", 1);
        MyMusicActivity list = Robolectric.buildActivity(MyMusicActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        until("songs", () -> rows.getAdapter().getItemCount() == 10);
        // An 8000-pixel height lets rows further down the list bind, so positions past the first
        // screen have holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        // The row tap only records a start intent; building MusicPlayActivity from it is what
        // opens the player.
        player = Robolectric.buildActivity(MusicPlayActivity.class, nextStarted()).setup().get();
        play(100);
        // Read from the binder after play(100); this URL is the key for the Aria entity and for
        // the download row.
        String url = binder().getCurrentSong().getPlay_url();
        // Returns right after the click without waiting, which lets the pause and resume test
        // catch the download while it runs.
        click(player, R.id.iv_down);
        return url;
    }

    private static MyDownloadActivity openDownloads() {
        // Built with no extras; its rows come from downloads started earlier in the same test.
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_content);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        return activity;
    }

    private static MyDownloadAdapter adapter(MyDownloadActivity activity) {
        return (MyDownloadAdapter) ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter();
    }

    /**
     * Linear search of the adapter's items by their Aria entity's URL, returning -1 when none
     * matches, as the delete test expects.
     */
    private static int row(MyDownloadActivity activity, String url) {
        for (int i = 0; i < adapter(activity).getData().size(); i++) {
            if (((DownloadEntity) adapter(activity).getData().get(i).getEntity()).getUrl().equals(url)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void roomDaoKeepsLocalAndDownloadedSongsApart() {
        // One song flagged local and one flagged downloaded, so each flag query below starts with
        // exactly one match.
        PlaySongBean local = new PlaySongBean();
        local.setAid("1");
        local.setSong_name("本地");
        local.setIs_local(true);
        local.setImage_label(Arrays.asList("a.png", "b.png"));
        PlaySongBean downloaded = new PlaySongBean();
        downloaded.setAid("2");
        downloaded.setIs_download(true);
        dao().insertAll(Arrays.asList(local, downloaded));

        assertEquals("1", dao().getPlaySongByLocal(true).get(0).getAid());
        assertEquals(1, dao().getPlaySongByDownload(true).size());
        // The image_label list round-trips through Room, which can only store a List column
        // through a type converter.
        assertEquals(Arrays.asList("a.png", "b.png"), dao().getPlaySongByHash("1").getImage_label());
        // Song 1 is not flagged downloaded yet, so the downloaded-by-id lookup gives null.
        assertNull(dao().getDownloadPlaySongByHash(true, "1"));

        // After the flag is set, song 1 keeps its name and is found by the downloaded lookup, and
        // the downloaded query counts 2.
        dao().updateIsDownLoad("1", true);
        assertEquals("本地", dao().getDownloadPlaySongByHash(true, "1").getSong_name());
        assertEquals(2, dao().getPlaySongByDownload(true).size());
        // deleteByHash removes by aid, leaving one of the two rows; deleteAll then empties the
        // table.
        dao().deleteByHash("2");
        assertEquals(1, dao().getPlaySongAll().size());
        dao().deleteAll();
        assertTrue(dao().getPlaySongAll().isEmpty());
    }

    @Test
    public void aDownloadFromThePlayerEndsInAFileAndARowAndPlaysFromTheFile() {
        // Position 2 of user 2's list is song 110, whose row shows 回声.
        String url = downloadFromThePlayer(2);
        // The player moves to the next song before the downloads screen opens; the row is still
        // found by its URL.
        click(player, R.id.iv_next);
        MyDownloadActivity activity = openDownloads();
        int position = row(activity, url);
        View item = ((RecyclerView) activity.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(position).itemView;
        assertEquals("回声", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("完成", ((TextView) item.findViewById(R.id.tv_status)).getText().toString());

        // The DAO row for 110 now holds a local file path in play_url, not the server URL.
        PlaySongBean song = dao().getDownloadPlaySongByHash(true, "110");
        File file = new File(song.getPlay_url());
        assertTrue(file.isFile());
        // The whole file must be there: 44 + 8000 × 230 = 1,840,044 bytes.
        assertEquals(44 + 8000 * 230, file.length());

        click(item);
        Intent next = nextStarted();
        assertEquals(MusicPlayActivity.class.getName(), next.getComponent().getClassName());
        // The downloads row starts the player with play_url set to the file's path.
        assertEquals(file.getPath(), next.getStringExtra("play_url"));
        MusicPlayActivity local = Robolectric.buildActivity(MusicPlayActivity.class, next).setup().get();
        play(1_000);
        assertEquals(file.getPath(), binder().getCurrentSong().getPlay_url());
        assertTrue(binder().getPlayState());
        // a downloaded song shows as downloaded and is not downloaded again
        assertEquals(View.VISIBLE, local.findViewById(R.id.iv_downloaded).getVisibility());
        assertEquals(View.GONE, local.findViewById(R.id.iv_down).getVisibility());
        click(local, R.id.iv_down);
        // Clicking the hidden iv_down anyway must neither create an Aria task for the file path
        // nor leave 已加入下载列表 as the latest toast.
        assertFalse(Aria.download(local).taskExists(file.getPath()));
        assertFalse("已加入下载列表".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void selectAllAndDeleteRemovesTasksFilesAndRows() {
        String url = downloadFromThePlayer(0);
        MyDownloadActivity activity = openDownloads();
        // The path is read before deleting, because the DAO row that holds it is removed as well.
        String path = dao().getDownloadPlaySongByHash(true, "112").getPlay_url();
        // right_title switches the screen into edit mode, showing rl_edit with select-all and
        // delete.
        click(activity, R.id.right_title);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_edit).getVisibility());
        click(activity, R.id.tv_selectAll);
        assertTrue(adapter(activity).isSelectAll());
        click(activity, R.id.tv_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing is deleted until the dialog's confirm is clicked.
        click(dialog.findViewById(R.id.tv_confirm));

        // The task is removed asynchronously, so the wait polls taskExists; then the row, the file
        // and the DAO row must all be gone.
        until("task gone", () -> !Aria.download(activity).taskExists(url));
        assertEquals(-1, row(activity, url));
        assertFalse(new File(path).exists());
        assertNull(dao().getPlaySongByHash("112"));
    }

    /**
     * The status label and the current-size label joined by a space, so one string shows both
     * which action the label offers and how much has arrived.
     */
    private static String status(MyDownloadActivity activity, String url) {
        RecyclerView rows = activity.findViewById(R.id.rv_content);
        View item = rows.findViewHolderForAdapterPosition(row(activity, url)).itemView;
        return ((TextView) item.findViewById(R.id.tv_status)).getText() + " " + ((TextView) item.findViewById(R.id.tv_current_size)).getText();
    }

    @Test
    public void theStatusPausesAndResumesARunningDownloadWhileItsProgressRedraws() {
        // a slow line, so the download is still running when the screen shows it
        Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(256);
        String url = startDownloadFromThePlayer(1);
        MyDownloadActivity activity = openDownloads();
        // While the download runs the label offers 暂停; the second check waits until the size no
        // longer ends in "0B/", meaning progress has been drawn.
        until("running", () -> status(activity, url).startsWith("暂停") && !status(activity, url).endsWith(" 0B/"));
        RecyclerView rows = activity.findViewById(R.id.rv_content);
        // The tap pauses the task, after which the label offers 恢复 and the entity is not complete.
        click(rows.findViewHolderForAdapterPosition(row(activity, url)).itemView.findViewById(R.id.tv_status));
        until("stopped", () -> status(activity, url).startsWith("恢复"));
        assertFalse(Aria.download(activity).getFirstDownloadEntity(url).isComplete());

        // The 256 cap is replaced with 0 before resuming, and the test then waits for 完成.
        Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(0);
        click(rows.findViewHolderForAdapterPosition(row(activity, url)).itemView.findViewById(R.id.tv_status));
        until("complete", () -> status(activity, url).startsWith("完成"));
        // Song 111 must end at 44 + 8000 × 219 = 1,752,044 bytes, the full file.
        assertEquals(44 + 8000 * 219, new File(dao().getDownloadPlaySongByHash(true, "111").getPlay_url()).length());
    }
}
