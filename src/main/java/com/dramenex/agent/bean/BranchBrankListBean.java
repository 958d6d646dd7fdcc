package com.dramenex.agent.bean;

/**
 * Branch banks (no field is read yet).
 */
public class BranchBrankListBean extends BaseResponseBean {
}
