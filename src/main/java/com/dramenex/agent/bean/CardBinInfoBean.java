package com.dramenex.agent.bean;

/**
 * Card bin of a bank card (no field is read yet).
 */
public class CardBinInfoBean extends BaseResponseBean {
}
