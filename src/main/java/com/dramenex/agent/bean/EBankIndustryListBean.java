package com.dramenex.agent.bean;

/**
 * MCC list of the e-bank channel (no field is read yet).
 */
public class EBankIndustryListBean extends BaseResponseBean {
}
