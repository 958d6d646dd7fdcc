/*
 * Holds the permit OCR reply as two nested data levels under the shared envelope: the outer data
 * wraps an inner data whose three string fields carry the recognised permit values.
 */
package com.dramenex.agent.bean;

/**
 * Account opening permit OCR; the inner keys are the Chinese labels of the permit.
 */
public class AccountOpeningPermitBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A reader reaches a value through getData().getData(); either level stays null when the
         * reply leaves it out, so both must be checked before reading a field.
         */
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {
            /**
             * With no SerializedName, the field names themselves serve as the keys, so renaming
             * 名称, 开户银行 or 账号 stops those values from being read.
             */
            private String 名称;
            private String 开户银行;
            private String 账号;

            public String get名称() {
                return 名称;
            }

            public void set名称(String 名称) {
                this.名称 = 名称;
            }

            public String get开户银行() {
                return 开户银行;
            }

            public void set开户银行(String 开户银行) {
                this.开户银行 = 开户银行;
            }

            public String get账号() {
                return 账号;
            }

            public void set账号(String 账号) {
                this.账号 = 账号;
            }
        }
    }
}
