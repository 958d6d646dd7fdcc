package com.dramenex.agent.bean;

/**
 * Bank cities or branches (no field is read yet).
 */
public class BankGetCityBean extends BaseResponseBean {
}
