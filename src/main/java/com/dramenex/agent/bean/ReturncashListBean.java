package com.dramenex.agent.bean;

/**
 * Return-cash order (no field is read yet).
 */
public class ReturncashListBean extends BaseResponseBean {
}
