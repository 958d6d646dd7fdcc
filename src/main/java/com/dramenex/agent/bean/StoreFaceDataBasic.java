/*
 * Holds eight basic merchant-onboarding strings, exposing the snake_case fields through camelCase
 * getters and setters that store and return values unchanged. Every field starts as an empty
 * string, so a fresh instance never returns null until a setter is given null.
 */
package com.dramenex.agent.bean;

/**
 * 文件描述：入网资料基础信息
 */
public class StoreFaceDataBasic {
    /**
     * These snake_case names match fields of StoreDeatilsBean.DataBean, but this class does no
     * copying between the two.
     */
    private String merchant_id="";
    private String merchant_name="";
    private String legal_name="";
    private String legal_id_card_no="";
    private String contact_mobile="";
    private String password="";
    private String holder_mobile="";
    private String bank_card_no="";

    public String getMerchantId() {
        return merchant_id;
    }

    public void setMerchantId(String merchantId) {
        this.merchant_id = merchantId;
    }

    public String getMerchantName() {
        return merchant_name;
    }

    public void setMerchantName(String merchantName) {
        this.merchant_name = merchantName;
    }

    public String getLegalName() {
        return legal_name;
    }

    public void setLegalName(String legalName) {
        this.legal_name = legalName;
    }

    public String getLegalIdCardNo() {
        return legal_id_card_no;
    }

    public void setLegalIdCardNo(String legalIdCardNo) {
        this.legal_id_card_no = legalIdCardNo;
    }

    public String getContactMobile() {
        return contact_mobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contact_mobile = contactMobile;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password string exactly as passed, with no transformation or check.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getHolderMobile() {
        return holder_mobile;
    }

    public void setHolderMobile(String holderMobile) {
        this.holder_mobile = holderMobile;
    }

    public String getBankCardNo() {
        return bank_card_no;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bank_card_no = bankCardNo;
    }
}
