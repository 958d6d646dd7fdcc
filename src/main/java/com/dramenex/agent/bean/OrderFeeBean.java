/*
 * Holds four income sums, total, today, yesterday and month, parsed as doubles inside data.
 */
package com.dramenex.agent.bean;

/**
 * Income sums in cents.
 */
public class OrderFeeBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Cents as a double; divide by 100 for display, so 12345.0 shows as 123.45. A missing key
         * reads 0.0, and because a double cannot hold every decimal exactly, round when
         * formatting.
         */
        private double total;
        private double today;
        private double yesterday;
        private double month;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getToday() {
            return today;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public double getYesterday() {
            return yesterday;
        }

        public void setYesterday(double yesterday) {
            this.yesterday = yesterday;
        }

        public double getMonth() {
            return month;
        }

        public void setMonth(double month) {
            this.month = month;
        }
    }
}
