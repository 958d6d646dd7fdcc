package com.dramenex.agent.bean;

/**
 * Response envelope shared by every server reply: {"code":"200","msg":"...","data":...}.
 * "200" is success, "300" means the login has expired. Each subclass declares its own data.
 */
public class BaseResponseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
