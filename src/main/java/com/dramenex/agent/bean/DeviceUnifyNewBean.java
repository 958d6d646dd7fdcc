package com.dramenex.agent.bean;

/**
 * Device statistics of sub-agents (no field is read yet).
 */
public class DeviceUnifyNewBean extends BaseResponseBean {
}
