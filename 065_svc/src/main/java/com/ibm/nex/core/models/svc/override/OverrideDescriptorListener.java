package com.ibm.nex.core.models.svc.override;

/**
 * Told when an update changes the value of an override attribute.
 */
public interface OverrideDescriptorListener {

	/**
	 * Called on the updating thread after the new value has been applied.
	 */
	public void attributeChanged(OverrideDescriptorEvent event);
}
