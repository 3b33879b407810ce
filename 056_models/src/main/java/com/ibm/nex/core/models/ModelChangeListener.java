package com.ibm.nex.core.models;

/**
 * Told by the model manager when a session saves a model.
 */
public interface ModelChangeListener {

	/**
	 * The event carries the URI of the saved model.
	 */
	public void modelSaved(ModelChangeEvent event);
}
