/*
 * Gives the business figures of one period in a single data object: trade money, income, and
 * counts of added channels and merchants, each as a preformatted string.
 */
package com.dramenex.agent.bean;

/**
 * Business figures of a period, preformatted strings.
 */
public class BusinessDataOverviewBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No value is parsed here; BusinessDataTodayBean carries the same four keys plus
         * total_number and unit_price.
         */
        private String trade_money;
        private String income_amount;
        /**
         * add_channel and add_merchant are counts sent as strings, so arithmetic on them needs
         * parsing first.
         */
        private String add_channel;
        private String add_merchant;

        public String getTrade_money() {
            return trade_money;
        }

        public void setTrade_money(String trade_money) {
            this.trade_money = trade_money;
        }

        public String getIncome_amount() {
            return income_amount;
        }

        public void setIncome_amount(String income_amount) {
            this.income_amount = income_amount;
        }

        public String getAdd_channel() {
            return add_channel;
        }

        public void setAdd_channel(String add_channel) {
            this.add_channel = add_channel;
        }

        public String getAdd_merchant() {
            return add_merchant;
        }

        public void setAdd_merchant(String add_merchant) {
            this.add_merchant = add_merchant;
        }
    }
}
