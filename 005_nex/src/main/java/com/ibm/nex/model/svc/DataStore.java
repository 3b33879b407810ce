package com.ibm.nex.model.svc;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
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

	EList<Map.Entry<String, String>> getProperties();

}
