package com.syvetia.imageconversion.event;

/**
 * A decoding error; PNGDecoder declares its events but fires none.
 */
public class DecodingErrorEvent extends java.util.EventObject {
    public DecodingErrorEvent(Object source) {
        super(source);
    }
}
