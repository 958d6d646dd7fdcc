/*
 * Gives the bank card OCR result inside data: success tells whether recognition worked and
 * card_num holds the number read.
 */
package com.dramenex.agent.bean;

/**
 * Bank card OCR.
 */
public class BankCardBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * success defaults to false when the key is missing, so check it before taking card_num.
         */
        private boolean success;
        private String card_num;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }
    }
}
