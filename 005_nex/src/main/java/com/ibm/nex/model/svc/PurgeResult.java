package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object PurgeResult of the svc model.
 */
public interface PurgeResult extends EObject {

	String getJobId();

	void setJobId(String value);

	/**
	 * The outcome uses SuccessFailureStatus; the message is free text beside it.
	 */
	SuccessFailureStatus getResult();

	void setResult(SuccessFailureStatus value);

	String getMessage();

	void setMessage(String value);

}
