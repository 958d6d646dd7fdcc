/*
 * Wraps one income list item so it can travel as a single object; the constructor sets it, and the
 * getter and setter read or replace it.
 */
package com.dramenex.agent.event;

import com.dramenex.agent.bean.IncomeListBean;

public class IncomeDataEvent {

    private IncomeListBean.DataBean.ItemListBean dataBean;

    public IncomeDataEvent(IncomeListBean.DataBean.ItemListBean dataBean) {
        this.dataBean = dataBean;
    }

    public IncomeListBean.DataBean.ItemListBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(IncomeListBean.DataBean.ItemListBean dataBean) {
        this.dataBean = dataBean;
    }
}
