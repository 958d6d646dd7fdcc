/*
 * Lists banks in a data array with getters only; each entry gives bank_name and bank_type as
 * strings.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Bank list.
 */
public class BankListBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bank_name;
        private String bank_type;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_type() {
            return bank_type;
        }
    }
}
