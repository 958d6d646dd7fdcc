/*
 * Gives today's home page totals in data: order_fee_sum and store_sum, both strings.
 */
package com.dramenex.agent.bean;

/**
 * Today's totals on the home page; order_fee_sum is in cents.
 */
public class DailyStatisticsBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Being in cents, a display in whole units divides by 100: "12345" becomes 123.45.
         */
        private String order_fee_sum;
        /**
         * store_sum is a count sent as text and needs parsing before arithmetic.
         */
        private String store_sum;

        public String getOrder_fee_sum() {
            return order_fee_sum;
        }

        public void setOrder_fee_sum(String order_fee_sum) {
            this.order_fee_sum = order_fee_sum;
        }

        public String getStore_sum() {
            return store_sum;
        }

        public void setStore_sum(String store_sum) {
            this.store_sum = store_sum;
        }
    }
}
