package com.ibm.nex.core.models;

/**
 * Told by the model manager when a session saves a model.
 */
public interface ModelChangeListener {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public void modelSaved(ModelChangeEvent event);
}
