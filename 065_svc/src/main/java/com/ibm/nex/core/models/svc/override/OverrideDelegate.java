package com.ibm.nex.core.models.svc.override;

/**
 * A class named by an override descriptor that takes part in updating and validating its values.
 */
public interface OverrideDelegate {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010"; //$NON-NLS-1$

	public OverrideContext getContext();

	public void setContext(OverrideContext context);
}
