/*
 * Maps one page of industries: data wraps itemList, and each ItemListBean is an id and a name,
 * both Strings.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of industries.
 */
public class IndustryListBean extends BaseResponseBean {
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
         * Returns null, not an empty list, when the reply has no list key.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean {
            /**
             * Id kept as text as the server sends it; compare ids with equals, not ==.
             */
            private String id;
            private String name;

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
        }
    }
}
