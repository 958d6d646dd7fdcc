/*
 * Maps a reply whose data is a JSON array of rows. There are only getters, so rows are filled by
 * parsing. The class serves both the industry and the sub-industry list, and any key a reply
 * leaves out stays null in its rows.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Industry table: the industries, or the sub-industries of one industry.
 */
public class IndustryInfoBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String total_code;
        private String industry_name;
        private String part_code;
        private String sub_industry_name;

        public String getTotal_code() {
            return total_code;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getPart_code() {
            return part_code;
        }

        public String getSub_industry_name() {
            return sub_industry_name;
        }
    }
}
