/*
 * Returns the agent's channel type as an int inside data.
 */
package com.dramenex.agent.bean;

/**
 * Channel type of the agent.
 */
public class ChannelTypeBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An absent key leaves 0, and the same key is a string in AgentProductionBean and the
         * business beans.
         */
        private int channel_type;

        public int getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(int channel_type) {
            this.channel_type = channel_type;
        }
    }
}
