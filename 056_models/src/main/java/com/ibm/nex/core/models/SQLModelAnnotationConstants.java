package com.ibm.nex.core.models;

/**
 * Keys of the annotations kept on SQL model objects; model-specific constant interfaces extend
 * this one.
 */
public interface SQLModelAnnotationConstants {

	/**
	 * Extending interfaces inherit these keys; changing a value leaves annotations already saved
	 * under the old key unfound.
	 */
	static final String ORIGINAL_NAME = "ibm.optim.OriginalName"; //-NLS-1$

	static final String SCHEMA = "ibm.optim.Schema"; //-NLS-1$
}
