/*
 * Shared fixtures for the tests. It builds ARGB BufferedImages from pixel arrays and writes the
 * fixed 3×2 PIXELS image as a PNG file. It grabs int pixels back from any AWT Image for
 * comparison. Recorder hears every event type the beans fire and appends "name event" strings to
 * one list shared by several beans, so a test can assert the exact order across a whole chain.
 */
package com.syvetia.imageconversion;

import com.syvetia.imageconversion.event.ActionErrorEvent;
import com.syvetia.imageconversion.event.ActionErrorListener;
import com.syvetia.imageconversion.event.DecodingErrorEvent;
import com.syvetia.imageconversion.event.DecodingErrorListener;
import com.syvetia.imageconversion.event.DecodingEvent;
import com.syvetia.imageconversion.event.DecodingListener;
import com.syvetia.imageconversion.event.EncodingErrorEvent;
import com.syvetia.imageconversion.event.EncodingErrorListener;
import com.syvetia.imageconversion.event.EncodingEvent;
import com.syvetia.imageconversion.event.EncodingListener;
import com.syvetia.imageconversion.event.FetchArgumentsEvent;
import com.syvetia.imageconversion.event.FetchArgumentsListener;
import com.syvetia.imageconversion.event.TriggerNextActionEvent;
import com.syvetia.imageconversion.event.TriggerNextActionListener;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Images, pixels and an event recorder shared by the tests.
 */
class TestSupport {
    /** Three by two, several colours, one of them half transparent. */
    static final int[] PIXELS = {
        0xFFFF0000, 0xFF00FF00, 0x800000FF,
        0xFFFFFFFF, 0xFF000000, 0xFFC81E64,
    };

    static BufferedImage image(int cols, int rows, int[] argb) {
        BufferedImage image = new BufferedImage(cols, rows, BufferedImage.TYPE_INT_ARGB);
        // argb is read row by row with a scan size of cols, so it needs at least cols*rows
        // entries, or setRGB throws ArrayIndexOutOfBoundsException.
        image.setRGB(0, 0, cols, rows, argb, 0, cols);
        return image;
    }

    static File writePng(File file) throws Exception {
        // The file always gets the 3×2 PIXELS image whatever its name; returning it lets callers
        // chain getPath().
        ImageIO.write(image(3, 2, PIXELS), "png", file);
        return file;
    }

    static int[] pixels(Image image) throws InterruptedException {
        // Width and height of -1 grab the whole image once its size is known. true forces the
        // default ARGB model, so getPixels returns an int[] of 0xAARRGGBB values.
        PixelGrabber pg = new PixelGrabber(image, 0, 0, -1, -1, true);
        // grabPixels returns false when the grab errs or is aborted. That case becomes an
        // AssertionError instead of a cast on bad data.
        if (!pg.grabPixels()) {
            throw new AssertionError("no pixels");
        }
        return (int[]) pg.getPixels();
    }

    /** Adds "name event" for every event it hears. */
    static class Recorder implements ActionErrorListener, DecodingListener, EncodingListener,
        FetchArgumentsListener, TriggerNextActionListener, DecodingErrorListener,
        EncodingErrorListener {
        final List<String> events;
        final String name;

        Recorder(List<String> events, String name) {
            this.events = events;
            this.name = name;
        }

        /**
         * Each instanceof check stands alone, so the matching listener types are attached for each
         * concrete bean. This also works for anonymous subclasses such as the PNGEncoder in
         * FunctionBeanTest.
         */
        static Recorder on(FunctionBean bean, List<String> events, String name) {
            Recorder r = new Recorder(events, name);
            bean.addActionErrorListener(r);
            bean.addFetchArgumentsListener(r);
            bean.addTriggerNextActionListener(r);
            if (bean instanceof PNGDecoder) ((PNGDecoder) bean).addDecodingListener(r);
            if (bean instanceof PNGDecoder) ((PNGDecoder) bean).addDecodingErrorListener(r);
            if (bean instanceof PNGEncoder) ((PNGEncoder) bean).addEncodingListener(r);
            if (bean instanceof PNGEncoder) ((PNGEncoder) bean).addEncodingErrorListener(r);
            if (bean instanceof PCXEncoder) ((PCXEncoder) bean).addEncodingListener(r);
            if (bean instanceof PCXEncoder) ((PCXEncoder) bean).addEncodingErrorListener(r);
            return r;
        }

        /**
         * The shared list keeps the global order, and the name prefix tells which bean fired.
         */
        void add(String event) { events.add(name + " " + event); }
        public void actionErrorCalled(ActionErrorEvent e) { add("actionError"); }
        public void decodingCalled(DecodingEvent e) { add("decodingCalled"); }
        public void decodingStarted(DecodingEvent e) { add("decodingStarted"); }
        public void decodingOver(DecodingEvent e) { add("decodingOver"); }
        public void encodingStarted(EncodingEvent e) { add("encodingStarted"); }
        public void encodingOver(EncodingEvent e) { add("encodingOver"); }
        public void fetchArgumentscalled(FetchArgumentsEvent e) { add("fetchArguments"); }
        public void triggerNextActioncalled(TriggerNextActionEvent e) { add("triggerNextAction"); }
        public void decodingErrorCalled(DecodingErrorEvent e) { add("decodingErrorCalled"); }
        public void inputFileError(DecodingErrorEvent e) { add("inputFileError"); }
        public void invalidFileFormat(DecodingErrorEvent e) { add("invalidFileFormat"); }
        public void invalidFilename(DecodingErrorEvent e) { add("invalidFilename"); }
        public void encodingErrorCalled(EncodingErrorEvent e) { add("encodingErrorCalled"); }
        public void imageLoadError(EncodingErrorEvent e) { add("imageLoadError"); }
        /**
         * invalidFilename is overloaded for both error event types, and Java picks one by
         * parameter type. Both record the same text, so the list does not show which kind
         * occurred.
         */
        public void invalidFilename(EncodingErrorEvent e) { add("invalidFilename"); }
        public void outputFileError(EncodingErrorEvent e) { add("outputFileError"); }
    }
}
