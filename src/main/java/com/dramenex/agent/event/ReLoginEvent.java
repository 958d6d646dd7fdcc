/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.dramenex.agent.event;

/**
 *  重新登录
 */
public class ReLoginEvent {
    public ReLoginEvent() {
    }
}
