/*
 * Base class for beans that each perform one step of a chained image job. Listeners for action
 * errors, argument fetching and next-action triggers are kept in transient Vectors created on
 * first add. Bound properties go through a PropertyChangeSupport that is also created lazily.
 * triggerAction runs the cycle: it calls the abstract hooks subclasses supply and fires events
 * through the abstract fire methods. The alreadyDoingEvalution flag keeps a bean from re-entering
 * its own cycle.
 */
package com.syvetia.imageconversion;

import com.syvetia.imageconversion.event.ActionErrorEvent;
import com.syvetia.imageconversion.event.FetchArgumentsEvent;
import com.syvetia.imageconversion.event.TriggerNextActionEvent;

import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Base of the image beans. triggerAction runs one action cycle: fetchArguments, preCondition,
 * computeFunction, postCondition, then triggerNextAction, so that beans can be chained.
 */
public abstract class FunctionBean implements java.io.Serializable {
    /**
     * Re-entry guard for triggerAction. Its property name, "alreadyDoingEvalution", is the string
     * passed to firePropertyChange and also the name the BeanInfo test looks up, so the spelling
     * has to match in every place.
     */
    private boolean fieldAlreadyDoingEvalution = false;
    /**
     * Only stored and announced here. The tests show subclasses starting a cycle from setFilename
     * when it is true.
     */
    private boolean fieldAutoAction = false;
    private boolean fieldDebug = false;
    private transient PropertyChangeSupport propertyChange;
    /**
     * The listener vectors are null until the first add, so subclasses' fire methods must check
     * for null before iterating. The remove methods already tolerate null.
     */
    protected transient Vector aActionErrorListener;
    protected transient Vector aFetchArgumentsListener;
    protected transient Vector aTriggerNextActionListener;

    public void addActionErrorListener(
        com.syvetia.imageconversion.event.ActionErrorListener newListener) {
        if (aActionErrorListener == null) {
            aActionErrorListener = new Vector();
        }
        // Duplicates are not rejected: a listener added twice hears each event twice, and
        // removeElement drops just one occurrence.
        aActionErrorListener.addElement(newListener);
    }

    public void addFetchArgumentsListener(
        com.syvetia.imageconversion.event.FetchArgumentsListener newListener) {
        if (aFetchArgumentsListener == null) {
            aFetchArgumentsListener = new Vector();
        }
        aFetchArgumentsListener.addElement(newListener);
    }

    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }

    public void addTriggerNextActionListener(
        com.syvetia.imageconversion.event.TriggerNextActionListener newListener) {
        if (aTriggerNextActionListener == null) {
            aTriggerNextActionListener = new Vector();
        }
        aTriggerNextActionListener.addElement(newListener);
    }

    /**
     * The bean's work. Null means success.
     */
    protected abstract ActionErrorEvent computeFunction();

    protected abstract void fireActionErrorCalled(ActionErrorEvent theEvent);

    protected abstract void fireFetchArgumentscalled(FetchArgumentsEvent theEvent);

    /**
     * PropertyChangeSupport skips the event when old and new values are equal and non-null, so
     * setting a flag to its current value notifies no one.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }

    protected abstract void fireTriggerNextActioncalled(TriggerNextActionEvent theEvent);

    public boolean getAlreadyDoingEvalution() {
        return fieldAlreadyDoingEvalution;
    }

    public boolean getAutoAction() {
        return fieldAutoAction;
    }

    public boolean getDebug() {
        return fieldDebug;
    }

    /**
     * Transient and created lazily, like the listener vectors, so it comes back after
     * deserialization.
     */
    private PropertyChangeSupport getPropertyChange() {
        if (propertyChange == null) {
            propertyChange = new PropertyChangeSupport(this);
        }
        return propertyChange;
    }

    protected abstract void postCondition();

    /**
     * Null means the action may run.
     */
    protected abstract ActionErrorEvent preCondition();

    public void removeActionErrorListener(
        com.syvetia.imageconversion.event.ActionErrorListener oldListener) {
        if (aActionErrorListener != null) {
            aActionErrorListener.removeElement(oldListener);
        }
    }

    public void removeFetchArgumentsListener(
        com.syvetia.imageconversion.event.FetchArgumentsListener oldListener) {
        if (aFetchArgumentsListener != null) {
            aFetchArgumentsListener.removeElement(oldListener);
        }
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
        getPropertyChange().removePropertyChangeListener(listener);
    }

    public void removeTriggerNextActionListener(
        com.syvetia.imageconversion.event.TriggerNextActionListener oldListener) {
        if (aTriggerNextActionListener != null) {
            aTriggerNextActionListener.removeElement(oldListener);
        }
    }

    public void setAlreadyDoingEvalution(boolean b) {
        boolean oldValue = fieldAlreadyDoingEvalution;
        fieldAlreadyDoingEvalution = b;
        // Every cycle passes through here twice, so property listeners see alreadyDoingEvalution
        // go true and then false.
        firePropertyChange("alreadyDoingEvalution", Boolean.valueOf(oldValue), Boolean.valueOf(b));
    }

    public void setAutoAction(boolean b) {
        boolean oldValue = fieldAutoAction;
        fieldAutoAction = b;
        firePropertyChange("autoAction", Boolean.valueOf(oldValue), Boolean.valueOf(b));
    }

    public void setDebug(boolean b) {
        boolean oldValue = fieldDebug;
        fieldDebug = b;
        firePropertyChange("debug", Boolean.valueOf(oldValue), Boolean.valueOf(b));
    }

    /**
     * Ignored while a cycle of this bean runs. An ActionErrorEvent from preCondition or
     * computeFunction is fired as actionError and ends the cycle. alreadyDoingEvalution stays set
     * until triggerNextAction has been fired and is cleared however the cycle ends.
     */
    public void triggerAction() {
        // A triggerAction arriving during this bean's own cycle, for example from one of its
        // listeners, is dropped rather than queued.
        if (getAlreadyDoingEvalution()) {
            return;
        }
        if (getDebug()) {
            System.out.println("triggerAction: " + getClass().getName());
        }
        // The flag is set before any event fires, so listeners that call back into this bean are
        // already ignored.
        setAlreadyDoingEvalution(true);
        try {
            // Fetch comes first so connected beans can hand in inputs before preCondition checks
            // them.
            fireFetchArgumentscalled(new FetchArgumentsEvent(this));
            ActionErrorEvent error = preCondition();
            if (error == null) {
                // computeFunction runs only when preCondition returned null.
                error = computeFunction();
            }
            if (error != null) {
                fireActionErrorCalled(error);
                return;
            }
            // Reached only on success. A bean triggered from here runs while this one is still
            // flagged, so a chain that loops back to this bean stops instead of recursing.
            postCondition();
            fireTriggerNextActioncalled(new TriggerNextActionEvent(this));
        } finally {
            // Clears the flag even when a hook or listener throws. The exception still propagates,
            // as FunctionBeanTest expects.
            setAlreadyDoingEvalution(false);
        }
    }
}
