/*
 * Wraps one flag, data.is_new, read to choose the income screen. When the key is missing it stays
 * 0, which is not the value 1 that selects the new screen.
 */
package com.dramenex.agent.bean;

/**
 * Whether the new income screen is used (is_new 1).
 */
public class IncomeNewBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int is_new;

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }
    }
}
