/*
 * Maps one page of merchants. data wraps itemList, and each ItemListBean gives the merchant id,
 * name, the agent's name and the merchant's mobile, all as Strings.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of merchants.
 */
public class MerchantBean extends BaseResponseBean {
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
            /**
             * Id as text; compare ids with equals and pass them on as Strings.
             */
            private String id;
            private String name;
            private String agent_name;
            /**
             * Mobile as sent, with no formatting or check here; it is null when the key is absent.
             */
            private String merchant_mobile;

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

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public String getMerchant_mobile() {
                return merchant_mobile;
            }

            public void setMerchant_mobile(String merchant_mobile) {
                this.merchant_mobile = merchant_mobile;
            }
        }
    }
}
