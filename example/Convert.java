/*
 * Converts a PNG file to PCX or PNG using one decoder bean and one encoder bean, with the output
 * file's extension choosing the encoder. The encoder's fetch-arguments listener reads the
 * decoder's image when the encoder's cycle starts. The decoder's trigger-next-action listener
 * starts that cycle. Progress and error events from both beans are printed. All wiring has to be
 * in place before the final decoder.triggerAction, because that one call drives the whole
 * conversion.
 */
import com.syvetia.imageconversion.FunctionBean;
import com.syvetia.imageconversion.PCXEncoder;
import com.syvetia.imageconversion.PNGDecoder;
import com.syvetia.imageconversion.PNGEncoder;
import com.syvetia.imageconversion.event.ActionErrorListener;
import com.syvetia.imageconversion.event.DecodingEvent;
import com.syvetia.imageconversion.event.DecodingListener;
import com.syvetia.imageconversion.event.EncodingEvent;
import com.syvetia.imageconversion.event.EncodingListener;

/**
 * Converts a PNG file to PCX or PNG by joining a PNGDecoder to an encoder, as a builder tool
 * would: the encoder fetches the decoder's image, and the decoder's triggerNextAction runs it.
 */
public class Convert {
    /**
     * Prints the simple class name of the event's source in front of the event name, so the output
     * from the decoder and from the encoder can be told apart.
     */
    static void print(java.util.EventObject e, String name) {
        System.out.println(e.getSource().getClass().getSimpleName() + ": " + name);
    }

    public static void main(String[] args) {
        // With fewer than two arguments out is empty, which ends with neither extension, so the
        // usage line is printed. The trimmed, lower-cased copy only picks the format; the raw
        // args[1] is the name actually written to.
        String out = args.length < 2 ? "" : args[1].trim().toLowerCase();
        if (!out.endsWith(".pcx") && !out.endsWith(".png")) {
            System.out.println("usage: java -cp target/classes example/Convert.java IN.png OUT.pcx [MODE] | IN.png OUT.png");
            return;
        }
        final PNGDecoder decoder = new PNGDecoder();
        final FunctionBean encoder;
        EncodingListener encoding = new EncodingListener() {
            public void encodingStarted(EncodingEvent e) { print(e, "encodingStarted"); }
            public void encodingOver(EncodingEvent e) { print(e, "encodingOver"); }
        };
        if (out.endsWith(".pcx")) {
            final PCXEncoder pcx = new PCXEncoder();
            // A third argument is parsed as the PCX mode, and 2 is used when it is absent. A
            // non-numeric argument throws NumberFormatException before any file is opened.
            pcx.setMode(args.length > 2 ? Integer.parseInt(args[2]) : 2);
            pcx.setFilename(args[1]);
            pcx.addEncodingListener(encoding);
            // The lambda reads decoder.getImage() at fetch time, which in this chain falls after
            // the decoder has finished decoding, not at wiring time.
            pcx.addFetchArgumentsListener(e -> pcx.setImage(decoder.getImage()));
            encoder = pcx;
        } else {
            final PNGEncoder png = new PNGEncoder();
            png.setFilename(args[1]);
            png.addEncodingListener(encoding);
            png.addFetchArgumentsListener(e -> png.setImage(decoder.getImage()));
            encoder = png;
        }
        // The same listener goes on both beans, so an action error from either one prints with its
        // own source class.
        ActionErrorListener actionError = e -> print(e, "actionError");
        encoder.addActionErrorListener(actionError);
        decoder.addActionErrorListener(actionError);
        decoder.addDecodingListener(new DecodingListener() {
            public void decodingCalled(DecodingEvent e) { print(e, "decodingCalled"); }
            public void decodingStarted(DecodingEvent e) { print(e, "decodingStarted"); }
            public void decodingOver(DecodingEvent e) { print(e, "decodingOver"); }
        });
        // A second error listener on the decoder adds the input file name to its error output.
        decoder.addActionErrorListener(e -> System.out.println("could not read " + args[0]));
        // The encoder's whole cycle runs inside the decoder's triggerNextAction firing, while the
        // decoder still counts as busy.
        decoder.addTriggerNextActionListener(e -> encoder.triggerAction());
        decoder.setFilename(args[0]);
        // autoAction is false by default, so setting the filename above runs nothing, and this
        // explicit call starts the chain.
        decoder.triggerAction();
    }
}
