package com.ibm.nex.service.override.manager;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.service.override.manager.entity.Overrides;

/**
 * This interface represents the database manager for the service override component
 * 
 * The service override manager provides persistency for service overrides
 *
 */
public interface ServiceOverrideDBManager {
	
	/**
	 * The service ID of this manager
	 */
	final public static String SERVICE_OVERRIDE_SERVICE_ID = "com.ibm.nex.service.override.manager.ServiceOverrideManager"; //$NON-NLS-1$
	
	/**
	 * This method persists the supplied service override definition, and associates it with
	 * the supplied service
	 * @param serviceId
	 * @param overrides
	 */
	public void setServiceOverrides(String serviceId, Overrides overrides) throws ErrorCodeException;
	
	/**
	 * This method  retrieves a persisted service override definition associated with the
	 * supplied service.
	 * @param serviceId
	 * @return the overrides, or null if none are persisted for the service
	 */
	public Overrides getServiceOverrides(String serviceId) throws ErrorCodeException;

	/**
	 * This method  updates  persisted overrides definition associated with the
	 * supplied service.
	 * @param serviceId
	 * @param overrides
	 */
	public void updateServiceOverrides(String serviceId, Overrides overrides)throws ErrorCodeException;
	
	/**
	 * This method  deletes  persisted overrides definition associated with the
	 * supplied service.
	 * @param serviceId
	 */
	public void deleteServiceOverrides(String serviceId)throws ErrorCodeException;
}
