package com.dramenex.agent.bean;

/**
 * Bank list (no field is read yet).
 */
public class BankListBean extends BaseResponseBean {
}
