package com.dramenex.agent.bean;

/**
 * Device statistics by use (no field is read yet).
 */
public class DeviceUnifyReceivedNewBean extends BaseResponseBean {
}
