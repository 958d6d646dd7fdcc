/*
 * Lists the sub-branches of a bank, each with a name and a union-pay number. Only getters are
 * offered, so the fields are filled from outside these accessors.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Sub-branches of a bank in a city.
 */
public class SubBranchListBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String branch_name;
        /**
         * BankDepositDialog reports this value as branchCode once a branch is picked.
         */
        private String unionpay;

        public String getBranch_name() {
            return branch_name;
        }

        public String getUnionpay() {
            return unionpay;
        }
    }
}
