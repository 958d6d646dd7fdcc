/*
 * Wraps one page of devices in data.item_list; each row gives the device id, prefix and number,
 * plus a check flag for local selection.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of devices. check is local selection state, not sent by the server.
 */
public class DeviceUnifyListBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A page without a list leaves itemList null, so callers check before iterating.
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
            private String id;
            /**
             * prefix and no arrive as separate strings; any joining for display is left to the
             * caller.
             */
            private String prefix;
            private String no;
            /**
             * check starts false on every parsed row, so a freshly parsed page has nothing
             * selected; setCheck changes only this object, and rows from a new parse do not carry
             * the selection over.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrefix() {
                return prefix;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
