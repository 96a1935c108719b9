package com.syvetia.imageconversion.event;

/**
 * An encoding error; the encoders declare its events but fire none.
 */
public class EncodingErrorEvent extends java.util.EventObject {
    public EncodingErrorEvent(Object source) {
        super(source);
    }
}
