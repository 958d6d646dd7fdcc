/*
 * Maps a reply whose data is a JSON array of MCC entries, each a code in mcc_cd with its text; a
 * missing data key gives null. The nested type is named Data, and its code key differs from
 * mcc_code in KDBAllIndustryListBean.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * MCC list.
 */
public class MerchantIndustryNumberBean extends BaseResponseBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String mcc_cd;
        private String mcc_text;

        public String getMcc_cd() {
            return mcc_cd;
        }

        public void setMcc_cd(String mcc_cd) {
            this.mcc_cd = mcc_cd;
        }

        public String getMcc_text() {
            return mcc_text;
        }

        public void setMcc_text(String mcc_text) {
            this.mcc_text = mcc_text;
        }
    }
}
