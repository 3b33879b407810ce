package com.ibm.nex.core.models.svc.override;

/**
 * Told when an update changes the value of an override attribute.
 */
public interface OverrideDescriptorListener {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010"; //$NON-NLS-1$

	public void attributeChanged(OverrideDescriptorEvent event);
}
