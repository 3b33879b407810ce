package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceStatus of the svc model.
 */
public interface ServiceStatus extends BaseStatus {

	/**
	 * The same entity list as ServiceOperationStatus, held at the service level.
	 */
	EList<EntityStatus> getEntityStatus();

}
