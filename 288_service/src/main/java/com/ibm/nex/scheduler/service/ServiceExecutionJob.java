/*
 * Quartz job that starts one scheduled run of either a single service or a service group, driven
 * entirely by the values stored in the job's data map. It resolves the scheduler service and
 * instance manager for the job's database connection through the shared Activator, then branches
 * on the task type. For a single service it gathers stored overrides, falls back to the service
 * assignment for the proxy URL, optionally attaches a server name looked up from the default OCM's
 * server registrations, and registers the returned execution id. Failures inside the run,
 * including an unsupported task type, reach Quartz as a JobExecutionException.
 */
package com.ibm.nex.scheduler.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.userpreferences.UserPreferencesDBManager;
import com.ibm.nex.manager.userpreferences.entity.ManagerOCMs;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.scheduler.service.internal.DefaultSchedulerService;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.assignment.entity.ServiceAssignment;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.execution.management.remote.internal.RemoteServiceExecutionManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.service.override.manager.ServiceOverrideDBManager;
import com.ibm.nex.service.override.manager.entity.OverrideEntry;
import com.ibm.nex.service.override.manager.entity.Overrides;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Quartz {@linkplain Job Job} implementation that starts the execution of scheduled services of
 * any type When this job is executed, it will invoke the {@linkplain RemoteServiceExecutionManager
 * service execution manager} to start the service execution or the
 * {@linkplain ServiceSetExecutionService} to start a service group execution.
 */
public class ServiceExecutionJob extends AbstractLoggable implements Job, SchedulerErrorCodes, SchedulerServiceConstants {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
    /**
     * Cache from a server's RSI URL to its server name, shared by every job instance and run;
     * getServerName fills it and entries are never removed.
     */
    private static HashMap<String, String> serverNameMap = new HashMap<String, String>();
    
    private String getServerName(String proxyURL, String ocmUrl) throws HttpClientException, IOException {
    	if (serverNameMap.containsKey(proxyURL)) {
    		return serverNameMap.get(proxyURL);
    	} else {
        	HttpClientFactory httpClientFactory = Activator.getDefault().getHttpClientFactory();
        	if (httpClientFactory != null) {
        		HttpServerRegistrationClient serverRegistrationClient = httpClientFactory.createServerRegistrationClient(ocmUrl + "/server");
            	List<ServerRegistration> servers = serverRegistrationClient.getServerRegistrations();
            	// Keys are RSI URLs, so a later lookup hits only when the proxy URL string equals
            	// a registration's RSI URL exactly.
            	for (ServerRegistration server : servers) {
            		serverNameMap.put(server.getRsiUrl(), server.getServerName());
            	}
        	}
    	}
    	
    	return serverNameMap.get(proxyURL);
    }
    
    private String getOCMURL() throws ErrorCodeException {    	
    	UserPreferencesDBManager userPreferencesDBManager = (UserPreferencesDBManager)Activator.getDefault()
    			.getEntityServiceManager()
    			.getDirectoryEntityService(ManagerRequestContext.getInstance().getManagerStartupConnection(), "com.ibm.nex.manager.userpreferences.UserPreferencesManager");
    	//Get the Default OCM URL from the Preference Manager.
    	if (userPreferencesDBManager != null) {
    		ManagerOCMs defaultOCM = userPreferencesDBManager.getDefaultOCM();
    		
    		if (defaultOCM != null) {
    			return "https://" + defaultOCM.getHostName() + ":" + defaultOCM.getPort() + "/optim/rest";
    		} else {
    			error("Unable to retrieve the default OCM from user preferences.");
    		}
    	} else {
    		error("Unable to retrieve UserPreferencesDBManager.");
    	}
    	return null;
	}

	/*
     * (non-Javadoc)
     * 
     * @see org.quartz.Job#execute(org.quartz.JobExecutionContext)
     */
    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {

        info("execute scheduled service: " + jobExecutionContext.getJobDetail().getName());
        JobDetail jobDetail = jobExecutionContext.getJobDetail();
        String serviceId = jobDetail.getJobDataMap().getString(SERVICE_ID);
        // Thrown before the try block, so this failure is not wrapped into a
        // JobExecutionException.
        if (serviceId == null) {
            throw new IllegalArgumentException("No service name found");
        }
        String proxyURL = jobDetail.getJobDataMap().getString(PROXY_URL);
        String schedulerTaskType = jobDetail.getJobDataMap().getString(SCHEDULER_TASK_TYPE);
        String userID = jobDetail.getJobDataMap().getString(CREATOR);
        String origin = jobDetail.getJobDataMap().getString(ORIGIN);
        // This connection decides which scheduler service and instance manager the lookups below
        // return.
        DatabaseConnection databaseConnection = (DatabaseConnection)jobDetail.getJobDataMap().get(DATABASE_CONNECTION);
        
        //Look up the manager instances for the job's database connection.
        DefaultSchedulerService schedulerService = (DefaultSchedulerService) Activator.getDefault().getEntityServiceManager().getDirectoryEntityService(databaseConnection, "com.ibm.nex.scheduler.service.SchedulerServiceManager");
        RemoteServiceExecutionManager serviceExecutionManager = schedulerService.getServiceExecutionManager();
        ServiceOverrideDBManager serviceOverrideManager = schedulerService.getServiceOverideManager();
        IServiceAssignmentProvider serviceAssignmentProvider = schedulerService.getServiceAssignmentProvider();
        RemoteServiceInstanceManager serviceInstanceManager = (RemoteServiceInstanceManager) Activator.getDefault().getEntityServiceManager().getDirectoryEntityService(databaseConnection, "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
        
        // Jobs sharing the same execution manager instance start their services one at a time.
        synchronized (serviceExecutionManager) {
            // execute the service activity
            try {
                String executionId = null;
                // A missing task type makes this call throw NullPointerException, which the catch
                // below turns into a JobExecutionException.
                if (schedulerTaskType.equals(SOA_SERVICE)) {
                    List<OverrideValue> overrideList = new ArrayList<OverrideValue>();
                    // Each stored override becomes a uuid/value pair; with no stored overrides the
                    // service runs with an empty list.
                    Overrides overrides = serviceOverrideManager.getServiceOverrides(serviceId);
                    if (overrides != null) {
                        for (OverrideEntry override : overrides.getOverrideEntries()) {
                            OverrideValue overrideValue = SvcFactory.eINSTANCE.createOverrideValue();
                            overrideValue.setUuid(override.getUuid());
                            overrideValue.setValue(override.getValue());
                            overrideList.add(overrideValue);
                        }
                    }
                    // A proxy URL stored with the job takes precedence; only when absent is the
                    // service assignment consulted.
                    if (proxyURL == null) {
                    	ServiceAssignment serviceAssignment = serviceAssignmentProvider.readServiceAssignment(serviceId);
                         proxyURL = serviceAssignment.getProxyUri();
                    }
                    info("proxyURL: " + proxyURL);

                    ExecutionContext context = new ExecutionContext();
                    context.setExecutedBy(userID);
                    // valueOf rejects an origin that names no ExecutionComponent constant, and
                    // that failure is wrapped by the catch below.
                    context.setOriginatingSystem(ExecutionComponent.valueOf(origin));
                    context.setServiceId(serviceId);
                    context.setProxyUrl(proxyURL);
                    context.setOverrides(overrideList);
                    // The server name is optional: it is set only when the OCM URL resolves and
                    // the lookup yields a non-empty name.
                    String ocmURL = getOCMURL();
                    if (ocmURL != null) {
                    	String serverName = getServerName(proxyURL, ocmURL);
                    	if (serverName != null && !serverName.isEmpty()) {
	                    	context.setServerName(serverName);
	                    }
                    }
                    executionId = serviceExecutionManager.executeService(context);
                    // Records the new execution against its proxy URL and user so the running
                    // instance can be tracked later.
                    serviceInstanceManager.register(executionId, proxyURL, userID, "");
                    
                } else if (schedulerTaskType.equals(SERVICE_GROUP)) {
                    // Falls back to the DefaultServiceSetExecutionService singleton when the
                    // scheduler service supplies none; if that is also null, the group is not
                    // started and no error is raised.
                    ServiceSetExecutionService serviceSetExecutionService = schedulerService.getServiceSetExecutionService();
                    if (serviceSetExecutionService == null) {
                        serviceSetExecutionService = DefaultServiceSetExecutionService.getInstance();
                    }
                    if (serviceSetExecutionService != null) {
                        // The group runs against the scheduler service's database connection, set
                        // before starting.
                        serviceSetExecutionService.setDatabaseConnection(schedulerService.getDatabaseConnection());
                        serviceSetExecutionService.startServiceSet(serviceId, userID, origin, null);
                    }
                } else {
                    // Thrown inside the try, so the catch below rewraps it and callers see the
                    // generic failure message with this exception as its cause.
                    throw new JobExecutionException(String.format("Unable to start scheduled execution for service/service group identified by %s because it is of an unsupported scheduler task type", serviceId));
                }
                // only a single service execution yields an execution id
                if (executionId == null && schedulerTaskType.equals(SOA_SERVICE)) {
                    throw new JobExecutionException(String.format("Failed to start scheduled execution for service identified by %s", serviceId));
                }
            } catch (Exception e) {
            	// Every failure is printed and then rethrown with the original exception kept as
            	// the cause.
            	e.printStackTrace();
                throw new JobExecutionException(String.format("Failed to start scheduled execution for service identified by %s", serviceId), e);
            }

        }

    }



}
