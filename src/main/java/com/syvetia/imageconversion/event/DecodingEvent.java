package com.syvetia.imageconversion.event;

/**
 * Fired by PNGDecoder when it starts and when it finishes reading a file.
 */
public class DecodingEvent extends java.util.EventObject {
    public DecodingEvent(Object source) {
        super(source);
    }
}
