package com.dramenex.agent.bean;

/**
 * Performance statistics (no field is read yet).
 */
public class StatisticsBean extends BaseResponseBean {
}
