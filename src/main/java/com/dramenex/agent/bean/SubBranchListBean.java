package com.dramenex.agent.bean;

/**
 * Sub-branches of a bank (no field is read yet).
 */
public class SubBranchListBean extends BaseResponseBean {
}
