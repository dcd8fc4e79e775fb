/*
 * Exercises the questionnaire screen opened from the Mine tab as user 1. It ticks answers in a
 * list of questions, each with several check boxes, and checks single-choice replacement and
 * unticking. It also checks that submitting with a question unanswered is refused with a toast,
 * and what the backend stores in the questionnaire_answers row. A second test empties the
 * questions table and expects an empty list on a screen that stays open.
 */
package com.ixvera.hotmusic.user;

import static com.ixvera.hotmusic.user.UserTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall screen lets all three question rows be laid out, so their holders can be found by
 * position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InvestigationActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = UserTestSupport.start();
        UserTestSupport.login(backend, 1);
    }

    /** A tap on an answer's check box. */
    private static void pick(RecyclerView list, int question, int box) {
        // Unlike UserTestSupport.click, this taps at once without the 600 ms wait, and then idles
        // the main looper so the tap's effects land before the next check.
        answer(list, question, box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CheckBox answer(RecyclerView list, int question, int box) {
        // The holder exists only once the row is bound and laid out, so this waits for it and only
        // then looks up the box.
        Idle.until(() -> list.findViewHolderForAdapterPosition(question) != null);
        return list.findViewHolderForAdapterPosition(question).itemView.findViewById(box);
    }

    @Test
    public void answersArePickedAndSubmitted() {
        // This renames question 2's second option, and the stored answer ",流行摇滚,古典" later shows
        // this label being kept after box 1 is unticked.
        backend.store().find("questions", "id", 2).put("answerb", "流行摇滚");
        View mine = UserTestSupport.openMine();
        InvestigationActivity survey = UserTestSupport.openFromMine(mine, R.id.tv_investigation, InvestigationActivity.class);
        RecyclerView list = survey.findViewById(R.id.rv_content);
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("1.您平时多久听一次音乐？", UserTestSupport.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        // single choice: a second pick replaces the first
        pick(list, 0, R.id.radio_button2);
        // Picking box 2 and then box 1 on the first question leaves only box 1 checked, and the
        // stored answer becomes ",每天".
        pick(list, 0, R.id.radio_button1);
        assertFalse(answer(list, 0, R.id.radio_button2).isChecked());
        pick(list, 1, R.id.radio_button2);
        pick(list, 1, R.id.radio_button1);
        pick(list, 1, R.id.radio_button3);
        // unticking one answer keeps the others, also one whose label holds it
        pick(list, 1, R.id.radio_button1);
        // The third question is still unanswered, so submitting is refused and the toast numbers
        // the questions from 1.
        click(survey, R.id.tv_submit);
        assertEquals("第3题未选择", ShadowToast.getTextOfLatestToast());
        pick(list, 2, R.id.radio_button4);
        click(survey, R.id.tv_submit);

        // A successful submit finishes the screen, so waiting for isFinishing also waits for the
        // reply.
        Idle.until(survey::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray sent = backend.store().find("questionnaire_answers", "user_id", 1).getJSONArray("answer");
        // Each picked label is stored with a comma in front of it, which is why a single answer
        // begins with ",".
        assertEquals(",每天", sent.getJSONObject(0).getString("answer"));
        assertEquals(",流行摇滚,古典", sent.getJSONObject(1).getString("answer"));
        // The stored question text has no "3." prefix, unlike the title shown in the list, such as
        // "1.您平时多久听一次音乐？".
        assertEquals("您最常在什么场景听歌？", sent.getJSONObject(2).getString("question"));
        assertEquals(",睡前", sent.getJSONObject(2).getString("answer"));
    }

    @Test
    public void anEmptyQuestionnaireShowsNoQuestions() throws InterruptedException {
        backend.store().table("questions").clear();
        View mine = UserTestSupport.openMine();
        InvestigationActivity survey = UserTestSupport.openFromMine(mine, R.id.tv_investigation, InvestigationActivity.class);
        // the reply (an empty list) comes back on the main looper
        Thread.sleep(1500);
        // An empty reply leaves the item count at 0, its starting value, so there is nothing for
        // Idle.until to wait on. The real sleep followed by idling the looper stands in for that
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = survey.findViewById(R.id.rv_content);
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty questionnaire does not close the screen.
        assertFalse(survey.isFinishing());
    }
}
