/*
 * Holds a list of sub-agents. Each entry has an id, a name and a device count, all stored as
 * strings with plain accessors.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Sub-agents with their device counts.
 */
public class TransferAgentNewBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * The count is text, not a number. Sorting or adding counts needs parsing first, and a
         * null or non-numeric value has to be handled by whoever reads it.
         */
        private String total_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }
    }
}
