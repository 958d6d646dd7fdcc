/*
 * Fills two RecyclerViews, each driven by its own instance of LineAdapter. The summary list comes
 * from requestStatistics, and the series comes from requestLineStatistics for the current
 * cycleType. requestData fetches both when the view is created and again each time the tab becomes
 * visible. Tapping tv_cycle_date or tv_cycle_month changes cycleType, recolours the two labels and
 * refetches only the series. Each adapter wraps one of the fragment's own lists, so the callbacks
 * refill those lists in place and then notify.
 */
package com.dramenex.agent.performance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.StatisticsBean;
import com.dramenex.agent.homepage.IncomeNewActivity;
import com.dramenex.agent.homepage.TransactionQueryActivity;
import com.dramenex.agent.performance.model.IPerformanceModel;
import com.dramenex.agent.performance.model.PerformanceModelImpl;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 业绩: today / month / all-time figures and a day or month series. A row opens the transactions of
 * its period, its income figure opens the income of that period (extras cycleType and param).
 */
public class PerformanceFragment extends BaseFragment {
    private IPerformanceModel performanceModel;
    /**
     * The adapters hold references to these two lists, so the lists are cleared and refilled,
     * never replaced.
     */
    private final List<StatisticsBean.DataBean> summaryList = new ArrayList<>();
    private final List<StatisticsBean.DataBean> lineList = new ArrayList<>();
    private LineAdapter summaryAdapter;
    private LineAdapter lineAdapter;
    private TextView tvCycleDate, tvCycleMonth, tvNoData;
    /**
     * Either "date" or "month". It starts as "date"; the label colours come from the layout until
     * selectCycle first runs.
     */
    private String cycleType = "date";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance, container, false);
        performanceModel = new PerformanceModelImpl();
        tvCycleDate = view.findViewById(R.id.tv_cycle_date);
        tvCycleMonth = view.findViewById(R.id.tv_cycle_month);
        tvNoData = view.findViewById(R.id.tv_no_data);
        summaryAdapter = new LineAdapter(summaryList);
        lineAdapter = new LineAdapter(lineList);
        RecyclerView rvSummary = view.findViewById(R.id.rv_summary);
        rvSummary.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSummary.setAdapter(summaryAdapter);
        RecyclerView rvLine = view.findViewById(R.id.rv_line);
        rvLine.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLine.setAdapter(lineAdapter);
        tvCycleDate.setOnClickListener(v -> selectCycle("date"));
        tvCycleMonth.setOnClickListener(v -> selectCycle("month"));
        // First load. Later loads come from onHiddenChanged, which fires on show and hide, not on
        // creation.
        requestData();
        return view;
    }

    /** Figures change all day: reload whenever the tab is shown again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestData();
        }
    }

    private void selectCycle(String type) {
        cycleType = type;
        // 0xFF333333 marks the chosen label and 0xFF999999 the other one; both are ARGB ints with
        // full alpha.
        tvCycleDate.setTextColor("date".equals(type) ? 0xFF333333 : 0xFF999999);
        tvCycleMonth.setTextColor("month".equals(type) ? 0xFF333333 : 0xFF999999);
        // Only the series depends on the cycle, so the summary list is left as it is.
        requestLineStatistics();
    }

    private void requestData() {
        performanceModel.requestStatistics(new DataCallBack<StatisticsBean>() {
            @Override
            public void onSuccessful(StatisticsBean data) {
                // Answers that arrive after isDestroy() reports true are dropped, so no view is
                // touched then.
                if (isDestroy()) return;
                summaryList.clear();
                // A null data list leaves the summary empty instead of failing.
                if (data.getData() != null) summaryList.addAll(data.getData());
                summaryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        requestLineStatistics();
    }

    /** The series of the chosen cycle up to today ("2024.05.20") or this month ("2024.05"). */
    private void requestLineStatistics() {
        // DateTimeUtil writes dashes, and the replace below turns them into dots, so the server
        // gets the dotted form.
        String param = "month".equals(cycleType) ? DateTimeUtil.formatMonth(new Date()) : DateTimeUtil.format(new Date());
        // Snapshot of the cycle this request is for. The callback compares it with the current
        // cycleType, so if the user taps month and then date, a late month answer cannot overwrite
        // the date series.
        final String requestedType = cycleType;
        performanceModel.requestLineStatistics(cycleType, param.replace("-", "."), new DataCallBack<StatisticsBean>() {
            @Override
            public void onSuccessful(StatisticsBean data) {
                if (isDestroy()) return;
                if (!requestedType.equals(cycleType)) return;
                lineList.clear();
                if (data.getData() != null) lineList.addAll(data.getData());
                lineAdapter.notifyDataSetChanged();
                // tv_no_data is shown only for an empty series; the summary list has no empty
                // view.
                tvNoData.setVisibility(lineList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * Amounts arrive as strings in cents: "12345" becomes 123.45 before formatting, and empty or
     * null gives "0.00". The text must be numeric or empty, because parseDouble throws
     * NumberFormatException otherwise.
     */
    private static String yuan(String cents) {
        return TextUtils.isEmpty(cents) ? "0.00" : NumberFormatUtils.formatTwoDecimal(Double.parseDouble(cents) / 100);
    }

    /**
     * The extras carry the row's cycle_type and param unchanged, so summary rows and series rows
     * open their period the same way.
     */
    private void openPeriod(Class<?> cls, StatisticsBean.DataBean bean) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("cycleType", bean.getCycle_type());
        intent.putExtra("param", bean.getParam());
        startActivity(intent);
    }

    /**
     * An inner, non-static class, so its click listeners can call openPeriod. It reads its list on
     * every bind, so changes show after notifyDataSetChanged.
     */
    private class LineAdapter extends RecyclerView.Adapter<LineAdapter.ViewHolder> {
        private final List<StatisticsBean.DataBean> beans;

        LineAdapter(List<StatisticsBean.DataBean> beans) {
            this.beans = beans;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            StatisticsBean.DataBean bean = beans.get(position);
            // For an "all" row, param is shown as the start of a span running to today; other rows
            // show param as it is.
            if ("all".equals(bean.getCycle_type())) {
                holder.tvParam.setText("累计（" + bean.getParam() + " 至今）");
            } else {
                holder.tvParam.setText(bean.getParam());
            }
            // A null order count shows as 0, matching the 0.00 that yuan gives for a missing
            // amount.
            holder.tvOrderFee.setText("交易额：" + yuan(bean.getOrder_fee()) + "　笔数：" + (bean.getOrder_count() == null ? "0" : bean.getOrder_count()));
            holder.tvMoney.setText("收益 " + yuan(bean.getMoney()));
            holder.itemView.setOnClickListener(v -> openPeriod(TransactionQueryActivity.class, bean));
            // tvMoney has its own listener, so a tap on it opens the income screen rather than the
            // row's transactions. Both listeners are set again on every bind because view holders
            // are recycled.
            holder.tvMoney.setOnClickListener(v -> openPeriod(IncomeNewActivity.class, bean));
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvParam, tvOrderFee, tvMoney;

            ViewHolder(View view) {
                super(view);
                tvParam = view.findViewById(R.id.tv_param);
                tvOrderFee = view.findViewById(R.id.tv_order_fee);
                tvMoney = view.findViewById(R.id.tv_money);
            }
        }
    }
}
