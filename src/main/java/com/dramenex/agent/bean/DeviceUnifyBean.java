package com.dramenex.agent.bean;

/**
 * Device counts per type (no field is read yet).
 */
public class DeviceUnifyBean extends BaseResponseBean {
}
