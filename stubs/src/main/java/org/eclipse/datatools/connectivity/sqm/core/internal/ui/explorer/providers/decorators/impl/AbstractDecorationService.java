/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService
 * (the base of the light-weight decorators of explorer objects), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.core.runtime.ListenerList;

public abstract class AbstractDecorationService implements ILightweightLabelDecorator {

	private final ListenerList<ILabelProviderListener> listeners = new ListenerList<ILabelProviderListener>();

	public void addListener(ILabelProviderListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ILabelProviderListener listener) {
		listeners.remove(listener);
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/**
	 * Asks the listeners to decorate the elements again.
	 */
	public void refresh(Object[] elements) {
		LabelProviderChangedEvent event = new LabelProviderChangedEvent(this, elements);
		for (ILabelProviderListener listener : listeners) {
			listener.labelProviderChanged(event);
		}
	}

	public void dispose() {
		listeners.clear();
	}
}
