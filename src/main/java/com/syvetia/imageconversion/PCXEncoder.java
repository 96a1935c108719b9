/*
 * Writes a java.awt.Image to a PCX file named by the filename property, in a layout picked by the
 * mode property. Callers set the image and a filename ending in .pcx. computeFunction then fires
 * encodingStarted, runs write with the current mode, and fires encodingOver only if write
 * succeeded. write grabs every pixel as a packed ARGB int and writes a 128-byte header, then
 * run-length-coded scan lines; modes 0 and 1 also write a 769-byte trailing palette. Encoding and
 * error listeners are kept in Vectors and called in the order they were added.
 */
package com.syvetia.imageconversion;

import com.syvetia.imageconversion.event.ActionErrorEvent;
import com.syvetia.imageconversion.event.EncodingErrorEvent;
import com.syvetia.imageconversion.event.EncodingEvent;

import java.awt.AWTEventMulticaster;
import java.awt.Image;
import java.awt.event.FocusListener;
import java.awt.image.PixelGrabber;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class PCXEncoder extends FunctionBean {
    private String fieldFilename;
    private transient FileInputStream fis;
    private int width, height;
    private transient Image oldResult;

    private final static boolean DEBUG = false;
    private int totalFileLength;
    private int totalDataBytes;

    private static final int DATA_OFFSET = 54;
    private Image fieldInputImage;
    private transient FileOutputStream fos;
    /**
     * Both Vectors stay null until the first add creates them, and each fire method that uses them
     * returns without notifying anyone while they are null.
     */
    protected transient Vector aEncodingListener;
    protected transient Vector aEncodingErrorListener;
    boolean NOTIFY_USER = true;
    private EncodingErrorSupport pes;
    private boolean loadImage = false;
    /**
     * Starts at 2, so write produces the three-plane RGB layout unless setMode picks another
     * value.
     */
    private int fieldMode = 2;
    protected transient FocusListener aFocusListener;

    public PCXEncoder() {
        super();
        fieldFilename = new String();
    }

    /**
     * Unlike the no-argument constructor, this one does not preset an empty filename, so an f
     * without a .pcx ending leaves fieldFilename null.
     */
    public PCXEncoder(String f) {
        setFilename(f);
    }

    /**
     * The same listener can be added twice and is then called twice per event;
     * Vector.removeElement drops only the first copy on each remove call.
     */
    public void addEncodingErrorListener(
        com.syvetia.imageconversion.event.EncodingErrorListener newListener) {
        if (aEncodingErrorListener == null) {
            aEncodingErrorListener = new Vector();
        }
        aEncodingErrorListener.addElement(newListener);
    }

    public void addEncodingListener(
        com.syvetia.imageconversion.event.EncodingListener newListener) {
        if (aEncodingListener == null) {
            aEncodingListener = new Vector();
        }
        aEncodingListener.addElement(newListener);
    }

    /**
     * AWTEventMulticaster chains the listeners: aFocusListener is null with none registered, the
     * listener itself with one, or a chain that forwards each event to all of them.
     */
    public void addFocusListener(FocusListener newListener) {
        aFocusListener = AWTEventMulticaster.add(aFocusListener, newListener);
    }

    /**
     * When write fails, its error event fires instead of encodingOver and an ActionErrorEvent is
     * returned.
     */
    protected ActionErrorEvent computeFunction() {
        // encodingStarted fires before the file is opened, so listeners see it even when write
        // then fails and no encodingOver follows.
        fireEncodingStarted(new EncodingEvent(this));
        if (!write(fieldMode)) {
            return new ActionErrorEvent(this);
        }
        fireEncodingOver(new EncodingEvent(this));
        return null;
    }

    protected void fireActionErrorCalled(
        com.syvetia.imageconversion.event.ActionErrorEvent theEvent) {
        if (aActionErrorListener == null)
           return;
        // The size is read once before the loop, so a listener added during notification is not
        // called for this event; null elements are skipped.
        int len = aActionErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.ActionErrorListener target =
                 (com.syvetia.imageconversion.event.ActionErrorListener) aActionErrorListener.elementAt(i);
            if (target != null)
                target.actionErrorCalled(theEvent);
        }
    }

    protected void fireEncodingErrorCalled(
        com.syvetia.imageconversion.event.EncodingErrorEvent encodingErrorEvent) {
        if (aEncodingErrorListener == null)
           return;
        int len = aEncodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.EncodingErrorListener target =
                 (com.syvetia.imageconversion.event.EncodingErrorListener)
                 aEncodingErrorListener.elementAt(i);
            if (target != null)
                target.encodingErrorCalled(encodingErrorEvent);
        }
    }

    protected void fireEncodingOver(
        com.syvetia.imageconversion.event.EncodingEvent encodingOverEvent) {
        if (aEncodingListener == null)
           return;
        int len = aEncodingListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.EncodingListener target =
                 (com.syvetia.imageconversion.event.EncodingListener)
                 aEncodingListener.elementAt(i);
            if (target != null)
                target.encodingOver(encodingOverEvent);
        }
    }

    protected void fireEncodingStarted(
        com.syvetia.imageconversion.event.EncodingEvent encodingStartedEvent) {
        if (aEncodingListener == null)
           return;
        int len = aEncodingListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.EncodingListener target =
                 (com.syvetia.imageconversion.event.EncodingListener)
                 aEncodingListener.elementAt(i);
            if (target != null)
                target.encodingStarted(encodingStartedEvent);
        }
    }

    protected void fireFetchArgumentscalled(
        com.syvetia.imageconversion.event.FetchArgumentsEvent theEvent) {
        if (aFetchArgumentsListener == null)
           return;
        int len = aFetchArgumentsListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.FetchArgumentsListener target =
                 (com.syvetia.imageconversion.event.FetchArgumentsListener)
                 aFetchArgumentsListener.elementAt(i);
            if (target != null)
                target.fetchArgumentscalled(theEvent);
        }
    }

    /**
     * The multicaster forwards the event to every focus listener in the chain.
     */
    protected void fireFocusGained(java.awt.event.FocusEvent focusEvent) {
        if (aFocusListener == null)
           return;
        aFocusListener.focusGained(focusEvent);
    }

    protected void fireFocusLost(java.awt.event.FocusEvent focusEvent) {
        if (aFocusListener == null)
           return;
        aFocusListener.focusLost(focusEvent);
    }

    /**
     * imageLoadError, invalidFilename and outputFileError use the same error-listener Vector as
     * encodingErrorCalled; only the listener method called differs.
     */
    protected void fireImageLoadError(
        com.syvetia.imageconversion.event.EncodingErrorEvent imageLoadErrorEvent) {
        if (aEncodingErrorListener == null)
           return;
        int len = aEncodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.EncodingErrorListener target =
                 (com.syvetia.imageconversion.event.EncodingErrorListener)
                 aEncodingErrorListener.elementAt(i);
            if (target != null)
                target.imageLoadError(imageLoadErrorEvent);
        }
    }

    protected void fireInvalidFilename(
        com.syvetia.imageconversion.event.EncodingErrorEvent invalidFilenameEvent) {
        if (aEncodingErrorListener == null)
           return;
        int len = aEncodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.EncodingErrorListener target =
                 (com.syvetia.imageconversion.event.EncodingErrorListener)
                 aEncodingErrorListener.elementAt(i);
            if (target != null)
                target.invalidFilename(invalidFilenameEvent);
        }
    }

    protected void fireOutputFileError(
        com.syvetia.imageconversion.event.EncodingErrorEvent outputFileErrorEvent) {
        if (aEncodingErrorListener == null)
           return;
        int len = aEncodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.EncodingErrorListener target =
                 (com.syvetia.imageconversion.event.EncodingErrorListener)
                 aEncodingErrorListener.elementAt(i);
            if (target != null)
                target.outputFileError(outputFileErrorEvent);
        }
    }

    protected void fireTriggerNextActioncalled(
        com.syvetia.imageconversion.event.TriggerNextActionEvent theEvent) {
        if (aTriggerNextActionListener == null)
           return;
        int len = aTriggerNextActionListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.TriggerNextActionListener target =
                 (com.syvetia.imageconversion.event.TriggerNextActionListener)
                 aTriggerNextActionListener.elementAt(i);
            if (target != null)
                target.triggerNextActioncalled(theEvent);
        }
    }

    protected void postCondition() {
    }

    /**
     * No checks are made before encoding: preCondition always reports no error and postCondition
     * does nothing.
     */
    protected ActionErrorEvent preCondition() {
        return null;
    }

    public void removeEncodingErrorListener(
        com.syvetia.imageconversion.event.EncodingErrorListener oldListener) {
        if (aEncodingErrorListener != null) {
            aEncodingErrorListener.removeElement(oldListener);
        }
    }

    public void removeEncodingListener(
        com.syvetia.imageconversion.event.EncodingListener oldListener) {
        if (aEncodingListener != null) {
            aEncodingListener.removeElement(oldListener);
        }
    }

    public void removeFocusListener(FocusListener oldListener) {
        aFocusListener = AWTEventMulticaster.remove(aFocusListener, oldListener);
    }

    /**
     * The suffix test trims and lowercases only a copy, so "Out.PCX " is accepted and stored with
     * its trailing space. "out.bmp" is ignored with no property event. Null passes the test and is
     * stored.
     */
    public void setFilename(String s) {
        // Filenames with .pcx only
        String oldValue = fieldFilename;
        if(s != null){
            if(!s.trim().toLowerCase().endsWith(".pcx")) {
                return;
            }
        }
        fieldFilename = s;
        firePropertyChange("filename", oldValue, s);
    }

    /**
     * The image is only stored here; its pixels are not read until write runs.
     */
    public void setImage(Image im) {
        Image oldValue = this.fieldInputImage;
        this.fieldInputImage = im;
        firePropertyChange("image", oldValue, im);

    }

    /**
     * The value is stored without any range check, and when getAutoAction is true triggerAction is
     * called after the property change fires.
     */
    public void setMode(int mode) {
        int oldValue = this.fieldMode;
        this.fieldMode = mode;
        firePropertyChange("mode", new Integer(oldValue), new Integer(mode));
        if (getAutoAction()) {
            triggerAction();
        }
    }

    /**
     * Mode 0 writes 8-bit grayscale, 1 an indexed image with its own palette, 2 RGB in three
     * planes and 4 a constant fill. Any other mode writes only the header. The image must be fully
     * loaded, since getWidth and getHeight return -1 while the size is unknown. Returns false,
     * after firing encodingErrorCalled or outputFileError, when the file was not written.
     */
    boolean write(int m) {

        // Opening the stream creates or truncates the file before anything is read from the
        // image; it is closed however write ends.
        try (FileOutputStream fos = new FileOutputStream(fieldFilename)) {

            int rows = fieldInputImage.getHeight(null);
            int cols = fieldInputImage.getWidth(null);
            // One int per pixel in row-major order: pixel (x, y) sits at y * cols + x, which every
            // mode below relies on when it walks pixels or stops runs at row ends.
            int[] pixels = new int[cols * rows];

            // Offset 0 and scansize cols make the grabber fill pixels row by row with no padding.
            // The int[] form delivers default RGB values, with alpha in the top byte, then red,
            // green and blue.
            PixelGrabber pg =
                new PixelGrabber(fieldInputImage, 0, 0, cols, rows, pixels, 0,
                                 cols);

            try {
                pg.grabPixels();
            } catch (InterruptedException e) {
                // Interrupted, the pixels are incomplete: keep the interrupt and report an error.
                Thread.currentThread().interrupt();
                fireEncodingErrorCalled(new EncodingErrorEvent(this));
                return false;
            }

            // No header byte is written before the grab completes, so an interrupted grab leaves
            // an empty file rather than a partial header.
            fos.write(10);   // im.manufacturer
            fos.write(5);   // im.versInf;
            fos.write(1);   // im.encSh;
            fos.write(8);   // im.DpP;
            fos.write(0);   // im.leftM
            fos.write(0);
            fos.write(0);   // im.upperM
            fos.write(0);
            // Extents are inclusive and little-endian, low byte first: for 640 columns, cols - 1 =
            // 639 is written as 127 then 2.
            fos.write((cols - 1) & 255); // im.rightM
            fos.write(((cols - 1) >> 8) & 255);
            fos.write((rows - 1) & 255); // im.lowerM
            fos.write(((rows - 1) >> 8) & 255);
            fos.write(96); // im.HRes dpi
            fos.write(0);
            fos.write(96); // im.VRes dpi
            fos.write(0);

            // The 48-byte header palette is left zero; modes 0 and 1 write their real palette
            // after the image data instead.
            byte[] buff = new byte[48] ;  // im.palette[]
            for ( int i=0 ; i < 48 ; i++ )
            {
               buff[i] = 0 ;
            }
            fos.write(buff) ;
            fos.write(0); // im.NCP

            // Modes 0 and 1 write one plane of 8-bit values, and every other mode value, 4
            // included, claims three planes.
            if (m == 0||m==1) fos.write(1); else fos.write(3); // im.planes ( 0x41 )

            // Bytes per plane line equal the width, since each pixel takes one byte per plane.
            fos.write(cols & 255); // im.NBS 0x42
            fos.write((cols >> 8) & 255);
            if ( m == 0 ) fos.write(2);
            else fos.write(1);                     // im.palette grayscale

            // These five zero bytes and the 54 below pad the header: 69 bytes so far, plus 5, plus
            // 54, give 128, where image data begins.
            fos.write(0); fos.write(0) ; fos.write(0) ; fos.write(0) ; fos.write(0) ;

            buff = new byte[54];
            for (int i = 0; i < 54; i++) {
                buff[i] = 0;
            }

            fos.write(buff);

            // Mode 4 writes raw bytes with no run coding, rows * cols * 3 of them, for example
            // 30,000 for a 100 by 100 image.
            if (m == 4) {
                for (int i = 0; i < rows * cols * 3; i++) {
                    fos.write(100);
                }
            }

            // pack counts the bytes queued in data and d walks through pixels; only the mode 2
            // block uses them.
            int pack = 0;
            int d = 0;

            if (m == 2) {
                // write rgb values

                int[] r = new int[cols], g = new int[cols], b = new int[cols];
                // Holds the whole image as plane lines: for each row, cols red bytes, then cols
                // green, then cols blue. With cols = 2, pixels A and B become rA rB gA gB bA bB.
                int[] data = new int[rows * cols * 3];

                // Each row is split into r, g and b first, so data grows by one row, 3 * cols
                // bytes, per pass.
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j < cols; j++) {
                        r[j] = (pixels[d] >> 16) & 255;
                        g[j] = (pixels[d] >> 8) & 255;
                        b[j] = (pixels[d]) & 255;
                        d++;
                    }

                    for (int j = 0; j < cols; j++) {
                        data[pack++] = r[j];
                    }
                    for (int j = 0; j < cols; j++) {
                        data[pack++] = g[j];
                    }
                    for (int j = 0; j < cols; j++) {
                        data[pack++] = b[j];
                    }
                }

                // A run of two or more is written as a count byte 192|runs and then the value, so
                // runs stop at 63, the largest count in the low six bits, and at the end of each
                // plane's line of cols bytes. A single value of 192 or more must be written as
                // count 1 (193) plus the value, or a reader would take it for a count. Four bytes
                // of 7 become 196, 7; a lone 200 becomes 193, 200.
                for (int j = 0; j < pack; j++) {
                    int lastval = data[j];
                    int runs = 1;
                    // The loop moves j onto the last byte of the run, so the outer j++ lands on
                    // the first byte after it.
                    while ((j < (pack - 1)) && (data[j + 1] == lastval) &&
                           (runs < 63) && ((j + 1) % cols != 0)) {
                        runs++;
                        j++;
                    }
                    if (((lastval & 192) == 192) && (runs == 1)) {
                        fos.write(193);
                    }
                    if (runs > 1) {
                        // runs never exceeds 63, so the mask leaves it unchanged and the count
                        // byte falls between 194 for a pair and 255 for 63.
                        fos.write(192 | (runs & 255));
                    }
                    fos.write(lastval);
                }
            }

            // Entry 0 is preset to black and new colours start at index 1, so black pixels map to
            // 0 and at most 255 other colours fit; once the palette is full, a new colour takes
            // the nearest entry.
            if (m == 1) {
                // ncolors counts slots in use, black included, so it reaches 256 once 255 new
                // colours have been added.
                int ncolors = 1;
                int[] index = new int[rows * cols];
                int[][] palette = new int[256][3];

                for (int ii = 0; ii < 256; ii++) {
                    palette[ii][0] = 0;
                    palette[ii][1] = 0;
                    palette[ii][2] = 0;
                }

                // Pixels are visited in scan order, so slot numbers follow the order in which
                // colours first appear.
                for (int i = 0; i < rows * cols; i++) {
                    int f = 0;
                    int j = 0;
                    // The search scans all 256 slots and stops one past the match, hence j - 1
                    // below. With no match j ends at 256, and one of the branches that follow
                    // replaces the 255.
                    while ((j < 256) && (f == 0)) {
                        if (((pixels[i] >> 16) & 255) == palette[j][0]) {
                            if (((pixels[i] >> 8) & 255) == palette[j][1]) {
                                if ((pixels[i] & 255) == palette[j][2]) {
                                    f = 1;
                                }
                            }
                        }
                        j++;
                    }
                    index[i] = j - 1;
                    // A strictly smaller squared distance is needed to switch slots, so ties go to
                    // the lower index. A pixel (10, 0, 0) against slots (0, 0, 0) and (12, 0, 0)
                    // scores 100 and 4, so the second slot is chosen.
                    if (f == 0 && ncolors == 256) {
                        int nearest = Integer.MAX_VALUE;
                        for (int k = 0; k < 256; k++) {
                            int dr = ((pixels[i] >> 16) & 255) - palette[k][0];
                            int dg = ((pixels[i] >> 8) & 255) - palette[k][1];
                            int db = (pixels[i] & 255) - palette[k][2];
                            int distance = dr * dr + dg * dg + db * db;
                            if (distance < nearest) {
                                nearest = distance;
                                index[i] = k;
                            }
                        }
                    } else if (f == 0) {
                        // The post-increment on the last of these three lines moves ncolors on
                        // only after all three channels are stored.
                        index[i] = ncolors;
                        palette[ncolors][0] = (pixels[i] >> 16) & 255;
                        palette[ncolors][1] = (pixels[i] >> 8) & 255;
                        palette[ncolors++][2] = (pixels[i]) & 255;
                    }
                }

                for (int i = 0; i < rows * cols; i++) {
                    int lastval = index[i];
                    int runs = 1;
                    // Same run coding as mode 2, but runs stop at 62 here, and at the end of a row.
                    while ((i < (rows * cols - 1)) && ((i + 1) % cols != 0) &&
                           (index[i + 1] == lastval) && (runs < 62)) {
                        runs++;
                        // As in mode 2, i is moved onto the run's last index so the for loop's i++
                        // continues after it.
                        i++;
                    }
                    // Once more than 191 colours are in the palette, indices of 192 or more appear
                    // and need the 193 prefix when they stand alone.
                    if (((lastval & 192) == 192) && (runs == 1)) {
                        fos.write(193);
                    }
                    if (runs > 1) {
                        fos.write(192 | (runs & 255));
                    }
                    fos.write(lastval);
                }

                // The 12 marker comes right after the image data, then 768 bytes of RGB triples;
                // unused entries are black.
                fos.write(12);

                for (int i = 0; i < 256; i++) {
                    fos.write(palette[i][0]);
                    fos.write(palette[i][1]);
                    fos.write(palette[i][2]);
                }
            }

            if (m == 0) {
                for (int i = 0; i < rows * cols; i++) {
                    int buf = (pixels[i] >> 16) & 255;
                    if ( ((pixels[i] >> 8) & 255) == buf && (pixels[i] & 255) == buf ){
                    }
                }

                // Gray levels come from the low byte only, the blue channel, with the same run
                // coding as mode 2, runs stopping at the end of a row.
                for (int i = 0; i < rows * cols; i++) {
                    int lastval = (pixels[i]) & 255;
                    int runs = 1;

                    while ((i < (rows * cols - 1)) && ((i + 1) % cols != 0) &&
                           (lastval == (pixels[i + 1] & 255)) && (runs < 63)) {
                        runs++;
                        i++;
                    }

                    if (((lastval & 192) == 192) && (runs == 1)) {
                        fos.write(193);
                    }
                    if (runs > 1) {
                        fos.write(192 | (runs & 255));
                    }
                    fos.write(lastval);
                }

                // The 12 marker and a 768-byte gray ramp follow, entry i being (i, i, i).
                fos.write(12);
                for (int i = 0; i < 256; i++) {
                    fos.write(i);
                    fos.write(i);
                    fos.write(i);
                }
            }
        } catch (IOException e) {
            // Any IOException, whether from opening, writing or closing, lands here after the
            // stream is already closed. A message goes to standard output and outputFileError
            // fires.
            System.out.println("PCXEncoder error: " + e);
            fireOutputFileError(new EncodingErrorEvent(this));
            return false;
        }
        // Reached only when no exception or interrupted grab ended the method earlier.
        return true;
    }
}
