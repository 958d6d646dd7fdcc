package com.dramenex.agent.bean;

/**
 * Online (Huabei) rate of a store (no field is read yet).
 */
public class StoreHuaBeiRateBean extends BaseResponseBean {
}
