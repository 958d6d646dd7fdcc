/*
 * Carries one integer, pay_status, inside data, so the caller can learn whether the activation
 * order has been paid.
 */
package com.dramenex.agent.bean;

/**
 * Payment state of an activation order (1 = paid).
 */
public class ActivateResultBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int defaults to 0 when the key is absent, and 0 is not the paid value 1.
         */
        private int pay_status;

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
    }
}
