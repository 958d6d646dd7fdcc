/*
 * Carries a single int, intoType, which the constructor fixes and the setter can change.
 */
package com.dramenex.agent.event;

public class StoreIntoEvent {

    private int intoType;

    public StoreIntoEvent(int intoType) {
        this.intoType = intoType;
    }

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }
}
