/*
 * Maps one merchant's detail reply: data holds store_list, with one StoreListBean per store. Each
 * store carries its name, number, rate, review message, several channel ids and int state codes.
 * Text values are Strings and codes are ints, so a missing int key reads as 0 and a missing String
 * reads as null. Nothing in this type checks which ids go with which channel_type.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * A merchant with its stores.
 */
public class MerchantDetailsBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no store_list key; an empty array gives an empty list.
         */
        private List<StoreListBean> store_list;

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public void setStore_list(List<StoreListBean> store_list) {
            this.store_list = store_list;
        }

        public static class StoreListBean {
            private String name;
            /**
             * Store number as text; keeping it a String means no digits are reformatted.
             */
            private String store_no;
            private String create_time;
            /**
             * Rate as text, as the server sends it; parse it before any arithmetic.
             */
            private String rate;
            /**
             * Review message; it stays null when the reply leaves the key out.
             */
            private String reject_msg;
            /**
             * ys_merc_id and yinsheng_sys_flowId are ids as text. yinsheng_sys_flowId mixes camel
             * case into a snake_case name, and the field name is the key that is matched, so it
             * must not be normalised.
             */
            private String ys_merc_id;
            private String yinsheng_sys_flowId;
            /**
             * The four yb_ fields hold ids as text, and any of them is null when the reply leaves
             * it out.
             */
            private String yb_merchantno;
            private String yb_applicationno;
            private String yb_wechatno;
            private String yb_alino;
            /**
             * channel_type, merchant_type, sign_status and pay_channel_status are int codes. Each
             * reads 0 when its key is missing, the same as a sent 0.
             */
            private int channel_type;
            private int merchant_type;
            private int sign_status;
            private int pay_channel_status;
            /**
             * Same rule for is_close: a store whose reply lacks the key looks like one sent with
             * is_close 0.
             */
            private int is_close;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStore_no() {
                return store_no;
            }

            public void setStore_no(String store_no) {
                this.store_no = store_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getReject_msg() {
                return reject_msg;
            }

            public void setReject_msg(String reject_msg) {
                this.reject_msg = reject_msg;
            }

            public String getYs_merc_id() {
                return ys_merc_id;
            }

            public void setYs_merc_id(String ys_merc_id) {
                this.ys_merc_id = ys_merc_id;
            }

            public String getYinsheng_sys_flowId() {
                return yinsheng_sys_flowId;
            }

            public void setYinsheng_sys_flowId(String yinsheng_sys_flowId) {
                this.yinsheng_sys_flowId = yinsheng_sys_flowId;
            }

            public String getYb_merchantno() {
                return yb_merchantno;
            }

            public void setYb_merchantno(String yb_merchantno) {
                this.yb_merchantno = yb_merchantno;
            }

            public String getYb_applicationno() {
                return yb_applicationno;
            }

            public void setYb_applicationno(String yb_applicationno) {
                this.yb_applicationno = yb_applicationno;
            }

            public String getYb_wechatno() {
                return yb_wechatno;
            }

            public void setYb_wechatno(String yb_wechatno) {
                this.yb_wechatno = yb_wechatno;
            }

            public String getYb_alino() {
                return yb_alino;
            }

            public void setYb_alino(String yb_alino) {
                this.yb_alino = yb_alino;
            }

            public int getChannel_type() {
                return channel_type;
            }

            public void setChannel_type(int channel_type) {
                this.channel_type = channel_type;
            }

            public int getMerchant_type() {
                return merchant_type;
            }

            public void setMerchant_type(int merchant_type) {
                this.merchant_type = merchant_type;
            }

            public int getSign_status() {
                return sign_status;
            }

            public void setSign_status(int sign_status) {
                this.sign_status = sign_status;
            }

            public int getPay_channel_status() {
                return pay_channel_status;
            }

            public void setPay_channel_status(int pay_channel_status) {
                this.pay_channel_status = pay_channel_status;
            }

            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
            }
        }
    }
}
