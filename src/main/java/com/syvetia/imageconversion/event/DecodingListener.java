package com.syvetia.imageconversion.event;

/**
 * Receives the DecodingEvent of a bean.
 */
public interface DecodingListener extends java.util.EventListener {
    void decodingCalled(DecodingEvent event);
    void decodingStarted(DecodingEvent event);
    void decodingOver(DecodingEvent event);
}
