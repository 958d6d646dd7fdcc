package com.dramenex.agent.bean;

/**
 * WeChat merchant id of a store (no field is read yet).
 */
public class GetWxMercIdBean extends BaseResponseBean {
}
