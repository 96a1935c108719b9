package com.syvetia.imageconversion.event;

/**
 * Receives the TriggerNextActionEvent of a bean.
 */
public interface TriggerNextActionListener extends java.util.EventListener {
    void triggerNextActioncalled(TriggerNextActionEvent event);
}
