package com.ibm.nex.datatools.models.u.wizards;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

/**
 * The PropertyWizardContext allows for the sharing of data during the execution
 * of the wizard.
 * 
 */
public class PropertyWizardContext {

	static public final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009"; //$NON-NLS-1$

	private Map<String, WizardProperty> propertyMap = new HashMap<String, WizardProperty>();

	private ListenerList listeners = new ListenerList();

	/**
	 * Add a WizardProperty to the context.
	 * 
	 * @param property
	 *            the property to add
	 */
	public void addProperty(WizardProperty property) {
		WizardProperty oldProperty = propertyMap.get(property
				.getPropertyName());
		Object oldValue = null;
		if (oldProperty != null) {
			oldValue = oldProperty.getPropertyValue();
		}
		Object newValue = property.getPropertyValue();
		// The property is stored before the event fires so listeners reading the context see the
		// new entry.
		propertyMap.put(property.getPropertyName(), property);
		// Values are compared by reference, so an equal but distinct value still fires an event,
		// while re-adding the same instance fires none.
		if (oldValue != newValue) {
			PropertyChangeEvent event = new PropertyChangeEvent(this, property
					.getPropertyName(), oldValue, newValue);
			firePropertyChangedEvent(event);
		}
	}

	/**
	 * Get the WizardProperty with the specified name.
	 * 
	 * @param propertyName
	 *            the name of the property to get
	 * 
	 */
	public WizardProperty getProperty(String propertyName) {
		return propertyMap.get(propertyName);
	}

	/**
	 * Add a listener to receive any PropertyChangeEvents on the context
	 * properties.
	 * 
	 * @param listener
	 *            the listener to add
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Remove the listener from receiving any PropertyChangeEvents on the
	 * context properties.
	 * 
	 * @param listener
	 *            the listener to remove
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Fire the firePropertyChangedEvent from the source which is this context.
	 * 
	 * @param changeEvent
	 *            the event passed to every listener
	 */
	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {
		// With no listeners the method returns at once and never touches the display thread.
		if (listeners == null || listeners.isEmpty()) {
			return;
		}
		Runnable runnable = new Runnable() {
			public void run() {
				if(listeners != null) {
					Object[] listenerObjects = listeners.getListeners();
					for (int i = 0; i < listenerObjects.length; i++) {
						final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
						// Each listener runs inside SafeRunner and its exceptions are dropped, so
						// one failing listener cannot stop the rest from being notified.
						SafeRunner.run(new ISafeRunnable() {
							public void run() throws Exception {
								listener.propertyChange(changeEvent);
							}
							public void handleException(Throwable exception) {
							}
						});
					}
				}
			}
		};
		// Listeners are always called on the UI thread: from another thread the call blocks in
		// syncExec until they finish, and on the UI thread they run directly to avoid waiting on
		// itself.
		if (Display.getCurrent() == null) {
			Display.getDefault().syncExec(runnable);
		} else {
			runnable.run();
		}
	}

}
