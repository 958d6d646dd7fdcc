/*
 * Gives today's business figures in one data object: trade money, total number, unit price, income
 * and added channels and merchants, all as strings. It shares four keys with
 * BusinessDataOverviewBean and adds total_number and unit_price.
 */
package com.dramenex.agent.bean;

/**
 * Today's business figures, preformatted strings.
 */
public class BusinessDataTodayBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Any key missing from the reply leaves its field null, not an empty string or zero.
         */
        private String trade_money;
        /**
         * The bean computes nothing, so unit_price is taken as sent and is not derived from
         * trade_money and total_number.
         */
        private String total_number;
        private String unit_price;
        private String income_amount;
        private String add_channel;
        private String add_merchant;

        public String getTrade_money() {
            return trade_money;
        }

        public void setTrade_money(String trade_money) {
            this.trade_money = trade_money;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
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
