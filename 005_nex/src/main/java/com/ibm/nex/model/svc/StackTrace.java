package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object StackTrace of the svc model.
 */
public interface StackTrace extends EObject {

	String getName();

	void setName(String value);

	/**
	 * The trace content is kept as raw bytes beside its name, not as text.
	 */
	byte[] getData();

	void setData(byte[] value);

}
