/*
 * Maps a reply whose data is a JSON array of MCC entries, each a code and its text. An empty array
 * gives an empty list, and a missing key gives null.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Industry list of the KaiDianBao channel.
 */
public class KDBAllIndustryListBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The key here is mcc_code, while MerchantIndustryNumberBean names its code mcc_cd, so the
         * two entry types are not interchangeable.
         */
        private String mcc_code;
        private String mcc_text;

        public String getMcc_code() {
            return mcc_code;
        }

        public void setMcc_code(String mcc_code) {
            this.mcc_code = mcc_code;
        }

        public String getMcc_text() {
            return mcc_text;
        }

        public void setMcc_text(String mcc_text) {
            this.mcc_text = mcc_text;
        }
    }
}
