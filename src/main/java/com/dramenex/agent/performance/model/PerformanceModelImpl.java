/*
 * Fetches report statistics from two POST endpoints through the shared RetrofitHelper and hands
 * each successful StatisticsBean to the caller's callback. On failure the callback is not invoked
 * and only the server message is toasted, while a re-login code goes to ResponseObserver's default
 * onReLogin, which posts a ReLoginEvent.
 */
package com.dramenex.agent.performance.model;

import com.dramenex.agent.appconst.MethodType;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.StatisticsBean;
import com.dramenex.agent.retorfit_manager.ResponseObserver;
import com.dramenex.agent.retorfit_manager.RetrofitHelper;
import com.dramenex.agent.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PerformanceModelImpl implements IPerformanceModel {
    @Override
    public void requestStatistics(DataCallBack<StatisticsBean> dataCallBack) {
        RetrofitHelper.getInstance().request(MethodType.POST,
                "index.php/agent/Report/statistics",
                null, new ResponseObserver<StatisticsBean>() {
                    @Override
                    public void onSuccessful(StatisticsBean result, String msg) {
                        dataCallBack.onSuccessful(result);
                    }

                    @Override
                    public void onFailure(StatisticsBean result, String msg,String code) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void requestLineStatistics(String cycleType,String param, DataCallBack<StatisticsBean> dataCallBack) {
        Map<String,Object> map=new HashMap<>();
        // Retrofit's field map rejects null values, so a null cycleType is sent as an empty
        // string; a null param is not replaced, and the request then ends in
        // ResponseObserver.onError's field-map branch.
        map.put("cycleType",cycleType==null?"":cycleType);
        map.put("param",param);
        RetrofitHelper.getInstance().request(MethodType.POST,
                "index.php/agent/Report/getLineStatistics",
                map, new ResponseObserver<StatisticsBean>() {
                    @Override
                    public void onSuccessful(StatisticsBean result, String msg) {
                        dataCallBack.onSuccessful(result);
                    }

                    @Override
                    public void onFailure(StatisticsBean result, String msg,String code) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
