package com.ibm.nex.core.models.svc.override;

/**
 * A class named by an override descriptor that takes part in updating and validating its values.
 */
public interface OverrideDelegate {

	public OverrideContext getContext();

	/**
	 * AbstractOverrideAttributeDelegate fires no change events while this is null.
	 */
	public void setContext(OverrideContext context);
}
