package com.dramenex.agent.bean;

/**
 * Upload reply: data is the URL of the stored image.
 */
public class ImageBean extends BaseResponseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
