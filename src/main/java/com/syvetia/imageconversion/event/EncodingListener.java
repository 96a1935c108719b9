package com.syvetia.imageconversion.event;

/**
 * Receives the EncodingEvent of a bean.
 */
public interface EncodingListener extends java.util.EventListener {
    void encodingStarted(EncodingEvent event);
    void encodingOver(EncodingEvent event);
}
