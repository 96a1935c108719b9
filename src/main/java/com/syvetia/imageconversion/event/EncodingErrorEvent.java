package com.syvetia.imageconversion.event;

/**
 * An encoding error: the output file could not be written, or the image's pixels not grabbed.
 */
public class EncodingErrorEvent extends java.util.EventObject {
    public EncodingErrorEvent(Object source) {
        super(source);
    }
}
