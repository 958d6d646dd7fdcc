/*
 * Wraps the parent agent's mobile, data._mobile, as text. A masked value keeps its * characters,
 * so don't validate it as a phone number.
 */
package com.dramenex.agent.bean;

/**
 * Mobile of the parent agent (may be masked with *).
 */
public class ParentMobileBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String _mobile;

        public String get_mobile() {
            return _mobile;
        }

        public void set_mobile(String _mobile) {
            this._mobile = _mobile;
        }
    }
}
