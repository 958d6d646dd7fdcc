package com.dramenex.agent.bean;

/**
 * Received devices of one type (no field is read yet).
 */
public class DeviceUnifyReceivedBean extends BaseResponseBean {
}
