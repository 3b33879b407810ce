package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceOperationStatus of the svc model.
 */
public interface ServiceOperationStatus extends BaseStatus {

	/**
	 * Per-entity statuses; edit the returned list, as there is no setter.
	 */
	EList<EntityStatus> getEntityStatus();

}
