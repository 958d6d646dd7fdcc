/*
 * Lists business figures for rows that may be sub-agents or merchants in one data array. It joins
 * the fields of BusinessProviderInfoBean and BusinessMerchantInfoBean: id, name, trade money,
 * added merchants, trade count and channel type.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Business figures per sub-agent or merchant.
 */
public class BusinessProviderOrMerchantInfoBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each row holds both add_merchant and order_free_all; whichever the server omits for a
         * row stays null, so check before use.
         */
        private String id;
        private String name;
        private String trade_money;
        private String add_merchant;
        /**
         * order_free_all is the trade count, as in BusinessMerchantInfoBean.
         */
        private String order_free_all;
        private String channel_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTrade_money() {
            return trade_money;
        }

        public void setTrade_money(String trade_money) {
            this.trade_money = trade_money;
        }

        public String getAdd_merchant() {
            return add_merchant;
        }

        public void setAdd_merchant(String add_merchant) {
            this.add_merchant = add_merchant;
        }

        public String getOrder_free_all() {
            return order_free_all;
        }

        public void setOrder_free_all(String order_free_all) {
            this.order_free_all = order_free_all;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }
    }
}
