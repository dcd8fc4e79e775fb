/* Backend stand-in, user area: the logged-in user's info and profile edits (rows of the "users" table,
   see LoginApi), messages to customer service, the distribution team, the questionnaire and the
   invitation card. Seeds: seed/user.json.

   Tables:
   - "users" (LoginApi): the profile fields avatar, nickname, gender (0 unknown, 1 male, 2 female),
     birthday (yyyy-MM-dd), address ("province id,city id,district id"), address_province,
     address_city, address_district, improve, personalizedsignature. The team is who invited whom:
     inviter_id, set at register from the invite code.
   - "service_messages": user_id (0 when logged out), content, reply.
   - "distribution_income": user_id (who earns), from_user_id (the team member who paid), money, create_time.
     A member's spend is the sum of their paid "orders" (OrderApi).
   - "questions": question, answera..answerd, type ("1" one answer, else several).
   - "questionnaire_answers": user_id, answer (the list as sent: [{question, answer ",A,B"}]). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserApi implements Backend.Area {

    @Override
    public String name() {
        return "user";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // user info of the user-token's user -> UserInfo
        b.register("5c78c4772da97", req -> LoginApi.userinfo(req.user()));

        // edit the profile: avatar, gender, nickname, birthday, address (ids) with the three names,
        // improve, personalizedsignature; a field not sent stays as it is -> {userinfo}
        b.register("5cb54af125f1c", req -> {
            JSONObject user = req.user();
            String nickname = req.param("nickname");
            if (nickname != null && nickname.trim().isEmpty()) {
                throw new ApiError(0, "请输入昵称");
            }
            String gender = req.param("gender");
            if (gender != null && !Arrays.asList("0", "1", "2").contains(gender)) {
                throw new ApiError(0, "性别参数错误");
            }
            String birthday = req.param("birthday");
            if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError(0, "生日格式错误");
            }
            String address = req.param("address");
            if (address != null && !address.matches("\\d+,\\d+,\\d+")) {
                throw new ApiError(0, "地区参数错误");
            }
            String avatar = req.param("avatar");
            if (avatar != null && avatar.contains("/files/")) {
                avatar = avatar.substring(avatar.indexOf("/files/"));
            }
            put(user, "avatar", avatar);
            put(user, "nickname", nickname == null ? null : nickname.trim());
            put(user, "gender", gender);
            put(user, "birthday", birthday);
            if (address != null) {
                user.put("address", address);
                user.put("address_province", req.param("address_province", ""));
                user.put("address_city", req.param("address_city", ""));
                user.put("address_district", req.param("address_district", ""));
            }
            put(user, "improve", req.param("improve"));
            put(user, "personalizedsignature", req.param("personalizedsignature"));
            return Backend.reply("修改成功", new JSONObject(true).fluentPut("userinfo", LoginApi.userinfo(user)));
        });

        // a message to customer service: content
        b.register("66cd75298de27", req -> {
            String content = req.require("content", "请输入内容");
            if (content.trim().isEmpty()) {
                throw new ApiError(0, "请输入内容");
            }
            if (content.length() > 300) {
                throw new ApiError(0, "内容不能超过300字");
            }
            JSONObject user = req.userOrNull();
            store.insert("service_messages", new JSONObject(true)
                    .fluentPut("user_id", user == null ? 0 : user.get("id"))
                    .fluentPut("content", content).fluentPut("reply", ""));
            return Backend.reply("提交成功，客服会尽快回复您", null);
        });

        // the team: level 3 all, 1 direct, 2 indirect -> counts, income and that level's members
        b.register("66c2ac709cc0f", req -> {
            JSONObject user = req.user();
            int level = req.intParam("level", 3);
            List<JSONObject> direct = store.rows("users", row -> Store.same(row.get("inviter_id"), user.get("id")));
            List<JSONObject> indirect = new ArrayList<>();
            for (JSONObject member : direct) {
                indirect.addAll(store.rows("users", row -> Store.same(row.get("inviter_id"), member.get("id"))));
            }
            List<JSONObject> all = new ArrayList<>(direct);
            all.addAll(indirect);
            long month = startOf(Calendar.MONTH);
            long day = startOf(Calendar.DAY_OF_MONTH);
            List<JSONObject> income = store.rows("distribution_income", row -> Store.same(row.get("user_id"), user.get("id")));
            List<JSONObject> people = new ArrayList<>();
            for (JSONObject member : level == 1 ? direct : level == 2 ? indirect : all) {
                people.add(new JSONObject(true)
                        .fluentPut("nickname", member.get("nickname"))
                        .fluentPut("mobile", LoginApi.userinfo(member).get("mobile"))
                        .fluentPut("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(member.getLongValue("create_time") * 1000)))
                        .fluentPut("level", direct.contains(member) ? "1" : "2")
                        .fluentPut("next_num", String.valueOf(store.rows("users", row -> Store.same(row.get("inviter_id"), member.get("id"))).size()))
                        .fluentPut("all_spend", sum(store.rows("orders", row -> Store.same(row.get("user_id"), member.get("id"))
                                && row.getIntValue("status") == 1), "order_money", 0))
                        .fluentPut("avatar", member.get("avatar")));
            }
            return new JSONObject(true)
                    .fluentPut("all_num", String.valueOf(all.size()))
                    .fluentPut("month_num", String.valueOf(all.stream().filter(row -> row.getLongValue("create_time") >= month).count()))
                    .fluentPut("day_num", String.valueOf(all.stream().filter(row -> row.getLongValue("create_time") >= day).count()))
                    .fluentPut("all_income", sum(income, "money", 0))
                    .fluentPut("month_income", sum(income, "money", month))
                    .fluentPut("day_income", sum(income, "money", day))
                    .fluentPut("zt_num", String.valueOf(direct.size()))
                    .fluentPut("jt_num", String.valueOf(indirect.size()))
                    .fluentPut("all_people", Backend.page(req, people));
        });

        // the questionnaire's questions (logged in) -> [{question, answera..answerd, type}]
        b.register("66c2c21a639e8", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (Object row : store.table("questions")) {
                JSONObject q = (JSONObject) row;
                list.add(new JSONObject(true).fluentPut("question", q.get("question"))
                        .fluentPut("answera", q.get("answera")).fluentPut("answerb", q.get("answerb"))
                        .fluentPut("answerc", q.get("answerc")).fluentPut("answerd", q.get("answerd"))
                        .fluentPut("type", q.get("type")));
            }
            return list;
        });

        // answers: answer = [{question, answer ",A,B"}], every question answered with its own options
        b.register("66c2e81f59b1b", req -> {
            JSONObject user = req.user();
            JSONArray answers;
            try {
                answers = JSON.parseArray(req.require("answer", "请作答"));
            } catch (JSONException e) {
                throw new ApiError(0, "答案格式错误");
            }
            List<Object> questions = store.table("questions");
            if (questions.isEmpty()) {
                throw new ApiError(0, "暂无问卷");
            }
            if (answers == null || answers.size() != questions.size()) {
                throw new ApiError(0, "请完成全部题目");
            }
            for (Object row : questions) {
                JSONObject q = (JSONObject) row;
                JSONObject answer = null;
                for (Object a : answers) {
                    if (Store.same(((JSONObject) a).get("question"), q.get("question"))) {
                        answer = (JSONObject) a;
                    }
                }
                List<String> picked = new ArrayList<>();
                for (String part : (answer == null ? "" : answer.getString("answer")).split(",")) {
                    if (!part.isEmpty()) {
                        picked.add(part);
                    }
                }
                if (picked.isEmpty()) {
                    throw new ApiError(0, "请完成全部题目");
                }
                if ("1".equals(q.getString("type")) && picked.size() > 1) {
                    throw new ApiError(0, q.getString("question") + " 为单选题");
                }
                List<Object> options = Arrays.asList(q.get("answera"), q.get("answerb"), q.get("answerc"), q.get("answerd"));
                for (String p : picked) {
                    if (!options.contains(p)) {
                        throw new ApiError(0, "答案不在选项中");
                    }
                }
            }
            store.delete("questionnaire_answers", row -> Store.same(row.get("user_id"), user.get("id")));
            store.insert("questionnaire_answers", new JSONObject(true).fluentPut("user_id", user.get("id"))
                    .fluentPut("answer", answers));
            return Backend.reply("提交成功", null);
        });

        // the invitation card: the QR image of the user's register link -> {qrcode_url, url}
        b.register("66cd30d886ee3", req -> {
            JSONObject user = req.user();
            return new JSONObject(true)
                    .fluentPut("qrcode_url", "/files/qrcode/" + user.getString("invite_code") + ".png")
                    .fluentPut("url", "/files/h5/registered.html?id=" + user.getString("invite_code"));
        });
    }

    private static void put(JSONObject row, String field, String value) {
        if (value != null) {
            row.put(field, value);
        }
    }

    /** The sum of a money field over the rows created at or after from (epoch s), as "0.00". */
    private static String sum(List<JSONObject> rows, String field, long from) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject row : rows) {
            if (row.getLongValue("create_time") >= from) {
                total = total.add(new BigDecimal(row.getString(field)));
            }
        }
        return total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Epoch seconds of the start of this month (Calendar.MONTH) or today (DAY_OF_MONTH). */
    private static long startOf(int unit) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (unit == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis() / 1000;
    }
}
