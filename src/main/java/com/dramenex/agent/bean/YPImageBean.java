/*
 * Holds the reply to an image upload. data carries one string, localImageUrl, read and written
 * through plain accessors and null until it is set.
 */
package com.dramenex.agent.bean;

/**
 * Upload reply of the YP channel.
 */
public class YPImageBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String localImageUrl;

        public String getLocalImageUrl() {
            return localImageUrl;
        }

        public void setLocalImageUrl(String localImageUrl) {
            this.localImageUrl = localImageUrl;
        }
    }
}
