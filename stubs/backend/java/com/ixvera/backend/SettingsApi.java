/* Backend stand-in, settings area: checking an SMS code, changing the login password, the pay
   password and the bound phone, the switches (notifications, personalised recommendation, teenager
   mode), feedback and reports, help articles, about us and the licence images, account cancellation,
   the blacklist and the app's version info. Seeds: seed/settings.json.

   Tables (users live in LoginApi's "users"; SMS codes in its "sms_codes"):
   - "user_settings": user_id, type (adolescent | notify_not | targeted_push), onoff; a missing row
     answers "setting_defaults".
   - "feedback_types" {aid, name}, "feedbacks": user_id, type_id, body, contact, thumb [url], replay.
   - "report_types" {aid, title}, "reports": user_id, be_report_article_id, report_type, remark, images.
   - "help_articles": category_id, title, content (HTML).
   - "cancel_reasons" {aid, name}, "cancellations": user_id, aid, content, status (0 pending). A user
     with a pending one has cancel_status 1 in "users", and login answers -5.
   - "blacklist": user_id, black_user_id (a row of "users").
   - "about_us" {logo, content}, "system_codes" {code: value}, "app_version" (the newest Android build;
     its url is served from this server). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SettingsApi implements Backend.Area {

    private static final List<String> SETTING_TYPES = Arrays.asList("adolescent", "notify_not", "targeted_push");

    @Override
    public String name() {
        return "settings";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // check an SMS code of the logged-in user's phone before the next step: mobile, code, type
        // (2 login password, 6 pay password, 4 phone); the code stays usable for that step
        b.register("5f6db4db8abcf", req -> {
            JSONObject user = req.user();
            String mobile = req.require("mobile", "请输入手机号");
            if (!Store.same(user.get("mobile"), mobile)) {
                throw new ApiError(0, "手机号与当前账号不一致");
            }
            JSONObject sms = unusedCode(store, mobile, req.require("type", "缺少验证码类型"), req.require("code", "请输入验证码"));
            if (sms == null) {
                throw new ApiError(0, "验证码错误或已失效");
            }
            sms.put("checked", 1);
            return Backend.reply("验证成功", null);
        });

        // change the login password: password (new), password_code (repeat), security_code (old;
        // needed when the account has one); the account is logged out
        b.register("5da9ab4c4c7af", req -> {
            JSONObject user = req.user();
            String password = req.require("password", "请输入新密码");
            String repeat = req.require("password_code", "请再次输入新密码");
            if (!password.equals(repeat)) {
                throw new ApiError(0, "两次密码输入不一致");
            }
            if (!isEmpty(user.getString("password"))) {
                String old = req.require("security_code", "请输入原密码");
                if (!LoginApi.checkPassword(user.getString("password"), old)) {
                    throw new ApiError(0, "原密码错误");
                }
            }
            if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{6,12}")) {
                throw new ApiError(0, "请输入6~12位字母和数字组合的密码");
            }
            user.put("password", LoginApi.hash(password));
            user.put("user_token", "");
            return Backend.reply("密码修改成功", null);
        });

        // check the pay password: pay_password
        b.register("5f69dfd20a8c5", req -> {
            JSONObject user = req.user();
            if (isEmpty(user.getString("pay_password"))) {
                throw new ApiError(0, "您还未设置支付密码");
            }
            if (!LoginApi.checkPassword(user.getString("pay_password"), req.require("pay_password", "请输入支付密码"))) {
                throw new ApiError(0, "支付密码错误");
            }
            return Backend.reply("验证通过", null);
        });

        // set the pay password (set_pay_password, only when none is set) or change it:
        // new_pay_password, type 1 with pay_password (the old one) or type 2 with code (SMS type 6)
        b.register("5f69e0271835d", req -> {
            JSONObject user = req.user();
            String first = req.param("set_pay_password");
            if (first != null) {
                if (!isEmpty(user.getString("pay_password"))) {
                    throw new ApiError(0, "已设置支付密码");
                }
                user.put("pay_password", LoginApi.hash(payPassword(first)));
                return Backend.reply("设置成功", null);
            }
            String password = payPassword(req.require("new_pay_password", "请输入新支付密码"));
            String type = req.param("type", "");
            if ("1".equals(type)) {
                if (!LoginApi.checkPassword(user.getString("pay_password"), req.param("pay_password"))) {
                    throw new ApiError(0, "原支付密码错误");
                }
            } else if ("2".equals(type)) {
                LoginApi.useSmsCode(store, user.getString("mobile"), "6", req.require("code", "请先验证手机号"));
            } else {
                throw new ApiError(0, "校验方式错误");
            }
            user.put("pay_password", LoginApi.hash(password));
            return Backend.reply("修改成功", null);
        });

        // bind a new phone: mobile, code (SMS type 4 to the new phone), after the current phone's
        // type 4 code was checked
        b.register("5f6c915d69d1f", req -> {
            JSONObject user = req.user();
            String mobile = req.require("mobile", "请输入新手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(0, "手机号格式不正确");
            }
            if (Store.same(user.get("mobile"), mobile)) {
                throw new ApiError(0, "新手机号不能与当前手机号相同");
            }
            if (store.find("users", "mobile", mobile) != null) {
                throw new ApiError(0, "该手机号已被其他账号绑定");
            }
            List<JSONObject> checked = store.rows("sms_codes", row -> Store.same(row.get("mobile"), user.get("mobile"))
                    && Store.same(row.get("type"), "4") && row.getIntValue("checked") == 1
                    && row.getIntValue("used") == 0 && row.getLongValue("expire") >= now());
            if (checked.isEmpty()) {
                throw new ApiError(0, "请先验证当前手机号");
            }
            LoginApi.useSmsCode(store, mobile, "4", req.require("code", "请输入验证码"));
            checked.get(0).put("used", 1);
            user.put("mobile", mobile);
            return Backend.reply("修改成功", LoginApi.userinfo(user));
        });

        // a switch of the user: type, is_look 2 sets onoff (0/1), else reads it -> {onoff}
        b.register("644a44ac7e26d", req -> {
            JSONObject user = req.user();
            String type = req.require("type", "缺少设置类型");
            if (!SETTING_TYPES.contains(type)) {
                throw new ApiError(0, "设置类型错误");
            }
            List<JSONObject> rows = store.rows("user_settings", row -> Store.same(row.get("user_id"), user.get("id"))
                    && type.equals(row.getString("type")));
            JSONObject row = rows.isEmpty() ? null : rows.get(0);
            if (req.intParam("is_look", 1) == 2) {
                int onoff = req.intParam("onoff", -1);
                if (onoff != 0 && onoff != 1) {
                    throw new ApiError(0, "参数错误: onoff");
                }
                if (row == null) {
                    row = store.insert("user_settings", new JSONObject(true).fluentPut("user_id", user.get("id"))
                            .fluentPut("type", type));
                }
                row.put("onoff", onoff);
            }
            int onoff = row != null ? row.getIntValue("onoff") : store.object("setting_defaults").getIntValue(type);
            return new JSONObject(true).fluentPut("onoff", onoff);
        });

        // feedback types -> [{aid, name}]
        b.register("6414719bdc956", req -> store.table("feedback_types"));

        // send feedback: body, type_id, contact, thumb (comma-joined image URLs)
        b.register("6414724b96f3f", req -> {
            JSONObject user = req.user();
            String body = req.require("body", "请输入反馈内容");
            if (body.length() > 300) {
                throw new ApiError(0, "反馈内容不能超过300字");
            }
            String typeId = req.require("type_id", "请选择反馈类型");
            if (store.find("feedback_types", "aid", typeId) == null) {
                throw new ApiError(0, "反馈类型不存在");
            }
            store.insert("feedbacks", new JSONObject(true).fluentPut("user_id", user.get("id"))
                    .fluentPut("type_id", typeId).fluentPut("body", body)
                    .fluentPut("contact", req.param("contact", "").trim())
                    .fluentPut("thumb", urls(req.param("thumb"))).fluentPut("replay", ""));
            return Backend.reply("提交成功，感谢您的反馈", null);
        });

        // the user's feedback, newest first: page -> {data: [{contact, type, create_time, replay, body, thumb}]}
        b.register("641472eb35317", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.rows("feedbacks", row -> Store.same(row.get("user_id"), user.get("id")))) {
                JSONObject type = store.find("feedback_types", "aid", row.get("type_id"));
                rows.add(0, new JSONObject(true).fluentPut("id", row.get("id"))
                        .fluentPut("contact", row.get("contact"))
                        .fluentPut("type", type == null ? "" : type.get("name"))
                        .fluentPut("create_time", time(row.getLongValue("create_time")))
                        .fluentPut("replay", row.get("replay")).fluentPut("body", row.get("body"))
                        .fluentPut("thumb", row.get("thumb")));
            }
            return Backend.page(req, rows);
        });

        // report types -> [{aid, title}]
        b.register("5f69f1f763654", req -> store.table("report_types"));

        // report an article: remark, be_report_article_id, report_type, images (comma-joined URLs)
        b.register("6177ca8142d1c", req -> {
            JSONObject user = req.user();
            String article = req.require("be_report_article_id", "缺少举报对象");
            String type = req.require("report_type", "请选择举报类型");
            if (store.find("report_types", "aid", type) == null) {
                throw new ApiError(0, "举报类型不存在");
            }
            store.insert("reports", new JSONObject(true).fluentPut("user_id", user.get("id"))
                    .fluentPut("be_report_article_id", article).fluentPut("report_type", type)
                    .fluentPut("remark", req.require("remark", "请输入举报内容"))
                    .fluentPut("images", urls(req.param("images"))).fluentPut("status", 0));
            return Backend.reply("举报成功", null);
        });


        // about us -> {logo, content}
        b.register("60d9aaf19f356", req -> store.object("about_us"));

        // a system value by code (certificates: the licence images) -> its value
        b.register("64534cbb2c352", req -> {
            Object value = store.object("system_codes").get(req.require("code", "缺少配置代码"));
            if (value == null) {
                throw new ApiError(0, "配置不存在");
            }
            return value;
        });

        // the user's pending cancellation -> {status, cancellation_reason}, or null
        b.register("637c4deb97aa9", req -> {
            JSONObject user = req.user();
            if (user.getIntValue("cancel_status") != 1) {
                return null;
            }
            List<JSONObject> rows = store.rows("cancellations", row -> Store.same(row.get("user_id"), user.get("id"))
                    && row.getIntValue("status") == 0);
            JSONObject row = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            return new JSONObject(true).fluentPut("status", 0)
                    .fluentPut("cancellation_reason", row == null ? "" : row.get("content"));
        });

        // cancellation reasons -> [{aid, name}]
        b.register("637c458b131e3", req -> store.table("cancel_reasons"));

        // apply for cancellation: content, aid (-1 = own words); the account is logged out and
        // answers -5 at login until it is undone
        b.register("637c4d70d3aa8", req -> {
            JSONObject user = req.user();
            String content = req.require("content", "请填写注销原因");
            if (user.getIntValue("cancel_status") == 1) {
                throw new ApiError(0, "已提交注销申请，请耐心等待审核");
            }
            store.insert("cancellations", new JSONObject(true).fluentPut("user_id", user.get("id"))
                    .fluentPut("aid", req.intParam("aid", -1)).fluentPut("content", content).fluentPut("status", 0));
            user.put("cancel_status", 1);
            user.put("user_token", "");
            return Backend.reply("提交成功", null);
        });

        // the blacklist: keywords (nickname or ID), page, list_rows -> {data: [{id, user_nickname, user_code, head_img}]}
        b.register("644104445599e", req -> {
            JSONObject user = req.user();
            String keywords = req.param("keywords", "").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.rows("blacklist", row -> Store.same(row.get("user_id"), user.get("id")))) {
                JSONObject black = store.find("users", "id", row.get("black_user_id"));
                if (black == null) {
                    continue;
                }
                String code = String.valueOf(black.get("id"));
                if (!keywords.isEmpty() && !black.getString("nickname").contains(keywords) && !code.equals(keywords)) {
                    continue;
                }
                rows.add(new JSONObject(true).fluentPut("id", code).fluentPut("user_nickname", black.get("nickname"))
                        .fluentPut("user_code", code).fluentPut("head_img", black.get("avatar")));
            }
            return Backend.page(req, rows);
        });

        // take users off the blacklist: ids (comma-joined, each with or without the "cp" prefix)
        b.register("643e3c209d344", req -> {
            JSONObject user = req.user();
            List<String> ids = new ArrayList<>();
            for (String id : req.require("ids", "请选择要移除的用户").split(",")) {
                ids.add(id.trim().startsWith("cp") ? id.trim().substring(2) : id.trim());
            }
            int removed = store.delete("blacklist", row -> Store.same(row.get("user_id"), user.get("id"))
                    && ids.contains(String.valueOf(row.get("black_user_id"))));
            if (removed == 0) {
                throw new ApiError(0, "该用户不在黑名单中");
            }
            return Backend.reply("移除成功", null);
        });

        // the newest version for app_ident and client (3 = Android) -> {url, is_force, readme, version, version_name, ...}
        b.register("6423fb49bc82c", req -> {
            JSONObject version = store.object("app_version");
            if (!Store.same(version.get("app_ident"), req.param("app_ident")) || !Store.same(version.get("client"), req.param("client"))) {
                throw new ApiError(0, "暂无版本信息");
            }
            if (!b.files().exists(version.getString("url"))) {
                b.files().put(version.getString("url"), ("hotmusic " + version.getString("version_name"))
                        .getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
            }
            return version;
        });
    }

    /** The newest unused, unexpired SMS code of mobile and type that equals code, or null. */
    private static JSONObject unusedCode(Store store, String mobile, String type, String code) {
        List<JSONObject> rows = store.rows("sms_codes", row -> Store.same(row.get("mobile"), mobile)
                && Store.same(row.get("type"), type) && row.getIntValue("used") == 0
                && row.getLongValue("expire") >= now() && Store.same(row.get("code"), code));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static String payPassword(String password) {
        if (!password.trim().matches("\\d{6}")) {
            throw new ApiError(0, "支付密码为6位数字");
        }
        return password.trim();
    }

    /** "a,b" -> ["a","b"]; null or blank -> []. */
    private static JSONArray urls(String joined) {
        JSONArray list = new JSONArray();
        if (joined != null) {
            for (String url : joined.split(",")) {
                if (!url.trim().isEmpty()) {
                    list.add(url.trim());
                }
            }
        }
        return list;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Help articles of a category: category_id, page -> {data: [{title, content}]}. The endpoint is shared
     *  with the platform announcements (MessageApi), which hands requests with a category_id here. */
    static Object helpArticles(Store store, ApiRequest req) {
        String category = req.require("category_id", "缺少分类");
        return Backend.page(req, store.rows("help_articles", row -> Store.same(row.get("category_id"), category)));
    }
}
