/* Backend stand-in, user area: the logged-in user's info (rows of the "users" table, see LoginApi). */
package com.ixvera.backend;

public class UserApi implements Backend.Area {

    @Override
    public String name() {
        return "user";
    }

    @Override
    public void register(Backend b) {
        // the user info endpoint (5c78c4772da97) is LoginApi's (LoginApi.userinfo)
    }
}
