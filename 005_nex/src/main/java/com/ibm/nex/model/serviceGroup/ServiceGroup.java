package com.ibm.nex.model.serviceGroup;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A service group: a named, versioned list of services run in sequence.
 *
 * @model
 * @generated
 */
public interface ServiceGroup extends EObject {

	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);

	String getType();

	void setType(String value);

	boolean isStopOnFailure();

	void setStopOnFailure(boolean value);

	/**
	 * @model containment="true"
	 */
	EList<ServiceIdentifier> getServiceDetails();

} // ServiceGroup
