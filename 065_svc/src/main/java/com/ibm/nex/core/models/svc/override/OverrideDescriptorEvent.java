/*
 * Carries one attribute change, built by AbstractOverrideAttributeDelegate.update when the value
 * read before an update differs from the new one; either value may be null.
 */
package com.ibm.nex.core.models.svc.override;

import java.util.EventObject;

import com.ibm.nex.model.svc.OverrideAttributeDescriptor;

/**
 * An override attribute changed from one value to another in a context, the event source.
 */
public class OverrideDescriptorEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private OverrideAttributeDescriptor descriptor;

	private String oldValue;

	private String newValue;

	public OverrideDescriptorEvent(OverrideContext context, OverrideAttributeDescriptor descriptor, String oldValue, String newValue) {
		super(context);
		this.descriptor = descriptor;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public OverrideContext getContext() {
		// The cast holds because the only constructor takes an OverrideContext as the source,
		// which EventObject refuses when null.
		return (OverrideContext) getSource();
	}

	public OverrideAttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public String getOldValue() {
		return oldValue;
	}

	public String getNewValue() {
		return newValue;
	}
}
