/*
 * Contract for fetching agent report statistics, overall or per cycle type and parameter,
 * delivered through a callback.
 */
package com.dramenex.agent.performance.model;

import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.StatisticsBean;

public interface IPerformanceModel {
    void requestStatistics(DataCallBack<StatisticsBean> dataCallBack);
    void requestLineStatistics(String cycleType,String param,DataCallBack<StatisticsBean> dataCallBack);
}
