package com.syvetia.imageconversion.event;

/**
 * Receives the ActionErrorEvent of a bean.
 */
public interface ActionErrorListener extends java.util.EventListener {
    void actionErrorCalled(ActionErrorEvent event);
}
