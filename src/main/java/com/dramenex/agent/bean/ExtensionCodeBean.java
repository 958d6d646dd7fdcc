package com.dramenex.agent.bean;

/**
 * Extension code content, drawn as a QR code.
 */
public class ExtensionCodeBean extends BaseResponseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
