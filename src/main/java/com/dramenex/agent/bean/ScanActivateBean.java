/*
 * Wraps the reply to an activation request: data holds a single order number as a string, read and
 * written through plain accessors.
 */
package com.dramenex.agent.bean;

/**
 * Activation order created for a device.
 */
public class ScanActivateBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until it is set.
         */
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
