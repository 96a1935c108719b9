/*
 * Loads a PNG file named by the filename property into a java.awt.Image, using PNGImageProducer
 * and the default AWT toolkit. When setFilename accepts a name, it also copies it into the info
 * string and, with autoAction on, calls triggerAction. computeFunction fires decodingStarted and
 * stores what loadImage returns. It fires decodingOver only when that image is not null; loadImage
 * reports a missing file or a non-PNG file to the decoding-error listeners. Decoding and error
 * listeners are kept in Vectors and called in the order they were added, and focus listeners are
 * chained by AWTEventMulticaster.
 */
package com.syvetia.imageconversion;

import com.syvetia.imageconversion.event.ActionErrorEvent;
import com.syvetia.imageconversion.event.DecodingErrorEvent;
import com.syvetia.imageconversion.event.DecodingEvent;

import java.awt.AWTEventMulticaster;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Vector;

public class PNGDecoder extends FunctionBean {
	private String fieldFilename;
	private Image fieldResult;
	private transient FileInputStream fis;
	private int width,height;
	private transient Image oldResult;
	
	private final static boolean DEBUG = false;

	GridBagLayout gridbag;
	GridBagConstraints constraints;
	public String filename;
	private String fieldInfoString;
    /**
     * Both Vectors stay null until the first add; each fire method that uses them returns at once
     * while they are null.
     */
    protected transient Vector aDecodingListener;
    protected transient Vector aDecodingErrorListener;
    protected transient FocusListener aFocusListener;

	public PNGDecoder(){
		super();
		fieldFilename=new String();
		fieldInfoString=new String();
	}
	/**
	 * The info string is preset here because setFilename returns early for a name without .png,
	 * leaving fieldFilename null and the info string empty.
	 */
	public PNGDecoder(String f){
		fieldInfoString=new String();
		setFilename(f);
	}

    /**
     * A listener added twice is called twice per event, and each remove drops only one copy.
     */
    public void addDecodingErrorListener(com.syvetia.imageconversion.event.DecodingErrorListener newListener) {
        if (aDecodingErrorListener == null) {
            aDecodingErrorListener = new java.util.Vector();
        }
        aDecodingErrorListener.addElement(newListener);
    }
    public void addDecodingListener(com.syvetia.imageconversion.event.DecodingListener newListener) {
        if (aDecodingListener == null) {
            aDecodingListener = new java.util.Vector();
        }
        aDecodingListener.addElement(newListener);
    }
    public void addFocusListener(FocusListener newListener) {
        aFocusListener = AWTEventMulticaster.add(aFocusListener, newListener);
    }
    /**
     * A file that cannot be opened or read as a PNG leaves the result null: loadImage fires its
     * error event, and an ActionErrorEvent is returned instead of firing decodingOver.
     */
    protected ActionErrorEvent computeFunction() {
		fireDecodingStarted(new DecodingEvent(this));
		// The result is stored before the null check, so a failed load also discards any image
		// kept from an earlier run.
		fieldResult=loadImage();
		if(fieldResult==null){
			return new ActionErrorEvent(this);
		}
		fireDecodingOver(new DecodingEvent(this));

		return null;
    }
    protected void fireActionErrorCalled(com.syvetia.imageconversion.event.ActionErrorEvent theEvent) {
        if (aActionErrorListener == null)
            return;
        // The size is read once, so listeners added while this loop runs are not called for this
        // event; null elements are skipped.
        int len = aActionErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.ActionErrorListener target = (com.syvetia.imageconversion.event.ActionErrorListener) aActionErrorListener.elementAt(i);
            if (target != null)
                target.actionErrorCalled(theEvent);
        }
    }
    /**
     * Uses the same listener Vector as decodingStarted and decodingOver, calling decodingCalled on
     * each listener.
     */
    protected void fireDecodingCalled(com.syvetia.imageconversion.event.DecodingEvent decodingCalledEvent) {
        if (aDecodingListener == null)
            return;
        int len = aDecodingListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingListener target = (com.syvetia.imageconversion.event.DecodingListener) aDecodingListener.elementAt(i);
            if (target != null)
                target.decodingCalled(decodingCalledEvent);
        }
    }
    protected void fireDecodingErrorCalled(com.syvetia.imageconversion.event.DecodingErrorEvent decodingErrorEvent) {
        if (aDecodingErrorListener == null)
            return;
        int len = aDecodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingErrorListener target = (com.syvetia.imageconversion.event.DecodingErrorListener) aDecodingErrorListener.elementAt(i);
            if (target != null)
                target.decodingErrorCalled(decodingErrorEvent);
        }
    }
    protected void fireDecodingOver(com.syvetia.imageconversion.event.DecodingEvent decodingOverEvent) {
        if (aDecodingListener == null)
            return;
        int len = aDecodingListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingListener target = (com.syvetia.imageconversion.event.DecodingListener) aDecodingListener.elementAt(i);
            if (target != null)
                target.decodingOver(decodingOverEvent);
        }
    }
    protected void fireDecodingStarted(com.syvetia.imageconversion.event.DecodingEvent decodingStartedEvent) {
        if (aDecodingListener == null)
            return;
        int len = aDecodingListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingListener target = (com.syvetia.imageconversion.event.DecodingListener) aDecodingListener.elementAt(i);
            if (target != null)
                target.decodingStarted(decodingStartedEvent);
        }
    }
    protected void fireFetchArgumentscalled(com.syvetia.imageconversion.event.FetchArgumentsEvent theEvent) {
        if (aFetchArgumentsListener == null)
            return;
        int len = aFetchArgumentsListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.FetchArgumentsListener target = (com.syvetia.imageconversion.event.FetchArgumentsListener) aFetchArgumentsListener.elementAt(i);
            if (target != null)
                target.fetchArgumentscalled(theEvent);
        }
    }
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
     * inputFileError, invalidFileFormat and invalidFilename share the decoding-error Vector with
     * decodingErrorCalled; only the listener method called differs.
     */
    protected void fireInputFileError(com.syvetia.imageconversion.event.DecodingErrorEvent inputFileErrorEvent) {
        if (aDecodingErrorListener == null)
            return;
        int len = aDecodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingErrorListener target = (com.syvetia.imageconversion.event.DecodingErrorListener) aDecodingErrorListener.elementAt(i);
            if (target != null)
                target.inputFileError(inputFileErrorEvent);
        }
    }
    protected void fireInvalidFileFormat(com.syvetia.imageconversion.event.DecodingErrorEvent invalidFileFormatEvent) {
        if (aDecodingErrorListener == null)
            return;
        int len = aDecodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingErrorListener target = (com.syvetia.imageconversion.event.DecodingErrorListener) aDecodingErrorListener.elementAt(i);
            if (target != null)
                target.invalidFileFormat(invalidFileFormatEvent);
        }
    }
    protected void fireInvalidFilename(com.syvetia.imageconversion.event.DecodingErrorEvent invalidFilenameEvent) {
        if (aDecodingErrorListener == null)
            return;
        int len = aDecodingErrorListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.DecodingErrorListener target = (com.syvetia.imageconversion.event.DecodingErrorListener) aDecodingErrorListener.elementAt(i);
            if (target != null)
                target.invalidFilename(invalidFilenameEvent);
        }
    }
    protected void fireTriggerNextActioncalled(com.syvetia.imageconversion.event.TriggerNextActionEvent theEvent) {
        if (aTriggerNextActionListener == null)
            return;
        int len = aTriggerNextActionListener.size();
        for (int i = 0; i < len; i++) {
            com.syvetia.imageconversion.event.TriggerNextActionListener target = (com.syvetia.imageconversion.event.TriggerNextActionListener) aTriggerNextActionListener.elementAt(i);
            if (target != null)
                target.triggerNextActioncalled(theEvent);
        }
    }
    /**
     * Holds the last accepted filename, an empty string if none was accepted, or null after
     * setFilename(null).
     */
    public String getInfoString(){
		return fieldInfoString;
    }
    /**
     * Null until computeFunction has run, and also when the file could not be decoded.
     */
    public Image getImage() {
      return fieldResult;
    }
    private Image loadImage(){
			FileInputStream fis;
			try{
				PNGImageProducer ip;
			    // Only FileNotFoundException is caught here. A file that exists but is not a PNG
			    // is caught by the width check below instead.
			    fis = new FileInputStream(fieldFilename);
			    ip=new  PNGImageProducer(fis);


			    // createImage only wraps the producer; asking for the width reads the file, and -1
			    // then means it is not a PNG.
			    Image image=Toolkit.getDefaultToolkit().createImage(ip);
			    // A null from createImage ends the load without firing any error event.
			    if(image==null){
					return null;
			    }
			    if(image.getWidth(null)<0){
					fireInvalidFileFormat(new DecodingErrorEvent(this));
					return null;
			    }
				return image;

			} catch(FileNotFoundException e){
				fireInputFileError(new DecodingErrorEvent(this));
				return null;
			}
    }
    protected void postCondition() {
    }
    /**
     * No checks are made before decoding: preCondition always returns null and postCondition does
     * nothing.
     */
    protected ActionErrorEvent preCondition() {
      return null;
    }
    public void removeDecodingErrorListener(com.syvetia.imageconversion.event.DecodingErrorListener oldListener) {
        if (aDecodingErrorListener != null) {
            aDecodingErrorListener.removeElement(oldListener);
        }
    }
    public void removeDecodingListener(com.syvetia.imageconversion.event.DecodingListener oldListener) {
        if (aDecodingListener != null) {
            aDecodingListener.removeElement(oldListener);
        }
    }
    public void removeFocusListener(FocusListener oldListener) {
        aFocusListener = AWTEventMulticaster.remove(aFocusListener, oldListener);
    }
    /**
     * The suffix check uses a trimmed, lowercased copy, so "Pic.PNG" is accepted and stored as
     * given. A name without .png is dropped with no property event, no info-string change and no
     * triggered action. Null passes the check and also sets the info string to null.
     */
    public void setFilename(String s){
        // Filenames with .png only
        String oldValue = fieldFilename;
        if(s!=null){
			if(!s.trim().toLowerCase().endsWith(".png")) {
				return;
			}
		}
        fieldFilename = s;
        firePropertyChange("filename", oldValue, s);
	      fieldInfoString=fieldFilename;
          // triggerAction is called only after both the filename and the info string hold the new
          // value.
          if (getAutoAction()) {
              triggerAction();
          }
    }
}
