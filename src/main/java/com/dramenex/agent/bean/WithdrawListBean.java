/*
 * Models one page of withdrawal records. Gson fills the list from item_list or itemList, and each
 * row holds the agent's name, the creation time, the amount and an integer status. The amounts
 * stay strings in cents: to show 12.34 from "1234", a caller divides by 100.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of withdrawals; money in cents.
 */
public class WithdrawListBean extends BaseResponseBean {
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

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * The status is an int, so a missing value reads as 0. This class attaches no meaning to
         * any status value.
         */
        public static class ItemListBean {
            private String agent_name;
            private String create_time;
            /**
             * The amount is kept as cents in text, for example "500" for 5.00. It is not parsed
             * here.
             */
            private String money;
            private int status;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
