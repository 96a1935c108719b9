package com.syvetia.imageconversion;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Writes an AWT Image as a PNG file with alpha, for PNGEncoder.
 */
class PNGSupport {

    /**
     * An IOException is printed and gives false; anything else, such as a null image, is thrown.
     */
    boolean writePNG(Image image, String filename) {
        try {
            // With width and height -1 the grabber waits for an image that is still loading and
            // returns its pixels as 0xAARRGGBB.
            PixelGrabber pg = new PixelGrabber(image, 0, 0, -1, -1, true);
            pg.grabPixels();
            int cols = pg.getWidth();
            int rows = pg.getHeight();
            BufferedImage argb = new BufferedImage(cols, rows, BufferedImage.TYPE_INT_ARGB);
            argb.setRGB(0, 0, cols, rows, (int[]) pg.getPixels(), 0, cols);
            ImageIO.write(argb, "png", new File(filename));
        } catch (IOException e) {
            System.out.println("PNGSupport error: " + e);
            return false;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
