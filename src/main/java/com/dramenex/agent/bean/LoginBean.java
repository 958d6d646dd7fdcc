/*
 * Wraps the login reply, with the token at data.access_token. A reply without data makes getData
 * return null, so check it before reading the token.
 */
package com.dramenex.agent.bean;

/**
 * Login reply; data carries the access token.
 */
public class LoginBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
