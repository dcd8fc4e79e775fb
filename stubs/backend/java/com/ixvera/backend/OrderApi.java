/* Backend stand-in, orders: URL_ADD_ORDER makes an unpaid order of the user on the store ("orders":
   order_sn, user_id, order_type, order_money, music_id, status 0 unpaid / 1 paid, create_time). The
   price is the store's, not the app's: order_type 7 buys a paid video (its musics row's "price").
   A payment (member area) sets status 1; a video is bought (is_buy) only once its order is paid.
   order_type 1 buys a membership level (userlevel_id; its "member_levels" row's discountpricd, see
   MemberApi, which also takes the payments). order_type 3 recharges the balance by order_money (see
   WalletApi). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderApi implements Backend.Area {

    @Override
    public String name() {
        return "order";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // params order_type, and for 7 music_id, for 1 userlevel_id -> {order_sn}
        b.register("66bf14e13a15f", req -> {
            JSONObject user = req.user();
            int type = req.intParam("order_type", 0);
            JSONObject order = new JSONObject(true);
            if (type == 7) {
                JSONObject song = store.find("musics", "aid", req.require("music_id", "参数错误"));
                if (song == null || song.getIntValue("is_needmoney") != 1) {
                    throw new ApiError(0, "该内容无需购买");
                }
                if (MusicApi.song(store, song, user).getIntValue("is_buy") == 1) {
                    throw new ApiError(0, "您已购买该视频");
                }
                order.fluentPut("music_id", song.get("aid")).fluentPut("order_money", song.getString("price"));
            } else if (type == 1) {
                // a membership level at its discounted price; a member may renew or go up, not down
                JSONObject level = store.find("member_levels", "aid", req.require("userlevel_id", "参数错误"));
                if (level == null) {
                    throw new ApiError(0, "会员等级不存在");
                }
                if (user.getIntValue("is_vip") == 1 && user.getIntValue("userlevel_id") > level.getIntValue("aid")) {
                    throw new ApiError(0, "请购买比自己等级高的会员");
                }
                order.fluentPut("userlevel_id", level.get("aid")).fluentPut("order_money", level.getString("discountpricd"));
            } else if (type == 3) {
                // a balance recharge of the amount picked (WalletApi); it is paid by WeChat or Alipay only
                BigDecimal money;
                try {
                    money = new BigDecimal(req.require("order_money", "请选择充值金额"));
                } catch (NumberFormatException e) {
                    throw new ApiError(0, "充值金额不正确");
                }
                if (money.signum() <= 0) {
                    throw new ApiError(0, "充值金额不正确");
                }
                order.fluentPut("order_money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
            } else {
                throw new ApiError(0, "订单类型错误");
            }
            order.put("order_sn", "HM" + System.currentTimeMillis() + (store.table("orders").size() + 1));
            order.put("user_id", user.get("id"));
            order.put("order_type", type);
            order.put("status", 0);
            store.insert("orders", order);
            return new JSONObject(true).fluentPut("order_sn", order.get("order_sn"));
        });
    }
}
