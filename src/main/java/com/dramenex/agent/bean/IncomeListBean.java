/*
 * Maps one page of the income reply: data holds a list of ItemListBean rows and a TotalBean with
 * the sum for the period. Money fields are Strings holding cents, so a display must convert them;
 * for example, "1250" becomes 12.50 after dividing by 100.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of income records plus the period total (money in cents).
 */
public class IncomeListBean extends BaseResponseBean {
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
         * Null when the reply has no total object.
         */
        private TotalBean total;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public static class ItemListBean {
            private String store_name;
            /**
             * Cents as text; parse it before any arithmetic. For example, "305" is 3.05 after
             * dividing by 100, and a missing key gives null rather than "0".
             */
            private String money;
            private String create_time;
            private String order_no;
            /**
             * Int code sent by the server; a missing key leaves the default 0.
             */
            private int relation_type;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public int getRelation_type() {
                return relation_type;
            }

            public void setRelation_type(int relation_type) {
                this.relation_type = relation_type;
            }
        }

        public static class TotalBean {
            /**
             * Period total in cents, as text. It is sent apart from the rows, so a sum over the
             * rows of one page can differ from it.
             */
            private String money_count;

            public String getMoney_count() {
                return money_count;
            }

            public void setMoney_count(String money_count) {
                this.money_count = money_count;
            }
        }
    }
}
