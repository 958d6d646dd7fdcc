/*
 * Describes one agent inside data: name, mobile and four integer flags for the withdraw, login,
 * income and invite limits. AgentRankListBean reuses this DataBean for each row of an agent chain,
 * so a field change here alters both replies.
 */
package com.dramenex.agent.bean;

/**
 * One agent with its limit flags (1 = limited).
 */
public class AgentShowBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String mobile;
        /**
         * Each flag is 1 when limited; an absent key leaves the int at 0, so a missing flag reads
         * as not limited. For example {"login_limit":1} gives login_limit 1 and the other three 0.
         */
        private int withdraw_limit;
        private int login_limit;
        private int income_limit;
        private int invite_limit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getWithdraw_limit() {
            return withdraw_limit;
        }

        public void setWithdraw_limit(int withdraw_limit) {
            this.withdraw_limit = withdraw_limit;
        }

        public int getLogin_limit() {
            return login_limit;
        }

        public void setLogin_limit(int login_limit) {
            this.login_limit = login_limit;
        }

        public int getIncome_limit() {
            return income_limit;
        }

        public void setIncome_limit(int income_limit) {
            this.income_limit = income_limit;
        }

        public int getInvite_limit() {
            return invite_limit;
        }

        public void setInvite_limit(int invite_limit) {
            this.invite_limit = invite_limit;
        }
    }
}
