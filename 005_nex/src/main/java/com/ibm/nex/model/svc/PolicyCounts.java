package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object PolicyCounts of the svc model.
 */
public interface PolicyCounts extends EObject {

	String getPolicyName();

	void setPolicyName(String value);

	/**
	 * Success and error counts are separate primitive longs and are never null.
	 */
	long getApplySuccessCount();

	void setApplySuccessCount(long value);

	long getApplyErrorCount();

	void setApplyErrorCount(long value);

}
