/*
 * Writes an AWT Image to a PNG file as a FunctionBean action. Callers set the image through
 * setImage and the target name through setFilename; setFilename can start the action itself when
 * auto-action is on. computeFunction hands the actual writing to PNGSupport.writePNG. It brackets
 * the write with an encodingStarted event and then either encodingOver or outputFileError,
 * returning an ActionErrorEvent on failure. Encoding and error listeners live in Vectors created
 * on first registration, while focus listeners are chained through AWTEventMulticaster.
 */
package com.syvetia.imageconversion;

import com.syvetia.imageconversion.event.ActionErrorEvent;
import com.syvetia.imageconversion.event.ActionErrorListener;
import com.syvetia.imageconversion.event.EncodingErrorEvent;
import com.syvetia.imageconversion.event.EncodingErrorListener;
import com.syvetia.imageconversion.event.EncodingEvent;
import com.syvetia.imageconversion.event.EncodingListener;
import com.syvetia.imageconversion.event.FetchArgumentsEvent;
import com.syvetia.imageconversion.event.FetchArgumentsListener;
import com.syvetia.imageconversion.event.TriggerNextActionEvent;
import com.syvetia.imageconversion.event.TriggerNextActionListener;

import java.awt.AWTEventMulticaster;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

/**
 * Used to write an image as a PNG file to disk.
 */
public class PNGEncoder extends com.syvetia.imageconversion.FunctionBean {

    private transient FileInputStream fis;
    private transient FileOutputStream fos;
    private int width;
    private int height;
    private transient Image oldResult;
    private static final boolean DEBUG = false;
    private int totalFileLength;
    private int totalDataBytes;

    private Image fieldInputImage;


    private String fieldFilename;


    /**
     * Created on the first addEncodingListener call. Duplicates are kept, so a listener added
     * twice is called twice for each event.
     */
    protected transient Vector aEncodingListener;

    /**
     * One list serves four error callbacks: encodingErrorCalled, imageLoadError, invalidFilename
     * and outputFileError. The fire methods differ only in which callback they invoke.
     */
    protected transient Vector aEncodingErrorListener;

    boolean NOTIFY_USER;

    private EncodingErrorSupport pes;

    private boolean loadImage;

    /**
     * Stays null until a non-null focus listener is added, because the multicaster returns the
     * other argument when one side is null.
     */
    protected transient FocusListener aFocusListener;


    public void addEncodingErrorListener(final EncodingErrorListener newListener) {
        if (aEncodingErrorListener == null) {
            aEncodingErrorListener = new Vector();
        }
        aEncodingErrorListener.addElement(newListener);
    }

    public void addEncodingListener(final EncodingListener newListener) {
        if (aEncodingListener == null) {
            aEncodingListener = new Vector();
        }
        aEncodingListener.addElement(newListener);
    }

    /**
     * With no chain yet, AWTEventMulticaster.add returns newListener itself; later adds wrap both
     * sides in a multicaster node.
     */
    public void addFocusListener(final FocusListener newListener) {
        aFocusListener = AWTEventMulticaster.add(aFocusListener, newListener);
    }

    /**
     * Runs the write for one action. Its return value tells the caller whether to report an error
     * (non-null) or continue (null).
     */
    protected ActionErrorEvent computeFunction() {
        fireEncodingStarted(new EncodingEvent(this));

        PNGSupport ps = new PNGSupport();
        // A false return means the write failed. Error listeners hear outputFileError, and the
        // returned event reports the failure instead of continuing. Null image or filename values
        // reach writePNG unchecked, because preCondition accepts everything.
        if (!ps.writePNG(fieldInputImage, fieldFilename)) {
            fireOutputFileError(new EncodingErrorEvent(this));
            return new ActionErrorEvent(this);
        }

        // encodingOver fires only after writePNG has written the file. If writing throws or
        // fails, listeners get encodingStarted without a matching encodingOver.
        fireEncodingOver(new EncodingEvent(this));
        // Null, so the action goes on to triggerNextAction.
        return null;
    }




    /**
     * Fire event to all registered ActionErrorListener's calling the
     * actionErrorCalled() method.
     */
    protected void fireActionErrorCalled(final ActionErrorEvent event) {
        // aActionErrorListener is inherited and stays null until a listener is registered, so an
        // unused bean fires nothing.
        if (aActionErrorListener == null) {
            return;
        }

        // The size is read once before the loop. Null entries in the Vector are skipped by the
        // check at 106 rather than causing a NullPointerException.
        for (int i = 0, size = aActionErrorListener.size(); i < size; i++) {
            final ActionErrorListener listener = (ActionErrorListener)
            aActionErrorListener.elementAt(i);

            if (listener != null) {
                listener.actionErrorCalled(event);
            }
        }
    }

    /**
     * Fire event to all registered EncodingErrorListener's calling the
     * encodingErrorCalled() method.
     */
    protected void fireEncodingErrorCalled(final EncodingErrorEvent event) {
        if (aEncodingErrorListener == null) {
            return;
        }

        // Shares this Vector with imageLoadError, invalidFilename and outputFileError, so
        // registering once covers all four callbacks.
        for (int i = 0, size = aEncodingErrorListener.size(); i < size; i++) {
            final EncodingErrorListener listener = (EncodingErrorListener)
            aEncodingErrorListener.elementAt(i);

            if (listener != null) {
                listener.encodingErrorCalled(event);
            }
        }
    }

    /**
     * Fire EncodingEvent to all registered EncodingListener's calling the encodingOver() method.
     */
    protected void fireEncodingOver(final EncodingEvent event) {
        if (aEncodingListener == null) {
            return;
        }

        for (int i = 0, size = aEncodingListener.size(); i < size; i++) {
            final EncodingListener listener = (EncodingListener) aEncodingListener.elementAt(i);

            if (listener != null) {
                listener.encodingOver(event);
            }
        }
    }

    /**
     * Fire EncodingEvent to all registered EncodingListener's calling the encodingStarted() method.
     */
    protected void fireEncodingStarted(final EncodingEvent event) {
        if (aEncodingListener == null) {
            return;
        }

        for (int i = 0, size = aEncodingListener.size(); i < size; i++) {
            final EncodingListener listener = (EncodingListener) aEncodingListener.elementAt(i);

            if (listener != null) {
                listener.encodingStarted(event);
            }
        }
    }

    /**
     * Fire event to all registered FetchArgumentsListener's calling the
     * fetchArgumentscalled() method.
     */
    protected void fireFetchArgumentscalled(final FetchArgumentsEvent event) {
        if (aFetchArgumentsListener == null) {
            return;
        }

        // aFetchArgumentsListener is inherited, and this method walks it in registration order,
        // like the other fire methods.
        for (int i = 0, size = aFetchArgumentsListener.size(); i < size; i++) {
            final FetchArgumentsListener listener = (FetchArgumentsListener)
            aFetchArgumentsListener.elementAt(i);

            if (listener != null) {
                listener.fetchArgumentscalled(event);
            }
        }
    }

    /**
     * Notify listeners of focus gained.
     */
    protected void fireFocusGained(final FocusEvent event) {
        if (aFocusListener == null) {
            return;
        }

        // One call reaches every registered focus listener, because the multicaster forwards it
        // along the whole chain.
        aFocusListener.focusGained(event);
    }

    /**
     * Notify listeners of focus lost.
     */
    protected void fireFocusLost(final FocusEvent event) {
        if (aFocusListener == null) {
            return;
        }

        aFocusListener.focusLost(event);
    }

    /**
     * Fire EncodingErrorEvent to all registered EncodingErrorListener's
     * calling the imageLoadError() method.
     */
    protected void fireImageLoadError(final EncodingErrorEvent event) {
        if (aEncodingErrorListener == null) {
            return;
        }

        for (int i = 0, size = aEncodingErrorListener.size(); i < size; i++) {
            final EncodingErrorListener listener = (EncodingErrorListener)
            aEncodingErrorListener.elementAt(i);

            if (listener != null) {
                listener.imageLoadError(event);
            }
        }
    }

    /**
     * Fire EncodingErrorEvent to all registered EncodingErrorListener's calling the
     * invalidFilename() method.
     */
    protected void fireInvalidFilename(final EncodingErrorEvent event) {
        if (aEncodingErrorListener == null) {
            return;
        }

        for (int i = 0, size = aEncodingErrorListener.size(); i < size; i++) {
            final EncodingErrorListener listener = (EncodingErrorListener)
            aEncodingErrorListener.elementAt(i);

            if (listener != null) {
                listener.invalidFilename(event);
            }
        }
    }

    /**
     * Fire EncodingErrorEvent to all registered EncodingErrorListener's
     * calling the outputFileError() method.
     */
    protected void fireOutputFileError(final EncodingErrorEvent event) {
        if (aEncodingErrorListener == null) {
            return;
        }

        for (int i = 0, size = aEncodingErrorListener.size(); i < size; i++) {
            final EncodingErrorListener listener = (EncodingErrorListener)
            aEncodingErrorListener.elementAt(i);

            if (listener != null) {
                listener.outputFileError(event);
            }
        }
    }

    /**
     * Fire event to all registered TriggerNextActionListener's calling
     * the triggerNextActioncalled() method.
     */
    protected void fireTriggerNextActioncalled(final TriggerNextActionEvent event) {
        if (aTriggerNextActionListener == null) {
            return;
        }

        // aTriggerNextActionListener is inherited. Listeners are called in the order they were
        // added.
        for (int i = 0, size = aTriggerNextActionListener.size(); i < size; i++) {
            final TriggerNextActionListener listener = (TriggerNextActionListener)
            aTriggerNextActionListener.elementAt(i);

            if (listener != null) {
                listener.triggerNextActioncalled(event);
            }
        }
    }

    /**
     * Check post-condition.
     */
    protected void postCondition() {
    }

    /**
     * Check pre-condition.
     *
     * @return ActionErrorEvent If pre-condition fails
     */
    protected ActionErrorEvent preCondition() {
        // Null reports that the precondition passed, so computeFunction always runs without
        // checking the image or filename first.
        return null;
    }

    public void removeEncodingErrorListener(final EncodingErrorListener oldListener) {
        if (aEncodingErrorListener != null) {
            // removeElement drops only the first matching entry. A listener added twice stays
            // registered once.
            aEncodingErrorListener.removeElement(oldListener);
        }
    }

    public void removeEncodingListener(final EncodingListener oldListener) {
        if (aEncodingListener != null) {
            aEncodingListener.removeElement(oldListener);
        }
    }

    public void removeFocusListener(final FocusListener oldListener) {
        // Removing a listener that was never added leaves the chain unchanged.
        aFocusListener = AWTEventMulticaster.remove(aFocusListener, oldListener);
    }

    /**
     * Sets the output filename; names not ending in ".png" are ignored.
     *
     * @param newFilename (String) the output filename.
     */
    public void setFilename(final String newFilename) {

        final String oldFilename = fieldFilename;

        // The name is trimmed and lower-cased only for this test. For example, " Photo.PNG "
        // passes and is stored untrimmed, while "photo.jpg" is rejected. A rejected name keeps the
        // old filename and fires no property change or action.
        if (newFilename != null && !newFilename.trim().toLowerCase().endsWith(".png")) {
            return;
        }

        // Null passes the check above, so setFilename(null) clears the filename.
        fieldFilename = newFilename;
        // The listener name "filename" matches the setter, so bean property listeners can track
        // it.
        firePropertyChange("filename", oldFilename, newFilename);

        // This runs after the property change, so listeners already see the new name when the
        // write starts.
        if (getAutoAction()) {
            triggerAction();
        }
    }

    public void setImage(final java.awt.Image newImage) {

        final java.awt.Image oldImage = fieldInputImage;
        // Unlike setFilename, this never triggers an action. The new image is written only on the
        // next action.
        fieldInputImage = newImage;
        firePropertyChange("image", oldImage, newImage);
    }

    public PNGEncoder() {
        // The filename starts empty rather than null. It is assigned directly, bypassing
        // setFilename, so no property change or auto-action fires here.
        fieldFilename = new String();
        NOTIFY_USER = true;
        loadImage = false;
    }


    /**
     * Routes the name through setFilename, so a name not ending in ".png" is ignored and
     * fieldFilename keeps its default null.
     */
    public PNGEncoder(final java.lang.String sfilename) {
        super();

        NOTIFY_USER = true;
        loadImage = false;
        // If getAutoAction() is already true, the write may start before the constructor returns.
        // At that point the image is still null.
        setFilename(sfilename);
    }
}
