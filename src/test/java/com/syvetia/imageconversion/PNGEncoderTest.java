/*
 * Round-trips the fixture pixels, including the half-transparent one, through PNGEncoder and
 * ImageIO. It also checks the events for an output path that cannot be written, and checks that
 * autoAction makes setFilename write the file.
 */
package com.syvetia.imageconversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        // Exact equality, including the 0x80 alpha pixel, shows transparency survives the write.
        assertArrayEquals(TestSupport.PIXELS, TestSupport.pixels(ImageIO.read(out)));
    }

    @Test
    public void reportsAFileThatCannotBeWritten() {
        PNGEncoder encoder = new PNGEncoder();
        List<String> events = new ArrayList<String>();
        TestSupport.Recorder.on(encoder, events, "enc");
        encoder.setImage(TestSupport.image(3, 2, TestSupport.PIXELS));
        // The "missing" directory is never created, so opening the output fails.
        encoder.setFilename(new File(tmp.getRoot(), "missing/out.png").getPath());
        encoder.triggerAction();
        assertEquals(Arrays.asList("enc fetchArguments", "enc encodingStarted",
            "enc outputFileError", "enc actionError"), events);
    }

    @Test
    public void autoActionWritesOnSetFilename() throws Exception {
        File out = new File(tmp.getRoot(), "auto.png");
        PNGEncoder encoder = new PNGEncoder();
        encoder.setImage(TestSupport.image(3, 2, TestSupport.PIXELS));
        // The image is set before autoAction and the filename. No fetch listener supplies it, and
        // the cycle runs inside setFilename.
        encoder.setAutoAction(true);
        encoder.setFilename(out.getPath());
        assertArrayEquals(TestSupport.PIXELS, TestSupport.pixels(ImageIO.read(out)));
    }
}
