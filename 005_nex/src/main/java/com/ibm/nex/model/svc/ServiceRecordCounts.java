package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceRecordCounts of the svc model.
 */
public interface ServiceRecordCounts extends RecordCounts {

	/**
	 * Nests operation counts, which in turn nest entity counts.
	 */
	EList<OperationRecordCounts> getOperationCounts();

}
