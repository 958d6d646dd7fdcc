/*
 * Holds the list of rate rules from one server reply. Each rule pairs an integer rule type with a
 * rate kept as text, and the accessors only read and write the fields.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * Share-money rate rules of an agent.
 */
public class RateNewBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int rule_type;
        /**
         * The rate stays a string, so it has to be parsed before any arithmetic. Nothing here
         * checks that it is numeric.
         */
        private String rate;

        public int getRule_type() {
            return rule_type;
        }

        public void setRule_type(int rule_type) {
            this.rule_type = rule_type;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
