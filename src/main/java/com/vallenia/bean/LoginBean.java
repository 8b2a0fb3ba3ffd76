/*
 * The answer is nested as data.userInfo, so the token is read with
 * getData().getUserInfo().getToken(). Any step of that chain can be null, since none of the fields
 * is initialized.
 */
package com.vallenia.bean;

/**
 * Answer of getLoginInfor / getWxLoginInfor: the signed-in user's token and id.
 */
public class LoginBean extends BaseSocketBean<LoginBean.Data> {

    public static class Data {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class UserInfo {
        private String token;
        /**
         * The user id is kept as a String, not a number.
         */
        private String user_id;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
