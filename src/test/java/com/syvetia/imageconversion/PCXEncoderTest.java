/*
 * Writes tiny images with PCXEncoder in each mode and checks the file byte by byte. The checks
 * cover the header fields, run-length coded scan lines, the 12 marker with its 768-byte palette,
 * and the events for a path that cannot be written.
 */
package com.syvetia.imageconversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PCXEncoderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private int[] write(int mode, int cols, int rows, int[] argb) throws Exception {
        // Putting the mode in the file name keeps the several writes in one test apart.
        File out = new File(tmp.getRoot(), "out" + mode + ".pcx");
        PCXEncoder encoder = new PCXEncoder();
        encoder.setImage(TestSupport.image(cols, rows, argb));
        encoder.setFilename(out.getPath());
        encoder.setMode(mode);
        encoder.triggerAction();
        byte[] bytes = Files.readAllBytes(out.toPath());
        int[] unsigned = new int[bytes.length];
        // Masking with 255 turns Java's signed bytes into 0..255, so values such as 193 compare
        // directly.
        for (int i = 0; i < bytes.length; i++) unsigned[i] = bytes[i] & 255;
        return unsigned;
    }

    /** Expands count bytes (192 | n) followed by a value; returns count values from offset. */
    private static int[] unpack(int[] file, int offset, int count, int[] end) {
        // A byte with both top bits set carries a run count in its low six bits, so a run holds at
        // most 63. For example, 194, 0 expands to two zeros and 193, 200 to a single 200. end[0]
        // receives the index after the last byte read.
        int[] out = new int[count];
        int n = 0, i = offset;
        while (n < count) {
            int b = file[i++], runs = 1;
            if ((b & 192) == 192) {
                runs = b & 63;
                b = file[i++];
            }
            while (runs-- > 0) out[n++] = b;
        }
        end[0] = i;
        return out;
    }

    @Test
    public void mode2WritesTheHeaderAndRgbPlanes() throws Exception {
        int[] f = write(2, 3, 2, TestSupport.PIXELS);
        // The standard PCX fields here are: manufacturer 10, version 5, encoding 1, and 8 bits per
        // pixel. Then come the little-endian window 0, 0, 2, 1, which is cols-1 and rows-1, and
        // two 16-bit fields of 96.
        assertArrayEquals(new int[] {10, 5, 1, 8, 0, 0, 0, 0, 2, 0, 1, 0, 96, 0, 96, 0},
            Arrays.copyOf(f, 16));
        // At offset 65 is the plane count (3). At 66-67 are the bytes per line, equal to cols (3).
        // At 68 is palette info 1.
        assertEquals(3, f[65]);
        assertEquals(3, f[66] | f[67] << 8);
        assertEquals(1, f[68]);
        int[] end = new int[1];
        // 18 bytes = 2 rows × 3 planes × 3 bytes. Each row holds its red, green and blue lines in
        // turn, hence row*9 + plane*3 + col. end reaching the file length shows mode 2 writes no
        // palette.
        int[] planes = unpack(f, 128, 18, end);
        assertEquals(f.length, end[0]);
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                int p = TestSupport.PIXELS[row * 3 + col];
                assertEquals((p >> 16) & 255, planes[row * 9 + col]);
                assertEquals((p >> 8) & 255, planes[row * 9 + 3 + col]);
                assertEquals(p & 255, planes[row * 9 + 6 + col]);
            }
        }
    }

    @Test
    public void writesALoneHighValueAs193AndEndsRunsWithEachLine() throws Exception {
        int[] f = write(2, 2, 1, new int[] {0xFFC80000, 0xFF070000});
        // In the red line, 200 is at or above 192, so it needs the count byte 193 even alone,
        // while 7 is written raw. The two zeros of the green line and of the blue line each become
        // 194, 0, because runs stop at every line end.
        assertArrayEquals(new int[] {193, 200, 7, 194, 0, 194, 0},
            Arrays.copyOfRange(f, 128, f.length));
    }

    @Test
    public void reportsAFileThatCannotBeWritten() {
        PCXEncoder encoder = new PCXEncoder();
        List<String> events = new ArrayList<String>();
        TestSupport.Recorder.on(encoder, events, "enc");
        encoder.setImage(TestSupport.image(3, 2, TestSupport.PIXELS));
        encoder.setFilename(new File(tmp.getRoot(), "missing/out.pcx").getPath());
        encoder.triggerAction();
        assertEquals(Arrays.asList("enc fetchArguments", "enc encodingStarted",
            "enc outputFileError", "enc actionError"), events);
    }

    @Test
    public void otherModesWriteWhatTheirCommentSays() throws Exception {
        int[] gray = {0xFF0000C8, 0xFF000005, 0xFF000005, 0xFF000040};
        // Only the blue byte is set in these colours, and the index written equals it. Row 0 gives
        // 193, 200, 5 and row 1 gives 5, 64, because the two 5s sit in different rows. The palette
        // is a gray ramp: entry i is (i, i, i).
        int[] f = write(0, 2, 2, gray);
        assertEquals(1, f[65]);
        assertEquals(2, f[68]);
        assertArrayEquals(new int[] {193, 200, 5, 5, 64, 12}, Arrays.copyOfRange(f, 128, 134));
        assertEquals(134 + 768, f.length);
        for (int i = 0; i < 768; i++) assertEquals(i / 3, f[134 + i]);

        int[] colours = {0xFF000000, 0xFFFF0000, 0xFFFF0000, 0xFF00FF00};
        // Indices are handed out in order of first appearance (black 0, red 1, green 2), and the
        // palette's first entries hold those colours.
        f = write(1, 2, 2, colours);
        assertEquals(1, f[65]);
        assertArrayEquals(new int[] {0, 1, 1, 2, 12}, Arrays.copyOfRange(f, 128, 133));
        assertArrayEquals(new int[] {0, 0, 0, 255, 0, 0, 0, 255, 0, 0, 0, 0},
            Arrays.copyOfRange(f, 133, 145));
        assertEquals(133 + 768, f.length);

        // Past 255 colours, (0, 1, b) takes the nearest entry, (0, 0, b).
        int[] many = new int[300];
        // For k above 255 the value carries into the green byte, so the first 256 colours fill the
        // palette before any (0, 1, b) appears.
        for (int k = 0; k < 300; k++) many[k] = 0xFF000000 | k;
        f = write(1, 300, 1, many);
        int[] end = new int[1];
        // Indices of 192 and above are written as count-value pairs, so the data must be unpacked
        // rather than read raw.
        int[] index = unpack(f, 128, 300, end);
        for (int k = 0; k < 300; k++) assertEquals(k % 256, index[k]);
        assertEquals(12, f[end[0]]);
        assertEquals(end[0] + 1 + 768, f.length);

        f = write(4, 2, 2, colours);
        // In mode 4 the header declares 3 planes. The 12 data bytes (2 rows × 3 planes × 2 bytes)
        // are all 100 whatever the colours, and none of them is run-coded.
        assertEquals(3, f[65]);
        assertEquals(128 + 12, f.length);
        for (int i = 128; i < f.length; i++) assertEquals(100, f[i]);

        f = write(3, 2, 2, colours);
        // Mode 3 writes the 128-byte header and nothing after it.
        assertEquals(128, f.length);
    }
}
