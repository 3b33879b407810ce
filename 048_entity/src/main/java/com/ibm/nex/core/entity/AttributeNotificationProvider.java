/*
 * Lets listeners register for, and unregister from, attribute change events.
 */
package com.ibm.nex.core.entity;

public interface AttributeNotificationProvider {

	void addAttributeListener(AttributeListener listener);
	
	void removeAttributeListener(AttributeListener listener);
	
}
