/*
 * Shows one transaction passed in as a serialized list item: store, amount, pay type, order
 * number, times and remark, each written into its TextView. Without the extra the page keeps its
 * layout defaults.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.bean.QueryOrderListBean;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.widget.AppTitleBar;

import java.util.Date;

/**
 * 交易详情：显示交易查询列表中点击的那一笔（TransQueryListAdapter 以 extra "itemListBean" 传入）
 */
public class TransactionQueryDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_query_details);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("交易详情");
        QueryOrderListBean.DataBean.ItemListBean bean =
                (QueryOrderListBean.DataBean.ItemListBean) getIntent().getSerializableExtra("itemListBean");
        if (bean == null) {
            return;
        }
        // The amount below is parsed with Double.parseDouble, which throws if order_fee is null or
        // not a number string.
        setText(R.id.tv_store_name, bean.getStore_name());
        // order_fee holds cents, shown as in the list: "1234" gives "¥12.34".
        setText(R.id.tv_money, "¥" + NumberFormatUtils.formatTwoDecimal(Double.parseDouble(bean.getOrder_fee()) / 100));
        setText(R.id.tv_pay_type, payType(bean.getPay_category_id()));
        setText(R.id.tv_order_no, bean.getOrder_no());
        setText(R.id.tv_create_time, formatTime(bean.getCreate_time()));
        setText(R.id.tv_pay_time, formatTime(bean.getPay_time()));
        setText(R.id.tv_order_remark, bean.getOrder_remark());
    }

    /**
     * Each id must name a TextView in this layout, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Epoch seconds to a date-time text; an absent time stays empty.
     */
    private String formatTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Seconds times 1000 gives the milliseconds Date expects, so "90" becomes 90000 ms;
        // non-numeric text throws NumberFormatException.
        return DateTimeUtil.format7(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * The pay categories the list tells apart by icon.
     */
    private String payType(int payCategoryId) {
        // Any id other than 1, 2 or 3, including 0, shows "其他".
        switch (payCategoryId) {
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            case 3:
                return "云闪付";
            default:
                return "其他";
        }
    }
}
