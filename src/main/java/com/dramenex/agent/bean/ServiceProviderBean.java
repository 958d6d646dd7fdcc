/*
 * Models one page of sub-agents: data wraps a list of rows, and each row holds an id, a name, a
 * mobile number and a creation time, all as strings. Gson fills itemList from the key item_list,
 * or from itemList, as its SerializedName annotation declares. The other accessors only read and
 * write fields.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of sub-agents (service providers).
 */
public class ServiceProviderBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No default list is assigned, so itemList stays null when neither key is present. data itself
     * is null until it is set.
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
         * create_time is kept as the raw string from the reply; nothing here parses or formats it.
         */
        public static class ItemListBean {
            /**
             * The id is a string here, unlike the int id in UserInfoBean.
             */
            private String id;
            private String name;
            private String mobile;
            private String create_time;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
