/*
 * Maps the reply for one device: data holds a flat DataBean with its type code, number, bound
 * agent and store, activation state, fees and a QR address. Codes and money are Strings while
 * flags and status are ints. A missing int key therefore reads as 0, and a missing String reads as
 * null.
 */
package com.dramenex.agent.bean;

/**
 * One device. type is a String code ("1", "3", ...); fees in cents.
 */
public class MachinesInfoBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Type is text, not an int, so compare it with equals, as in "3".equals(getType()).
         */
        private String type;
        /**
         * prefix and no are separate fields; any combined display number is built by the caller.
         */
        private String prefix;
        private String no;
        private String enable_no;
        /**
         * Fee in cents as text. For example, "200" is 2.00 after dividing by 100; parse it before
         * any arithmetic.
         */
        private String store_order_fee;
        private String bind_agent_name;
        private String bind_store_name;
        /**
         * is_need_enable and is_enable are int flags that read 0 when the key is absent, which
         * cannot be told apart from a sent 0.
         */
        private int is_need_enable;
        private int is_enable;
        /**
         * Int status code; it reads 0 when the key is missing.
         */
        private int status;
        /**
         * activate_fee and returncash_fee are also cents as text. A missing key gives null, not
         * "0", so check before parsing.
         */
        private String activate_fee;
        private String returncash_fee;
        private String used_time;
        /**
         * Address as text, left null when the reply has none; check it before drawing or opening
         * it.
         */
        private String qrurl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getEnable_no() {
            return enable_no;
        }

        public void setEnable_no(String enable_no) {
            this.enable_no = enable_no;
        }

        public String getStore_order_fee() {
            return store_order_fee;
        }

        public void setStore_order_fee(String store_order_fee) {
            this.store_order_fee = store_order_fee;
        }

        public String getBind_agent_name() {
            return bind_agent_name;
        }

        public void setBind_agent_name(String bind_agent_name) {
            this.bind_agent_name = bind_agent_name;
        }

        public String getBind_store_name() {
            return bind_store_name;
        }

        public void setBind_store_name(String bind_store_name) {
            this.bind_store_name = bind_store_name;
        }

        public int getIs_need_enable() {
            return is_need_enable;
        }

        public void setIs_need_enable(int is_need_enable) {
            this.is_need_enable = is_need_enable;
        }

        public int getIs_enable() {
            return is_enable;
        }

        public void setIs_enable(int is_enable) {
            this.is_enable = is_enable;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getActivate_fee() {
            return activate_fee;
        }

        public void setActivate_fee(String activate_fee) {
            this.activate_fee = activate_fee;
        }

        public String getReturncash_fee() {
            return returncash_fee;
        }

        public void setReturncash_fee(String returncash_fee) {
            this.returncash_fee = returncash_fee;
        }

        public String getUsed_time() {
            return used_time;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }

        public String getQrurl() {
            return qrurl;
        }

        public void setQrurl(String qrurl) {
            this.qrurl = qrurl;
        }
    }
}
