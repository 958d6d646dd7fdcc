/*
 * Carries the result of reading a business licence. data maps to DataBean, whose text fields are
 * all Strings as recognised. Setters let a screen correct them before use.
 */
package com.dramenex.agent.bean;

/**
 * Business licence OCR.
 */
public class LicenseInfoBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * False when recognition failed. It also stays false if the key is missing, and then the
         * text fields may be null.
         */
        private boolean success;
        private String reg_num;
        private String name;
        private String address;
        /**
         * Capital is kept as text, so no numeric format is assumed here; parse it only where its
         * form is known.
         */
        private String capital;
        private String establish_date;
        /**
         * Validity period as one String. It is not split into start and end here, so any splitting
         * is left to the caller.
         */
        private String valid_period;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getReg_num() {
            return reg_num;
        }

        public void setReg_num(String reg_num) {
            this.reg_num = reg_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getEstablish_date() {
            return establish_date;
        }

        public void setEstablish_date(String establish_date) {
            this.establish_date = establish_date;
        }

        public String getValid_period() {
            return valid_period;
        }

        public void setValid_period(String valid_period) {
            this.valid_period = valid_period;
        }
    }
}
