/*
 * Returns region or bank entries as area_name and code pairs in a data array, one shape for every
 * level the address pickers show.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Regions or banks shown by the address pickers.
 */
public class BankDeposiAddressListBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike AreaListBean, the display key here is area_name, not name.
         */
        private String area_name;
        private String code;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
