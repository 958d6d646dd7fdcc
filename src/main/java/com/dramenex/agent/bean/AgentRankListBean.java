package com.dramenex.agent.bean;

import java.util.List;

/**
 * Chain of agents (parents or children), rows shaped like AgentShowBean.DataBean.
 */
public class AgentRankListBean extends BaseResponseBean {
    private List<AgentShowBean.DataBean> data;

    public List<AgentShowBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AgentShowBean.DataBean> data) {
        this.data = data;
    }
}
