package com.dramenex.agent.bean;

/**
 * Agents a device can be transferred to (no field is read yet).
 */
public class TransferAgentBean extends BaseResponseBean {
}
