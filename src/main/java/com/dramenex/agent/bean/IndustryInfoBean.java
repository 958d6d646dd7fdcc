package com.dramenex.agent.bean;

/**
 * Industry table (no field is read yet).
 */
public class IndustryInfoBean extends BaseResponseBean {
}
