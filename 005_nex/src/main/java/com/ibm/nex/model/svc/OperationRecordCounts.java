package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object OperationRecordCounts of the svc model.
 */
public interface OperationRecordCounts extends RecordCounts {

	String getOperationName();

	void setOperationName(String value);

	/**
	 * Nests per-entity counts, edited through the returned list; there is no setter.
	 */
	EList<EntityRecordCounts> getEntityCounts();

}
