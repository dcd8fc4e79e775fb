/* Backend stand-in, user area: the logged-in user's info (rows of the "users" table, see LoginApi). */
package com.ixvera.backend;

public class UserApi implements Backend.Area {

    @Override
    public String name() {
        return "user";
    }

    @Override
    public void register(Backend b) {
        // user info of the user-token's user -> UserInfo
        b.register("5c78c4772da97", req -> LoginApi.userinfo(req.user()));
    }
}
