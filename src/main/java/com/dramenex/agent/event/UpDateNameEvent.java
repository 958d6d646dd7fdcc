/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.dramenex.agent.event;

/**
 * 修改名称
 */
public class UpDateNameEvent {
    public UpDateNameEvent() {
    }
}
