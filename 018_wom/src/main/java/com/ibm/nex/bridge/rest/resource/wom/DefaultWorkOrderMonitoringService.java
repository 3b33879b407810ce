/*
 * REST handlers that report on, stop and purge work order executions, each identified by an
 * execution id. Every handler first fetches the work order execution instance through the work
 * order manager, then branches on its execution type: "Service Instance" leads to the service
 * instance manager, and other types are handled as service sets. Results go back either as a JAXB
 * payload with status 200 or 204, or as a UTF-8 text body with status 400, 404 or 500. The
 * constructor resolves the managers from the database connection and prepares the service set
 * monitoring and execution services bound to that same connection, and the handlers depend on
 * those fields.
 */
package com.ibm.nex.bridge.rest.resource.wom;

import com.ibm.nex.bridge.rest.resource.base.AbstractHttpOSIResource;
import com.ibm.nex.bridge.rest.resource.wom.helper.WorkOrderManagementConvertHelper;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.ExecutionResults;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.LinkType;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.MonitorWorkOrder;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderServiceInstance;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderServiceSetInstance;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.ServiceSetExecutionException;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringException;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetMonitoringService;
import com.ibm.nex.work.order.management.api.WorkOrderException;
import com.ibm.nex.work.order.management.api.WorkOrderManager;
import com.ibm.nex.work.order.management.api.entity.WorkOrderExecutionInstance;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DefaultWorkOrderMonitoringService extends AbstractHttpOSIResource implements
        WorkOrderMonitoringService {

    public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2019 " + " \ufffd Copyright Globex\ufffd Group 2019";

    /**
     * Connection that every looked-up service is bound to; the getters below set it again on each
     * call, and the lookup helpers return null when it is null.
     */
    private DatabaseConnection dbConn;

    private ServiceInstanceManager simService;

    /**
     * Used directly by the monitor and stop handlers; purge resolves its own manager through
     * getWomService instead.
     */
    public WorkOrderManager womService;

    public ServiceSetMonitoringService serviceSetMonitoringService;
    
    private ServiceSetExecutionService serviceSetExecutionService;
    
    public DefaultWorkOrderMonitoringService(DatabaseConnection dbConn) {

        this.dbConn = dbConn;
        // Services are found by name in the entity directory for this connection and cast to the
        // expected interface.
        womService = (WorkOrderManager) entityServiceManager
            .getDirectoryEntityService(dbConn, "com.ibm.nex.work.order.management.WorkOrderManager");
        simService = (ServiceInstanceManager) entityServiceManager
            .getDirectoryEntityService(dbConn, "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
 
        // Both fields are still null here, so each getter creates or obtains its service and binds
        // it to dbConn.
        serviceSetMonitoringService = getServiceSetMonitoringService();
        serviceSetExecutionService = getServiceSetExecutionService();
    }

    /**
     * Lazily creates a DefaultServiceSetMonitoringService and rebinds dbConn on every call, so
     * callers always get it tied to this resource's connection.
     */
    private ServiceSetMonitoringService
            getServiceSetMonitoringService() {

	if (serviceSetMonitoringService == null) {
	    serviceSetMonitoringService = new DefaultServiceSetMonitoringService();
	}
	serviceSetMonitoringService.setDatabaseConnection(dbConn);
	return serviceSetMonitoringService;
    }

    /**
     * Takes the instance from DefaultServiceSetExecutionService.getInstance() on first use and
     * sets this resource's connection on it every time it is returned.
     */
    public ServiceSetExecutionService getServiceSetExecutionService() {

	if (serviceSetExecutionService == null) {
	    serviceSetExecutionService = DefaultServiceSetExecutionService.getInstance();
	}
	serviceSetExecutionService.setDatabaseConnection(dbConn);
	return serviceSetExecutionService;
    }
    
    /**
     * Looks the remote manager up again from the connection rather than reusing simService; a null
     * result is reported by purge as a 404.
     */
    private RemoteServiceInstanceManager getRemoteServiceInstanceManagerService()
            throws ErrorCodeException {
        if (dbConn != null) {
            return (RemoteServiceInstanceManager) entityServiceManager
                .getDirectoryEntityService(dbConn, "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
        }
        return null;
    }

    private WorkOrderManager getWomService() throws ErrorCodeException {
        if (dbConn != null) {
            return (WorkOrderManager) entityServiceManager
                .getDirectoryEntityService(dbConn, "com.ibm.nex.work.order.management.WorkOrderManager");
        }
        return null;
    }

    /**
     * Execution type matching trims and ignores case, so " service instance " is handled as a
     * service, while "Service Set Instance" or any other value goes to the service set branch.
     */
    @Override
    public void getWorkOrderMonitorByExecutionId(HttpResourceRequest request,
            HttpResourceResponse response, String executionId) throws HttpResourceException,
            UnsupportedEncodingException, IOException {

	try {

	    WorkOrderExecutionInstance woExecutionInstance = womService
		.getWorkOrderExecutionInstance(executionId);
	    if (woExecutionInstance != null) {
		String execution_type = woExecutionInstance.getExecType();
		MonitorWorkOrder monitorWO = new MonitorWorkOrder();
		if (execution_type.trim().equalsIgnoreCase("Service Instance")) {
		    // The work order execution id doubles as the service instance id; null here means
		    // either not found or a lookup failure, because getServiceInstance logs and swallows
		    // the exception.
		    ServiceInstance serviceInstance = getServiceInstance(executionId);
		    if (serviceInstance == null) {

			String message = new StringBuilder()
			    .append("The service associated with workorder execution id ")
			    .append(executionId).append(" was not found").toString();
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(404);
			return;
		    }
		    WorkOrderServiceInstance workorderInstance = new WorkOrderServiceInstance();
		    workorderInstance.setWoid(woExecutionInstance.getWoid());
		    workorderInstance.setExecutionId(woExecutionInstance.getExecutionId());

		    // The work order id and execution id are set first; the helper then fills in the
		    // service details.
		    WorkOrderManagementConvertHelper.convertToWOServiceInstance(serviceInstance, workorderInstance);
		    monitorWO.setWorkOrderServiceInstance(workorderInstance);
		} else {

		    ServiceSetInstance serviceSetInstance = getServiceSetInstance(executionId);
		    if (serviceSetInstance == null) {
			String message = new StringBuilder()
			    .append("The service set associated with workorder execution id ")
			    .append(executionId).append(" was not found").toString();
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(404);
			return;
		    }
		    WorkOrderServiceSetInstance woServiceSetInstance = new WorkOrderServiceSetInstance();
		    woServiceSetInstance.setWoid(woExecutionInstance.getWoid());
		    woServiceSetInstance.setExecutionId(woExecutionInstance.getExecutionId());
		    WorkOrderManagementConvertHelper.convertToWOServiceSetInstance(serviceSetInstance, woServiceSetInstance);
		    monitorWO.setWorkOrderServiceSetInstance(woServiceSetInstance);
		}
		// Only one of the service instance or service set parts is set on the payload, matching
		// the branch taken.
		response.setPayload(monitorWO);
		response.setStatus(200);
	    } else {
		// Reached when the work order manager has no execution instance for this id.
		String message = new StringBuilder().append("The workorder execution id ")
		    .append(executionId).append(" could not be found").toString();
		response.getOutputStream().write(message.getBytes("UTF-8"));
	        response.setStatus(404);
	        return;
	    }
	} catch (WorkOrderException e) {
	    // A failure while reading the execution instance becomes a 500 with a text message rather
	    // than propagating.
	    e.printStackTrace();
	    String message = new StringBuilder().append("The workorder execution id ")
		.append(executionId).append(" could not be retrieved").toString();
	    response.getOutputStream().write(message.getBytes("UTF-8"));
	    response.setStatus(500);
	}
    }

    /**
     * Returns null after logging when the manager throws, so callers treat a failed lookup the
     * same as a missing instance.
     */
    private ServiceInstance getServiceInstance(String executionId) {
        ServiceInstance serviceInstance = null;
        try {
            serviceInstance = simService.getServiceInstance(executionId);
        } catch (ServiceInstanceManagementException e) {
            error(e);

        }
        return serviceInstance;
    }

    /**
     * Same pattern for service sets: any of the three exception types is logged and turns into a
     * null result.
     */
    private ServiceSetInstance getServiceSetInstance(String executionId) {

        ServiceSetInstance serviceSetInstance = null;

        try {
	    serviceSetInstance = serviceSetMonitoringService.getServiceSetByExecutionId(executionId);
        } catch (ServiceInstanceManagementException e) {
            error(e);

        } catch (ServiceSetMonitoringException e) {
            error(e);
        } catch (ErrorCodeException e) {
            error(e);
        }
        return serviceSetInstance;
    } 
    
    /**
     * Only executions of service set type can be stopped; a service instance execution is rejected
     * with 400 before any stop is attempted.
     */
    @Override
    public void stopWorkOrderServiceSet(HttpResourceRequest request, HttpResourceResponse response,
                String workOrderExecutionId, String connectionName) throws IOException {

	try {
	    
	    WorkOrderExecutionInstance woExecutionInstance = womService.getWorkOrderExecutionInstance(workOrderExecutionId);
            if (woExecutionInstance != null) {
                String execution_type = woExecutionInstance.getExecType();
                if (execution_type.trim().equalsIgnoreCase("Service Instance")) {
		      String message = new StringBuilder()
                    			.append("The workorder ")
                    			.append(workOrderExecutionId)
                			.append(" is associated with a service. Only servicesets associated with workorders can be stopped.")
                			.toString();
                    			    response.getOutputStream().write(message.getBytes("UTF-8"));
                    			    response.setStatus(400);
			    return;
                }
           
		// Locks on the shared execution service object so stop calls made through it run one at a
		// time; the getter rebinds the connection inside the lock.
		synchronized (serviceSetExecutionService) {
		    getServiceSetExecutionService().stopServiceSet(workOrderExecutionId);
		}
		ExecutionResults results = new ExecutionResults();
		results.setExecutionId(workOrderExecutionId);
		// Stopped servicesets link back to the monitor workorder resource
		String requestUrl = request.getRequestURL().toString();
		int index = requestUrl.indexOf("stop");
		// When the URL contains no "stop", no payload is set but the status is still 200.
		if (index != -1) {
		    requestUrl = requestUrl.substring(0, index);
		    String monitorUrl = String.format("%s%s/%s", requestUrl, "monitor", workOrderExecutionId);
		    LinkType link = new LinkType();
		    link.setHref(monitorUrl);
		    results.setLinkType(link);
		    response.setPayload(results);
		}
		response.setStatus(200);
		return;
            }
            // Reached only when no execution instance exists for the id.
            String message = new StringBuilder().append("The workorder execution id ")
                .append(workOrderExecutionId).append(" could not be found.").toString();
            response.getOutputStream().write(message.getBytes("UTF-8"));
            response.setStatus(404);
	} catch (ServiceSetExecutionException e) {
	    // Each exception type maps to a 400 whose error details come from the exception's message
	    // id prefix and number.
	    response.setStatus(400);
	    error(e);
	    setErrorInformationOnResponse(
	            e.getMessageIdPrefix(), 
	            e.getMessageIdNumber(), 
	            request, 
	            response);
	    return;

	} catch (ServiceSetMonitoringException e) {
	    response.setStatus(400);
	    error(e);
	    setErrorInformationOnResponse(
		    e.getMessageIdPrefix(),
		    e.getMessageIdNumber(),
		    request,
		    response);
	    return;

	} catch (ErrorCodeException e) {
	    response.setStatus(400);
	    error(e);
	    setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request,
		    response);
	    return;
	}
    }
    
    /**
     * Purges the underlying service or service set first, then deletes the work order execution
     * record, answering 204 with no body on success.
     */
    @Override
    public void purgeWorkOrderInstances(HttpResourceRequest request, HttpResourceResponse response,
        String workOrderExecutionId, String connectionName) throws IOException {

        try {
            WorkOrderExecutionInstance woExecutionInstance = womService
                .getWorkOrderExecutionInstance(workOrderExecutionId);
            if (woExecutionInstance != null) {
                String execution_type = woExecutionInstance.getExecType();
                if (execution_type.trim().equalsIgnoreCase("Service Instance")) {
                    // The remote manager is resolved from the connection here; null happens only
                    // when dbConn is null.
                    RemoteServiceInstanceManager RSIMService = getRemoteServiceInstanceManagerService();
                    if (RSIMService == null) {
                        String message = "Unable to retrieve the remote service instance manager service from the connection.";
                        response.getOutputStream().write(message.getBytes("UTF-8"));
                        response.setStatus(404);
                        return;
                    }
                    RSIMService.removeServiceInstance(workOrderExecutionId);
                } else if (execution_type.trim().equalsIgnoreCase("Service Set Instance")) {
                    // purge the service set instance
                    List<String> serviceSetExecutionIds = new ArrayList<String>();
                    serviceSetExecutionIds.add(workOrderExecutionId);
                    // This local hides the field, but the getter returns that same field instance
                    // after rebinding its connection.
                    ServiceSetMonitoringService serviceSetMonitoringService = getServiceSetMonitoringService();
                    serviceSetMonitoringService.purgeServiceSets(serviceSetExecutionIds);
                }
                // purge the workorder execution instance
                int workorderId = woExecutionInstance.getWoid();
                // A local manager, resolved from the connection, hides the womService field for
                // the delete step.
                WorkOrderManager womService = getWomService();
                if (womService == null) {
                    String message = "Unable to retrieve the workorder manager from the connection.";
                    response.getOutputStream().write(message.getBytes("UTF-8"));
                    response.setStatus(404);
                    return;
                }
                // The record is removed by both its work order id and its execution id.
                womService.deleteWorkOrderInstance(workorderId, workOrderExecutionId);
                response.setStatus(204);
                return;
            }
            String message = new StringBuilder().append("The workorder execution id ")
                .append(workOrderExecutionId).append(" could not be found.").toString();
            response.getOutputStream().write(message.getBytes("UTF-8"));
            response.setStatus(404);

        } catch (ErrorCodeException e) {
            response.setStatus(400);
            error(e);
            setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request,
                response);
            return;
        }
    }
}
