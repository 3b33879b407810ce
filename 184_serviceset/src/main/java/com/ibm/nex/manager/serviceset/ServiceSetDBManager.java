package com.ibm.nex.manager.serviceset;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.serviceset.entity.ServiceGroup;

import java.util.List;

/**
 * <code>ServiceSetDBManager</code> is the interface that declares the API for
 * interfacing with the database for service groups
 * 
 * 
 */
public interface ServiceSetDBManager {

	/**
	 * Despite the constant's name, the value is the implementation class name, and it is the key
	 * under which the manager is looked up as a service.
	 */
	public static final String SERVICESET_SERVICE_ID = "com.ibm.nex.manager.serviceset.DefaultServiceSetDBManager";

    /**
     * <pre>
     * <code>getAllServiceSet</code> - retrieves all the service groups from the database 
     * and converts to {@link List} of {@link ServiceGroup} objects
     * </pre>
     * 
     * @return List - the groups
     * @throws ErrorCodeException
     */
	public abstract List<ServiceGroup> getAllServiceSet()
			throws ErrorCodeException;

    /**
     * <pre>
     * <code>getServiceSetByNameandVersion</code> - retrieves the specified service group from the database 
     * and returns the result
     * </pre>
     * 
     * @param name the name of the Group
     * @param version the version of the group
     * @return ServiceGroup - the group
     * @throws ErrorCodeException
     */
	public abstract ServiceGroup getServiceSetByNameandVersion(String name, String version)
			throws ErrorCodeException;

	/**
	 * Looks up a group by its unique identifier rather than by name and version; the identifier
	 * matches the one held by getSetId on ServiceGroup.
	 */
	public abstract ServiceGroup getServiceSetById(String id)
			throws ErrorCodeException;

    /**
     * <pre>
     * <code>deleteServiceSet</code> - a method that deletes the specified service group
     * from persistence.
     * </pre>
     * 
     * @param name the name of the Group
     * @param version the version of the group
     * @throws ErrorCodeException
     */
	public abstract void deleteServiceSet(String name, String version)
			throws ErrorCodeException;

    /**
     * <pre>
     * <code>saveServiceSet</code> - a method that saves the group and all of
     * its attributes into persistence.
     * </pre>
     * 
     * @param service - the set
     * @throws ErrorCodeException
     */
	public abstract void saveServiceSet(ServiceGroup service)
			throws ErrorCodeException;

}
