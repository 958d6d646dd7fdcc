/*
 * Holds the order totals of a date range: a count as an int and a fee as a double.
 */
package com.dramenex.agent.bean;

/**
 * Order totals of a date range; total_order_fee in cents.
 */
public class QueryOrderBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total_order_count;
        /**
         * Cents as a double; for example, 5000.0 is 50.00 after dividing by 100. A missing key
         * reads 0, as the count does, just like a range with no orders.
         */
        private double total_order_fee;

        public int getTotal_order_count() {
            return total_order_count;
        }

        public void setTotal_order_count(int total_order_count) {
            this.total_order_count = total_order_count;
        }

        public double getTotal_order_fee() {
            return total_order_fee;
        }

        public void setTotal_order_fee(double total_order_fee) {
            this.total_order_fee = total_order_fee;
        }
    }
}
