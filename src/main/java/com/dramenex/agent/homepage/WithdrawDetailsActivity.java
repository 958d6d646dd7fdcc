/*
 * Shows the one withdrawal row that the list posted as a sticky WithdrawDataEvent. onCreate reads
 * that event and, if present, fills the status, amount, time and agent fields. statusText turns
 * the numeric status into its label.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.bean.WithdrawListBean;
import com.dramenex.agent.event.WithdrawDataEvent;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.widget.AppTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * 提现详情：显示提现记录列表中点击的那一条（WithdrawListAdapter 以粘性事件传入）
 */
public class WithdrawDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("提现详情");
        // The row is posted sticky just before this screen starts; without it the page stays blank.
        WithdrawDataEvent event = EventBus.getDefault().getStickyEvent(WithdrawDataEvent.class);
        if (event == null || event.getDataBean() == null) {
            return;
        }
        // Each field is parsed from the row. Money "1050" shows as 10.50, and create_time is
        // multiplied by 1000 to give Date its milliseconds.
        WithdrawListBean.DataBean.ItemListBean bean = event.getDataBean();
        ((TextView) findViewById(R.id.tv_status)).setText(statusText(bean.getStatus()));
        // money holds cents, create_time seconds, as in the list.
        ((TextView) findViewById(R.id.tv_money)).setText(
                NumberFormatUtils.formatTwoDecimal(Double.parseDouble(bean.getMoney()) / 100));
        ((TextView) findViewById(R.id.tv_time)).setText(
                DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        ((TextView) findViewById(R.id.tv_agent)).setText(bean.getAgent_name());
    }

    /**
     * The labels of WithdrawListAdapter.
     */
    private String statusText(int status) {
        // Codes 0 to 4 have their own label; 9 and any other value show the success label.
        switch (status) {
            case 0:
                return "服务商已申请";
            case 1:
                return "财务已初审";
            case 2:
                return "财务转账中";
            case 3:
                return "服务商已撤销";
            case 4:
                return "财务已拒绝";
            default:
                return "成功";
        }
    }
}
