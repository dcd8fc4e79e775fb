/* Backend stand-in, user area: the logged-in user's info (rows of the "users" table, see LoginApi). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONObject;

public class UserApi implements Backend.Area {

    @Override
    public String name() {
        return "user";
    }

    @Override
    public void register(Backend b) {
        // user info of the user-token's user -> UserInfo (the plain mobile also as _mobile)
        b.register("5c78c4772da97", req -> {
            JSONObject user = new JSONObject(true);
            user.putAll(req.user());
            user.remove("password");
            user.remove("pay_password");
            user.put("_mobile", user.get("mobile"));
            return user;
        });
    }
}
