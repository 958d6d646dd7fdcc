/*
 * Models one page of stores: data wraps a list of rows, each holding a store number and a merchant
 * name. Gson fills itemList from item_list, or from itemList when that key is used instead.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of stores.
 */
public class StoreListBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No default list is set, so itemList stays null when neither key arrives. data is null until
     * it is set.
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

        /**
         * store_no is held as a string, so leading zeros or letters in it are kept as they are.
         */
        public static class ItemListBean {
            private String store_no;
            private String merchant_name;

            public String getStore_no() {
                return store_no;
            }

            public void setStore_no(String store_no) {
                this.store_no = store_no;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }
        }
    }
}
