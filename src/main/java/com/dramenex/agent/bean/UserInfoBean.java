/*
 * Describes the logged-in agent in one data object. It holds identity (id, name, mobile, a WeChat
 * open id), the channel type, the settlement name and card number, and two withdrawable amounts.
 * The id and the channel type are ints, while the money amounts stay strings, and each accessor
 * only reads or writes its own field.
 */
package com.dramenex.agent.bean;

/**
 * The logged-in agent (cached as JSON by SPManager). channel_type: 1 or 2.
 */
public class UserInfoBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Because the id is a primitive int, a missing value reads as 0 rather than null. That 0
         * cannot be told apart from a real id of 0.
         */
        private int id;
        private String name;
        private String mobile;
        private String wechat_openid;
        /**
         * Any int is accepted. The class itself does not reject values other than 1 or 2, and a
         * missing value reads as 0.
         */
        private int channel_type;
        private String settle_name;
        private String card_no;
        /**
         * The two withdrawable amounts are separate balances kept as text. Nothing here converts
         * them to numbers.
         */
        private String can_withdrawal_money;
        private String fx_can_withdrawal_money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat_openid() {
            return wechat_openid;
        }

        public void setWechat_openid(String wechat_openid) {
            this.wechat_openid = wechat_openid;
        }

        public int getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(int channel_type) {
            this.channel_type = channel_type;
        }

        public String getSettle_name() {
            return settle_name;
        }

        public void setSettle_name(String settle_name) {
            this.settle_name = settle_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getCan_withdrawal_money() {
            return can_withdrawal_money;
        }

        public void setCan_withdrawal_money(String can_withdrawal_money) {
            this.can_withdrawal_money = can_withdrawal_money;
        }

        public String getFx_can_withdrawal_money() {
            return fx_can_withdrawal_money;
        }

        public void setFx_can_withdrawal_money(String fx_can_withdrawal_money) {
            this.fx_can_withdrawal_money = fx_can_withdrawal_money;
        }
    }
}
