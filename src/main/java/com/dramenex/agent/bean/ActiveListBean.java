/*
 * Wraps the stores of one activity class in the shared envelope: data holds item_list, and each
 * row gives a store's name, number and trade money as strings.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Stores of one activity class (high_quality, new, silence).
 */
public class ActiveListBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A reply whose data has no list leaves itemList null rather than empty, so callers must check
     * it before iterating.
     */
    public static class DataBean {
        // the server key is item_list; itemList is accepted as well
        @SerializedName(value = "item_list", alternate = {"itemList"})
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean {
            private String store_name;
            private String store_no;
            /**
             * trade_money is kept as the string the server sends; any sum or sort must parse it
             * first, and a missing key leaves it null.
             */
            private String trade_money;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_no() {
                return store_no;
            }

            public void setStore_no(String store_no) {
                this.store_no = store_no;
            }

            public String getTrade_money() {
                return trade_money;
            }

            public void setTrade_money(String trade_money) {
                this.trade_money = trade_money;
            }
        }
    }
}
