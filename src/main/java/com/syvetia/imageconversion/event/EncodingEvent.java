package com.syvetia.imageconversion.event;

/**
 * Fired by an encoder when it starts and when it finishes writing a file.
 */
public class EncodingEvent extends java.util.EventObject {
    public EncodingEvent(Object source) {
        super(source);
    }
}
