package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object UserCredentials of the svc model.
 */
public interface UserCredentials extends EObject {

	/**
	 * Both the username and the password are byte arrays rather than String values.
	 */
	byte[] getUsername();

	void setUsername(byte[] value);

	byte[] getPassword();

	void setPassword(byte[] value);

}
