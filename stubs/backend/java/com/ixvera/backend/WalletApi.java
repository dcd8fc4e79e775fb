/* Backend stand-in, wallet area: the balance and its log, the recharge amounts, paying an order
   (OrderApi's orders; order_type 3 = recharge) from the balance or by WeChat / Alipay, withdrawals,
   and the payout accounts. Seeds: seed/wallet.json.

   Tables:
   - "recharge_amounts": money, the amounts offered for a recharge.
   - "withdrawals": user_id, account_type (wx, alipay, bank), change_money (the amount asked for),
     fee, check_status (1 reviewing, 2 paid, 3 rejected), cash_status, reason, create_time.
   - "account_bindings": user_id, account_type (wx, alipay, bank), real_name, account_id, bank_name
     (opening branch), bank_namea (bank), qrcode_url, is_default, status.
   The balance is the user row's "user_money" (no seed user has any); every change of it is a row
   of "money_logs" (MemberApi): change_type 3 in / 4 out, change_money ("-x" out), remark. A
   withdrawal takes the amount off the balance, its fee (system_config withdrawal_commission, a
   percent) paid out of that amount, and stays pending (check_status 1). A recharge order is paid by WeChat or Alipay only,
   which never answer here, so it stays unpaid. Alipay and WeChat binding take an SMS code of
   type 8 (LoginApi) and a QR image this server holds (an upload). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WalletApi implements Backend.Area {

    /** account_type as BindingAccBean reads it (an int) */
    private static final List<String> ACCOUNT_TYPES = List.of("alipay", "wx", "bank");

    @Override
    public String name() {
        return "wallet";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // my balance -> MyMoneyBean
        b.register("5cc45274d6be9", req -> {
            JSONObject user = req.user();
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            for (JSONObject log : store.rows("money_logs", row -> Store.same(row.get("user_id"), user.get("id")))) {
                BigDecimal change = new BigDecimal(log.getString("change_money"));
                if (change.signum() < 0) {
                    out = out.subtract(change);
                } else {
                    in = in.add(change);
                }
            }
            BigDecimal freeze = BigDecimal.ZERO;
            for (JSONObject row : store.rows("withdrawals", row -> Store.same(row.get("user_id"), user.get("id"))
                    && row.getIntValue("check_status") == 1)) {
                freeze = freeze.add(new BigDecimal(row.getString("change_money")));
            }
            JSONObject config = store.object("system_config");
            return new JSONObject(true).fluentPut("user_money", user.getString("user_money"))
                    .fluentPut("total_revenue_money", money(in)).fluentPut("total_consumption_money", money(out))
                    .fluentPut("min_withdraw_money", new BigDecimal(config.getString("min_withdrawal_money")).intValue())
                    .fluentPut("total_revenue_virtual_money", "0.00").fluentPut("freeze_money", money(freeze))
                    .fluentPut("withdraw_handling_fee", config.getString("withdrawal_commission"))
                    .fluentPut("freeze_money_deduction_ratio", "0");
        });

        // GET recharge amounts (group 0, type 1) -> [{money}]
        b.register("5cd2b4631e656", req -> {
            JSONArray list = new JSONArray();
            for (Object row : store.table("recharge_amounts")) {
                list.add(new JSONObject(true).fluentPut("money", ((JSONObject) row).getString("money")));
            }
            return list;
        });

        // GET order details: order_sn -> {order_type, status, payable_money, order_goods_list}
        b.register("62c92b9d5ada3", req -> {
            JSONObject user = req.user();
            JSONObject order = store.find("orders", "order_sn", req.require("order_sn", "订单号不能为空"));
            if (order == null || !Store.same(order.get("user_id"), user.get("id"))) {
                throw new ApiError(0, "订单不存在");
            }
            return new JSONObject(true).fluentPut("order_sn", order.get("order_sn"))
                    .fluentPut("order_type", order.getIntValue("order_type")).fluentPut("status", order.getIntValue("status"))
                    .fluentPut("payable_money", order.getString("order_money")).fluentPut("order_goods_list", new JSONArray());
        });

        // balance payment (type 1): order_sn, pay_password -> the price off user_money, the order paid
        b.register("62f5c2bcdbb28", req -> {
            JSONObject user = req.user();
            JSONObject order = MemberApi.unpaidOrder(store, user, req.require("order_sn", "订单号不能为空"));
            if (order.getIntValue("order_type") == 3) {
                throw new ApiError(0, "充值订单不能使用余额支付");
            }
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
            user.put("user_money", money(balance.subtract(price)));
            log(store, user, 4, price.negate(), MemberApi.subject(order));
            MemberApi.paid(store, order, user, "balance");
            return Backend.reply("支付成功", null);
        });

        // Alipay (order_config_id 2) and WeChat Pay: only the parameters their SDKs take
        b.register("644b2c9e344e9", req -> MemberApi.aliPay(MemberApi.unpaidOrder(store, req.user(), req.require("order_sn", "订单号不能为空"))));
        b.register("644b2c13cdd9c", req -> MemberApi.wxPay(MemberApi.unpaidOrder(store, req.user(), req.require("order_sn", "订单号不能为空"))));

        // balance log: change_type (0 all, 3 in, 4 out), start_time, end_time (yyyy-MM-dd), page,
        // list_rows -> ListBean page, newest first
        b.register("636dfee37deef", req -> {
            JSONObject user = req.user();
            int type = req.intParam("change_type", 0);
            String start = req.param("start_time", "");
            String end = req.param("end_time", "");
            List<JSONObject> rows = store.rows("money_logs", row -> Store.same(row.get("user_id"), user.get("id"))
                    && (type == 0 || row.getIntValue("change_type") == type) && inDays(row, start, end));
            Collections.reverse(rows);
            JSONArray list = new JSONArray();
            for (JSONObject row : rows) {
                list.add(new JSONObject(true).fluentPut("remark", row.get("remark"))
                        .fluentPut("create_time", time(row)).fluentPut("change_money", row.get("change_money")));
            }
            return Backend.page(req, list);
        });

        // withdraw: cash_fee (the amount), account_type -> the amount off the balance (the fee within it), pending
        b.register("636e4ff0626ef", req -> {
            JSONObject user = req.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.require("cash_fee", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new ApiError(0, "提现金额不正确");
            }
            String type = req.require("account_type", "请选择提现方式");
            if (!ACCOUNT_TYPES.contains(type)) {
                throw new ApiError(0, "提现方式不正确");
            }
            JSONObject config = store.object("system_config");
            BigDecimal min = new BigDecimal(config.getString("min_withdrawal_money"));
            if (amount.signum() <= 0 || amount.compareTo(min) < 0) {
                throw new ApiError(0, "最低提现" + min.toPlainString() + "元");
            }
            if (binding(store, user, type) == null) {
                throw new ApiError(0, "请先绑定收款账户");
            }
            BigDecimal fee = amount.multiply(new BigDecimal(config.getString("withdrawal_commission")))
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            BigDecimal balance = new BigDecimal(user.getString("user_money"));
            if (balance.compareTo(amount) < 0) {
                throw new ApiError(0, "余额不足");
            }
            user.put("user_money", money(balance.subtract(amount)));
            store.insert("withdrawals", new JSONObject(true).fluentPut("user_id", user.get("id"))
                    .fluentPut("account_type", type).fluentPut("change_money", money(amount)).fluentPut("fee", money(fee))
                    .fluentPut("check_status", 1).fluentPut("cash_status", 0).fluentPut("reason", ""));
            log(store, user, 4, amount.negate(), "提现");
            return Backend.reply("提现申请已提交", null);
        });

        // withdraw records: start_data, end_data (yyyy-MM-dd), page, list_rows -> ListBean page
        b.register("636f481b67084", req -> {
            JSONObject user = req.user();
            String start = req.param("start_data", "");
            String end = req.param("end_data", "");
            List<JSONObject> rows = new ArrayList<>(store.rows("withdrawals", row -> Store.same(row.get("user_id"), user.get("id"))
                    && inDays(row, start, end)));
            Collections.reverse(rows);
            JSONArray list = new JSONArray();
            for (JSONObject row : rows) {
                list.add(new JSONObject(true).fluentPut("id", row.get("id")).fluentPut("change_money", row.get("change_money"))
                        .fluentPut("create_time", time(row)).fluentPut("check_status", row.get("check_status"))
                        .fluentPut("cash_status", row.get("cash_status")).fluentPut("reason", row.get("reason")));
            }
            return Backend.page(req, list);
        });

        // GET the bound payout account of account_type -> BindingAccBean, or null
        b.register("636cbb376d5d8", req -> {
            String type = req.require("account_type", "缺少账户类型");
            JSONObject row = binding(store, req.user(), type);
            if (row == null) {
                return null;
            }
            JSONObject data = new JSONObject(true);
            data.putAll(row);
            data.remove("user_id");
            data.put("account_type", ACCOUNT_TYPES.indexOf(type) + 1);
            return data;
        });

        // bind a payout account: account_type, real_name, qrcode_url, code (SMS type 8; not for bank),
        // account_id, bank_name, bank_namea, is_default
        b.register("636cc0cc8d6cc", req -> {
            JSONObject user = req.user();
            String type = req.require("account_type", "缺少账户类型");
            if (!ACCOUNT_TYPES.contains(type)) {
                throw new ApiError(0, "账户类型错误");
            }
            JSONObject row = new JSONObject(true).fluentPut("user_id", user.get("id")).fluentPut("account_type", type)
                    .fluentPut("real_name", req.require("real_name", "请输入姓名"));
            if ("bank".equals(type)) {
                String card = req.require("account_id", "请输入银行卡号");
                if (!card.matches("\\d{12,19}")) {
                    throw new ApiError(0, "银行卡号格式不正确");
                }
                row.fluentPut("account_id", card).fluentPut("bank_namea", req.require("bank_namea", "请输入银行名称"))
                        .fluentPut("bank_name", req.require("bank_name", "请输入开户行")).fluentPut("qrcode_url", "");
            } else {
                String qrcode = req.require("qrcode_url", "请上传收款二维码");
                int files = qrcode.indexOf("/files/");
                if (files < 0 || !b.files().exists(qrcode.substring(files))) {
                    throw new ApiError(0, "收款二维码未上传");
                }
                LoginApi.useSmsCode(store, user.getString("mobile"), "8", req.require("code", "请输入验证码"));
                row.fluentPut("account_id", req.param("account_id", "")).fluentPut("qrcode_url", qrcode.substring(files))
                        .fluentPut("bank_name", "").fluentPut("bank_namea", "");
            }
            row.fluentPut("is_default", req.intParam("is_default", 0)).fluentPut("status", 1);
            store.delete("account_bindings", other -> Store.same(other.get("user_id"), user.get("id"))
                    && Store.same(other.get("account_type"), type));
            store.insert("account_bindings", row);
            return Backend.reply("绑定成功", null);
        });
    }

    static JSONObject binding(Store store, JSONObject user, String type) {
        List<JSONObject> rows = store.rows("account_bindings", row -> Store.same(row.get("user_id"), user.get("id"))
                && Store.same(row.get("account_type"), type));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A change of the user's balance in "money_logs". */
    static void log(Store store, JSONObject user, int changeType, BigDecimal change, String remark) {
        store.insert("money_logs", new JSONObject(true).fluentPut("user_id", user.get("id"))
                .fluentPut("change_type", changeType).fluentPut("change_money", money(change)).fluentPut("remark", remark));
    }

    /** create_time (epoch seconds) as "yyyy-MM-dd HH:mm:ss". */
    private static String time(JSONObject row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(row.getLongValue("create_time") * 1000));
    }

    /** Whether the row's day lies in [start, end] (yyyy-MM-dd; an empty bound is open). */
    private static boolean inDays(JSONObject row, String start, String end) {
        String day = time(row).substring(0, 10);
        return (isEmpty(start) || day.compareTo(start) >= 0) && (isEmpty(end) || day.compareTo(end) <= 0);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
