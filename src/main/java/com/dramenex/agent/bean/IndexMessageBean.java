/*
 * Maps the message list reply. data holds itemList, with one ItemListBean per message carrying its
 * number, title, content, creation time and an is_new flag. Gson sets the other fields by their
 * exact names, so renaming any of them needs a SerializedName to keep the server key.
 */
package com.dramenex.agent.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Message centre page.
 */
public class IndexMessageBean extends BaseResponseBean {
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
         * Returns null, not an empty list, when the reply has no list key; check it before
         * iterating.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean {
            /**
             * Message number as text. Keeping it a String means no digits are reformatted, as a
             * numeric type would do to leading zeros.
             */
            private String message_no;
            private String title;
            private String content;
            private String create_time;
            /**
             * Int flag. It stays 0 when the key is absent, so a missing flag reads the same as a
             * sent 0.
             */
            private int is_new;

            public String getMessage_no() {
                return message_no;
            }

            public void setMessage_no(String message_no) {
                this.message_no = message_no;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }
        }
    }
}
