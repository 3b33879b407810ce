/*
 * Base for policy editor pages that sends a PropertyChangeEvent to each registered listener on the
 * SWT UI thread. Each listener runs under SafeRunner. It also supplies a default
 * value-preservation bit mask that combines four flags.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

/**
 * This is a base implementation that facilitates firing property changed
 * events for the editor pages.
 *
 */
public abstract class AbstractPolicyEditorPage implements PolicyEditorPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	

	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage#firePropertyChangedEvent(org.eclipse.jface.util.PropertyChangeEvent, org.eclipse.core.runtime.ListenerList)
	 */
	@SuppressWarnings("deprecation")
	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent,
			final ListenerList listeners) {
		
		// A null or empty list returns at once, without switching threads.
		if (listeners == null || listeners.isEmpty()) {
			return;
		}
		
		Runnable runnable = new Runnable() {
			public void run() {
				if (listeners == null) {
					return ;
				}
				// The listeners are copied to an array, so the loop works on the listeners
				// registered at this moment.
				Object[] listenerObjects = listeners.getListeners();
				for (int i = 0; i < listenerObjects.length; i++) {
					final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
					SafeRunner.run(new ISafeRunnable() {
						public void run() throws Exception {
							listener.propertyChange(changeEvent);
						}
						// The exception is dropped, and the loop goes on to the remaining
						// listeners.
						public void handleException(Throwable exception) {
						}
					});
				}
			}
		};
		
		// When the caller has no current Display, it is off the UI thread. syncExec then blocks
		// until the listeners have run on the default display's thread.
		if (Display.getCurrent() == null) {
			Display.getDefault().syncExec(runnable);
		}
		else {
			runnable.run();
		}
	}

	public int getDefaultValuePreservation() {
		int valuePreservation = 1;
		
		// Combine the default value preservation flags
		valuePreservation |= 2;
		valuePreservation |= 8;
		valuePreservation |= 4;
		
		// The flags are 1, 2, 8 and 4, so the result is 15 and all four low bits are set.
		return valuePreservation;
	}

}
