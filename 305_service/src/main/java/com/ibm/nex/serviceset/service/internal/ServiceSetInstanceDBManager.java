/*
 * Persists service set instances, their member service instances and the link rows between them,
 * and reads them back by id, origin or set, using the query and update methods inherited from the
 * entity service base class. Inserting writes the set row first and then one service instance row
 * and one link row per job in the plan. Deleting removes the link rows before the set row.
 * Database and I/O failures become ServiceSetExecutionException or ServiceSetMonitoringException
 * with IOQCO or IOQRT codes, except in the two start-time and error-status updates, which print
 * the stack trace and return. The mutable currentUser field is stamped as the create user on every
 * row inserted.
 */
package com.ibm.nex.serviceset.service.internal;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.entity.transaction.ServiceInstancesInServiceSet;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.serviceset.entity.ServiceSetData;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.ServiceSetErrorCodes;
import com.ibm.nex.serviceset.service.ServiceSetExecutionException;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringException;
import com.ibm.nex.serviceset.service.entity.ServiceSetPlan;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This class is used to persist the service set instance and the list of service
 * instances in a service set instance
 * 
 */
public class ServiceSetInstanceDBManager extends AbstractEntityService
		 implements ServiceSetErrorCodes {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	public static final String SERVICESET_INSTANCE_ID = "com.ibm.nex.serviceset.service.ServiceSetInstanceDBManager";
	
	/**
	 * Create user written on the set, service instance and link rows in insertServiceSetInstance;
	 * it stays "admin" until setCurrentUser is called.
	 */
	private String currentUser = "admin";
	
	public ServiceSetInstanceDBManager() {
		
	}
	
	/**
	 * Registers the four entity classes that this class inserts, updates, queries and deletes with
	 * the base service.
	 */
	@Override
	protected void registerEntities() throws SQLException {
		
		registerEntity(ServiceSetData.class);
		registerEntity(ServiceInstance.class);
		registerEntity(ServiceSetInstance.class);
		registerEntity(ServiceInstancesInServiceSet.class);		
		
	}
	
	/**
	 * Persist the service set instance along with the list of service instances for the given service set 
	 * @param plan
	 * @return
	 * @throws ErrorCodeException
	 */
	public ServiceSetInstance insertServiceSetInstance(ServiceSetPlan plan) throws ErrorCodeException {
		
		// The name is captured before the try block so that both catch branches can report it
		// alongside the id.
		String serviceSetName = plan.getJobGroup().getName();
		
		java.util.List<AbstractEntity> entities = new ArrayList<AbstractEntity>();
		//Insert the service set instance
		ServiceSetInstance serviceSetInstance = new ServiceSetInstance();
		
		// The job group's own id is reused when present, so the set row and every link row share
		// the id the caller already knows; only a null id gets a fresh random UUID.
		String newId = plan.getJobGroup().getId();
		if (newId == null) {
			newId = UUID.randomUUID().toString();
		}
		serviceSetInstance.setId(newId);
		serviceSetInstance.setName(plan.getJobGroup().getName());
		serviceSetInstance.setServicesetVersion(plan.getJobGroup().getServicesetVersion());
		serviceSetInstance.setOrigin(plan.getJobGroup().getOrigin());
		serviceSetInstance.setExecutedBy(plan.getJobGroup().getExecutedBy());
		serviceSetInstance.setIsStopOnFailure(plan.getJobGroup().getIsStopOnFailure());
		serviceSetInstance.setCreateUser(currentUser);
		entities.add(serviceSetInstance);
		// A null job list is rejected before anything is written, with error 1705 naming the set
		// and its version; an empty but non-null list passes, inserting the set row with no
		// members.
		if (plan.getJobGroup().getJobs() == null){
			String arguments[] = { serviceSetInstance.getName(), serviceSetInstance.getServicesetVersion() }; 
			throw new ServiceSetExecutionException("IOQCO", 1705, arguments);
		}
		else {
			try {
				// The set row is inserted on its own first, and the list is then cleared so the
				// second insert carries only member and link rows.
				insertAbstractEntities(entities);
				entities.clear();
				// Starts at 0 and is pre-incremented below, so members are numbered from 1 in
				// job-list order; three jobs get 1, 2 and 3.
				int sequenceNo = 0;
				ServiceInstance serviceInstance;
				for (Job service : plan.getJobGroup().getJobs()) {
	
					//Generate key for service set - service instance
					ServiceInstancesInServiceSet serviceInSet = new ServiceInstancesInServiceSet();
					serviceInSet.setServiceSetId(serviceSetInstance.getId());
					serviceInSet.setServiceInstanceId(service.getJobId());
					serviceInSet.setServiceName(service.getServiceName());
					// Every link row starts with the managed status "CREATED".
					serviceInSet.setManagedServiceStatus("CREATED");
					serviceInSet.setServiceType(service.getServiceType());
					serviceInSet.setRequestType(service.getServiceRequestType());
					serviceInSet.setSequenceNo(++sequenceNo);
					serviceInSet.setCreateUser(currentUser);
	
					// The service instance id is the job id, the same value stored as the link
					// row's service instance id, which ties the two rows together.
					serviceInstance = new ServiceInstance();
					serviceInstance.setId(service.getJobId());
					serviceInstance.setPlatformType(service.getServiceType());
					serviceInstance.setRequestType(service.getServiceRequestType());
					serviceInstance.setServiceId(service.getServiceId());
					serviceInstance.setServiceName(service.getServiceName());
					serviceInstance.setServiceVersion(service.getServiceVersion());
					serviceInstance.setStartTime(service.getStartTime());
					// The job's server name is stored in the proxy URL field, and its service path
					// becomes the folder path.
					serviceInstance.setProxyUrl(service.getServerName());
					serviceInstance.setExecutedBy(service.getExecutedBy());
					serviceInstance.setCreateUser(currentUser);
					serviceInstance.setServiceId(service.getServiceId());
					serviceInstance.setOrigin(service.getOrigin());
					serviceInstance.setFolderPath(service.getServicePath());
					// Within each job the service instance is queued before its link row, so the
					// batch alternates instance and link rows.
					entities.add(serviceInstance);
	
					entities.add(serviceInSet);
	
				}
				insertAbstractEntities(entities);
			} catch (SQLException e) {
				// SQL and I/O failures map to the same code 1717, with the set name and id as
				// arguments and the original exception kept as the cause.
				throw new ServiceSetExecutionException("IOQCO", 1717, new String[] { serviceSetName, newId }, e);
			} catch (IOException e) {
				throw new ServiceSetExecutionException("IOQCO", 1717, new String[] { serviceSetName, newId }, e);
			}
		
		}
		return serviceSetInstance;
	} 
	
	/**
	 * Loads the service instance through the named query "findServiceInstancesById"; an unknown id
	 * changes nothing, and failures are only printed, so the caller cannot tell whether the update
	 * happened.
	 */
	public void updateServiceInstanceStartTime(final String serviceId, long startTime) {
		
		try {
			final ServiceInstance serviceInstance = queryEntity(ServiceInstance.class, "findServiceInstancesById", serviceId);
			if (serviceInstance != null) {
				serviceInstance.setStartTime(startTime);
				updateAbstractEntity(serviceInstance);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Update the service instance status to error
	 * @param serviceId
	 * @param startTime
	 * @param endTime
	 */
	public void updateServiceInstanceErrorStatus(final String serviceId, long startTime, long endTime, final RemoteServiceInstanceManager remoteServiceInstanceManager, final String message) {
		
		try {
			final ServiceInstance serviceInstance = queryEntity(ServiceInstance.class, "findServiceInstancesById", serviceId);
			if (serviceInstance != null) {
				// A start time of 0 or below keeps the stored one, while the end time is always
				// overwritten.
				if (startTime > 0) {
					serviceInstance.setStartTime(startTime);
				}
				serviceInstance.setEndTime(endTime);
				serviceInstance.setHasEnded(true);
				// Marks the instance as ended with return code -3 and then hands it, with the
				// message, to the remote manager's audit-record method.
				serviceInstance.setReturnCode(-3);
				remoteServiceInstanceManager.addAuditRecordForEmptyProcessReport(serviceInstance, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Retrieve a service instance in a service set
	 * @param setName
	 * @param jobId
	 * @return
	 * @throws ServiceSetExecutionException
	 */
	public ServiceInstancesInServiceSet getServiceInServiceSet(final String setName, final String jobId) throws ServiceSetExecutionException {
	    
		try {
			// The set name and job id are bound in that order to
			// "findServiceByServiceIdAndInstanceId"; when nothing matches, the method returns
			// null.
			final ServiceInstancesInServiceSet serviceInstancesInSet = 
					queryEntity(ServiceInstancesInServiceSet.class, "findServiceByServiceIdAndInstanceId", new Object[] { setName, jobId });
			
			// check to make sure that a service was found
			if (serviceInstancesInSet == null) {
				return null;
			}
			return serviceInstancesInSet;
		} catch (SQLException e) {
			final String arguments[] = { jobId, setName};
			// The error arguments list the job id before the set name, and the SQL exception is
			// not attached as a cause.
			throw new ServiceSetExecutionException("IOQCO", 1704, arguments);
		}
	}
	
	/**
	 * Update the service set instance table 
	 * @param serviceInstance
	 * @throws ServiceSetExecutionException
	 */
	public void updateServiceSetInstance(ServiceInstancesInServiceSet serviceInstance) throws ServiceSetExecutionException {
		
		try {
			// Writes the changed link row back; either failure type becomes code 1718 with the set
			// id and service instance id, without the cause.
			updateAbstractEntity(serviceInstance);
		} catch (SQLException e) {
			final String arguments[] = { serviceInstance.getServiceSetId(), serviceInstance.getServiceInstanceId()};
			throw new ServiceSetExecutionException("IOQCO", 1718, arguments);
		} catch (IOException e) {
			final String arguments[] = { serviceInstance.getServiceSetId(), serviceInstance.getServiceInstanceId()};
			throw new ServiceSetExecutionException("IOQCO", 1718, arguments);
		}
		
	}
	
	/**
	 * Delete the service set instance and its service instances
	 * @param serviceSetId
	 * @return the ids of the service instances in the set
	 */
	public List<String> deleteServiceSetInstance(final String serviceSetId) throws ServiceSetMonitoringException {
		
		// Collects the member service instance ids to return; when the set id is unknown the list
		// comes back empty and nothing is deleted.
		List<String> jobIds = new ArrayList<String>();
		List<AbstractEntity> entities = new ArrayList<AbstractEntity>();
		final ServiceSetInstance serviceSet = getServiceSetsInstancesById(serviceSetId);
		if (serviceSet != null) {
			// The requested id is written onto the loaded set, so the member query below runs with
			// that id.
			serviceSet.setId(serviceSetId);
			List<ServiceInstancesInServiceSet> serviceInSet = getServiceInstancesInServiceSet(serviceSet);
			for (ServiceInstancesInServiceSet service: serviceInSet) {
				jobIds.add(service.getServiceInstanceId());
			}
			try {
				// Link rows are deleted before the set row, and in a separate call. The service
				// instance rows themselves are not deleted here; their ids are returned to the
				// caller.
				entities.addAll(serviceInSet);
				deleteAbstractEntities(entities);
				entities.clear();
				entities.add(serviceSet);
				deleteAbstractEntities(entities);
			} catch (SQLException e) {
				// Only SQL failures are caught, and they are reported as code 1806.
				throw new ServiceSetMonitoringException("IOQCO", 1806, e);
			}
			entities.clear();
		}
		return jobIds;
		
	}
	
	/**
	 * This method retrieves the actual service set id given the service instance id
	 * @param serviceId
	 * @return
	 * @throws ServiceSetMonitoringException
	 */
	public String getServiceSetId(final String serviceId) throws ServiceSetMonitoringException {
		
		// Only this query calls ensureIsInitialized before it runs.
		ensureIsInitialized();
		// Stays an empty string, not null, when no link row matches the service instance id.
		String serviceSetId = "";
		try {
			ServiceInstancesInServiceSet services = queryEntity(ServiceInstancesInServiceSet.class, 
					             "findServiceSetByServiceId", serviceId);
			if (services != null) {
				serviceSetId = services.getServiceSetId();
			}
		} catch (SQLException exception) {
			throw new ServiceSetMonitoringException("IOQRT", 4256, exception);
		}
		
		return serviceSetId;
	}
	
	/**
	 * Get all the service sets instances
	 * @return
	 * @throws ServiceSetMonitoringException
	 */
	public List<ServiceSetInstance> getAllServiceSetsInstances() throws ServiceSetMonitoringException {
		
		try {
			// Returns every set instance through the unfiltered query for the class; SQL failures
			// become IOQRT 4256.
			return queryEntities(ServiceSetInstance.class);
		} catch (SQLException exception) {
			throw new ServiceSetMonitoringException("IOQRT", 4256, exception);
		}	
		
	}
	
	/**
	 * Get the list of instances in a service set
	 * @param serviceSet
	 * @return
	 * @throws ServiceSetMonitoringException
	 */
	public List<ServiceInstancesInServiceSet> getServiceInstancesInServiceSet(final ServiceSetInstance serviceSet) throws ServiceSetMonitoringException {
		
		// The list stays null, not empty, when serviceSet is null, so callers must check for null.
		List<ServiceInstancesInServiceSet> serviceInstancesInSet = null;
		try {
			if (serviceSet != null) {
				serviceInstancesInSet = queryEntities(ServiceInstancesInServiceSet.class, 
						               "findServicesBySetId", serviceSet.getId());
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String arguments[] = { serviceSet.getName(), serviceSet.getServicesetVersion() }; 
			// Error 1805 names the set and its version, but it passes the SQL exception's cause
			// rather than the exception itself.
			throw new ServiceSetMonitoringException("IOQCO", 1805, arguments, e.getCause());
		}
		
		return serviceInstancesInSet;
		
	}
	
	/**
	 * Get the service instances of all service sets
	 * @return
	 * @throws ServiceSetMonitoringException
	 */
	public List<ServiceInstancesInServiceSet> getAllServiceInstancesInServiceSet() throws ServiceSetMonitoringException {
		
		List<ServiceInstancesInServiceSet> serviceInstancesInSet = null;
		try {
			// Runs the named query "findAllServiceInstancesInSet" without parameters; failures are
			// reported as code 4256 under the IOQCO prefix.
			serviceInstancesInSet = queryEntities(ServiceInstancesInServiceSet.class, 
					"findAllServiceInstancesInSet");
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ServiceSetMonitoringException("IOQCO", 
					4256, e);
		}
		
		return serviceInstancesInSet;
		
	}
	
	/**
	 * Get all service sets instances from a given origin
	 * @param origin
	 * @return
	 * @throws ServiceSetMonitoringException
	 */
	public List<ServiceSetInstance> getAllServiceSetsInstancesByOrigin(String origin) throws ServiceSetMonitoringException {
		
		try {
			return queryEntities(ServiceSetInstance.class, "getServiceSetsByOrigin",
							origin);
		} catch (SQLException exception) {
			// The SQL exception's cause is attached instead of the exception itself.
			throw new ServiceSetMonitoringException("IOQRT", 4256, exception.getCause());
		}	
		
	}
	
	/**
	 * Return the service set instance given the service set id
	 * @param id
	 * @return
	 * @throws ServiceSetMonitoringException
	 */
	public ServiceSetInstance getServiceSetsInstancesById(final String id) throws ServiceSetMonitoringException {
		
		try {
			// deleteServiceSetInstance treats a null result from this lookup as "no such set".
			return queryEntity(ServiceSetInstance.class, "getServiceSetById", id);
		} catch (SQLException exception) {
			throw new ServiceSetMonitoringException("IOQRT", 4256, exception);
		}	
		
	}
	
	

	/**
	 * @return the currentUser
	 */
	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * @param currentUser the currentUser to set
	 */
	public void setCurrentUser(String currentUser) {
		// Affects only rows inserted after the call; existing rows keep their create user.
		this.currentUser = currentUser;
	}

}
