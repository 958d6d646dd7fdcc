/*
 * Carries the result of reading an ID card. The reply's data object maps to DataBean, whose fields
 * hold the card text as Strings. Setters let the values be edited after parsing.
 */
package com.dramenex.agent.bean;

/**
 * ID card OCR; end_date may be "长期" (long-term).
 */
public class IdCardBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * False when recognition failed. It also stays false when the key is absent, and then the
         * text fields may be null.
         */
        private boolean success;
        private String num;
        private String name;
        private String sex;
        private String start_date;
        /**
         * Kept as a String so that a word such as 长期 in place of a date still parses; a date type
         * would need that case handled first.
         */
        private String end_date;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }
}
