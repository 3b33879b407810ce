/*
 * Builds monitoring views of service sets by joining the service-set membership rows held in the
 * database with the service instance records from the remote or local instance manager, and purges
 * sets together with their instances. Each read method loads the set records, looks up every
 * member's instance (remote first, local as fallback), turns it into a Job through
 * convertServiceInstanceToJob, and attaches the jobs to the set. convertServiceInstanceToJob in
 * turn relies on getServiceStatus to derive a state whenever the stored managed state does not
 * force STOPPED. Instance-manager failures are rethrown as ServiceSetMonitoringException carrying
 * the original message id prefix and number.
 */
package com.ibm.nex.serviceset.service.internal;

import com.ibm.nex.core.entity.transaction.ServiceInstancesInServiceSet;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.PurgeResult;
import com.ibm.nex.rest.client.job.State;
import com.ibm.nex.service.instance.management.api.NoSuchServiceInstanceException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.local.internal.LocalServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.ServiceSetErrorCodes;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringException;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default implementation of the service set monitoring service.
 */
public class DefaultServiceSetMonitoringService extends AbstractServiceSetService
		implements ServiceSetMonitoringService, ServiceSetErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets 2014 " +
	    	"\ufffd Copyright Globex\ufffd Holdings 2017";
	
	@Override
	public List<ServiceSetInstance> getServiceSets() throws ServiceSetMonitoringException,
			ErrorCodeException {
		// Sets with no member rows are never added here, so they are left out of the result,
		// unlike getServiceSetsByOrigin, which keeps them with an empty job list.
		List<ServiceSetInstance> serviceSets = new ArrayList<ServiceSetInstance>();
	
		// A null database manager or a null set list yields an empty list rather than an
		// exception.
		ServiceSetInstanceDBManager serviceSetInstanceDBManager = getServiceSetInstanceDBManager();
		if (serviceSetInstanceDBManager != null) {

			List<ServiceSetInstance> jobGroups = serviceSetInstanceDBManager
					.getAllServiceSetsInstances();
			if (jobGroups != null) {
				for (ServiceSetInstance jobGroup : jobGroups) {
					List<ServiceInstancesInServiceSet> jobsInJobGroups = serviceSetInstanceDBManager
							.getServiceInstancesInServiceSet(jobGroup);
					if (jobsInJobGroups != null && jobsInJobGroups.size() > 0) {

						List<Job> jobs = new ArrayList<>();
						// Tracks the newest update time among members whose managed state is
						// STOPPED, taken here from the instance record.
						Date updateTime = null;
						
						for (ServiceInstancesInServiceSet service : jobsInJobGroups) {
                            
							if(service.getManagedServiceStatus() == State.ENDED.name()
							  && service.getManagedServiceStatus() == State.SERVICE_FAILED.name()) {
								continue;
							}
							try {
								// The remote manager is asked first, and the local manager is
								// consulted only when the remote one returns null for that id.
								ServiceInstance serviceInstance = getRemoteServiceInstanceManager().getServiceInstanceWithoutContents(service.getServiceInstanceId());
								if (serviceInstance == null) {
								    serviceInstance = getLocalServiceInstanceManager().getServiceInstanceWithoutContents(service.getServiceInstanceId());
								}
								// Members whose instance is found by neither manager are dropped
								// silently from the job list.
								if(serviceInstance!=null) {
								    String managedState = service.getManagedServiceStatus();
									jobs.add(convertServiceInstanceToJob(managedState, serviceInstance));
									
									// managedState must be non-null, since equalsIgnoreCase is
									// called on it; the match ignores case, so "stopped" counts.
									if (managedState.equalsIgnoreCase(State.STOPPED.name())) {
										// Worked example: stopped members with update times 100
										// and 250 leave updateTime at 250; a member without an
										// update time is ignored.
										if (serviceInstance.getUpdateTime() != null && (updateTime == null || serviceInstance.getUpdateTime().getTime() > updateTime.getTime())) {
											updateTime = serviceInstance.getUpdateTime();
										}
									}
								}
							} catch (ServiceInstanceManagementException e) {
								throw new ServiceSetMonitoringException(e.getMessageIdPrefix(), e.getMessageIdNumber(), e);
							}
						}
						// Without any stopped member the set keeps the update time it was loaded
						// with.
						if (updateTime != null) {
							jobGroup.setUpdateTime(updateTime);
						}
						jobGroup.setJobs(jobs);
						serviceSets.add(jobGroup);
					} 
				}
				return serviceSets;
			}
		}
		return serviceSets;
	}

    /**
     * Copies the instance fields onto a new Job; the instance id is used both as job id and as
     * process id.
     */
    private Job convertServiceInstanceToJob(String managedState, ServiceInstance serviceInstance) {
        Job job = new Job();
        long endTime = serviceInstance.getEndTime();
        job.setEndTime(endTime);
        job.setJobId(serviceInstance.getId());
        job.setProcessId(serviceInstance.getId());
        job.setServiceName(serviceInstance.getServiceName());
        job.setServiceRequestType(serviceInstance.getRequestType());
        job.setServiceType(serviceInstance.getPlatformType());
        job.setServiceVersion(serviceInstance.getServiceVersion());
        job.setStartTime(serviceInstance.getStartTime());

        // A STOPPED managed state only wins while the instance has no end time; e.g. managed
        // "STOPPED" with endTime 0 gives STOPPED, but with a nonzero end time the state comes from
        // getServiceStatus and its return-code rules.
        if (endTime == 0 && managedState.equalsIgnoreCase(State.STOPPED.name())) {
            job.setState(State.STOPPED.name());
        } else {
            job.setState(getServiceStatus(serviceInstance));
        }

        job.setProxyURL(serviceInstance.getProxyUrl());
        job.setServiceId(serviceInstance.getServiceId());
        job.setControlFile(serviceInstance.getControlFilePath());
        job.setServicePath(serviceInstance.getFolderPath());
        job.setRestart(serviceInstance.isRestartRetry());
        job.setExecutedBy(serviceInstance.getCreateUser());
        job.setOrigin(serviceInstance.getOrigin());
        return job;
    }
	
	@Override
	public List<PurgeResult> purgeServiceSets(List<String> serviceSetIds)
			throws ServiceSetMonitoringException, ErrorCodeException {
		
		// One PurgeResult is produced for each requested id, keyed by the service set id, even
		// when a manager is unavailable.
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		boolean success=false;
		for (String serviceSetId : serviceSetIds) {
			// Both managers are looked up again for each id, and the set is purged only if both
			// are present.
			ServiceSetInstanceDBManager serviceSetDbMgr = getServiceSetInstanceDBManager();
			
			RemoteServiceInstanceManager remoteSIManager = getRemoteServiceInstanceManager();
			if (serviceSetDbMgr != null && remoteSIManager != null) {

				// The set record is deleted first and the job ids it returns then drive the remote
				// removals, so the database step has already run when a removal fails.
				List<String> jobIds = serviceSetDbMgr.deleteServiceSetInstance(serviceSetId);
				try {
					
					// An empty id list from the database still reaches success=true, since the
					// loop simply does nothing.
					for (String jobId : jobIds) {
						remoteSIManager.removeServiceInstance(jobId);
					}			
					success=true;
				} catch (NoSuchServiceInstanceException e) {
					// A missing instance aborts the whole purge with an exception, and the results
					// built for earlier ids are not returned.
					throw new ServiceSetMonitoringException(e.getMessageIdPrefix(), e.getMessageIdNumber(), e);
				} catch (ServiceInstanceManagementException e) {
					throw new ServiceSetMonitoringException(e.getMessageIdPrefix(), e.getMessageIdNumber(), e);
				}
			}
			PurgeResult purgeResult = new PurgeResult();
			purgeResult.setJobId(serviceSetId);
			purgeResult.setSuccess(success);
			purgeResults.add(purgeResult);
		}
		return purgeResults;
	}

	@Override
	public List<ServiceSetInstance> getServiceSetsByOrigin(List<String> origins)
			throws ServiceSetMonitoringException, ErrorCodeException {
		List<ServiceSetInstance> serviceSets = new ArrayList<ServiceSetInstance>();
		List<ServiceSetInstance> jobGroups = new ArrayList<ServiceSetInstance>();
		ServiceSetInstanceDBManager serviceSetInstanceDBManager = getServiceSetInstanceDBManager();
		// Exactly three origins switch to loading every set in one query; any other count queries
		// once per origin, e.g. two origins give two queries, and a repeated origin adds its sets
		// a second time.
		if (origins.size() != 3) {
			for (String origin : origins) {
				if (serviceSetInstanceDBManager != null) {
                    jobGroups.addAll(serviceSetInstanceDBManager.getAllServiceSetsInstancesByOrigin(origin));
                }
			}
		}else{
			if (serviceSetInstanceDBManager != null) {
				jobGroups.addAll(serviceSetInstanceDBManager.getAllServiceSetsInstances());
            }
		}
	    for(ServiceSetInstance jobGroup : jobGroups){
	    	
	    	// The manager is fetched again here rather than reusing the variable above, and is
	    	// used without a null check.
	    	List<ServiceInstancesInServiceSet> jobsInJobGroups = getServiceSetInstanceDBManager().getServiceInstancesInServiceSet(jobGroup);
	    	List<Job> jobs = new ArrayList<>();
	    	if (jobsInJobGroups != null && jobsInJobGroups.size() > 0) {
				
				RemoteServiceInstanceManager remoteServiceInstance = getRemoteServiceInstanceManager();
				LocalServiceInstanceManager localServiceInstance = getLocalServiceInstanceManager();
				// Both managers' resetGetServiceInstanceTimes is called before the lookups of each
				// set.
				remoteServiceInstance.resetGetServiceInstanceTimes();
				localServiceInstance.resetGetServiceInstanceTimes();
				Date updateTime = null;
				
				for (ServiceInstancesInServiceSet service : jobsInJobGroups) {

				    if (service.getManagedServiceStatus() == State.ENDED.name() && service.getManagedServiceStatus() == State.SERVICE_FAILED.name()) {
				        continue;
				    }
				    try {
                        ServiceInstance serviceInstance = remoteServiceInstance.getServiceInstanceWithoutContents(service.getServiceInstanceId());
                        if (serviceInstance == null) {
                            serviceInstance = localServiceInstance.getServiceInstanceWithoutContents(service.getServiceInstanceId());
                        }

                        if (serviceInstance != null) {
    				        String managedState = service.getManagedServiceStatus();
    				        jobs.add(convertServiceInstanceToJob(managedState, serviceInstance));
                            // Unlike getServiceSets, the newest update time here is read from the
                            // membership row rather than from the instance record.
                            if (managedState.equalsIgnoreCase(State.STOPPED.name())) {
                                if (service.getUpdateTime() != null && (updateTime == null || service.getUpdateTime().getTime() > updateTime.getTime())) {
                                    updateTime = service.getUpdateTime();
    							}
    						}
                        }
                    } catch (ServiceInstanceManagementException e) {
                        throw new ServiceSetMonitoringException(e.getMessageIdPrefix(),
                                e.getMessageIdNumber(), e);
                    }
				}
				if(updateTime!=null){
	        		jobGroup.setUpdateTime(updateTime);
	        	}
	        }
	    	// Sets are added even when they have no members, with an empty job list and their
	    	// stored update time.
	    	jobGroup.setJobs(jobs);
	    	serviceSets.add(jobGroup);
	    }
	    return serviceSets;
    }

	
	
	/**
	 * Derives a state from the instance timing and return code: no start or end time and not ended
	 * is QUEUED, an end time of 0 while not ended is STARTED, otherwise the return code decides.
	 */
	private String getServiceStatus(ServiceInstance serviceInstance){
				
		String status = "";
		int returnCode = serviceInstance.getReturnCode();
		
		if (serviceInstance.getEndTime() == 0 && serviceInstance.getStartTime() == 0 && !serviceInstance.isHasEnded()) {
			return status = State.QUEUED.name();
		} else if (serviceInstance.getEndTime() == 0 && !serviceInstance.isHasEnded()) {
			return status = State.STARTED.name();
		} else if (returnCode > 8 || returnCode == 1 || returnCode < 0) {
			return status = State.SERVICE_FAILED.name();
		} else if ((returnCode <= 8 && returnCode > 1) || (returnCode == 0)) {
			return status = State.ENDED.name();
		}

		return status;
	}
	@Override
	public ServiceSetInstance getServiceSetByExecutionId(String serviceSetInstanceId)
			throws ServiceSetMonitoringException, ErrorCodeException {
		// Returns null when the database manager is missing or no set has the given id.
		ServiceSetInstanceDBManager serviceSetInstanceDBManager = getServiceSetInstanceDBManager();
		if (serviceSetInstanceDBManager != null) {

			ServiceSetInstance serviceSet = serviceSetInstanceDBManager.getServiceSetsInstancesById(serviceSetInstanceId);
			if (serviceSet != null) {
				// The member list is iterated directly, so it is expected to be non-null for an
				// existing set.
				List<ServiceInstancesInServiceSet> jobsInJobGroups = serviceSetInstanceDBManager.getServiceInstancesInServiceSet(serviceSet);

				List<Job> jobs = new ArrayList<>();
				for (ServiceInstancesInServiceSet service : jobsInJobGroups) {

					if(service.getManagedServiceStatus() == State.ENDED.name()
						  && service.getManagedServiceStatus() == State.SERVICE_FAILED.name()) {
							continue;
						}
					try {
						ServiceInstance serviceInstance = getRemoteServiceInstanceManager().getServiceInstanceWithoutContents(service.getServiceInstanceId());
						if (serviceInstance == null) {
					        serviceInstance = getLocalServiceInstanceManager().getServiceInstanceWithoutContents(service.getServiceInstanceId());
					    }
						if(serviceInstance!=null) {
						    // This single-set view builds jobs the same way as the list views but
						    // does not recompute the set's update time.
						    jobs.add(convertServiceInstanceToJob(service.getManagedServiceStatus(), serviceInstance));
						}
					} catch (ServiceInstanceManagementException e) {
						throw new ServiceSetMonitoringException(e.getMessageIdPrefix(), e.getMessageIdNumber(), e);
					}
				}
				serviceSet.setJobs(jobs);
				return serviceSet;
			}
		}
		return null;
	}
	
    @Override
    public List<ServiceSetInstance> getServiceSetsByOriginWithPerformance(
            List<String> origins) throws ServiceSetMonitoringException,
            ErrorCodeException {
        List<ServiceSetInstance> serviceSets = new ArrayList<ServiceSetInstance>();
        List<ServiceSetInstance> jobGroups = new ArrayList<ServiceSetInstance>();
        ServiceSetInstanceDBManager serviceSetInstanceDBManager = getServiceSetInstanceDBManager();
        // Selects the sets with the same three-origin rule as getServiceSetsByOrigin, but then
        // replaces the per-set member and instance queries with one query for each.
        if (origins.size() != 3) {
            for (String origin : origins) {
                if (serviceSetInstanceDBManager != null) {
                    jobGroups.addAll(serviceSetInstanceDBManager
                            .getAllServiceSetsInstancesByOrigin(origin));
                }
            }
        } else {
            if (serviceSetInstanceDBManager != null) {
                jobGroups.addAll(serviceSetInstanceDBManager
                        .getAllServiceSetsInstances());
            }
        }
        List<String> idList = new ArrayList<String>();
        Map<String,List<ServiceInstancesInServiceSet>> serviceSetToServiceMap = new HashMap<String,List<ServiceInstancesInServiceSet>>();
        // Loads every membership row at once, including rows of sets that the origin filter
        // excluded.
        List<ServiceInstancesInServiceSet> allServiceInstancesInServiceSet = getServiceSetInstanceDBManager().getAllServiceInstancesInServiceSet();
        if(allServiceInstancesInServiceSet!=null && allServiceInstancesInServiceSet.size()>0){
            for(ServiceInstancesInServiceSet data: allServiceInstancesInServiceSet){
                String servicesetId = data.getServiceSetId();
                // An instance id that belongs to several sets is collected once per membership
                // row, so the id list can contain duplicates.
                idList.add(data.getServiceInstanceId());
                // Groups the membership rows by service set id so each set's members can later be
                // found by map lookup instead of a database query.
                if(serviceSetToServiceMap.containsKey(servicesetId)){
                   List<ServiceInstancesInServiceSet> serviceList = serviceSetToServiceMap.get(servicesetId);
                   serviceList.add(data);
                }else{
                    List<ServiceInstancesInServiceSet> serviceList = new ArrayList<ServiceInstancesInServiceSet>();
                    serviceList.add(data);
                    serviceSetToServiceMap.put(servicesetId, serviceList);
                }
            }
        }
        
        RemoteServiceInstanceManager remoteServiceInstance = getRemoteServiceInstanceManager();
        LocalServiceInstanceManager localServiceInstance = getLocalServiceInstanceManager();
        // The resets run once for the whole batch here, instead of once per set.
        remoteServiceInstance.resetGetServiceInstanceTimes();
        localServiceInstance.resetGetServiceInstanceTimes();
        Map<String,ServiceInstance> ServiceInstanceMap = new HashMap<String,ServiceInstance>();

        try {
            // One batch lookup fetches every collected instance; skipping an empty list avoids
            // querying with no ids.
            if (idList.size()>0) {
                
                List<ServiceInstance> serviceInstanceList = remoteServiceInstance
                        .getMultipleServiceInstancesWithoutContents(idList);
                // The local manager is tried only when the remote batch returns nothing at all, so
                // a partial remote result never falls back to local per id.
                if (serviceInstanceList == null || serviceInstanceList.size()==0) {
                    serviceInstanceList = localServiceInstance
                            .getMultipleServiceInstancesWithoutContents(idList);
                }
                if(serviceInstanceList!=null){
                    for(ServiceInstance instance: serviceInstanceList){
                        // Indexes the instances by id; if an id came back twice, the later
                        // instance replaces the earlier one.
                        ServiceInstanceMap.put(instance.getId(), instance);
                    }
                }
            }
        } catch (SQLException e) {
            
            // A database failure in the batch lookup is reported as an ErrorCodeException with
            // ERROR severity and the SQL message appended.
            throw new ErrorCodeException(Severity.ERROR, "Unable to retrieve services for serviceset "+e.getMessage());
        }
        

        for (ServiceSetInstance jobGroup : jobGroups) {

            List<ServiceInstancesInServiceSet> jobsInJobGroups = serviceSetToServiceMap
                    .get(jobGroup.getId());
            List<Job> jobs = new ArrayList<>();
            if (jobsInJobGroups != null && jobsInJobGroups.size() > 0) {

                Date updateTime = null;

                for (ServiceInstancesInServiceSet service : jobsInJobGroups) {

                        // Members whose instance was not returned by the batch lookup are skipped.
                        ServiceInstance serviceInstance = ServiceInstanceMap.get(service.getServiceInstanceId());
                        if (serviceInstance != null) {
                            String managedState = service.getManagedServiceStatus();
                            Job job = convertServiceInstanceToJob(managedState, serviceInstance);
                            jobs.add(job);
                            // Here the newest update time is taken from members whose converted
                            // job state is STOPPED, which requires both a STOPPED managed state
                            // and an end time of 0.
                            if(job.getState().equalsIgnoreCase(State.STOPPED.name())){
                                if (serviceInstance.getUpdateTime() != null
                                        && (updateTime == null || serviceInstance
                                                .getUpdateTime().getTime() > updateTime
                                                    .getTime())) {
                                    updateTime = serviceInstance
                                                .getUpdateTime();
                                }
                            }
                        }
                    
                }
                if (updateTime != null) {
                    jobGroup.setUpdateTime(updateTime);
                }
            }
            // Every selected set is returned, whether or not any of its members could be resolved.
            jobGroup.setJobs(jobs);
            serviceSets.add(jobGroup);
        }

        return serviceSets;
    }
}
