package com.dramenex.agent.bean;

/**
 * Reply of sending the signing SMS (no field is read yet).
 */
public class MerchantShowBean extends BaseResponseBean {
}
