package com.syvetia.imageconversion;

import java.awt.image.BufferedImage;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Produces the pixels of a PNG stream. The first production reads and closes the stream; that one
 * and every later one are handed on to the decoded image's own producer.
 */
class PNGImageProducer implements ImageProducer {
    private InputStream input;
    private ImageProducer decoded;

    PNGImageProducer(InputStream input) {
        this.input = input;
    }

    /**
     * Null when the stream could not be read as an image.
     */
    private synchronized ImageProducer decoded() {
        if (input != null) {
            try {
                BufferedImage image = ImageIO.read(input);
                if (image != null) {
                    decoded = image.getSource();
                }
            } catch (IOException e) {
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                }
                input = null;
            }
        }
        return decoded;
    }

    public void addConsumer(ImageConsumer ic) {
        startProduction(ic);
    }

    public boolean isConsumer(ImageConsumer ic) {
        return decoded != null && decoded.isConsumer(ic);
    }

    public void removeConsumer(ImageConsumer ic) {
        if (decoded != null) {
            decoded.removeConsumer(ic);
        }
    }

    public void requestTopDownLeftRightResend(ImageConsumer ic) {
    }

    public void startProduction(ImageConsumer ic) {
        if (decoded() == null) {
            ic.imageComplete(ImageConsumer.IMAGEERROR);
        } else {
            decoded.startProduction(ic);
        }
    }
}
