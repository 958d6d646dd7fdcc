/*
 * Returns an array in data whose rows each carry a name and a code for three area levels of the YP
 * channel.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Area levels of the YP channel: s_ province, c_ city, q_ district.
 */
public class AreaInfoBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each prefix pairs a name with a code: s_name goes with s_code, c_name with c_code,
         * q_name with q_code; a new level should keep the same pattern so name and code stay
         * matched.
         */
        private String s_name;
        private String s_code;
        private String c_name;
        private String c_code;
        /**
         * A key absent from a row leaves its field null, so a row with only some levels filled has
         * null for the others.
         */
        private String q_name;
        private String q_code;

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getS_code() {
            return s_code;
        }

        public void setS_code(String s_code) {
            this.s_code = s_code;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_code() {
            return c_code;
        }

        public void setC_code(String c_code) {
            this.c_code = c_code;
        }

        public String getQ_name() {
            return q_name;
        }

        public void setQ_name(String q_name) {
            this.q_name = q_name;
        }

        public String getQ_code() {
            return q_code;
        }

        public void setQ_code(String q_code) {
            this.q_code = q_code;
        }
    }
}
