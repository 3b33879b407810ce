package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object EntityRecordCounts of the svc model.
 */
public interface EntityRecordCounts extends RecordCounts {

	String getSourceEntityName();

	void setSourceEntityName(String value);

	String getTargetEntityName();

	void setTargetEntityName(String value);

	/**
	 * Per-policy counts for this entity; edit the returned list, as there is no setter.
	 */
	EList<PolicyCounts> getPolicyCounts();

}
