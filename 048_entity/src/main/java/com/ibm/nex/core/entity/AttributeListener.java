/*
 * Callback that receives an event each time an attribute value changes.
 */
package com.ibm.nex.core.entity;

import java.util.EventListener;

public interface AttributeListener extends EventListener {

	void attributeChanged(AttributeChangeEvent event);

}
