/*
 * Robolectric tests of the order-message screen. One checks that a freshly set-up activity shows
 * its title and an empty list. The other binds a message that has a goods name through the list
 * adapter's setList. It then rebinds the same row to a message without goods and checks that the
 * content column is emptied rather than keeping the earlier name.
 */
package com.ixvera.hotmusic.message;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.hotmusic.message.adapter.OrderMessageListAdapter;
import com.ixvera.hotmusic.message.bean.OrderMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderMessageActivityTest {

    @Test
    public void orderMessagesOpenWithTheirTitleAndListNothing() {
        MessageTestSupport.start("1");
        OrderMessageActivity activity = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        assertEquals("订单消息", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void aRowReboundToAMessageWithoutGoodsShowsNoOldGoodsName() {
        MessageTestSupport.start("1");
        OrderMessageActivity activity = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        OrderMessageListAdapter adapter = (OrderMessageListAdapter) list.getAdapter();
        OrderMessage paid = new OrderMessage();
        paid.setGoods(new OrderMessage.GoodsBean());
        paid.getGoods().setGoods_name("年度会员");
        // After setList, the one shown row must carry the goods name in its tv_content view.
        adapter.setList(Collections.singletonList(paid));
        assertEquals(Collections.singletonList("年度会员"), MessageTestSupport.column(list, R.id.tv_content));
        // This message has no GoodsBean at all, and the row view is reused for it. A binder that
        // set the text only when goods exist would leave "年度会员" on screen, which the next
        // assertion rules out.
        adapter.setList(Collections.singletonList(new OrderMessage()));
        assertEquals(Collections.singletonList(""), MessageTestSupport.column(list, R.id.tv_content));
    }
}
