/*
 * Callbacks for encoding failures by kind; the tests expect outputFileError when the output
 * directory does not exist.
 */
package com.syvetia.imageconversion.event;

/**
 * Receives the EncodingErrorEvent of a bean.
 */
public interface EncodingErrorListener extends java.util.EventListener {
    void encodingErrorCalled(EncodingErrorEvent event);
    void imageLoadError(EncodingErrorEvent event);
    void invalidFilename(EncodingErrorEvent event);
    void outputFileError(EncodingErrorEvent event);
}
