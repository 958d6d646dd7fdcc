/*
 * Maps one page of paid orders. data wraps itemList, and each ItemListBean holds an order's
 * number, store, fee, remark, times and pay category. Only ItemListBean is Serializable, so a
 * single row can go into an Intent while DataBean and the outer bean cannot.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Page of paid orders. A row is passed to the detail screen in an Intent.
 */
public class QueryOrderListBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        // the server key is item_list; itemList is accepted as well
        @SerializedName(value = "item_list", alternate = {"itemList"})
        private List<ItemListBean> itemList;

        /**
         * Null when the reply has no list key; an empty page gives an empty list.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Serializable so a row can be put into an Intent extra. Every field is a String or an
         * int, and adding a field of a non-serializable type would break that.
         */
        public static class ItemListBean implements Serializable {
            private String order_no;
            private String store_name;
            /**
             * Fee as text; parse it before any arithmetic, and expect null when the key is
             * missing.
             */
            private String order_fee;
            private String order_remark;
            private String create_time;
            /**
             * pay_time and create_time are separate texts, and neither is parsed into a date here.
             */
            private String pay_time;
            /**
             * Pay category as an int code; a missing key reads 0.
             */
            private int pay_category_id;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getOrder_fee() {
                return order_fee;
            }

            public void setOrder_fee(String order_fee) {
                this.order_fee = order_fee;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public void setOrder_remark(String order_remark) {
                this.order_remark = order_remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public int getPay_category_id() {
                return pay_category_id;
            }

            public void setPay_category_id(int pay_category_id) {
                this.pay_category_id = pay_category_id;
            }
        }
    }
}
