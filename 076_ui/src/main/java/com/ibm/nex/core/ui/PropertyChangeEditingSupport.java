/*
 * Acts as a base for column editing support that can broadcast PropertyChangeEvents to registered
 * listeners. Subclasses supply the usual EditingSupport methods and call firePropertyChangedEvent
 * when a value changes. Listeners are always notified on the UI thread, in registration order, one
 * at a time.
 */
package com.ibm.nex.core.ui;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.swt.widgets.Display;

/**
 * Editing support with the ability to fire generic property change events.
 *
 */
public abstract class PropertyChangeEditingSupport extends EditingSupport {

    /**
     * The property change listeners for the table listeners.
     */
    private ListenerList listeners = new ListenerList();

    /**
     * Default constructor
     * 
     * @param viewer
     *            the column viewer
     */
    public PropertyChangeEditingSupport(ColumnViewer viewer) {
        super(viewer);
    }

    /**
     * PropertyChangeListener register method
     * 
     * @param listener
     */
    public void addPropertyChangeListener(IPropertyChangeListener listener) {
        // Adding a listener that is already registered has no effect, so it is notified only once
        // per event.
        this.listeners.add(listener);
    }
    
    /**
     * PropertyChangeListener deregister method
     * 
     * @param listener
     */
    public void removePropertyChangeListener(IPropertyChangeListener listener) {
        this.listeners.remove(listener);
    }
    
    /**
     * Generic PropertyChangeEvent fire method
     */
    public void firePropertyChangedEvent (final PropertyChangeEvent changeEvent) {

        // Returns early so no Runnable is built and no thread switch happens when nobody is
        // listening.
        if (this.listeners == null || this.listeners.isEmpty()) {
            return;
        }

        Runnable runnable = new Runnable () {
            public void run() {

                if (PropertyChangeEditingSupport.this.listeners != null) {

                    // getListeners returns a snapshot array. A listener may add or remove
                    // listeners during notification without disturbing this loop.
                    Object[] listenerObjects = PropertyChangeEditingSupport.this.listeners.getListeners();

                    for (int i = 0; i < listenerObjects.length; i++) {

                        final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
                        
                        // Each listener runs inside SafeRunner. Because handleException is empty,
                        // an exception from one listener is dropped here and the next listener is
                        // still called.
                        SafeRunner.run(new ISafeRunnable() {

                            @Override
                            public void handleException(Throwable exception) {
                            }

                            @Override
                            public void run() throws Exception {
                                listener.propertyChange(changeEvent);
                            }

                        });
                    }
                }
            }
        };

        // A null current display means the caller is not on a UI thread. syncExec then runs the
        // notification on the UI thread and blocks until it finishes. On the UI thread the
        // runnable is called directly.
        if (Display.getCurrent() == null) {
            Display.getDefault().syncExec(runnable);
        } else {
            runnable.run();
        }
    }

}
