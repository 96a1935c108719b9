/*
 * Drives FunctionBean.triggerAction through real beans in four scenarios. The first is a decoder
 * chained to a PCX encoder. The others are an error returned by preCondition, a re-entrant trigger
 * followed by a throwing step, and the autoAction property change. TestSupport.Recorder writes
 * each event as a "name event" string into one list, so the order across both beans can be
 * compared as a whole.
 */
package com.syvetia.imageconversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvetia.imageconversion.event.ActionErrorEvent;
import com.syvetia.imageconversion.event.FetchArgumentsEvent;
import com.syvetia.imageconversion.event.FetchArgumentsListener;
import com.syvetia.imageconversion.event.TriggerNextActionEvent;
import com.syvetia.imageconversion.event.TriggerNextActionListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FunctionBeanTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void chainsADecoderToAnEncoder() throws Exception {
        final PNGDecoder decoder = new PNGDecoder();
        final PCXEncoder encoder = new PCXEncoder();
        List<String> events = new ArrayList<String>();
        TestSupport.Recorder.on(decoder, events, "dec");
        TestSupport.Recorder.on(encoder, events, "enc");
        encoder.addFetchArgumentsListener(new FetchArgumentsListener() {
            public void fetchArgumentscalled(FetchArgumentsEvent e) {
                encoder.setImage(decoder.getImage());
            }
        });
        final boolean[] busy = new boolean[1];
        decoder.addTriggerNextActionListener(new TriggerNextActionListener() {
            public void triggerNextActioncalled(TriggerNextActionEvent e) {
                // The flag is sampled inside the next-action listener, which proves the decoder is
                // still mid-cycle when the encoder starts.
                busy[0] = decoder.getAlreadyDoingEvalution();
                encoder.triggerAction();
            }
        });
        File out = new File(tmp.getRoot(), "out.pcx");
        decoder.setFilename(TestSupport.writePng(tmp.newFile("in.png")).getPath());
        encoder.setFilename(out.getPath());
        decoder.triggerAction();

        // The decoder's triggerNextAction comes before the encoder's fetchArguments because the
        // Recorder was added to the decoder's trigger list before the listener that starts the
        // encoder.
        assertEquals(Arrays.asList("dec fetchArguments", "dec decodingStarted",
            "dec decodingOver", "dec triggerNextAction", "enc fetchArguments",
            "enc encodingStarted", "enc encodingOver", "enc triggerNextAction"), events);
        assertTrue(busy[0]);
        assertFalse(decoder.getAlreadyDoingEvalution());
        // PCX data starts after a 128-byte header, so any larger file also holds image bytes.
        assertTrue(out.length() > 128);  // the header and the image data
    }

    @Test
    public void anActionErrorEndsTheCycle() {
        // Because preCondition always returns an error, computeFunction is skipped, and no
        // encodingStarted is recorded.
        PNGEncoder encoder = new PNGEncoder() {
            protected ActionErrorEvent preCondition() {
                return new ActionErrorEvent(this);
            }
        };
        List<String> events = new ArrayList<String>();
        TestSupport.Recorder.on(encoder, events, "enc");
        encoder.triggerAction();
        assertEquals(Arrays.asList("enc fetchArguments", "enc actionError"), events);
        assertFalse(encoder.getAlreadyDoingEvalution());
    }

    @Test
    public void aTriggerDuringTheCycleIsIgnoredAndAThrowingStepEndsIt() {
        final PNGEncoder encoder = new PNGEncoder();
        List<String> events = new ArrayList<String>();
        TestSupport.Recorder.on(encoder, events, "enc");
        encoder.addFetchArgumentsListener(new FetchArgumentsListener() {
            public void fetchArgumentscalled(FetchArgumentsEvent e) {
                // This nested call hits the busy guard and returns, so fetchArguments is recorded
                // only once.
                encoder.triggerAction();
            }
        });
        try {
            encoder.triggerAction();  // no image: writing it throws
            fail();
        } catch (NullPointerException expected) {
        }
        // The exception unwinds past actionError and triggerNextAction, so the list stops at
        // encodingStarted.
        assertEquals(Arrays.asList("enc fetchArguments", "enc encodingStarted"), events);
        assertFalse(encoder.getAlreadyDoingEvalution());
    }

    @Test
    public void setAutoActionFiresAPropertyChange() {
        final List<PropertyChangeEvent> changes = new ArrayList<PropertyChangeEvent>();
        PNGDecoder decoder = new PNGDecoder();
        decoder.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                changes.add(e);
            }
        });
        decoder.setAutoAction(true);
        // There is one change, from FALSE to TRUE. Setting true again would fire nothing, because
        // the values would be equal.
        assertEquals(1, changes.size());
        assertEquals("autoAction", changes.get(0).getPropertyName());
        assertEquals(Boolean.FALSE, changes.get(0).getOldValue());
        assertEquals(Boolean.TRUE, changes.get(0).getNewValue());
    }
}
