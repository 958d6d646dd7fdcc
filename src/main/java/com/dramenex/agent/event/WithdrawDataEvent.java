/*
 * Wraps one withdraw list item so it can travel as a single object; the constructor sets it, and
 * the getter and setter read or replace it.
 */
package com.dramenex.agent.event;

import com.dramenex.agent.bean.WithdrawListBean;

public class WithdrawDataEvent {

    private WithdrawListBean.DataBean.ItemListBean dataBean;

    public WithdrawDataEvent(WithdrawListBean.DataBean.ItemListBean dataBean) {
        this.dataBean = dataBean;
    }

    public WithdrawListBean.DataBean.ItemListBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(WithdrawListBean.DataBean.ItemListBean dataBean) {
        this.dataBean = dataBean;
    }
}
