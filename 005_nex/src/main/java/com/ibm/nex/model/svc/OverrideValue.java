package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object OverrideValue of the svc model.
 */
public interface OverrideValue extends EObject {

	String getUuid();

	void setUuid(String value);

	/**
	 * Value and type are both Strings; nothing here converts between them.
	 */
	String getValue();

	void setValue(String value);

	String getType();

	void setType(String value);

}
