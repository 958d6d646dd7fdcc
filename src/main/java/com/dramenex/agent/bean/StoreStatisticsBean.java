package com.dramenex.agent.bean;

/**
 * Store counts per class (no field is read yet).
 */
public class StoreStatisticsBean extends BaseResponseBean {
}
