/* Backend stand-in, login area: users and their passwords, SMS codes, the captcha image, password and
   SMS login, register, forgot password, WeChat login and binding a phone, account cancellation
   pending (-5) and its undo. Seeds: seed/login.json.

   Tables:
   - "users": id, mobile (11 digits, the account), password ("sha256:<hex>", or plain text in a seed;
     empty = none set), pay_password (same form), nickname, avatar, gender, is_vip, userlevel_id,
     userlevel_name, vip_last_time, user_money, total_money, invite_code, inviter_id, wx_unionid,
     cancel_status (1 = cancellation applied for, login answers -5), user_token (the token issued at
     the last login; ApiRequest.user() looks it up, so an older token answers -201).
     Reply a user with LoginApi.userinfo(row): no passwords, mobile masked, _mobile in full.
   - "sms_codes": mobile, type, code, expire (epoch s), used. The SMS gateway's stand-in is the log:
     "[backend] SMS 13800000001 type 3: 123456". Other areas check a code with useSmsCode(...).
   - "captchas": client (the user-token header, "" when logged out), text, img. The newest one of a
     client is what its next SMS code request must carry as "code"; it goes after one try. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoginApi implements Backend.Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** SMS code types that come from the logged-out screens and so go behind the captcha. */
    private static final String CAPTCHA_TYPES = "1,3,5";

    @Override
    public String name() {
        return "login";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // captcha image -> {img}; the text is kept for this client
        b.register("6596587a6de9c", req -> {
            String text = String.valueOf(1000 + RANDOM.nextInt(9000));
            String img = "/files/captcha/" + UUID.randomUUID() + ".png";
            b.files().put(img, captchaPng(text), "image/png");
            store.delete("captchas", row -> Store.same(row.get("client"), req.token));
            store.insert("captchas", new JSONObject(true).fluentPut("client", req.token)
                    .fluentPut("text", text).fluentPut("img", img));
            return new JSONObject(true).fluentPut("img", img);
        });

        // SMS code: mobile, type (1 register, 2 forget password, 3 login, 5 bind after a social
        // login, 4/6/7/8 for a logged-in user), code = the captcha text
        b.register("5b5bdc44796e8", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(0, "手机号格式不正确");
            }
            String type = req.require("type", "缺少验证码类型");
            if (req.param("code") != null || CAPTCHA_TYPES.contains(type)) {
                JSONObject captcha = store.find("captchas", "client", req.token);
                store.delete("captchas", row -> Store.same(row.get("client"), req.token));
                if (captcha == null) {
                    throw new ApiError(0, "请先获取图形验证码");
                }
                if (!captcha.getString("text").equalsIgnoreCase(req.param("code", "").trim())) {
                    throw new ApiError(0, "图形验证码错误，请刷新后重试");
                }
            }
            JSONObject user = store.find("users", "mobile", mobile);
            if ("1".equals(type) && user != null) {
                throw new ApiError(0, "该手机号已注册");
            }
            if (("2".equals(type) || "3".equals(type)) && user == null) {
                throw new ApiError(0, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.delete("sms_codes", row -> Store.same(row.get("mobile"), mobile) && Store.same(row.get("type"), type));
            store.insert("sms_codes", new JSONObject(true).fluentPut("mobile", mobile).fluentPut("type", type)
                    .fluentPut("code", code).fluentPut("expire", now() + 600).fluentPut("used", 0));
            Backend.log("SMS " + mobile + " type " + type + ": " + code);
            return Backend.reply("验证码已发送", null);
        });

        // password login: account, password, account_type=mobile
        b.register("5c78dbfd977cf", req -> {
            String mobile = req.require("account", "请输入手机号");
            String password = req.require("password", "请输入密码");
            JSONObject user = store.find("users", "mobile", mobile);
            if (user == null) {
                throw new ApiError(0, "账号不存在");
            }
            if (isEmpty(user.getString("password"))) {
                throw new ApiError(0, "该账号未设置密码，请使用验证码登录");
            }
            if (!checkPassword(user.getString("password"), password)) {
                throw new ApiError(0, "密码错误");
            }
            return login(user);
        });

        // SMS code login: mobile, code (type 3)
        b.register("5c78dca45ebc1", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            String code = req.require("code", "请输入验证码");
            JSONObject user = store.find("users", "mobile", mobile);
            if (user == null) {
                throw new ApiError(0, "该手机号未注册");
            }
            JSONObject sms = smsCode(store, mobile, "3", code);
            if (user.getIntValue("cancel_status") != 1) {
                sms.put("used", 1);
            }
            return login(user);
        });

        // undo a pending cancellation: user_id
        b.register("661a5adf8203b", req -> {
            JSONObject user = store.find("users", "id", req.require("user_id", "缺少用户"));
            if (user == null || user.getIntValue("cancel_status") != 1) {
                throw new ApiError(0, "该账号没有注销申请");
            }
            user.put("cancel_status", 0);
            return Backend.reply("已取消注销，请重新登录", null);
        });

        // register: mobile, code (type 1), password, invite_code, type=0, user_source
        b.register("5cad9f63e4f94", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(0, "手机号格式不正确");
            }
            if (store.find("users", "mobile", mobile) != null) {
                throw new ApiError(0, "该手机号已注册");
            }
            String password = req.require("password", "请输入密码");
            checkNewPassword(password);
            String inviteCode = req.param("invite_code", "").trim();
            JSONObject inviter = null;
            if (!inviteCode.isEmpty()) {
                inviter = store.find("users", "invite_code", inviteCode);
                if (inviter == null) {
                    throw new ApiError(0, "邀请码不存在");
                }
            }
            useSmsCode(store, mobile, "1", req.require("code", "请输入验证码"));
            JSONObject user = newUser(store, mobile, password, inviter);
            user.put("user_source", req.param("user_source", ""));
            user.put("user_token", newToken());
            return Backend.reply("注册成功", new JSONObject(true).fluentPut("userinfo", userinfo(user)));
        });

        // forgot password: account (or mobile), code (type 2), password
        b.register("5caeeba9866aa", req -> {
            String mobile = req.param("account", req.param("mobile"));
            if (isEmpty(mobile)) {
                throw new ApiError(0, "请输入手机号");
            }
            JSONObject user = store.find("users", "mobile", mobile.trim());
            if (user == null) {
                throw new ApiError(0, "该手机号未注册");
            }
            String password = req.require("password", "请输入新密码");
            checkNewPassword(password);
            useSmsCode(store, mobile.trim(), "2", req.require("code", "请输入验证码"));
            user.put("password", hash(password));
            return Backend.reply("密码重置成功，请使用新密码登录", null);
        });

        // WeChat login: wx_unionid (else extend_info's unionid/openid), type=1, third_type=wx_app;
        // code 2 = no phone bound to that WeChat yet
        b.register("5d7660a421e69", req -> {
            String unionid = req.param("wx_unionid");
            if (isEmpty(unionid) && req.param("extend_info") != null) {
                JSONObject info = JSON.parseObject(req.param("extend_info"));
                unionid = isEmpty(info.getString("unionid")) ? info.getString("openid") : info.getString("unionid");
            }
            if (isEmpty(unionid)) {
                throw new ApiError(0, "微信授权信息缺失");
            }
            JSONObject user = store.find("users", "wx_unionid", unionid);
            if (user == null) {
                throw new ApiError(2, "请先绑定手机号");
            }
            return login(user);
        });

        // bind a phone after a social login: account, code (code_type 5), unionId, openId, nickName,
        // gender, avatarUrl, password, invite_code
        b.register("5d7757d28d076", req -> {
            String mobile = req.require("account", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(0, "手机号格式不正确");
            }
            String unionid = req.param("unionId", req.param("openId"));
            if (isEmpty(unionid)) {
                throw new ApiError(0, "微信授权信息缺失");
            }
            String password = req.param("password", "").trim();
            if (!password.isEmpty()) {
                checkNewPassword(password);
            }
            JSONObject user = store.find("users", "mobile", mobile);
            if (user != null && !isEmpty(user.getString("wx_unionid")) && !unionid.equals(user.getString("wx_unionid"))) {
                throw new ApiError(0, "该手机号已绑定其他微信");
            }
            JSONObject inviter = null;
            String inviteCode = req.param("invite_code", "").trim();
            if (user == null && !inviteCode.isEmpty()) {
                inviter = store.find("users", "invite_code", inviteCode);
                if (inviter == null) {
                    throw new ApiError(0, "邀请码不存在");
                }
            }
            useSmsCode(store, mobile, req.param("code_type", "5"), req.require("code", "请输入验证码"));
            if (user == null) {
                user = newUser(store, mobile, password, inviter);
                if (!isEmpty(req.param("nickName"))) {
                    user.put("nickname", req.param("nickName"));
                }
                if (!isEmpty(req.param("avatarUrl"))) {
                    user.put("avatar", req.param("avatarUrl"));
                }
                user.put("gender", req.param("gender", "0"));
            }
            user.put("wx_unionid", unionid);
            return login(user);
        });
    }

    /** A login answer: -5 while a cancellation is pending, else a new token and the user. */
    private static Object login(JSONObject user) {
        if (user.getIntValue("cancel_status") == 1) {
            throw new ApiError(-5, "该账号正在注销中，取消注销后可继续使用",
                    new JSONObject(true).fluentPut("userinfo", new JSONObject(true).fluentPut("id", String.valueOf(user.get("id")))));
        }
        user.put("user_token", newToken());
        return Backend.reply("登录成功", new JSONObject(true).fluentPut("userinfo", userinfo(user)));
    }

    private static JSONObject newUser(Store store, String mobile, String password, JSONObject inviter) {
        String inviteCode;
        do {
            inviteCode = "HM" + (100000 + RANDOM.nextInt(900000));
        } while (store.find("users", "invite_code", inviteCode) != null);
        return store.insert("users", new JSONObject(true)
                .fluentPut("mobile", mobile)
                .fluentPut("password", isEmpty(password) ? "" : hash(password))
                .fluentPut("pay_password", "")
                .fluentPut("nickname", "用户" + mobile.substring(7))
                .fluentPut("avatar", "/files/avatar/default.png")
                .fluentPut("gender", "0")
                .fluentPut("is_vip", 0).fluentPut("userlevel_id", 0).fluentPut("userlevel_name", "普通用户")
                .fluentPut("vip_last_time", "")
                .fluentPut("user_money", "0.00").fluentPut("total_money", "0.00")
                .fluentPut("invite_code", inviteCode)
                .fluentPut("inviter_id", inviter == null ? 0 : inviter.get("id"))
                .fluentPut("wx_unionid", "")
                .fluentPut("cancel_status", 0));
    }

    /** A user row as the app's UserInfo: no passwords, mobile masked and _mobile in full, an unset region "". */
    public static JSONObject userinfo(JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.putAll(user);
        info.remove("password");
        info.remove("pay_password");
        info.remove("wx_unionid");
        String mobile = user.getString("mobile");
        info.put("id", String.valueOf(user.get("id")));
        info.put("_mobile", mobile);
        info.put("mobile", mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        info.put("have_password", isEmpty(user.getString("password")) ? 0 : 1);
        info.put("is_set_paypwd", isEmpty(user.getString("pay_password")) ? 0 : 1);
        for (String key : new String[]{"address_province", "address_city", "address_district"}) {
            info.putIfAbsent(key, "");
        }
        return info;
    }

    /** Uses up the SMS code sent to mobile for type; a wrong, used or old code fails with code 0. */
    public static void useSmsCode(Store store, String mobile, String type, String code) {
        smsCode(store, mobile, type, code).put("used", 1);
    }

    private static JSONObject smsCode(Store store, String mobile, String type, String code) {
        List<JSONObject> rows = store.rows("sms_codes", row -> Store.same(row.get("mobile"), mobile)
                && Store.same(row.get("type"), type) && row.getIntValue("used") == 0
                && row.getLongValue("expire") >= now() && Store.same(row.get("code"), code == null ? null : code.trim()));
        if (rows.isEmpty()) {
            throw new ApiError(0, "验证码错误或已失效");
        }
        return rows.get(0);
    }

    /** Whether a plain password matches a stored one ("sha256:<hex>" or, in a seed, plain). */
    public static boolean checkPassword(String stored, String plain) {
        if (isEmpty(stored) || plain == null) {
            return false;
        }
        return stored.startsWith("sha256:") ? stored.equals(hash(plain)) : stored.equals(plain);
    }

    public static String hash(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder("sha256:");
            for (byte d : digest) {
                hex.append(String.format("%02x", d));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 6-12 letters and digits, with both. */
    private static void checkNewPassword(String password) {
        if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{6,12}")) {
            throw new ApiError(0, "请输入6~12位字母和数字组合的密码");
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The digits in a 3x5 dot font, 7 px a dot, on a light ground with a few grey dots. */
    private static byte[] captchaPng(String text) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int dot = 7;
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, RANDOM.nextInt(12) == 0 ? 0xBBBBBB : 0xF2F4F8);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = font[text.charAt(i) - '0'];
            int left = 8 + i * 28;
            int top = 6 + RANDOM.nextInt(6);
            for (int cell = 0; cell < 15; cell++) {
                if (glyph.charAt(cell) != '1') {
                    continue;
                }
                for (int dx = 0; dx < dot; dx++) {
                    for (int dy = 0; dy < dot; dy++) {
                        image.setRGB(left + cell % 3 * dot + dx, top + cell / 3 * dot + dy, 0x2D4A8A);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
