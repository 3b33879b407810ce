package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object JobRequest of the svc model.
 */
public interface JobRequest extends EObject {

	UserCredentials getUser();

	void setUser(UserCredentials value);

	/**
	 * Type is START, GET_STATUS or STOP; the service is plain text.
	 */
	JobRequestType getType();

	void setType(JobRequestType value);

	String getService();

	void setService(String value);

}
