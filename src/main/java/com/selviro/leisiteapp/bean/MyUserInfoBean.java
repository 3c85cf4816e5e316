package com.selviro.leisiteapp.bean;

import java.io.Serializable;

/**
 * Login result and profile: the session token and the user; kept as JSON under "user_info".
 */
public class MyUserInfoBean implements Serializable {

    private String token;
    /**
     * Null when the answer has no userInfo, so check it before reading uid or userName.
     */
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean implements Serializable {
        private String uid;
        private String userName;
        private String iconUrl;

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
