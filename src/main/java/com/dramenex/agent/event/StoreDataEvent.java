/*
 * Wraps one store details data object so it can travel as a single value; the constructor sets it,
 * and the setter can replace it.
 */
package com.dramenex.agent.event;

import com.dramenex.agent.bean.StoreDeatilsBean;

public class StoreDataEvent {

    private StoreDeatilsBean.DataBean dataBean;

    public StoreDataEvent(StoreDeatilsBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public StoreDeatilsBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(StoreDeatilsBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
