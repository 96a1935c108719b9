/*
 * Callbacks for decoding failures by kind; the tests expect inputFileError for a missing file and
 * invalidFileFormat for non-PNG bytes.
 */
package com.syvetia.imageconversion.event;

/**
 * Receives the DecodingErrorEvent of a bean.
 */
public interface DecodingErrorListener extends java.util.EventListener {
    void decodingErrorCalled(DecodingErrorEvent event);
    void inputFileError(DecodingErrorEvent event);
    void invalidFileFormat(DecodingErrorEvent event);
    void invalidFilename(DecodingErrorEvent event);
}
