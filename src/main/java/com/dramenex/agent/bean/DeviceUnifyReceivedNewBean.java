package com.dramenex.agent.bean;

/**
 * One agent's devices of one type, counted by status (same counts as DeviceUnifyReceivedBean).
 */
public class DeviceUnifyReceivedNewBean extends BaseResponseBean {
    private DeviceUnifyReceivedBean.DataBean data;

    public DeviceUnifyReceivedBean.DataBean getData() {
        return data;
    }
}
