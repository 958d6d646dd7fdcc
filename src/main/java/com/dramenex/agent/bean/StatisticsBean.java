package com.dramenex.agent.bean;

import java.util.List;

/**
 * Performance figures, one row per period; a row opens its period with extras cycleType = cycle_type
 * and param. Report/statistics: the rows date (today, yesterday), month (this month) and all
 * (param = my first day). Report/getLineStatistics(cycleType, param): rows of that cycle ending at
 * param (the last days for "date", the last months for "month").
 */
public class StatisticsBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** "date", "month" or "all": the cycleType the drill-in screens read. */
        private String cycle_type;
        /** Dotted date of the period ("2024.05.01", "2024.05"; for "all" its first day). */
        private String param;
        /** Transaction amount and income, in cents. */
        private String order_fee;
        private String order_count;
        private String money;

        public String getCycle_type() {
            return cycle_type;
        }

        public String getParam() {
            return param;
        }

        public String getOrder_fee() {
            return order_fee;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getMoney() {
            return money;
        }
    }
}
