/*
 * Carries three store counts (high-quality, new and silent) inside a single data object. Each
 * count is a string, so a caller that needs a number has to parse it, and each one is null until
 * it is set.
 */
package com.dramenex.agent.bean;

/**
 * Store counts by activity class.
 */
public class StoreActiveBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three counts are independent fields. Nothing here checks that they are numeric or that
     * they add up to any total.
     */
    public static class DataBean {
        private String high_quality_store_count;
        private String new_store_count;
        private String silence_store_count;

        public String getHigh_quality_store_count() {
            return high_quality_store_count;
        }

        public void setHigh_quality_store_count(String high_quality_store_count) {
            this.high_quality_store_count = high_quality_store_count;
        }

        public String getNew_store_count() {
            return new_store_count;
        }

        public void setNew_store_count(String new_store_count) {
            this.new_store_count = new_store_count;
        }

        public String getSilence_store_count() {
            return silence_store_count;
        }

        public void setSilence_store_count(String silence_store_count) {
            this.silence_store_count = silence_store_count;
        }
    }
}
