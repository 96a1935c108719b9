package com.syvetia.imageconversion;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PNGEncoderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesThePixelsOfAnImage() throws Exception {
        File out = new File(tmp.getRoot(), "out.png");
        PNGEncoder encoder = new PNGEncoder();
        encoder.setImage(TestSupport.image(3, 2, TestSupport.PIXELS));
        encoder.setFilename(out.getPath());
        encoder.triggerAction();
        assertArrayEquals(TestSupport.PIXELS, TestSupport.pixels(ImageIO.read(out)));
    }

    @Test
    public void autoActionWritesOnSetFilename() throws Exception {
        File out = new File(tmp.getRoot(), "auto.png");
        PNGEncoder encoder = new PNGEncoder();
        encoder.setImage(TestSupport.image(3, 2, TestSupport.PIXELS));
        encoder.setAutoAction(true);
        encoder.setFilename(out.getPath());
        assertArrayEquals(TestSupport.PIXELS, TestSupport.pixels(ImageIO.read(out)));
    }
}
