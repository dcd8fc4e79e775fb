/* Backend stand-in, member area: the membership levels, the pay-password state, paying an order
   (orders of OrderApi: 1 membership, 7 paid video) from the balance, the WeChat and Alipay pay
   parameters, and the membership history. Seeds: seed/member.json.

   Tables:
   - "member_levels": aid (= the user's userlevel_id: 1 month, 2 year), name, days, price,
     discountpricd (what an order costs), icon, content (HTML).
   - "member_records": user_id, order_sn, userlevel_id, userlevel_name, real_money, create_time
     ("yyyy-MM-dd HH:mm:ss"), one per paid membership order.
   - "money_logs": user_id, change_type (4 out), change_money ("-18.00"), remark, create_time; one per
     balance payment.
   The balance is the user row's "user_money" (LoginApi's "users"). A paid order gets status 1,
   pay_type and pay_time; a membership order makes the user a member of its level until
   vip_last_time (a renewal or an upgrade adds its days to a running membership). WeChat and Alipay
   only hand out the parameters their SDKs take: their payment never comes back here, so those
   orders stay unpaid. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class MemberApi implements Backend.Area {

    /** Placeholders for the merchant accounts (the app has "YOUR_WECHAT_APP_ID"); no real keys here. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PAY_KEY = "YOUR_WECHAT_PAY_KEY";
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String ALIPAY_KEY = "YOUR_ALIPAY_KEY";

    @Override
    public String name() {
        return "member";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // GET levels -> [{aid, name, content, price, discountpricd, icon}]
        b.register("66bf0fa184128", req -> {
            JSONArray list = new JSONArray();
            for (Object row : store.table("member_levels")) {
                JSONObject level = new JSONObject(true);
                level.putAll((JSONObject) row);
                level.remove("days");
                list.add(level);
            }
            return list;
        });

        // pay-password state -> {is_pay_password, is_password}
        b.register("604f064040df0", req -> {
            JSONObject user = req.user();
            return new JSONObject(true)
                    .fluentPut("is_pay_password", isEmpty(user.getString("pay_password")) ? 0 : 1)
                    .fluentPut("is_password", isEmpty(user.getString("password")) ? 0 : 1);
        });

        // balance payment: order_sn, pay_password -> the price off user_money, the order paid
        b.register("6368d2de26ca9", req -> {
            JSONObject user = req.user();
            JSONObject order = unpaidOrder(store, user, req.require("order_sn", "订单号不能为空"));
            if (isEmpty(user.getString("pay_password"))) {
                throw new ApiError(0, "请先设置支付密码");
            }
            if (!LoginApi.checkPassword(user.getString("pay_password"), req.require("pay_password", "请输入支付密码"))) {
                throw new ApiError(0, "支付密码错误");
            }
            BigDecimal price = new BigDecimal(order.getString("order_money"));
            BigDecimal balance = new BigDecimal(user.getString("user_money"));
            if (balance.compareTo(price) < 0) {
                throw new ApiError(0, "余额不足");
            }
            user.put("user_money", balance.subtract(price).setScale(2).toPlainString());
            store.insert("money_logs", new JSONObject(true).fluentPut("user_id", user.get("id"))
                    .fluentPut("change_type", 4).fluentPut("change_money", "-" + price.setScale(2).toPlainString())
                    .fluentPut("remark", subject(order)));
            paid(store, order, user, "balance");
            return Backend.reply("支付成功", null);
        });

        // WeChat Pay (wxpaytype AppPay): order_sn -> the PayReq fields; prepayid kept on the order
        b.register("62e335233b477", req -> wxPay(unpaidOrder(store, req.user(), req.require("order_sn", "订单号不能为空"))));

        // Alipay (order_config_id 13): order_sn -> the orderInfo string PayTask.payV2 takes
        b.register("62e342a23919c", req -> aliPay(unpaidOrder(store, req.user(), req.require("order_sn", "订单号不能为空"))));

        // membership history, param page -> ListBean page, newest first
        b.register("66cec78f4bd41", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>(store.rows("member_records", row -> Store.same(row.get("user_id"), user.get("id"))));
            Collections.reverse(rows);
            JSONArray list = new JSONArray();
            for (JSONObject row : rows) {
                list.add(new JSONObject(true).fluentPut("userlevel_name", row.get("userlevel_name"))
                        .fluentPut("create_time", row.get("create_time")).fluentPut("real_money", row.get("real_money")));
            }
            return Backend.page(req, list);
        });
    }

    /** The WeChat PayReq fields of an unpaid order; its prepayid is kept on the order. */
    static JSONObject wxPay(JSONObject order) {
        order.put("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", WX_APP_ID);
        pay.put("partnerid", "1900000109");
        pay.put("prepayid", order.getString("prepay_id"));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : pay.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        JSONObject data = new JSONObject(true);
        data.putAll(pay);
        data.put("sign", md5(text + "key=" + WX_PAY_KEY).toUpperCase());
        return data;
    }

    /** The orderInfo string PayTask.payV2 takes for an unpaid order. */
    static String aliPay(JSONObject order) {
        String biz = new JSONObject(true).fluentPut("out_trade_no", order.get("order_sn"))
                .fluentPut("total_amount", order.getString("order_money"))
                .fluentPut("subject", subject(order))
                .fluentPut("product_code", "QUICK_MSECURITY_PAY").toJSONString();
        String info = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + biz + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + time(System.currentTimeMillis())
                + "&version=1.0";
        return info + "&sign=" + md5(info + ALIPAY_KEY);
    }

    /** What an order buys, as a payment or a money log names it. */
    static String subject(JSONObject order) {
        int type = order.getIntValue("order_type");
        return type == 1 ? "开通会员" : type == 3 ? "余额充值" : "购买视频";
    }

    /** The user's order of that number that is not paid yet. */
    static JSONObject unpaidOrder(Store store, JSONObject user, String orderSn) {
        JSONObject order = store.find("orders", "order_sn", orderSn);
        if (order == null || !Store.same(order.get("user_id"), user.get("id"))) {
            throw new ApiError(0, "订单不存在");
        }
        if (order.getIntValue("status") == 1) {
            throw new ApiError(0, "订单已支付");
        }
        return order;
    }

    /** Marks an order paid and gives what it bought: a membership (type 1); a video (type 7) is
        bought by its paid order alone. */
    public static void paid(Store store, JSONObject order, JSONObject user, String payType) {
        long now = System.currentTimeMillis();
        order.put("status", 1);
        order.put("pay_type", payType);
        order.put("pay_time", now / 1000);
        if (order.getIntValue("order_type") != 1) {
            return;
        }
        JSONObject level = store.find("member_levels", "aid", order.get("userlevel_id"));
        long from = now;
        if (user.getIntValue("is_vip") == 1) {
            try {
                from = Math.max(now, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.getString("vip_last_time")).getTime());
            } catch (ParseException | NullPointerException e) {
                from = now;
            }
        }
        user.put("is_vip", 1);
        user.put("userlevel_id", level.getIntValue("aid"));
        user.put("userlevel_name", level.getString("name"));
        user.put("vip_last_time", time(from + level.getLongValue("days") * 24 * 3600 * 1000));
        store.insert("member_records", new JSONObject(true).fluentPut("user_id", user.get("id"))
                .fluentPut("order_sn", order.get("order_sn")).fluentPut("userlevel_id", level.get("aid"))
                .fluentPut("userlevel_name", level.get("name")).fluentPut("real_money", order.getString("order_money"))
                .fluentPut("create_time", time(now)));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte d : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", d));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
