package com.syvetia.imageconversion.event;

/**
 * A decoding error: the input file could not be opened or read as a PNG.
 */
public class DecodingErrorEvent extends java.util.EventObject {
    public DecodingErrorEvent(Object source) {
        super(source);
    }
}
