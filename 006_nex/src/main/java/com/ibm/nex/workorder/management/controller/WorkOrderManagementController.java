/*
 * Exposes work order operations to the console's multi-action web layer. Each handle method reads
 * request parameters, works through a WorkOrderManager and returns a result object. Every
 * directory-backed service is looked up on each call against the current request's Optim Directory
 * connection through the entity service manager; most of these lookups throw an ErrorCodeException
 * when that connection is null. The notification group id is not a field of its own in storage: it
 * travels inside each work order's directory content as JSON and is decoded again on read. All
 * workflow calls use workflow id 1, and state names and ids are resolved by scanning that
 * workflow's states.
 */
package com.ibm.nex.workorder.management.controller;

import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.console.job.controller.PurgeInstanceResults;
import com.ibm.nex.console.proxy.managers.ProxyManager;
import com.ibm.nex.console.security.util.AuthenticationInfo;
import com.ibm.nex.console.security.util.SecurityUtil;
import com.ibm.nex.console.service.controller.RunResult;
import com.ibm.nex.console.web.server.Activator;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.persistence.UserHelper;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.rest.workorder.json.NotificationInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.job.PurgeResult;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.assignment.entity.ServiceAssignment;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.instance.management.api.NoSuchServiceInstanceException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.local.internal.LocalServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.service.override.manager.ServiceOverrideDBManager;
import com.ibm.nex.service.override.manager.entity.OverrideEntry;
import com.ibm.nex.service.override.manager.entity.Overrides;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringException;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetMonitoringService;
import com.ibm.nex.work.order.management.api.NoSuchWorkOrderException;
import com.ibm.nex.work.order.management.api.WOSearchContext;
import com.ibm.nex.work.order.management.api.WorkOrderException;
import com.ibm.nex.work.order.management.api.WorkOrderManager;
import com.ibm.nex.work.order.management.api.entity.State;
import com.ibm.nex.work.order.management.api.entity.Transition;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.api.entity.WorkOrderExecutionInstance;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The Work Order Manager Controller. Handles various work order functions.
 * 
 */
public class WorkOrderManagementController extends AbstractMultiActionController {
	

	/**
	 * The copyright notice.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	
	
    /**
     * Kept across calls once getServiceSetMonitoringService creates it or the setter injects it.
     * Each getter call replaces its database connection when the request has a live one.
     */
    private ServiceSetMonitoringService serviceSetMonitoringService;
	/**
	 * Filled lazily from the bundle's manager factory by getProxyManager. handleRunWorkOrder reads
	 * this field directly, right after calling that getter.
	 */
	private ProxyManager proxyManager;

	/**
	 * Get the work order manager instance
	 * 
	 * @return WorkOrderManager - the work order manager
	 * @throws ErrorCodeException
	 */
	public WorkOrderManager getWorkOrderManager() throws ErrorCodeException{
		//Gets DB connection and should have a connection
		DatabaseConnection databaseConnection = ManagerRequestContext
				.getInstance().getCurrentDirectoryConnection();	
		
		// Every directory lookup in this class needs a connection bound to the current request.
		// Without one no entity service can be resolved, so an ErrorCodeException is raised
		// instead of returning a null manager.
		if (databaseConnection == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		}
		
		DirectoryEntityServiceManager entityServiceManager = 	
			Activator.getDefault().getEntityServiceManager();
		// The service is resolved by its registered id against this request's connection, so each
		// request gets the manager for its own directory. The cast assumes the registered service
		// implements WorkOrderManager.
		WorkOrderManager workOrderManager = 
			(WorkOrderManager) entityServiceManager.getDirectoryEntityService(databaseConnection, 
					"com.ibm.nex.work.order.management.WorkOrderManager");
		
		return workOrderManager;
	}
	
	/**
	 * Get service assignment provider
	 */
	public IServiceAssignmentProvider getServiceAssignmentProvider() throws ErrorCodeException {
		
		// Uses the same per-request lookup and null-connection rule as getWorkOrderManager.
		// handleRunWorkOrder calls it to find which proxy a service is assigned to.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if (databaseConnection == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		}
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return (IServiceAssignmentProvider) 
				entityServiceManager.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.service.assignment.ServiceAsignementService");
		
	}
	
	/**
	 * Get remote service instance manager
	 * @return
	 * @throws ErrorCodeException
	 */
	public RemoteServiceInstanceManager getRemoteServiceInstanceManager() throws ErrorCodeException {
		
		// Serves services that run through a proxy. handleRunWorkOrder registers remote executions
		// here, and handlePurgeWorkOrderInstances removes service instances through it.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if(databaseConnection == null)
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return (RemoteServiceInstanceManager) 
				entityServiceManager.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
	}
	
	/**
	 * Get local service instance manager
	 * @return local service instance manager
	 * @throws ErrorCodeException
	 */
	public LocalServiceInstanceManager getLocalServiceInstanceManager() throws ErrorCodeException {
		
		// handleRunWorkOrder uses this to register executions that have no proxy URL.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if(databaseConnection == null)
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return (LocalServiceInstanceManager) 
				entityServiceManager.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.service.instance.management.local.LocalServiceInstanceManager");
	}
	
	/**
	 * Get service set execution monitoring service
	 */
	public ServiceSetMonitoringService getServiceSetMonitoringService() {
		// Unlike the other getters, this one throws nothing. The service is created once and kept
		// in the field.
		if(serviceSetMonitoringService == null)
			serviceSetMonitoringService =  new DefaultServiceSetMonitoringService();
		
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		// The connection is pushed only when it carries a live JDBC connection. A request without
		// one keeps whatever connection an earlier call set.
		if(databaseConnection != null && databaseConnection.getConnection() != null)
			serviceSetMonitoringService.setDatabaseConnection(databaseConnection);
		
		return serviceSetMonitoringService;
	}

	public void setServiceSetMonitoringService(
			ServiceSetMonitoringService serviceSetMonitoringService) {
		this.serviceSetMonitoringService = serviceSetMonitoringService;
	}
	
	/**
	 * Get the service override manager instance
	 * 
	 * @return ServiceOverrideManager - the service override manager
	 * @throws ErrorCodeException
	 */
	public ServiceOverrideDBManager getServiceOverrideDbManager() throws ErrorCodeException {
		// Supplies the stored per-service override entries that handleRunWorkOrder copies into the
		// execution context.
		DatabaseConnection databaseConnection = ManagerRequestContext
				.getInstance().getCurrentDirectoryConnection();		
		if (databaseConnection == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		}		
		
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();			
        return (ServiceOverrideDBManager)entityServiceManager.getDirectoryEntityService(databaseConnection,
            "com.ibm.nex.service.override.manager.ServiceOverrideManager");
	}
	
    public ProxyManager getProxyManager() throws ErrorCodeException {
    	// Resolved once and then cached. A value set through setProxyManager is kept and never
    	// replaced here.
    	if(proxyManager == null)
    		proxyManager = Activator.getDefault().getManagerFactory().getProxyManager();
        return proxyManager;
    }

	public void setProxyManager(ProxyManager proxyManager) {
		this.proxyManager = proxyManager;
	}
	
    /**
	 * Method that gets the design directory folder service.
	 * 
	 * @return the design directory folder service
	 * @throws ErrorCodeException
	 */
	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() throws ErrorCodeException {
		// Looks the folder service up by its ID constant rather than a literal string, but
		// otherwise applies the same null-connection rule as the other getters.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance()
				.getCurrentDirectoryConnection();
		if (databaseConnection == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		}
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return (DefaultDesignDirectoryFolderService)
				entityServiceManager.getDirectoryEntityService(databaseConnection, DefaultDesignDirectoryFolderService.ID);
	}
	
	/**
	 * Added the work order to the work order registry.
	 * 
	 * @param request the HttpServletRequest
	 * @param response the HttpServletResponse
	 * @return the WorkOrderDetails
	 * @throws WorkOrderException
	 * @throws UnsupportedEncodingException the UnsupportedEncodingException
	 * @throws IOException the IOException
	 * @throws ErrorCodeException
	 */
	public Object handleAddWorkOrder(HttpServletRequest request,
			HttpServletResponse response) throws WorkOrderException, UnsupportedEncodingException,
			IOException, ErrorCodeException {
		
		// All four parameters are optional. A missing description or priority is stored as null.
		String comments = request.getParameter("comments");
		String description = request.getParameter("description");
		String priority = request.getParameter("priority");
		String groupId = request.getParameter("groupId");

		WorkOrder workOrder = new WorkOrder();
		workOrder.setDescription(description);
		workOrder.setPriority(priority);
		// Every work order created here belongs to workflow 1, the same workflow that
		// findFirstTransition and the state lookups use.
		workOrder.setWorkFlowId(1);

		String userId = "";
        AuthenticationInfo info = SecurityUtil.getAuthenticationInfo(request);

        if (info != null) {
            userId = info.getUsername();
        }
        
        // When the request has no authentication info, or its user name is empty, the creator
        // falls back to the literal designer.
        if (userId.isEmpty()) {
            userId = "designer";
        }

		workOrder.setCreatedBy(userId);
		
		// Creation time is taken in milliseconds from the system clock when the request is
		// handled.
		workOrder.setCreatedDt(System.currentTimeMillis());
		String newComments = "";
		// Initial comments get a header line made of the user and the current Date text. For
		// example, the comment fix it from user designer is stored as designer, then the date
		// text, then a newline, then fix it. Without comments the stored text is an empty string
		// rather than null.
		if(comments != null && !comments.isEmpty()) {
			newComments = userId + ", " + new Date(System.currentTimeMillis()) + "\n";
			newComments = newComments.concat(comments);
		}
		
		workOrder.setComments(newComments);
		// The group id is wrapped in a NotificationInformation, serialized to JSON and stored as
		// the work order's directory content. handleGetWorkOrder, getFilteredWorkOrders and
		// handleUpdateWorkOrder decode it from there again.
		if(groupId != null && !groupId.isEmpty()) {
			workOrder.setGroupId(groupId);
			NotificationInformation notificationInformation = new NotificationInformation();
			notificationInformation.setGroupId(workOrder.getgroupId());
			JSONDirectoryContent jsonDirectoryContent = new JSONDirectoryContent(JSONHelper.toJson(notificationInformation).getBytes());
			workOrder.setDirectoryContent(jsonDirectoryContent);
		}
		
		WorkOrderManager workOrderManager = getWorkOrderManager();
		// The argument is evaluated before the add, so if workflow 1 has no state or transition,
		// findFirstTransition fails and nothing is stored. The state id read on the following
		// lines comes from this same object after addWorkOrder has run.
		workOrderManager.addWorkOrder(workOrder, findFirstTransition());
		WorkOrderDetails workOrderDetails = new WorkOrderDetails();
		// These are the transitions leaving the work order's current state in workflow 1, returned
		// so the client can offer the next allowed moves.
		List<Transition> transitions = workOrderManager.getTransitions(1, workOrder.getStateId());
		
		workOrder.setStateName(getStateName(workOrder.getStateId()));
		
		com.ibm.nex.core.rest.workorder.json.WorkOrder wo = convertToJSON(workOrder);
		
		workOrderDetails.setWorkOrder(wo);
		workOrderDetails.setTransitions(convertTransitionEntityToTransitionBean(transitions));
		
		return workOrderDetails;
	}
	
	/**
	 * Copies each transition entity into a TransitionBean field by field and keeps the input
	 * order. An empty list gives an empty list.
	 */
	private List<TransitionBean> convertTransitionEntityToTransitionBean(
			List<Transition> transitions) {
		List<TransitionBean> transitionBeanList = new ArrayList<TransitionBean>();
		for (Transition transition : transitions) {
			TransitionBean transitionBean = new TransitionBean();
			transitionBean.setId(transition.getId());
			transitionBean.setNewStateId(transition.getNewStateId());
			transitionBean.setOwner(transition.getOwner());
			transitionBean.setStateId(transition.getStateId());
			transitionBean.setTransition(transition.getTransition());
			transitionBean.setWorkFlowId(transition.getWorkFlowId());
			transitionBean.setActive(transition.getActive());
			transitionBeanList.add(transitionBean);
		}

		return transitionBeanList;
	}
	
	/**
	 * Gets the first available transition for the default work flow id.
	 * 
	 * @return the id of the first available transition for the default work flow
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 */
	private int findFirstTransition() throws WorkOrderException, ErrorCodeException {

		// Takes the first state of workflow 1 and the first transition leaving it, in the order
		// the manager returns them. If either list is empty, get(0) throws
		// IndexOutOfBoundsException.
		WorkOrderManager workOrderManager = getWorkOrderManager();
		List<State> states = workOrderManager.getStates(1);
		List<Transition> transitions = workOrderManager.getTransitions(1,
				states.get(0).getId());
		return transitions.get(0).getId();
	}
	
	/**
	 * Gets a single work order.
	 * 
	 * @param request the HttpServletRequest
	 * @param response the HttpServletResponse
	 * @return the WorkOrderDetails
	 * @throws NoSuchWorkOrderException the NoSuchWorkOrderException
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 * @throws IOException
	 */
	public Object handleGetWorkOrder(HttpServletRequest request,
			HttpServletResponse response) throws NoSuchWorkOrderException, WorkOrderException, ErrorCodeException, IOException {
		
		// Without a workOrderId, the handler returns an empty WorkOrderDetails instead of failing.
		// A non-numeric id throws NumberFormatException from the Integer constructor.
		String id = request.getParameter("workOrderId");
		WorkOrderDetails workOrderDetails = new WorkOrderDetails();

		if (id != null && !id.isEmpty()) {
			int workOrderId = new Integer(id).intValue();
			WorkOrderManager workOrderManager = getWorkOrderManager();
			WorkOrder workOrder = workOrderManager.getWorkOrder(workOrderId);
			
			// Decodes the JSON directory content written by handleAddWorkOrder to restore the
			// group id before conversion, because convertToJSON reads only the group id field.
			if(workOrder.getDirectoryContent() != null){
				JSONDirectoryContent directoryContent = (JSONDirectoryContent)workOrder.getDirectoryContent();
				NotificationInformation notificationInformation = JSONHelper.fromJson(new ByteArrayInputStream(directoryContent.getContent()), NotificationInformation.class);
				workOrder.setGroupId(notificationInformation.getGroupId());
			}
			
			List<Transition> transitions = workOrderManager.getTransitions(1, workOrder.getStateId());
			
			workOrder.setStateName(getStateName(workOrder.getStateId()));
			workOrderDetails.setTransitions(convertTransitionEntityToTransitionBean(transitions));
			
			com.ibm.nex.core.rest.workorder.json.WorkOrder wo = convertToJSON(workOrder);
			workOrderDetails.setWorkOrder(wo);
		}
		
		return workOrderDetails;
	}
	
	/**
	 * Get all work orders
	 * @param request
	 * @param response
	 * @return WorkOrderList
	 * 
	 * @throws NoSuchWorkOrderException the NoSuchWorkOrderException
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 * @throws IOException
	 */
	public Object handleGetWorkOrders(HttpServletRequest request,
			HttpServletResponse response) throws NoSuchWorkOrderException, WorkOrderException, ErrorCodeException, IOException {

		// Filtering, group id decoding and conversion all happen in getFilteredWorkOrders; this
		// handler only wraps the resulting list.
		WorkOrderList workOrderList = new WorkOrderList();
		workOrderList.setWorkOrders(getFilteredWorkOrders(request));

		return workOrderList;
	}
	
	/**
	 * Get the work order filtered with the filter criterda from the given url
	 * @param request
	 * @throws ErrorCodeException
	 * @throws WorkOrderException
	 * @return list of work orders filtered with the filter text in the url
	 *
	 */
	private List<com.ibm.nex.core.rest.workorder.json.WorkOrder> getFilteredWorkOrders(HttpServletRequest request) throws WorkOrderException, ErrorCodeException, IOException {


		String filterText = request.getParameter("filterText");
		String requestedBy = request.getParameter("requestedBy");		
		String priority = request.getParameter("priority");
		String stateName = request.getParameter("state");
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");		

		WOSearchContext woSearchContext = null;

		// A search context is built only if at least one of the six filter parameters is
		// non-empty. When all are absent or empty, null is passed to getWorkOrders.
		if (!((filterText == null || filterText.isEmpty())
				&& (requestedBy == null || requestedBy.isEmpty()) && (priority == null || priority.isEmpty())
				&& (stateName == null || stateName.isEmpty()) && (startDate == null || startDate.isEmpty()) && (endDate == null || endDate.isEmpty()))) {
			woSearchContext = new WOSearchContext();			
			woSearchContext.setFilterText(filterText);
			woSearchContext.setRequestedBy(requestedBy);
			woSearchContext.setPriority(priority);
			// Once any filter is given, the search is limited to workflow 1.
			woSearchContext.setWfId(new Integer(1).intValue());
			// Dates are parsed with the Long constructor, so a non-numeric startDate or endDate
			// throws NumberFormatException and the whole request fails.
			if (startDate != null && !startDate.isEmpty())
				woSearchContext.setFromDate(new Long(startDate));
			if (endDate != null && !endDate.isEmpty())
				woSearchContext.setToDate(new Long(endDate));
			// getStateId matches the state name case-insensitively. It returns 0 when the name is
			// null or matches no state of workflow 1, and that 0 is set as the state filter.
			woSearchContext.setStateId(getStateId(stateName));
		}

		WorkOrderManager workOrderManager = getWorkOrderManager();
		List<WorkOrder> workOrders = workOrderManager.getWorkOrders(woSearchContext);
		List<com.ibm.nex.core.rest.workorder.json.WorkOrder> workOrdersToReturn = new ArrayList<com.ibm.nex.core.rest.workorder.json.WorkOrder>();
		
		// Each work order triggers its own getStates call inside getStateName, so the number of
		// state lookups grows with the number of results.
		for(WorkOrder workOrder : workOrders) {
			// The cast assumes any directory content is a JSONDirectoryContent, matching what
			// handleAddWorkOrder stores.
			JSONDirectoryContent directoryContent = (JSONDirectoryContent)workOrder.getDirectoryContent();
			if(directoryContent != null) {
				NotificationInformation notificationInformation = JSONHelper.fromJson(new ByteArrayInputStream(directoryContent.getContent()), NotificationInformation.class);
				workOrder.setGroupId(notificationInformation.getGroupId());
			}
			workOrder.setStateName(getStateName(workOrder.getStateId()));
			workOrdersToReturn.add(convertToJSON(workOrder));
		}
		
		return workOrdersToReturn;
	}
	
	/**
	 * Copies the entity's fields into the REST JSON WorkOrder one by one. The directory content
	 * itself is not copied. The caller must therefore set the group id on the entity first, or it
	 * comes out null.
	 */
	private com.ibm.nex.core.rest.workorder.json.WorkOrder convertToJSON(WorkOrder workOrder) {
		com.ibm.nex.core.rest.workorder.json.WorkOrder wo = new com.ibm.nex.core.rest.workorder.json.WorkOrder();
		
		wo.setComments(workOrder.getComments());
		wo.setDescription(workOrder.getDescription());		
		wo.setId(workOrder.getId());
		wo.setPriority(workOrder.getPriority());
		wo.setServiceId(workOrder.getServiceId());
		wo.setServiceSetId(workOrder.getServiceSetId());		
		wo.setStateId(workOrder.getStateId());
		wo.setWorkFlowId(workOrder.getWorkFlowId());
		wo.setWoType(workOrder.getWoType());
		wo.setWoUuid(workOrder.getWoUuid());
		wo.setStateName(workOrder.getStateName());
		wo.setCreatedBy(workOrder.getCreatedBy());
		wo.setCreatedDt(workOrder.getCreatedDt());
		wo.setCreateUser(workOrder.getCreateUser());
		wo.setCreateTime(workOrder.getCreateTime());
		wo.setVersion(workOrder.getVersion());
		wo.setIdAttributeValue(workOrder.getIdAttributeValue());
		
		// A NotificationInformation is attached on every call, even when the group id is null.
		NotificationInformation notificationInformation = new NotificationInformation();
		notificationInformation.setGroupId(workOrder.getgroupId());
		
		wo.setNotificationInformation(notificationInformation);
		return wo;
	}
	
	/**
	 * Delete a given work Order
	 * @param request
	 * @param response
	 * @return PurgeInstanceResults
	 * 
	 * @throws IOException
	 * @throws ErrorCodeException
	 */
	public Object handleDeleteWorkOrder(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ErrorCodeException {
		
		// The raw id is echoed as the job id of the single purge result, whether or not the
		// removal succeeds.
		String id = request.getParameter("workOrderId");		
		PurgeInstanceResults purgeInstanceResults = new PurgeInstanceResults();
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		PurgeResult purgeResult = new PurgeResult();
		purgeResult.setJobId(id);
		
		try {

			// With a missing or empty id, nothing is removed and this code sets neither a message
			// nor a success value on the result.
			if (id != null && !id.isEmpty()) {
				WorkOrderManager workOrderManager = getWorkOrderManager();
				int workOrderId = new Integer(id).intValue();
				workOrderManager.removeWorkOrder(workOrderId);	
				purgeResult.setMessage("success");
				purgeResult.setSuccess(true);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			purgeResult.setSuccess(false);			
			purgeResult.setMessage(e.getMessage());
		} catch (WorkOrderException e) {
			e.printStackTrace();
			purgeResult.setSuccess(false);			
			purgeResult.setMessage(e.getMessage());
		}
		
		purgeResults.add(purgeResult);
		purgeInstanceResults.setPurgeInstanceResults(purgeResults);
		
		return purgeInstanceResults;
	}
	
	/**
	 * Update the given work order with the given description, priority and comments.
	 * Also move the workorder to the given state
	 * 
	 * @param request the HttpServletRequest
	 * @param response the HttpServletResponse
	 * @return null
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 * @throws IOException
	 */
	public Object handleUpdateWorkOrder(HttpServletRequest request, 
			HttpServletResponse response) throws WorkOrderException, ErrorCodeException, IOException {
		
		// id and transitionId are required. Both are parsed with Integer.parseInt, and a null or
		// non-numeric value throws NumberFormatException.
		String workOrderId = request.getParameter("id");
		String description = request.getParameter("description");
		String priority = request.getParameter("priority");
		String comments = request.getParameter("comments");
		String serviceId = request.getParameter("serviceId");
		String transitionId = request.getParameter("transitionId");
		String serviceSetId = request.getParameter("serviceSetId");

		// A fresh entity is built instead of editing the stored one. Any field not set below
		// reaches updateWorkOrder with its default value.
		WorkOrder workOrder = new WorkOrder();

		workOrder.setDescription(description);
		workOrder.setId(Integer.parseInt(workOrderId));
		workOrder.setPriority(priority);
		workOrder.setWorkFlowId(1);

		// A service id takes precedence; the service set id is used only when no service id is
		// given.
		if(serviceId != null && !serviceId.isEmpty())
			workOrder.setServiceId(serviceId);
		else if(serviceSetId != null && !serviceSetId.isEmpty()) {
			workOrder.setServiceSetId(serviceSetId);
		}

		// Get the original work order
		WorkOrderManager workOrderManager = getWorkOrderManager();
		// The stored work order supplies creator, creation data, current state, version and UUID,
		// so this request cannot change those values.
		WorkOrder originalWorkOrder = workOrderManager.getWorkOrder(Integer
				.parseInt(workOrderId));

		workOrder.setCreatedBy(originalWorkOrder.getCreatedBy());
		workOrder.setCreatedDt(originalWorkOrder.getCreatedDt());
		workOrder.setStateId(originalWorkOrder.getStateId());
		workOrder.setVersion(originalWorkOrder.getVersion());
		workOrder.setWoUuid(originalWorkOrder.getWoUuid());
		workOrder.setCreateUser(originalWorkOrder.getCreateUser());
		workOrder.setCreateTime(originalWorkOrder.getCreateTime());
		workOrder.setCreatedDt(originalWorkOrder.getCreatedDt());
		
		// The group id is restored from the stored directory content, so an update keeps the group
		// id the work order already had.
		JSONDirectoryContent directoryContent = (JSONDirectoryContent)originalWorkOrder.getDirectoryContent();
		if(directoryContent != null) {
			NotificationInformation notificationInformation = JSONHelper.fromJson(new ByteArrayInputStream(directoryContent.getContent()), NotificationInformation.class);
	        workOrder.setGroupId(notificationInformation.getGroupId());
		}
		
		String userId = "";
        AuthenticationInfo info = SecurityUtil.getAuthenticationInfo(request);

        if (info != null) {
            userId = info.getUsername();
        }
        
        if (userId.isEmpty()) {
            userId = "designer";
        }
		
		//new comment that the user added
		String newComment = ""; 
		// A new comment is appended after a blank line with its own user and date header, so the
		// stored text grows as a log. For example, stored text A plus new comment B becomes A, a
		// blank line, the header, then B. With no new comment, the stored comments are kept as
		// they are.
		if(comments != null && !comments.isEmpty()) {
			newComment ="\n\n"+  userId + ", " + new Date(System.currentTimeMillis()) + "\n";
			newComment = newComment.concat(comments);
		} 
		if(originalWorkOrder.getComments() != null)		
			newComment = originalWorkOrder.getComments().concat(newComment);
		
		workOrder.setComments(newComment);

		// check if there is transition with the workOrder
		int transitionIdNum = Integer.parseInt(transitionId);
		// A transition id of 0 means a plain field update with no state change. Any other value is
		// passed to the manager as the transition to apply.
		if (transitionIdNum == 0) {
			workOrderManager.updateWorkOrder(workOrder, null);
		} else {
			workOrderManager.updateWorkOrder(workOrder, transitionIdNum);
		}
		
		// The handler returns null after a successful update; failures surface as the declared
		// exceptions.
		return null;
	}
	
	/**
	 * Execute the workorder with the given id.
	 * @param request
	 * @param response
	 * @return
	 * @throws ErrorCodeException
	 * @throws WorkOrderException
	 */
	public Object handleRunWorkOrder(HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		
		// workOrderId must parse as an int in either branch. When neither serviceId nor
		// serviceSetId is given, nothing runs and an empty RunResult is returned.
		String serviceId = request.getParameter("serviceId");
		String serviceSetId = request.getParameter("serviceSetId");
		String workOrderId = request.getParameter("workOrderId");
		ExecutionContext executionContext = new ExecutionContext();
		String embeddedMode = System.getProperty("eclipse.product");
		
		WorkOrderManager workOrderManager = getWorkOrderManager();		
		RunResult result = new RunResult();
		
		try {

			// The eclipse.product system property shows whether the controller runs inside the
			// Designer product. That decides the originating system recorded in the execution
			// context.
			boolean isEmbeddedMode = (embeddedMode != null) ? embeddedMode.equalsIgnoreCase("com.ibm.nex.designer.ui.Designer") : false;
			if (isEmbeddedMode) {
				executionContext.setOriginatingSystem(ExecutionComponent.EMBEDDED_MANAGER);
			} else {
				executionContext.setOriginatingSystem(ExecutionComponent.STAND_ALONE_MANAGER);
			}
			
			String userId = UserHelper.getUserName();
			if (serviceId != null && !serviceId.isEmpty()) {				
				// The service's assignment, if one exists, supplies the proxy URI. An unassigned
				// service keeps an empty proxy URL and takes the local registration path below.
				ServiceAssignment serviceAssignment = getServiceAssignmentProvider().readServiceAssignment(serviceId);
				executionContext.setServiceId(serviceId);
				executionContext.setExecutedBy(userId);
				String proxyUrl = ""; 
				if (serviceAssignment != null) {
					proxyUrl = serviceAssignment.getProxyUri();
					executionContext.setProxyUrl(proxyUrl);
				}				
				
				// Stored overrides for the service are turned into OverrideValue model objects by
				// UUID and value. When no overrides are stored, an empty list is still set.
				List<OverrideValue> overrideList = new ArrayList<OverrideValue>(); 
				Overrides overrides = getServiceOverrideDbManager().getServiceOverrides(serviceId);
				if(overrides != null) {
					for(OverrideEntry override : overrides.getOverrideEntries()) {
						OverrideValue overrideValue = SvcFactory.eINSTANCE.createOverrideValue();
						overrideValue.setUuid(override.getUuid());
						overrideValue.setValue(override.getValue());
						overrideList.add(overrideValue);	
					}
				}
				executionContext.setOverrides(overrideList);
								
				// The server name is looked up in the proxy manager's association map by proxy
				// URL. The direct field access two lines down works because getProxyManager has
				// just filled proxyManager.
				if(proxyUrl != null && !proxyUrl.isEmpty()) {
					if(getProxyManager() != null && getProxyManager().getProxyServerAssociationMap() != null) {
						if(getProxyManager().getProxyServerAssociationMap().containsKey(proxyUrl)) {
							executionContext.setServerName(proxyManager.getProxyServerAssociationMap().get(proxyUrl));
						}
					}
				}
				
				// The manager runs the service and returns an execution id. That id is then
				// registered with the remote instance manager under the proxy URL, or with the
				// local one under an empty URL.
				String serviceExecutionId = workOrderManager
						.executeWorkOrderService(Integer
								.parseInt(workOrderId), executionContext);
				if(proxyUrl != null && !proxyUrl.isEmpty()) {
					getRemoteServiceInstanceManager().register(serviceExecutionId, proxyUrl, userId, "");
				} else {
					getLocalServiceInstanceManager().register(serviceExecutionId, "", userId, "");
				}
				result.setJobId(serviceExecutionId);
				result.setServiceName(serviceId);
				result.setWorkOrderId(Integer.parseInt(workOrderId));
			} else if (serviceSetId != null && !serviceSetId.isEmpty()) {
				// Service sets are run by the manager directly, with the user and the originating
				// system's literal. This branch does no assignment, override or instance
				// registration.
				String setInstanceId = workOrderManager.executeWorkOrderServiceSet(Integer.parseInt(workOrderId), userId, 
						executionContext.getOriginatingSystem().getLiteral());
				result.setJobId(setInstanceId);
				result.setServiceName(serviceSetId);
				result.setWorkOrderId(Integer.parseInt(workOrderId));
			}
		} catch (NumberFormatException numberFormatException) {
			throw numberFormatException;
		} catch (WorkOrderException workOrderException) {
			throw workOrderException;
		} catch (ErrorCodeException errorCodeException) {
			throw errorCodeException;
		}
		return result;
	}
	
	/**
	 * Get the state name corresponding to the given stateId
	 * 
	 * @param stateId
	 *            - given stateId to look for
	 * @return the state name, or "Unknown" if no state matches
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 */
	private String getStateName(int stateId) throws WorkOrderException, ErrorCodeException 
	{		
		// Scans all states of workflow 1 on every call and matches by id. An id with no matching
		// state yields Unknown rather than an error.
		WorkOrderManager workOrderManager = getWorkOrderManager();
		List<State> states = workOrderManager.getStates(1);

		for (State state : states) {				
			if (state.getId() == stateId) {					
				return state.getState();
			}
		}
		return "Unknown";
	}
	
	/**
	 * Get the stateId corresponding to the given stateName
	 * 
	 * @param stateName
	 * 			  stateName for which we want to the stateId
	 * @return int the stateId
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 */
	private int getStateId(String stateName) throws WorkOrderException, ErrorCodeException {		
		// Names match case-insensitively. A null name or no match gives 0.
		WorkOrderManager workOrderManager = getWorkOrderManager();
		if (stateName != null) {
			List<State> states = workOrderManager.getStates(1);

			for (State state : states) {				
				if (state.getState().equalsIgnoreCase(stateName)) {					
					return state.getId();
				}
			}
		}
		return 0;
	}
	
	/**
	 * Gets a filtered list of work order execution instances.
	 * 
	 * @return a List of work order execution instances.
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 */
	public Object handleGetWorkOrderInstances(
			HttpServletRequest request, 
			HttpServletResponse response) throws WorkOrderException, ErrorCodeException {

		// When all three filters are empty, the full instance list is returned as is.
		String filterText = request.getParameter("filterText");
		String requestedBy = request.getParameter("requestedBy");		
		String status = request.getParameter("status");
		List<WorkOrderExecutionInstance> allWorkOrderInstances = getWorkOrderManager().getAllWorkOrderInstances();
		List<WorkOrderExecutionInstance> filteredWorkOrderInstances = new ArrayList<WorkOrderExecutionInstance>();
		if (!((filterText == null || filterText.isEmpty())
				&& (requestedBy == null || requestedBy.isEmpty()) && (status == null || status.isEmpty()))) {
			
			WOSearchContext searchContext = null;
			// filterText and requestedBy select work orders through getWorkOrders. An instance is
			// kept when its work order id equals one of those work orders' ids, and results are
			// grouped in work order order.
			if (!((filterText == null || filterText.isEmpty())
					&& (requestedBy == null || requestedBy.isEmpty()))) {				
				searchContext = new WOSearchContext();
				searchContext.setFilterText(filterText);
				searchContext.setRequestedBy(requestedBy);
				WorkOrderManager workOrderManager = getWorkOrderManager();
				List<WorkOrder> workOrders = workOrderManager.getWorkOrders(searchContext);
				// The nested loop compares every work order with every instance, so the cost is
				// the product of the two list sizes.
				if (workOrders != null && workOrders.size()>0) {
					for (WorkOrder workOrder : workOrders) {
						for (WorkOrderExecutionInstance workOrderInstance : allWorkOrderInstances) {							
							if (workOrder.getId() == workOrderInstance.getWoid()) {
								filteredWorkOrderInstances.add(workOrderInstance);
							}
						}
					}
				}
			}
		} else {
			filteredWorkOrderInstances = allWorkOrderInstances;
		}

		WorkOrderInstanceList workOrderInstanceList = new WorkOrderInstanceList();
		workOrderInstanceList.setWorkOrderInstances(convertWOInstanceEntityToWOInstanceBean(filteredWorkOrderInstances));

		return workOrderInstanceList;
	}
	
	/**
	 * Each bean carries only the execution id, work order id and execution type, in input order.
	 */
	private List<WorkOrderInstanceBean> convertWOInstanceEntityToWOInstanceBean(
			List<WorkOrderExecutionInstance> filteredWorkOrderInstances) {
		List<WorkOrderInstanceBean> workOrderInstanceBeanList = new ArrayList<WorkOrderInstanceBean>();
		for (WorkOrderExecutionInstance workOrderExecutionInstance : filteredWorkOrderInstances) {
			WorkOrderInstanceBean workOrderInstanceBean = new WorkOrderInstanceBean();
			workOrderInstanceBean.setExecutionId(workOrderExecutionInstance.getExecutionId());
			workOrderInstanceBean.setWoid(workOrderExecutionInstance.getWoid());
			workOrderInstanceBean.setExecType(workOrderExecutionInstance.getExecType());
			workOrderInstanceBeanList.add(workOrderInstanceBean);
		}

		return workOrderInstanceBeanList;
	}
	
	/**
	 * Handles the purging of a work order instances
	 * @param request
	 * @param response
	 * @return PurgeWorkOrderInstanceResults
	 * @throws NumberFormatException
	 * @throws WorkOrderException
	 * @throws ErrorCodeException
	 */
	public Object handlePurgeWorkOrderInstances(HttpServletRequest request, HttpServletResponse response) throws NumberFormatException, WorkOrderException, ErrorCodeException {
		// workOrderInstances is a comma-separated list of pairs, each a work order id and an
		// instance id separated by one space. For example, 5 a1,7 b2 yields the pairs (5, a1) and
		// (7, b2). A null parameter, or a segment without a space, throws before its pair is
		// handled.
		String workOrderInstances = request.getParameter("workOrderInstances");
		String[] workOrderIds = workOrderInstances.split(",");
		PurgeWorkOrderInstanceResults purgeResultsToReturn = new PurgeWorkOrderInstanceResults();
		List<PurgeWorkOrderInstanceResult> purgeResults = new ArrayList<PurgeWorkOrderInstanceResult>();
		
		WorkOrderManager workOrderManager = getWorkOrderManager();
		for(int i = 0; i < workOrderIds.length; i++) {
			String[] strings = workOrderIds[i].split(" ");
			String workOrderId = strings[0];
			String instanceId = strings[1];
			
			// A pair with an empty part produces no result entry at all.
			if (instanceId != null && !instanceId.isEmpty() && workOrderId != null && !workOrderId.isEmpty()) {				
				
				PurgeWorkOrderInstanceResult purgeResult = new PurgeWorkOrderInstanceResult();				
				purgeResult.setJobId(instanceId);
				purgeResult.setWorkOrderId(workOrderId);
				
				try {
                    // The execution type decides how the running instance is purged. A Service
                    // Instance is removed through the remote service instance manager, and a
                    // Service Set Instance through the service set monitoring service. The first
                    // test is case-sensitive, the second is not.
                    WorkOrderExecutionInstance workOrderExecutionInstance = workOrderManager.getWorkOrderExecutionInstance(Integer
                                    .parseInt(workOrderId), instanceId);
                    
                    if (workOrderExecutionInstance != null) {
                            if ("Service Instance".equals(workOrderExecutionInstance.getExecType())) {
                                    // service instance
                                    getRemoteServiceInstanceManager().removeServiceInstance(instanceId);
                            } else if (workOrderExecutionInstance.getExecType().equalsIgnoreCase("Service Set Instance")) {
                                    // service set instance                            	
                            	List<String> serviceSetExecutionIds = new ArrayList<String>();
                            	serviceSetExecutionIds.add(instanceId);
                                    getServiceSetMonitoringService().purgeServiceSets(serviceSetExecutionIds);
                            }
                    }
                    
                    // The work order's own instance record is deleted only after the instance
                    // purge, so a purge that throws leaves the record in place.
                    if (workOrderId != null && !workOrderId.isEmpty()
                                    && instanceId != null && !instanceId.isEmpty()) {
                        
                    	workOrderManager.deleteWorkOrderInstance(Integer.parseInt(workOrderId), instanceId);
                    }
                    
                    purgeResult.setSuccess(true);
                    
            } catch (NoSuchServiceInstanceException e) {
            				purgeResult.setSuccess(false);
            				purgeResult.setMessage(e.getLocalizedMessage());
                    
            } catch (ServiceInstanceManagementException e) {
            				purgeResult.setSuccess(false);
            				purgeResult.setMessage(e.getLocalizedMessage());
                    
            } catch (ServiceSetMonitoringException e) {
                    e.printStackTrace();
            }
		    purgeResults.add(purgeResult);
			}
		}
		
		purgeResultsToReturn.setPurgeWOInstanceResults(purgeResults);
		
		return purgeResultsToReturn;
	}
}
