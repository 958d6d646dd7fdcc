/*
 * Returns the id the server gave a newly added agent, as a string inside data.
 */
package com.dramenex.agent.bean;

/**
 * Reply of adding an agent.
 */
public class AgentBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * agent_id stays null when the reply omits it, so check code before using it.
         */
        private String agent_id;

        public String getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }
    }
}
