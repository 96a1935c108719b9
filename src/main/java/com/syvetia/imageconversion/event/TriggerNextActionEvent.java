package com.syvetia.imageconversion.event;

/**
 * Fired at the end of a successful action cycle, so that the next bean of a chain can run.
 */
public class TriggerNextActionEvent extends java.util.EventObject {
    public TriggerNextActionEvent(Object source) {
        super(source);
    }
}
