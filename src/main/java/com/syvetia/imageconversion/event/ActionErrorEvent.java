package com.syvetia.imageconversion.event;

/**
 * Fired by FunctionBean.triggerAction when preCondition or computeFunction reports an error.
 */
public class ActionErrorEvent extends java.util.EventObject {
    public ActionErrorEvent(Object source) {
        super(source);
    }
}
