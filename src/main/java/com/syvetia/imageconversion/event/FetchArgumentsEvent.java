package com.syvetia.imageconversion.event;

/**
 * Fired at the start of an action cycle, so that a connected bean can hand in the arguments.
 */
public class FetchArgumentsEvent extends java.util.EventObject {
    public FetchArgumentsEvent(Object source) {
        super(source);
    }
}
