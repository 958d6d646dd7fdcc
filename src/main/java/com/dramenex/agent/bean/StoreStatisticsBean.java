package com.dramenex.agent.bean;

import java.util.List;

/**
 * Store counts per class, one entry per card; type is the key Store/statisticsEach takes.
 */
public class StoreStatisticsBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private int count;
        private String remark;

        public String getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public String getRemark() {
            return remark;
        }
    }
}
