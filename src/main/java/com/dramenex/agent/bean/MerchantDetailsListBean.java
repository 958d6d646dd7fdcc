/*
 * Maps one page of merchants for one statistics class. data wraps itemList, and each ItemListBean
 * gives the name, agent name, creation time, mobile, merchant id and two int codes. The id field
 * here is merchant_id while MerchantBean calls it id, so rows of the two types are read
 * differently.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of merchants of one statistics class.
 */
public class MerchantDetailsListBean extends BaseResponseBean {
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

        public static class ItemListBean {
            private String name;
            private String agent_name;
            /**
             * Creation time as the server's text; it is not parsed into a date here.
             */
            private String create_time;
            private String mobile;
            /**
             * Merchant id as text; pass it on unchanged as a String.
             */
            private String merchant_id;
            /**
             * merchant_type and channel_type are int codes with the same names as in
             * MerchantDetailsBean.StoreListBean, and both read 0 when missing.
             */
            private int merchant_type;
            private int channel_type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public int getMerchant_type() {
                return merchant_type;
            }

            public void setMerchant_type(int merchant_type) {
                this.merchant_type = merchant_type;
            }

            public int getChannel_type() {
                return channel_type;
            }

            public void setChannel_type(int channel_type) {
                this.channel_type = channel_type;
            }
        }
    }
}
