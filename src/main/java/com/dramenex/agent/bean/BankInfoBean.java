/*
 * Lists banks as bankName and bankCode pairs in a data array.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Banks with their codes (camelCase keys).
 */
public class BankInfoBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These keys are camelCase, unlike the snake_case bank_name and bank_type of BankListBean,
         * so the two beans cannot stand in for one another.
         */
        private String bankName;
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
    }
}
