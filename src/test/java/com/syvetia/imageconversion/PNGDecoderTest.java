/*
 * Checks PNGDecoder against four inputs: a valid PNG, a PNG under a non-.png name, a missing file,
 * and a .png holding text. It compares recorded events, getInfoString and the decoded pixels
 * against the fixture.
 */
package com.syvetia.imageconversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PNGDecoderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void decodesThePixelsOfAPngFile() throws Exception {
        File in = TestSupport.writePng(tmp.newFile("in.png"));
        PNGDecoder decoder = new PNGDecoder();
        List<String> events = new ArrayList<String>();
        // Only a decoding listener is attached here, so the list holds just started and over.
        decoder.addDecodingListener(new TestSupport.Recorder(events, "dec"));
        decoder.setFilename(in.getPath());
        decoder.triggerAction();

        assertEquals(Arrays.asList("dec decodingStarted", "dec decodingOver"), events);
        // After a successful decode the info string is the input path.
        assertEquals(in.getPath(), decoder.getInfoString());
        assertEquals(3, decoder.getImage().getWidth(null));
        assertArrayEquals(TestSupport.PIXELS, TestSupport.pixels(decoder.getImage()));
        // A second production, as PCXEncoder makes after asking for the size, gives them again.
        assertArrayEquals(TestSupport.PIXELS, TestSupport.pixels(decoder.getImage()));
    }

    @Test
    public void ignoresOtherNamesAndReportsAMissingOrInvalidFile() throws Exception {
        PNGDecoder decoder = new PNGDecoder();
        List<String> events = new ArrayList<String>();
        TestSupport.Recorder.on(decoder, events, "dec");
        // With autoAction on, each setFilename below runs a cycle by itself; no triggerAction is
        // called.
        decoder.setAutoAction(true);
        // The file is a valid PNG but named .gif: it is ignored, with no events and an empty info
        // string.
        decoder.setFilename(TestSupport.writePng(tmp.newFile("in.gif")).getPath());
        assertEquals("", decoder.getInfoString());
        assertEquals(0, events.size());

        decoder.setFilename(new File(tmp.getRoot(), "missing.png").getPath());
        assertNull(decoder.getImage());
        assertEquals(Arrays.asList("dec fetchArguments", "dec decodingStarted",
            "dec inputFileError", "dec actionError"), events);

        // The list is cleared so the second failure is compared on its own.
        events.clear();
        File text = tmp.newFile("text.png");
        Files.write(text.toPath(), "not a png".getBytes("US-ASCII"));
        decoder.setFilename(text.getPath());
        assertNull(decoder.getImage());
        assertEquals(Arrays.asList("dec fetchArguments", "dec decodingStarted",
            "dec invalidFileFormat", "dec actionError"), events);
    }
}
