package com.dramenex.agent.event;

/**
 * Asks the store form to move to the given page (step index of its ViewPager).
 */
public class StoreNextEvent {

    private int nextStep;

    public StoreNextEvent(int nextStep) {
        this.nextStep = nextStep;
    }

    public int getNextStep() {
        return nextStep;
    }
}
