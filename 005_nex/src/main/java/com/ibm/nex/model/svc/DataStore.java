/*
 * Describes a named data store with its type, description, user credentials and a string-to-string
 * property map.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object DataStore of the svc model.
 */
public interface DataStore extends EObject {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	String getDescription();

	void setDescription(String value);

	UserCredentials getUser();

	void setUser(UserCredentials value);

	/**
	 * There is no setter; entries are changed through the returned map.
	 */
	EMap<String, String> getProperties();

}
