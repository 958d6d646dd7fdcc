/*
 * Returns plain code and name pairs in a data array; the same shape serves provinces, cities,
 * areas and banks, so the reply alone does not say which level it holds.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Province, city, area or bank names.
 */
public class AreaListBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
