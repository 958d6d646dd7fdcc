/*
 * Lists the product versions open to an agent: data is an array, each entry naming a version by
 * name and channel_type, with its limit and settle_time.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Product versions an agent may sell.
 */
public class AgentProductionBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * channel_type is a string here, while ChannelTypeBean reads the same key as an int, so
         * comparisons across the two need a conversion.
         */
        private String channel_type;
        private String name;
        /**
         * limit and settle_time are kept as text; no parsing happens here.
         */
        private String limit;
        private String settle_time;

        public String getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getSettle_time() {
            return settle_time;
        }

        public void setSettle_time(String settle_time) {
            this.settle_time = settle_time;
        }
    }
}
