package com.dramenex.agent.bean;

/**
 * Bank branch code (no field is read yet).
 */
public class BankGetBankBean extends BaseResponseBean {
}
