/*
 * Serves a REST resource for work orders and their executions. Each HTTP method splits the
 * resource path into elements and takes the first one as the name of a directory connection.
 * makeConnection resolves that connection and swaps the shared womService, woMonitorService and
 * dbConn fields before any handler runs. The private helpers then call the work order manager,
 * convert entities to and from JAXB payload types, and set the status code. Error handling follows
 * one pattern: a bad number gives 400 with a text body, NoSuchWorkOrderException gives 404, and
 * WorkOrderException gives 400 with the error logged and its message id put on the response.
 */
package com.ibm.nex.bridge.rest.resource.wom;

import com.ibm.nex.bridge.rest.resource.base.AbstractHttpOSIResource;
import com.ibm.nex.bridge.rest.resource.wom.helper.WorkOrderManagementConvertHelper;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.ExecutionResults;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.LinkType;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.States;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.Transitions;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderExecution;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderMonitorInstances;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.Workorder;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.Workorders;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceResponseImpl;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.work.order.management.api.NoSuchWorkOrderException;
import com.ibm.nex.work.order.management.api.WorkOrderException;
import com.ibm.nex.work.order.management.api.WorkOrderManager;
import com.ibm.nex.work.order.management.api.entity.State;
import com.ibm.nex.work.order.management.api.entity.Transition;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.api.entity.WorkOrderExecutionInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles HTTP requests to retrieve and manage Workorder information in the OptimDir
 * 
 */
public class HttpWorkOrderManagementResource extends
		AbstractHttpOSIResource implements
			WorkOrderManagementResourceConstants {

	/**
	 * The copyright of this file
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012  \ufffd Copyright Sample\ufffd Systems, Inc. 2019";
	
	//Workorder manager
	public WorkOrderManager womService;
	// database connection
	private DatabaseConnection dbConn;
	
	/**
	 * Executes monitor, purge and stop requests; makeConnection replaces it on each request with a
	 * service bound to that request's connection.
	 */
	private WorkOrderMonitoringService woMonitorService;
	
	/**
	 * When true, makeConnection does no lookup and returns true, so the services injected through
	 * the setters are used unchanged.
	 */
	private boolean isJunitTest = false; //ONLY USED FOR JUNIT TESTS
	/**
	 * Workflow id passed to getStates and getTransitions and set on every new work order; the
	 * states and transitions paths never take a workflow id from the URL.
	 */
	private final int WORFLOW_ID = 1; // HARD CODED WORFLOW_ID = 1
	/**
	 * Transition id handed to addWorkOrder with every newly created work order.
	 */
	private final int TRANSITION_ID = 1; // HARD CODED TRANSITION_ID = 1

	/**
	 * Creates a new instance of <code>HttpWorkOrderManagementResource</code>.
	 */
	public HttpWorkOrderManagementResource() {
		// The default prefix "workorder" is the first URL segment shown in the example paths in
		// doGet.
		super("workorder",
				"http://www.vendor.example/nex/ws/workorder");
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param prefix
	 *            the prefix
	 * @param namespaceURI
	 *            the namespaceURI
	 */
	public HttpWorkOrderManagementResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}
	
	public WorkOrderManager getWomService() {
		return womService;
	}

	/**
	 * Unless isJunitTest is true, makeConnection overwrites this value on the next request, so it
	 * only lasts until then.
	 */
	public void setWomService(WorkOrderManager womService) {
		this.womService = womService;
	}

	public WorkOrderMonitoringService getWoMonitorService() {
		return woMonitorService;
	}

	public void setWoMonitorService(WorkOrderMonitoringService woMonitorService) {
		this.woMonitorService = woMonitorService;
	}

	public boolean isJunitTest() {
		return isJunitTest;
	}

	public void setJunitTest(boolean isJunitTest) {
		this.isJunitTest = isJunitTest;
	}

	/**
	 * Accepts two path shapes: {conn}/{id} removes a work order and answers 204, and
	 * {conn}/execution/{executionId} purges execution instances through the monitor service. Any
	 * other shape is 400.
	 */
	@Override
	protected synchronized void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		String[] pathElements = getPathElements(request.getResourcePath());
		String connectionName;
		try {
			if(pathElements.length == 2){
				connectionName = pathElements[0];
				if(!makeConnection(response,connectionName))
					return;
				
				// Parsing happens after the connection is made; an id such as "x1" throws
				// NumberFormatException and the catch answers 400 with a text message.
				int workOrderId = Integer.parseInt(pathElements[1]);
				// The returned work order is discarded; if this lookup throws
				// NoSuchWorkOrderException, removeWorkOrder is never reached and the catch answers
				// 404.
				womService.getWorkOrder(workOrderId);
				womService.removeWorkOrder(workOrderId);
				response.setStatus(204); // 204 means the delete was succesful.
			}
			else if(pathElements.length == 3 && pathElements[1].equals("execution")){
				connectionName = pathElements[0];
				if(!makeConnection(response,connectionName))
					return;
				
				String workOrderExecutionId = pathElements[2];
				// The execution id stays a string, and this method sets no status on this path, so
				// the monitor service is left to write the whole response.
				woMonitorService.purgeWorkOrderInstances(request, response, workOrderExecutionId, connectionName);
			}else {
				//BAD REQUEST
				response.setStatus(400);
			}
		} catch(NumberFormatException e){
			String message = "Number Format Exception. The workorder id should be a integer";
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(400); // 400 BAD REQUEST
		} catch (NoSuchWorkOrderException e) {
			// This message is built only on the {conn}/{id} path, where pathElements[1] holds the
			// work order id.
			String message = new StringBuilder(
					"The workorder id ").append(pathElements[1]).append(" was not found").toString();
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(404); // 404 Not found
		} catch(WorkOrderException e){
			response.setStatus(400); //BAD REQUEST
			error(e);
			// The error is logged first, and then the exception's message id prefix and number are
			// attached to the 400 response.
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}

	/**
	 * Read-only dispatcher: {conn} lists work order links, {conn}/states lists workflow states,
	 * {conn}/monitor lists execution links, {conn}/{id} returns one work order,
	 * {conn}/monitor/{executionId} returns one execution's monitor, and
	 * {conn}/transitions/{stateId} lists the transitions leaving a state.
	 */
	@Override
	protected synchronized void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		String resourcePath = request.getResourcePath();
		String connectionName;

		//for http://localhost/contextPath, the resourcePath is null... It should be '/'
		if (resourcePath == null) {
			// Replacing null with "/" gives getPathElements a string; if it yields no elements,
			// the request falls through to the 400 branch.
			resourcePath = "/";
		}

		String[] pathElements = getPathElements(resourcePath);
		
		try{
			if(pathElements.length > 0){
				connectionName = pathElements[0];
				if(!makeConnection(response,connectionName))
					return;
				//OPTIM DIRECTORY URL <hostname>:<port>/<workorder>/<connection>
				if(pathElements.length == 1){
					//get workorder summeries - rest:8080/workorder/optimdir
					getWorkOrders(request,response);
				}
				else if(pathElements.length == 2){
					// The keywords "states" and "monitor" are matched case-insensitively before
					// any parsing, so they never reach Integer.parseInt. Any other second element
					// is taken as a work order id, so "abc" leads to NumberFormatException and a
					// 400 response.
					if(pathElements[1].equalsIgnoreCase("states")){
						getWorkOrderStates(request,response, WORFLOW_ID);
					}else if(pathElements[1].equalsIgnoreCase("monitor")){
						//get all workorderserviceset monitors
						getWorkOrderMonitorExecutions(request, response, connectionName);
					}else {
						//get workorder - rest:8080/workorder/optimdir/1
						getWorkOrderByID(request,response,Integer.parseInt(pathElements[1]));
					}
				}
				else if(pathElements.length == 3 && pathElements[1].equalsIgnoreCase("monitor")){
					//get workorderserviceset monitor for passed execution id - rest:8080/workorder/optimdir/monitor/1
					woMonitorService.getWorkOrderMonitorByExecutionId(request,response,pathElements[2]);
				}
				else if(pathElements.length == 3 && pathElements[1].equalsIgnoreCase("transitions")){
					// Given, work flow id and current state id, get the reachable state and their transitions.
					getWorkOrderStatesReachableTransions(request,response,WORFLOW_ID,Integer.parseInt(pathElements[2]));
				}
				else{
					//BAD REQUEST
					response.setStatus(400);
				}
			}
			else{
				//BAD REQUEST
				response.setStatus(400);
			}
		} catch(NumberFormatException e){
			// This single catch covers both numeric conversions in doGet: the work order id and
			// the state id in the transitions path.
			String message = "Number Format Exception. Could not convert String to Integer";
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(400); // 400 BAD REQUEST
		}
	}

	/**
	 * Accepts {conn} to create a work order from the payload, {conn}/execute/{id} to run a work
	 * order, and {conn}/stop/{executionId} to stop a running service set. A two-element path has
	 * no meaning here and is 400 before any connection is made.
	 */
	@Override
	protected synchronized void doPost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String[] pathElements = getPathElements(request.getResourcePath());
		String connectionName;
		try{
			if(pathElements.length == 1 || pathElements.length == 3){
				connectionName = pathElements[0];
				if(!makeConnection(response,connectionName))
					return;
				
				if(pathElements.length == 1){
					addWorkOrder(request,response);
				}
				else if(pathElements.length == 3){
					if(pathElements[1].equalsIgnoreCase("execute")){
						// Only the execute path parses its third element; a non-integer value is
						// answered with 400 by the catch below.
						executeWorkOrder(request,response,Integer.parseInt(pathElements[2]), connectionName);
					}
					else if(pathElements[1].equalsIgnoreCase("stop")){
						// The stop path passes the execution id on as a string, and the monitor
						// service writes its own response.
						woMonitorService.stopWorkOrderServiceSet(request, response, pathElements[2], connectionName);
					}
					else{
						//BAD REQUEST
						response.setStatus(400);
					}
				}
				else{
					//BAD REQUEST
					response.setStatus(400);
				}
			}else {
				//BAD REQUEST
				response.setStatus(400);
			}
			
		} catch(NumberFormatException e){
			String message = "Number Format Exception. The workorder id should be a integer";
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(400); // 400 BAD REQUEST
		}
	}
	
	/**
	 * Updates a work order at {conn}/{id}, or at {conn}/{id}/{transitionId} to apply a transition
	 * as well. When the path has no third element, transitionId stays null and is passed to
	 * updateWorkOrder that way.
	 */
	@Override
	protected synchronized void doPut(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String[] pathElements = getPathElements(request.getResourcePath());
		String connectionName;
		try{
			if(pathElements.length == 3 || pathElements.length == 2){
				connectionName = pathElements[0];
				if(!makeConnection(response,connectionName))
					return;
				
				Integer workOrderId = Integer.parseInt(pathElements[1]);
				Integer transitionId = null;
				if(pathElements.length == 3)
					transitionId = Integer.parseInt(pathElements[2]);
				
				// The payload is converted into a fresh entity, and the stored record is then read
				// so that the controlled columns can be copied back over it.
				Workorder jaxbWorkOrder =  request.getPayload(Workorder.class);
				
				WorkOrder workOrderUpdate = WorkOrderManagementConvertHelper.toWorkOrder(jaxbWorkOrder);
				//The user cannot updated following UI controlled fields/columns in WORKORDERS table
				WorkOrder workOrder =  womService.getWorkOrder(workOrderId);
				// Id, workflow, state, creator, version, create time, create user and uuid all
				// come from the stored record, so the payload cannot change them; the only
				// state-related input taken from the request is transitionId.
				workOrderUpdate.setId(workOrder.getId());
				workOrderUpdate.setWorkFlowId(workOrder.getWorkFlowId());
				workOrderUpdate.setStateId(workOrder.getStateId());
				workOrderUpdate.setCreatedBy(workOrder.getCreatedBy());
				workOrderUpdate.setCreatedDt(workOrder.getCreatedDt());
				workOrderUpdate.setVersion(workOrder.getVersion());
				workOrderUpdate.setCreateTime(workOrder.getCreateTime());
				workOrderUpdate.setCreateUser(workOrder.getCreateUser());
				workOrderUpdate.setWoUuid(workOrder.getWoUuid());
				//keep the original values of the fields left empty in the update
				updateFieldsIfEmpty(workOrderUpdate, workOrder);
				// Runs only after the stored lookup succeeded; an unknown id has already thrown
				// NoSuchWorkOrderException and is answered 404.
				womService.updateWorkOrder(workOrderUpdate, transitionId);
				response.setStatus(200); // 200 meaning OK
			}else {
				// BAD REQUEST
				response.setStatus(400);
			}
		} catch(NumberFormatException e){
			String message = "Number Format Exception. Could not convert String to Integer";
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(400); // 400 BAD REQUEST
		} catch (NoSuchWorkOrderException e) {
			String message = new StringBuilder(
					"Workorder ").append(pathElements[1]).append(" not found").toString();
			response.getOutputStream().write(message.getBytes("UTF-8"));
			response.setStatus(404); // 404 Not found
		} catch(WorkOrderException e){
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	/**
	 * For comments, description, tags and priority, a null or empty value in the update is
	 * replaced by the stored value, so a client cannot blank them. For example, a payload with
	 * comments "" over a stored "nightly run" keeps "nightly run". Only these four fields get this
	 * fallback.
	 */
	private void updateFieldsIfEmpty(WorkOrder updatedWorkOrder, WorkOrder originalWorkOrder){
		
		if(updatedWorkOrder.getComments() == null || updatedWorkOrder.getComments().isEmpty())
			updatedWorkOrder.setComments(originalWorkOrder.getComments());
		
		if(updatedWorkOrder.getDescription() == null || updatedWorkOrder.getDescription().isEmpty())
			updatedWorkOrder.setDescription(originalWorkOrder.getDescription());
		
		if(updatedWorkOrder.getTags() == null || updatedWorkOrder.getTags().isEmpty())
			updatedWorkOrder.setTags(originalWorkOrder.getTags());
		
		if(updatedWorkOrder.getPriority() == null || updatedWorkOrder.getPriority().isEmpty())
			updatedWorkOrder.setPriority(originalWorkOrder.getPriority());
	}
	
	/**
	 * Returns false after writing a text body and a 404 status, and every caller returns at once
	 * when that happens. On success it replaces dbConn, womService and woMonitorService, so the
	 * helpers that follow use this connection's services. These are fields rather than locals, and
	 * because the do* methods are synchronized, one request's services stay in place until that
	 * request finishes.
	 */
	private boolean makeConnection(HttpResourceResponse response, String connectionName) throws IOException, HttpResourceException{
		//Retrieve the database connection from the URL
		if(!isJunitTest()){
			dbConn = getDirectoryConnection(connectionName);
			if (dbConn == null){
				String message = new StringBuilder(
						"Unable to establish a connection to the optim directory ").append(connectionName).toString();
				response.getOutputStream().write(message.getBytes("UTF-8"));
				response.setStatus(404); // 404 Not found
				return false;
			}
			else{
				// The manager is looked up by service name for this connection and cast to
				// WorkOrderManager; a null result ends the request with 404.
				womService = (WorkOrderManager) entityServiceManager.getDirectoryEntityService(dbConn, "com.ibm.nex.work.order.management.WorkOrderManager");
				if(womService == null){
					String message = "Unable to retrieve the workorderManager from the connection.";
					response.getOutputStream().write(message.getBytes("UTF-8"));
					response.setStatus(404); // 404 Not found
					return false;
				}
				// A new monitoring service is built on each successful request, bound to the same
				// connection as the manager.
				woMonitorService = new DefaultWorkOrderMonitoringService(dbConn);
			}
		}
		return true;
	}
	
	/**
	 * Copies each State's id, name and workflow id into a JAXB State, in list order. A null or
	 * empty list gives 404 with no body.
	 */
	private void getWorkOrderStates(HttpResourceRequest request, HttpResourceResponse response, int workFlowId) throws HttpResourceException, IOException
	{
		try {
			List<State> states =   womService.getStates(workFlowId);
			if (states != null && !states.isEmpty()) {
				States jaxbStatesList = new States();
				for (int i=0; i < states.size(); i++) {
					com.ibm.nex.bridge.rest.resource.wom.jaxb.State jaxbStates = new com.ibm.nex.bridge.rest.resource.wom.jaxb.State();
					jaxbStates.setStateId(states.get(i).getId());
					jaxbStates.setStateName(states.get(i).getState());
					jaxbStates.setWfId(states.get(i).getWorkFlowId());
					jaxbStatesList.getState().add(jaxbStates);
				}
				response.setPayload(jaxbStatesList);
				response.setStatus(200); // 200 meaning OK
			} else {
				response.setStatus(404); // 404 Not found
			}
		} catch (WorkOrderException e) {
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	/**
	 * A null result and NoSuchWorkOrderException both give 404; only a found work order is
	 * converted and returned with 200.
	 */
	private void getWorkOrderByID(HttpResourceRequest request, HttpResourceResponse response, int workOrderID) throws HttpResourceException, IOException
	{
		try {
			WorkOrder workOrderRequested = womService.getWorkOrder(workOrderID);
			if (workOrderRequested != null) {
				Workorder jaxbWorkOrder = WorkOrderManagementConvertHelper.toJAXBworkOrder(workOrderRequested);
				response.setPayload(jaxbWorkOrder);
				response.setStatus(200); // 200 meaning OK
			} else {
				response.setStatus(404); // 404 Not found
			}
		} catch (NoSuchWorkOrderException e) {
			response.setStatus(404); // 404 Not found
		} catch (WorkOrderException e) {
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	/**
	 * Returns links, not work order bodies: each id is appended to the request URL. For
	 * ".../workorder/dir1/" and ids 3 and 7, the links are ".../workorder/dir1/3" and
	 * ".../workorder/dir1/7". An empty id list still gives 200 with no links.
	 */
	private void getWorkOrders(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException
	{
		try {
			Workorders jaxbWorkOrders = new Workorders();
			List<LinkType> jaxbWorkOrderLinks = new ArrayList<LinkType>();
			List<Integer> workOrderList = womService.getWorkOrders();
			String requestUrl = request.getRequestURL().toString();
			if(requestUrl.endsWith("/"))
				requestUrl = requestUrl.substring(0, requestUrl.lastIndexOf("/")); //remove the trailing slash
			for(Integer workOrderId: workOrderList) {
				LinkType link = new LinkType();
				link.setHref(String.format("%s/%d", requestUrl, workOrderId));
				jaxbWorkOrderLinks.add(link);
			}
			jaxbWorkOrders.getLink().addAll(jaxbWorkOrderLinks);
			response.setPayload(jaxbWorkOrders);
			response.setStatus(200); // 200 meaning OK
		} catch (NoSuchWorkOrderException e) {
			response.setStatus(404); // 404 Not found
		} catch(WorkOrderException e){
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	/**
	 * The state id from the URL is the current state, and each returned transition keeps it as
	 * oldStateId beside its newStateId, name and owner. No transitions gives 404.
	 */
	private void getWorkOrderStatesReachableTransions(HttpResourceRequest request, HttpResourceResponse response, int workFlowId, int stateId) 
			throws HttpResourceException, IOException
	{
		try {
			List<Transition> transitions =   womService.getTransitions(workFlowId, stateId);
			if (transitions != null && !transitions.isEmpty()) {
				Transitions jaxbTransitionsList = new Transitions();
				for (int i = 0; i < transitions.size(); i++) {
					com.ibm.nex.bridge.rest.resource.wom.jaxb.Transition jaxbTransition = new com.ibm.nex.bridge.rest.resource.wom.jaxb.Transition();
					jaxbTransition.setId(transitions.get(i).getId());
					jaxbTransition.setWfId(transitions.get(i).getWorkFlowId());	
					jaxbTransition.setOldStateId(transitions.get(i).getStateId());
					jaxbTransition.setTransitionName(transitions.get(i).getTransition());	
					jaxbTransition.setNewStateId(transitions.get(i).getNewStateId());	
					jaxbTransition.setOwner(transitions.get(i).getOwner());	
					jaxbTransitionsList.getTransition().add(jaxbTransition);
				}
				response.setPayload(jaxbTransitionsList);
				response.setStatus(200); // 200 meaning OK
			} else {
				response.setStatus(404); // 404 Not found
			}
		} catch(WorkOrderException e){
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	/**
	 * The payload's workflow id is always overwritten with WORFLOW_ID before the work order is
	 * stored.
	 */
	private void addWorkOrder(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException
	{
		Workorder jaxbWorkOrder =  request.getPayload(Workorder.class);
		WorkOrder workOrder = WorkOrderManagementConvertHelper.toWorkOrder(jaxbWorkOrder);
		
		// The work flow id is hard coded as WORFLOW_ID.
		workOrder.setWorkFlowId(WORFLOW_ID);
		
		try{
			// The manager returns the generated id, which then replaces the id on the JAXB payload
			// that is echoed back with 200.
			Integer woId = womService.addWorkOrder(workOrder, TRANSITION_ID);
			
			//Get workorder url - {scheme}/{host}/{context}/{connName}/{id}
			String requestUrl = request.getRequestURL().toString().toLowerCase();
			int findIndex = requestUrl.lastIndexOf("/")+1;
			String getWorkOrderUrl = String.format("%s%d", requestUrl.substring(0,findIndex), workOrder.getId());
			
			//Reset the id with generated id
			jaxbWorkOrder.setId(woId);
			response.setPayload(jaxbWorkOrder);
			response.setStatus(200); // 200 meaning success
			
			//Reset the headers
			HttpResourceResponseImpl addWorkOrderResponse = (HttpResourceResponseImpl) response;
			addWorkOrderResponse.getServletResponse().setHeader("Location", getWorkOrderUrl);
		} catch(WorkOrderException e){
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	private void executeWorkOrder(HttpResourceRequest request, HttpResourceResponse response, int workOrderId, String connectionName) throws HttpResourceException, IOException
	{
		WorkOrderExecution jaxbWorkOrderExecutionContext =  request.getPayload(WorkOrderExecution.class);
		try {
			WorkOrder workOrder = womService.getWorkOrder(workOrderId);
			String executionId = null;
			// The id in the URL must equal the workOrderId in the payload, otherwise the request
			// is answered 400 with a text message.
			if(workOrderId ==  jaxbWorkOrderExecutionContext.getWorkOrderId()){ 
				
				String executedBy;
				// When the payload's executedBy is null or empty, the execution is recorded as run
				// by "optim".
				if(jaxbWorkOrderExecutionContext.getExecutedBy() == null || jaxbWorkOrderExecutionContext.getExecutedBy().isEmpty())
					executedBy = "optim";
				else
					executedBy = jaxbWorkOrderExecutionContext.getExecutedBy();
				
				// A work order with neither a service id nor a service set id cannot run and is
				// answered 400.
				if((workOrder.getServiceId() == null || workOrder.getServiceId().isEmpty()) 
						&& (workOrder.getServiceSetId() == null || workOrder.getServiceSetId().isEmpty())){
					String message = "The workorder is not associated with a service or a service set";
					response.getOutputStream().write(message.getBytes("UTF-8"));
					response.setStatus(400); // 400 BAD REQUEST
					return;
				}
				
				ExecutionResults results = new ExecutionResults();
				
				// A service id takes precedence: if both ids are set, only the single service
				// runs, and the results carry serviceId but not serviceSetId.
				if(workOrder.getServiceId() != null && !workOrder.getServiceId().isEmpty() ){
					
					ExecutionContext executionContext = new ExecutionContext();
					executionContext.setServiceId(workOrder.getServiceId());
					executionContext.setProxyUrl(jaxbWorkOrderExecutionContext.getProxyURL());
					executionContext.setOverrideFilePath(jaxbWorkOrderExecutionContext.getOverrideFilePath());
					executionContext.setOverrides(WorkOrderManagementConvertHelper.toServiceOverrides(jaxbWorkOrderExecutionContext.getOverrides()));
					executionContext.setOriginatingSystem(ExecutionComponent.WEB_SERVICES_BRIDGE);
					executionContext.setExecutedBy(executedBy);
					
					// The proxy URL, override file path and converted overrides come from the
					// payload, and the manager returns the new execution id.
					executionId = womService.executeWorkOrderService(workOrderId, executionContext);
					results.setExecutionId(executionId);
					results.setServiceId(workOrder.getServiceId());
				}
				else if(workOrder.getServiceSetId() != null && !workOrder.getServiceSetId().isEmpty()){
					
					// The service set path uses no payload overrides; it passes the executedBy
					// value, the origin literal and the registered server map instead.
					executionId = womService.executeWorkOrderServiceSet(workOrderId, executedBy, ExecutionComponent.WEB_SERVICES_BRIDGE.getLiteral(), getServerNameMap() );
					results.setExecutionId(executionId);
					results.setServiceSetId(workOrder.getServiceSetId());
					
				}
				String requestUrl = request.getRequestURL().toString();
				// The monitor URL is built by cutting at the first "execute". For example,
				// ".../workorder/dir1/execute/5" with execution id "42" becomes
				// ".../workorder/dir1/monitor/42", the same path the GET monitor branch serves. If
				// "execute" is absent, the payload carries no link and there is no Location
				// header, but the response is still 200.
				int index = requestUrl.indexOf("execute");
				
				if(index != -1){
					//get the base url
					requestUrl = requestUrl.substring(0, index);
					String monitorUrl = String.format("%s%s/%s", requestUrl, "monitor", executionId);
					
					LinkType link = new LinkType();
					link.setHref(monitorUrl);
					results.setLinkType(link);
					
					HttpResourceResponseImpl womResponse = (HttpResourceResponseImpl) response;
					womResponse.getServletResponse().setHeader("Location", monitorUrl);
				}
				response.setPayload(results);
				response.setStatus(200); // 200 meaning success 
			}
			else{
				String message = "The workorder id in the url does not match the workorder id in the payload";
				response.getOutputStream().write(message.getBytes("UTF-8"));
				response.setStatus(400); // 400 BAD REQUEST
			}
		} catch (NoSuchWorkOrderException e) {
			response.setStatus(404); // 404 Not found
		}catch(WorkOrderException e){
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
	
	/**
	 * Get the servers registered with the OCM
	 * @return the server names keyed by their RSI url
	 */
	public Map<String,String> getServerNameMap() {
		String url = String.format("%s/%s", getOcmUrl(), "server");
        Map<String,String> proxyMap = new HashMap<String,String>();
		try {
			List<ServerRegistration> serverList = getRSIClient(url).getServerRegistrations();

			if(serverList != null){
				for (ServerRegistration reg : serverList) {
					proxyMap.put(reg.getRsiUrl(), reg.getServerName());
				}
			}
		} catch (Exception e) {
			System.out.println("No servers were registered with the OCM");
			return proxyMap;
		}
		return proxyMap;
	}
	
	/**
	 * Builds one link per execution by appending its execution id to the request URL, after
	 * dropping one trailing '/'. A null or empty instance list gives 404 rather than an empty 200.
	 */
	private void getWorkOrderMonitorExecutions(HttpResourceRequest request, HttpResourceResponse response, String connectionName) throws IOException, HttpResourceException
	{
		try{
			List<WorkOrderExecutionInstance> workOrderExecutionInstances = womService.getAllWorkOrderInstances();
			WorkOrderMonitorInstances jaxbWOInstances = new WorkOrderMonitorInstances();
			List<LinkType> jaxbServiceInstanceLinks = new ArrayList<LinkType>();
			if(workOrderExecutionInstances != null && !workOrderExecutionInstances.isEmpty())
			{
				String requestUrl = request.getRequestURL().toString();
				if(requestUrl.endsWith("/"))
					requestUrl = requestUrl.substring(0, requestUrl.length()-1);
				for(WorkOrderExecutionInstance WorkOrderInstance : workOrderExecutionInstances) {
					LinkType link = new LinkType();
					link.setHref(String.format("%s/%s", requestUrl, WorkOrderInstance.getExecutionId()));
					jaxbServiceInstanceLinks.add(link);
				}
				jaxbWOInstances.getLink().addAll(jaxbServiceInstanceLinks);
				response.setPayload(jaxbWOInstances);
				response.setStatus(200); // 200 meaning OK
			}
			else{
				response.setStatus(404); // 404 Not found
			}
		}catch(WorkOrderException e){
			response.setStatus(400); // 400 BAD REQUEST
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response);
		}
	}
}
