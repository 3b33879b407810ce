package com.ibm.nex.model.serviceGroup;

import org.eclipse.emf.ecore.EObject;

/**
 * One service of a service group, by name and version, with its place in the run.
 *
 * @model
 * @generated
 */
public interface ServiceIdentifier extends EObject {

	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);

	long getSequence();

	void setSequence(long value);

} // ServiceIdentifier
