/*
 * Holds the listener list an entity delegates to. fireAttributeChange builds one event and hands
 * it to each listener in the order they were added.
 */
package com.ibm.nex.core.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the attribute listeners of an entity and tells them of changes. A null listener is ignored.
 */
public class AttributeChangeSupport {

	/**
	 * Copy-on-write, so a listener may add or remove listeners while being notified; the running
	 * loop keeps the list it started with.
	 */
	private List<AttributeListener> listeners = new CopyOnWriteArrayList<AttributeListener>();

	public void addAttributeListener(AttributeListener listener) {
		// A listener already present by equals is not added again, so it receives each event once.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeAttributeListener(AttributeListener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

	public void fireAttributeChange(Object source, String name, Object oldValue, Object newValue) {
		// When there are no listeners, no event object is built.
		if (listeners.isEmpty()) {
			return;
		}
		AttributeChangeEvent event = new AttributeChangeEvent(source, name, oldValue, newValue);
		for (AttributeListener listener : listeners) {
			listener.attributeChanged(event);
		}
	}

}
