package com.ibm.nex.work.order.management.internal;

import com.ibm.icu.util.Calendar;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.fsm.ActionExecutionException;
import com.ibm.nex.fsm.FiniteStateMachine;
import com.ibm.nex.fsm.NoViableTransitionException;
import com.ibm.nex.manager.serviceset.entity.ServiceSetData;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManager;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagerException;
import com.ibm.nex.service.execution.management.local.internal.LocalServiceExecutionManager;
import com.ibm.nex.service.execution.management.remote.internal.RemoteServiceExecutionManager;
import com.ibm.nex.service.instance.management.local.internal.LocalServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.ServiceSetExecutionException;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;
import com.ibm.nex.work.order.management.Activator;
import com.ibm.nex.work.order.management.WorkOrderAction;
import com.ibm.nex.work.order.management.api.NoSuchWorkOrderException;
import com.ibm.nex.work.order.management.api.WOSearchContext;
import com.ibm.nex.work.order.management.api.WorkOrderConstants;
import com.ibm.nex.work.order.management.api.WorkOrderErrorCodes;
import com.ibm.nex.work.order.management.api.WorkOrderException;
import com.ibm.nex.work.order.management.api.WorkOrderExecutionType;
import com.ibm.nex.work.order.management.api.WorkOrderManager;
import com.ibm.nex.work.order.management.api.entity.Notification;
import com.ibm.nex.work.order.management.api.entity.SequenceControl;
import com.ibm.nex.work.order.management.api.entity.State;
import com.ibm.nex.work.order.management.api.entity.Transition;
import com.ibm.nex.work.order.management.api.entity.WorkFlow;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.api.entity.WorkOrderExecutionInstance;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default implementation of a work order manager
 * 
 */

public class DefaultWorkOrderManager extends DefaultDirectoryEntityService implements WorkOrderManager,
		WorkOrderConstants, WorkOrderErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012 \ufffd Copyright Sample\ufffd Company 2019";
	
	private DefaultDesignDirectoryFolderService designDirectoryFolderService;
	

	/**
	 * Gets the service request with the given name
	 * 
	 * @param name
	 * @return
	 * @throws ServiceExecutionManagerException
	 */
	private ServiceRequest getServiceRequest(String name) throws ServiceExecutionManagerException {
		ServiceRequest result = null;
		try {
			// The field is refreshed on every lookup so that the service follows the current
			// connection. A null service yields a null request.
			designDirectoryFolderService = getDesignDirectoryFolderService();
			if (designDirectoryFolderService != null) {
				result = designDirectoryFolderService.getServiceRequest(name);
			}

		} catch (DesignDirectoryFolderServiceException e) {
			throw new ServiceExecutionManagerException(e);
		}
		return result;
	}

	/**
	 * Get the design directory folder service
	 * 
	 * @return a DefaultDesignDirectoryFolderService instance
	 */
	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() {
		// The cached service is replaced only when a connection exists. Otherwise the previously
		// cached instance, possibly null, is returned.
		DatabaseConnection connection = getDatabaseConnection();

		if (connection != null) {
			DirectoryEntityServiceManager serviceManager = Activator.getDefault().getEntityServiceManager();

			designDirectoryFolderService = (DefaultDesignDirectoryFolderService) serviceManager
					.getDirectoryEntityService(connection, DefaultDesignDirectoryFolderService.ID);
		}

		return designDirectoryFolderService;
	}

	/**
	 * Gets the remote service instance manager. 
	 * @return
	 * @throws ErrorCodeException
	 */
	public RemoteServiceInstanceManager getRemoteServiceInstanceManagerService() throws ErrorCodeException {
		DatabaseConnection connection = getDatabaseConnection();

		// Both the wrapper and its underlying JDBC connection must exist before an entity service
		// is requested for them.
		if (connection == null || connection.getConnection() == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null");//$NON-NLS-1$ //$NON-NLS-2$
		}
		DirectoryEntityServiceManager serviceManager = Activator.getDefault().getEntityServiceManager();
		return (RemoteServiceInstanceManager) serviceManager.getDirectoryEntityService(connection,
				"com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
	}
	/**
	 * Gets the local service instance manager. 
	 * @return
	 * @throws ErrorCodeException
	 */
	public LocalServiceInstanceManager getLocalServiceInstanceManagerService() throws ErrorCodeException {
		DatabaseConnection connection = getDatabaseConnection();

		if (connection == null || connection.getConnection() == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null");//$NON-NLS-1$ //$NON-NLS-2$
		}
		DirectoryEntityServiceManager serviceManager = Activator.getDefault().getEntityServiceManager();
		return (LocalServiceInstanceManager) serviceManager.getDirectoryEntityService(connection,
				"com.ibm.nex.service.instance.management.local.LocalServiceInstanceManager");
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#addWorkOrder(com.ibm.nex.work.order.management.api.entity.WorkOrder,
	 *      java.lang.Integer)
	 */
	@Override
	public Integer addWorkOrder(WorkOrder workOrder, Integer transitionId) throws WorkOrderException {
		// validate arguments
		if (workOrder == null)
			throw new IllegalArgumentException("The argument 'workOrder' is null");
		if (transitionId == null)
			throw new IllegalArgumentException("The argument 'transitionId' is null");
		if (workOrder.getId() != 0)
			throw new IllegalArgumentException("The argument 'workOrder.id' cannot be populated for an add");

		// The work order starts in the work flow's "new" state. The FSM is then built from that
		// state, so transitionId must be a transition leaving it, or NoViableTransitionException
		// is thrown and reported as 3802.
		try {
			// get the "new" state associated to this work flow
			State newState = queryEntity(State.class, "getNewState", workOrder.getWorkFlowId());
			if (newState == null)
				throw new WorkOrderException("IOQRT", 3800);

			// set the new work order with the new state id
			workOrder.setStateId(newState.getId());

			// create work order fsm
			FiniteStateMachine<Integer, Integer> woFsm = createWorkOrderFSM(workOrder, transitionId);

			// make a fsm "add" state transition
			woFsm.input(transitionId);

			// finally call destroy to persist the new work order
			woFsm.destroy();

		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3801, e);
		} catch (NoViableTransitionException e) {
			throw new WorkOrderException("IOQRT", 3802, String.format("%d", workOrder.getId()), e);
		} catch (ActionExecutionException e) {
			throw new WorkOrderException("IOQRT", 3803, String.format("%d", workOrder.getId()), e);
		}

		// return the new work order 
		return workOrder.getId();
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#updateWorkOrder(com.ibm.nex.work.order.management.api.entity.WorkOrder,
	 *      java.lang.Integer)
	 */
	public void updateWorkOrder(WorkOrder workOrder, Integer transitionId) throws WorkOrderException {
		// validate arguments
		if (workOrder == null)
			throw new IllegalArgumentException("The argument 'workOrder' is null");

		// A work order refers to either a service or a service set, never both. Each one given is
		// checked for existence before any update.
		if (workOrder.getServiceId() != null && workOrder.getServiceSetId() != null)
			throw new IllegalArgumentException("The work order cannot be associated to both a service and a service set");

		// check that we have a valid work order
		if (getWorkOrder(workOrder.getId()) != null) {

				try {
					// There are 2 options here you can update work order services
					// work order service set and leave the states the same
					// so you can have work order service only or work order service set
					if (workOrder.getServiceId() != null) {
						// get the service associated with the work order
						Service service = queryEntity(Service.class, "getById", workOrder.getServiceId());
						if (service == null)
							throw new WorkOrderException("IOQRT", 3804, workOrder.getServiceId());
					} else if (workOrder.getServiceSetId() != null) {

						// get the service set associated with the work order
						ServiceSetData serviceSet = queryEntity(ServiceSetData.class, "findAllServiceSetsById",
								workOrder.getServiceSetId());
						if (serviceSet == null)
							throw new WorkOrderException("IOQRT", 3805, new String[] { workOrder.getServiceSetId() });
					}

					// Without a transition id, the work order is persisted with its state
					// unchanged. With one, the state changes through the FSM, and destroy()
					// persists the result.
					if (transitionId == null) {

						// simply persist the work order
						updateAbstractEntity(workOrder);
					} else {

						// create work order fsm
						FiniteStateMachine<Integer, Integer> woFsm = createWorkOrderFSM(workOrder, transitionId);
						// make a fsm state transition
						woFsm.input(transitionId);

						// finally call destroy to persist the work order
						woFsm.destroy();
					}
				} catch (NoViableTransitionException e) {
					throw new WorkOrderException("IOQRT", 3802, String.format("%d", workOrder.getId()), e);
				} catch (ActionExecutionException e) {
					throw new WorkOrderException("IOQRT", 3803, String.format("%d", workOrder.getId()), e);
				} catch (SQLException e) {
					throw new WorkOrderException("IOQRT", 3807, String.format("%d", workOrder.getId()), e);
				} catch (IOException e) {
					throw new WorkOrderException("IOQRT", 3807, String.format("%d", workOrder.getId()), e);
				}
			}
		
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#removeWorkOrder(int)
	 */
	@Override
	public void removeWorkOrder(int workOrderId) throws WorkOrderException {
		// try to get the work order
		WorkOrder workOrder = getWorkOrder(workOrderId);
		if (workOrder != null) {
			try {
				// get the list of execution instances associated with this work
				// order
				List<AbstractAuditEntity> entitiesToDelete = new ArrayList<AbstractAuditEntity>();
				// Step 1 - find first all the work order execution instances
				// and add them to the entitiesToRemove collection
				List<WorkOrderExecutionInstance> execInstances = queryEntities(WorkOrderExecutionInstance.class, "getWorkOrderExecutionInstanceByWorkOrder", workOrderId);
				// Execution instances are queued ahead of the work order itself. The collection is
				// deleted in one call, and rows that reference the work order go first.
				for (int i = 0; i < execInstances.size(); i++) {
					entitiesToDelete.add(execInstances.get(i));
				}

				// Step 2 - add the work order to the entitiesToRemove
				// collection last
				entitiesToDelete.add(workOrder);

				// Step 3 - make one JDBC call to remove the entire collection
				if (!deleteAbstractEntities(entitiesToDelete)) {
					// A false result from the batch delete is reported with the same code as an
					// SQL failure.
					throw new WorkOrderException("IOQRT", 3811, String.format("%d", workOrderId));
				}
					
			} catch (SQLException e) {
				throw new WorkOrderException("IOQRT", 3811, String.format("%d", workOrderId), e);
			}
		}
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#executeWorkOrderService(int,
	 *      com.ibm.nex.service.execution.management.api.ExecutionContext)
	 */
	@Override
	public String executeWorkOrderService(int workOrderId, ExecutionContext context) throws WorkOrderException {
		// validate argument
		if (context == null)
			throw new IllegalArgumentException("The argument 'context' is null");
		String executionId = null;

		// try to get the work order
		WorkOrder workOrder = getWorkOrder(workOrderId);
		String woService = workOrder.getServiceId();
		// A context without a service id inherits the work order's service. The comparison below
		// then only rejects a context naming a different service; case is ignored.
		if (context.getServiceId() == null || context.getServiceId().isEmpty()) {
			context.setServiceId(woService);
		}  
		
		// check work order is available and has a valid service id and the services match
		if (workOrder != null && context.getServiceId().equalsIgnoreCase(woService)) {

			try {
				// A non-empty proxy URL sends execution through the remote managers. Otherwise the
				// local managers are used and an empty string is registered in place of a URL.
				if (context != null && context.getProxyUrl() != null && !context.getProxyUrl().isEmpty()) {
					ServiceExecutionManager exeManager = getRemoteServiceExecutionManager();
					exeManager.setDatabaseConnection(getDatabaseConnection());
					executionId = exeManager.executeService(context);
					// Registration needs the execution id, so it can only happen after
					// executeService returns.
					RemoteServiceInstanceManager remoteServiceInstanceManager = this.getRemoteServiceInstanceManagerService();
					remoteServiceInstanceManager.register(executionId, context.getProxyUrl(), context.getExecutedBy(),"");
				} else {
					ServiceExecutionManager exeManager = getLocalServiceExecutionManager();
					exeManager.setDatabaseConnection(getDatabaseConnection());
					executionId = exeManager.executeService(context);
					LocalServiceInstanceManager localServiceInstanceManager = this.getLocalServiceInstanceManagerService();
					localServiceInstanceManager.register(executionId, "", context.getExecutedBy(),"");
				}

				// create associated work order execution instance
				WorkOrderExecutionInstance workOrderExecutionInstance = new WorkOrderExecutionInstance();
				workOrderExecutionInstance.setWoid(workOrderId);
				workOrderExecutionInstance.setExecutionId(executionId);
				// The execution type records whether the instance came from a single service or
				// from a service set, as set in executeWorkOrderServiceSet.
				workOrderExecutionInstance.setExecType(WorkOrderExecutionType.SOA_SERVICE.getExecutionType());

				// insert the work order execution instance associated with the
				// work order
				insertAbstractEntity(workOrderExecutionInstance);

			} catch (ServiceExecutionManagerException e) {
				throw new WorkOrderException("IOQRT", 3819, context.getServiceId(), e);
			} catch (SQLException e) {
				throw new WorkOrderException("IOQRT", 3818, e);
			} catch (IOException e) {
				throw new WorkOrderException("IOQRT", 3818, e);
			} catch (ErrorCodeException e) {
				throw new WorkOrderException("IOQRT", 3818, e);
			}

		}
		// The result is null when the context names a service other than the work order's.
		return executionId;
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#executeWorkOrderServiceSet(int,
	 *      java.lang.String, java.lang.String)
	 */
	@Override
	public String executeWorkOrderServiceSet(int workOrderId, String submittedBy, String submittedFrom)
			throws WorkOrderException {
		return executeWorkOrderServiceSet(workOrderId, submittedBy, submittedFrom, null);
	}

	@Override
	public String executeWorkOrderServiceSet(int workOrderId, String submittedBy, String submittedFrom,
			Map<String, String> proxyURIMap) throws WorkOrderException {
		String executionId = null;
		// try to get the work order
		WorkOrder workOrder = getWorkOrder(workOrderId);
		String woServiceSet = workOrder.getServiceSetId();

		// check work order is available and has a valid service set id
		if (workOrder != null && woServiceSet != null && !woServiceSet.isEmpty()) {

			try {
				ServiceSetData serviceSet = queryEntity(ServiceSetData.class, "findAllServiceSetsById", woServiceSet);
				if (serviceSet == null)
					throw new WorkOrderException("IOQRT", 3805, new String[] { workOrder.getServiceSetId() });

				ServiceSetExecutionService serviceSetExecutionService = getServiceSetExecutionService();
				serviceSetExecutionService.setDatabaseConnection(getDatabaseConnection());
				ServiceSetInstance serviceSetInstance = serviceSetExecutionService.startServiceSet(serviceSet.getName(),
						submittedBy, submittedFrom, proxyURIMap);
				// The service set instance id is stored as the execution id of the work order
				// execution instance.
				executionId = serviceSetInstance.getId();

				// create associated work order execution instance
				WorkOrderExecutionInstance workOrderExecutionInstance = new WorkOrderExecutionInstance();
				workOrderExecutionInstance.setWoid(workOrderId);
				workOrderExecutionInstance.setExecutionId(executionId);
				workOrderExecutionInstance.setExecType(WorkOrderExecutionType.SOA_SERVICE_SET.getExecutionType());

				// insert the work order execution instance associated with
				// the work order
				insertAbstractEntity(workOrderExecutionInstance);
			} catch (ServiceSetExecutionException e) {
				throw new WorkOrderException("IOQRT", 3819, woServiceSet, e);
			} catch (SQLException e) {
				throw new WorkOrderException("IOQRT", 3818, e);
			} catch (IOException e) {
				throw new WorkOrderException("IOQRT", 3818, e);
			} catch (ErrorCodeException e) {
				throw new WorkOrderException(e);
			}
		}
		return executionId;
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getWorkOrder(int)
	 */
	@Override
	public WorkOrder getWorkOrder(int workOrderId) throws WorkOrderException, NoSuchWorkOrderException {
		try {
			// get Work Order
			WorkOrder workOrder = queryDirectoryEntityWithContent(WorkOrder.class, "getWoById", workOrderId);
			// getWorkOrder never returns null for a missing id; it throws NoSuchWorkOrderException
			// with code 3806.
			if (workOrder == null)
				throw new NoSuchWorkOrderException("IOQRT", 3806, String.format("%d", workOrderId));

			return workOrder;
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3808, String.format("%d", workOrderId), e);
		} catch (IOException e) {
			throw new WorkOrderException("IOQRT", 3808, String.format("%d", workOrderId), e);
		}
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getWorkOrders(com.ibm.nex.work.order.management.api.WOSearchContext)
	 */
	@Override
	public List<WorkOrder> getWorkOrders(WOSearchContext woSearchContext) throws WorkOrderException {

		// set some default search parameters
		String select = "*";
		String from = "${schema}.OPTIM_WORK_ORDERS";
		String where = "";
		String orderBy = "ID";
		String query = null;

		// Parameters are appended in the same order as their placeholders are added to the where
		// clause. Reordering the clause blocks without moving the matching add calls would bind
		// values to the wrong columns.
		List<Object> queryInput = new ArrayList<Object>();
		
		// if we have a bunch of search parameters form a new query
		if (woSearchContext != null && !woSearchContext.isEmpty()) {
			// if filter text present
			if (woSearchContext.getFilterText() != null && !woSearchContext.getFilterText().isEmpty()) {
				try {
					// try to parse the filter text to see if it can be an id.
					int woid = Integer.parseInt(woSearchContext.getFilterText());
					// if so then add it to the where clause
					where = "ID = ?";
					queryInput.add(woid);
				} catch (NumberFormatException nfe) {
					// if not then populate description clause
					where = "(DESCRIPTION like ? or COMMENTS like ? or TAGS like ?)";
					// One parameter is added for each of the three LIKE placeholders. The text is
					// wrapped in % and lowercased, e.g. "Nightly" becomes "%nightly%".
					for (int i = 0; i < 3; i++) {
						queryInput.add(new StringBuilder("%").append(woSearchContext.getFilterText().toLowerCase()).append("%").toString());
					}
				}
			}

			// if requested by
			if (woSearchContext.getRequestedBy() != null && !woSearchContext.getRequestedBy().isEmpty()) {
				// if it's not blank add " and "
				if (!where.isEmpty())
					where += " and ";
				// then add the clause for the requested by
				where += "CREATEDBY = ?";
				queryInput.add(woSearchContext.getRequestedBy());
			}

			// if priority
			if (woSearchContext.getPriority() != null && !woSearchContext.getPriority().isEmpty()) {
				// if it's not blank add " and "
				if (!where.isEmpty())
					where += " and ";
				// then add the clause for priority
				where += "PRIORITY = ?";
				queryInput.add(woSearchContext.getPriority());
			}

			// The state filter applies only when both state id and work flow id are positive,
			// because state ids are matched together with their work flow.
			if ((woSearchContext.getStateId() != null && woSearchContext.getStateId() > 0)
					&& (woSearchContext.getWfId() != null && woSearchContext.getWfId() > 0)) {

				// if it's not blank add " and "
				if (!where.isEmpty())
					where += " and ";
				// then add the clause for the state and workflow
				where += "STATE_ID = ? and WF_ID = ?";
				queryInput.add(woSearchContext.getStateId());
				queryInput.add(woSearchContext.getWfId());
			}

			// A date filter applies only when fromDate is positive. A missing or non-positive
			// toDate makes the range cover just the from-day.
			if (woSearchContext.getFromDate() != null && woSearchContext.getFromDate() > 0) {

				// if it's not blank add " and "
				if (!where.isEmpty())
					where += " and ";

				where += "(CREATEDDT between ? and ?)";
				Calendar fromDate = Calendar.getInstance();
				Calendar toDate = Calendar.getInstance();

				fromDate.setTimeInMillis(woSearchContext.getFromDate());
				// Setting the milliseconds-in-day field to 0 truncates the instant to midnight of
				// its day in the default time zone.
				fromDate.set(Calendar.MILLISECONDS_IN_DAY, 0);

				if (woSearchContext.getToDate() != null && woSearchContext.getToDate() > 0) {
					toDate.setTimeInMillis(woSearchContext.getToDate());
					toDate.set(Calendar.MILLISECONDS_IN_DAY, 0);
				} else {
					toDate.setTimeInMillis(woSearchContext.getFromDate());
					toDate.set(Calendar.MILLISECONDS_IN_DAY, 0);
				}
				
				// 12am of next day
				toDate.add(Calendar.DATE, 1);
				// Both bounds are midnight-truncated, and the upper bound is moved to midnight of
				// the following day, so the whole last day is included. For example, from = 3 May
				// 14:20 and no to-date gives the range 3 May 00:00 to 4 May 00:00. With to = 5
				// May, the range ends at 6 May 00:00.
				queryInput.add(fromDate.getTimeInMillis());
				queryInput.add(toDate.getTimeInMillis());
			}
		} 

		// construct the query
		if (!where.isEmpty()) {
			
			// Filters are evaluated against the search view. Full rows are then read from the work
			// order table by id, ordered by ID.
			query = String.format("select %s from %s where ID in (select ID from %s where %s) order by %s", select,
					from, "${schema}.OPTIM_WO_SEARCH_VW", where, orderBy);
		} else {
			// With no filters, or with an empty search context, every work order is returned
			// ordered by ID.
			query = String.format("select %s from %s order by %s", select, from, orderBy);
		}

		List<WorkOrder> workOrders = null;
		// The generated SQL text serves as its own named-query key, so each distinct filter
		// combination is registered once and reused afterwards.
		try {
			// query the work orders
			if (!hasNamedQueryOrUpdate(WorkOrder.class, query)) {
				registerNamedQuery(WorkOrder.class, query, query);
			}

			Object[] queryParms = new Object[queryInput.size()];
			
			int i = 0;
			for (Object parm : queryInput) {
				queryParms[i] = parm;
				i++;
			}

			workOrders = queryDirectoryEntitiesWithContent(WorkOrder.class, query, queryParms);
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3810, e);
		} catch (IOException e) {
			throw new WorkOrderException("IOQRT", 3810, e);
		}

		// return list of work orders
		return workOrders;
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getWorkOrders()
	 */
	@Override
	public List<Integer> getWorkOrders() throws WorkOrderException, NoSuchWorkOrderException {
		try {
			List<Integer> workOrderList = new ArrayList<Integer>();
			List<WorkOrder> workOrders = queryDirectoryEntitiesWithContent(WorkOrder.class, "getListOfWorkOrderIds");

			for (int i = 0; i < workOrders.size(); i++) {
				workOrderList.add(workOrders.get(i).getId());
			}
			// An empty directory is reported as NoSuchWorkOrderException 3809 rather than as an
			// empty list.
			if (workOrderList.isEmpty()) {
				throw new NoSuchWorkOrderException("IOQRT", 3809);
			}
			return workOrderList;
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3810, e);
		} catch (IOException e) {
			throw new WorkOrderException("IOQRT", 3810, e);
		}
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getStates(int)
	 */
	@Override
	public List<State> getStates(int workFlowId) throws WorkOrderException {
		try {
			return queryEntities(State.class, "getActiveStates", workFlowId);
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3801, e);
		}
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getTransitions(int,
	 *      int)
	 */
	@Override
	public List<Transition> getTransitions(int workFlowId, int currentStateId) throws WorkOrderException {
		try {
			return queryEntities(Transition.class, "getTransitionsByCurrentState", workFlowId, currentStateId);
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3813, e);
		}
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getWorkOrderRequesters()
	 */
	@Override
	public List<String> getWorkOrderRequesters() throws WorkOrderException {
		try {
			List<String> woRequesterList = new ArrayList<String>();
			List<WorkOrder> workOrders = queryEntities(WorkOrder.class, "getListOfWorkOrderRequesters");
			for (int i = 0; i < workOrders.size(); i++) {
				woRequesterList.add(workOrders.get(i).getCreatedBy());
			}
			return woRequesterList;
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3815, e);
		}
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getAllWorkOrderInstances()
	 */
	@Override
	public  List<WorkOrderExecutionInstance> getAllWorkOrderInstances() throws WorkOrderException {
		try {
			return queryEntities(WorkOrderExecutionInstance.class);
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3810, e);
		} 
	}

	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#deleteWorkOrderInstance(int, java.lang.String)
	 */
	@Override
	public void deleteWorkOrderInstance(int workOrderId, String instanceId) throws WorkOrderException {
		// try to get the work order execution instance
		WorkOrderExecutionInstance workOrderExecutionInstance = this.getWorkOrderExecutionInstance(workOrderId, instanceId);
		// getWorkOrderExecutionInstance throws when nothing matches, so the delete below runs only
		// for an existing instance.
		if (workOrderExecutionInstance != null) {
			try {
				// collect the entities to delete
				List<AbstractAuditEntity> entitiesToDelete = new ArrayList<AbstractAuditEntity>();
				// Step 1 - remove the entry
				entitiesToDelete.add(workOrderExecutionInstance);

				// Step 2 - make one JDBC call to remove the entire collection
				if (!deleteAbstractEntities(entitiesToDelete)) {
					throw new WorkOrderException("IOQRT", 3811, String.format("%d", workOrderId));
				}
					
			} catch (SQLException e) {
				throw new WorkOrderException("IOQRT", 3811, String.format("%d", workOrderId), e);
			}
		}
	}
	
	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getWorkOrderExecutionInstance(int, java.lang.String)
	 */
	@Override
	public  WorkOrderExecutionInstance getWorkOrderExecutionInstance(int workOrderId, String instanceId) throws WorkOrderException {
		try {
			// get the work order execution instance
			WorkOrderExecutionInstance workOrderExecutionInstance = queryEntity(WorkOrderExecutionInstance.class, "getWorkOrderExecutionInstanceByWOandExecId", workOrderId, instanceId);
			// A missing work order and execution id pair throws NoSuchWorkOrderException 3806. The
			// single-argument overload below returns null instead.
			if (workOrderExecutionInstance == null)
				throw new NoSuchWorkOrderException("IOQRT", 3806, String.format("%d", workOrderId));

			return workOrderExecutionInstance;
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3808, String.format("%d", workOrderId), e);
		}
	}
	/**
	 * @see com.ibm.nex.work.order.management.api.WorkOrderManager#getWorkOrderExecutionInstance(java.lang.String)
	 */
	@Override
	public  WorkOrderExecutionInstance getWorkOrderExecutionInstance(String instanceId) throws WorkOrderException {
		try {
			// get the work order execution instance
			return queryEntity(WorkOrderExecutionInstance.class, "getWorkOrderExecutionInstanceByExecutionId", instanceId);
		} catch (SQLException e) {
			throw new WorkOrderException("IOQRT", 3808, String.format("%s", instanceId), e);
		}
	}

	/**
	 * Gets the remote service execution manager.
	 * @return RemoteServiceExecutionManager instance
	 */
	public ServiceExecutionManager getRemoteServiceExecutionManager(){
		// Each call creates a new manager, so the database connection has to be set on it before
		// it is used.
		return new RemoteServiceExecutionManager();
	}
	/**
	 * Gets the local service execution manager.
	 * @return LocalServiceExecutionManager instance
	 */
	public ServiceExecutionManager getLocalServiceExecutionManager(){
		return new LocalServiceExecutionManager();
	}
	
	/**
	 * Gets the ServiceSetExecutionService
	 * @return
	 */
	public ServiceSetExecutionService getServiceSetExecutionService(){
		// The service set execution service is a shared singleton. Its connection is reset before
		// each start.
		return DefaultServiceSetExecutionService.getInstance();
	}
	
	/**
	 * Gets a work order state machine for the specified work order
	 * 
	 * @param workOrder
	 * @return
	 * @throws NoSuchWorkOrderException
	 * @throws WorkOrderException
	 */
	private FiniteStateMachine<Integer, Integer> createWorkOrderFSM(WorkOrder workOrder, Integer transitionId)
			throws NoSuchWorkOrderException, WorkOrderException {
		FiniteStateMachine<Integer, Integer> fsm = new FiniteStateMachine<Integer, Integer>();

		// The state set holds every active state id of the work flow, so that the new-state
		// targets of transitions are known states.
		List<State> stateList = getStates(workOrder.getWorkFlowId());
		Set<Integer> states = new HashSet<Integer>();
		for (State state : stateList)
			states.add(state.getId());
		fsm.setStates(states);

		// Only transitions leaving the work order's current state are loaded. An input is
		// therefore viable only if it is the id of a transition from that state. The transition id
		// itself is the FSM input symbol.
		List<Transition> transitionList = getTransitions(workOrder.getWorkFlowId(), workOrder.getStateId());
		Set<Integer> inputs = new HashSet<Integer>();
		Set<com.ibm.nex.fsm.Transition<Integer, Integer>> transitions = new HashSet<com.ibm.nex.fsm.Transition<Integer, Integer>>();

		// One WorkOrderAction, bound to this work order and manager, is shared by every
		// transition. Whichever transition fires acts on the same work order instance.
		WorkOrderAction workOrderAction = new WorkOrderAction();
		workOrderAction.setWorkOrderManagerService(this);
		workOrderAction.setWorkOrder(workOrder);

		for (Transition transition : transitionList) {
			Integer input = transition.getId();
			Integer oldState = transition.getStateId();
			Integer newState = transition.getNewStateId();
			inputs.add(input);
			transitions.add(new com.ibm.nex.fsm.Transition<Integer, Integer>(oldState, input, newState,
					workOrderAction));
		}
		// The requested transition is an input too, so one not leaving the current state yields no
		// viable transition rather than an invalid input.
		inputs.add(transitionId);
		fsm.setInputs(inputs);
		fsm.setTransitions(transitions);

		// The current state must be set before init(), because the transitions loaded above all
		// start from this state.
		fsm.setState(workOrder.getStateId());

		fsm.init();
		return fsm;
	}

	/** Register the entities for the work order management service. */
	protected void registerEntities() throws SQLException {
		registerEntity(WorkFlow.class);
		registerEntity(State.class);
		registerEntity(Transition.class);
		registerEntity(Notification.class);
		registerEntity(Folder.class);
		registerEntity(TableMap.class);
		registerEntity(DataStore.class);
		registerEntity(OptimEntity.class);
		registerEntity(PointAndShootList.class);
		registerEntity(OptimAccessDefinition.class);
		registerEntity(Service.class);
		registerEntity(ServiceSetData.class);
		registerEntity(WorkOrder.class);
		registerEntity(SequenceControl.class);
		registerEntity(WorkOrderExecutionInstance.class);
	}
	
	// inserts a new work order or updates an existing one
	public void insertUpdateWo(WorkOrder workOrder) throws Exception{
		// An id of 0 marks a new work order. It gets the next sequence number, a creation
		// timestamp and the ready-to-run object state before insert. Any other id is updated in
		// place.
		if( workOrder.getId() == 0 ){
			// get sequence id
			// insert new workOrder
			workOrder.setId(getNextNumber("WO"));
			workOrder.setCreatedDt(System.currentTimeMillis());
			workOrder.setOjectState(ObjectState.READY_TO_RUN.getLiteral());
			insertDirectoryEntity(workOrder);
		}else{
			updateAbstractEntity(workOrder);
		}
	}
	/**
	 * The next value is read, then the stored value is incremented and written back. For example,
	 * a stored nextval of 41 returns 41 and leaves 42. Every failure, including a missing sequence
	 * row, surfaces as code 3826.
	 */
	private Integer getNextNumber(String seriesName) throws WorkOrderException{
		Integer nextNumber = 0;
		try{
			SequenceControl sequenceControl = queryEntity(SequenceControl.class, "getNextNumber", "WO");
			if(sequenceControl != null){
				nextNumber = sequenceControl.getNextval();
				sequenceControl.setNextval(nextNumber + 1);
				updateAbstractEntity(sequenceControl);
			}else{
				throw new WorkOrderException("IOQRT", 3826);
			}
		}catch(Exception e){
			throw new WorkOrderException("IOQRT", 3826, e);
		}
		return nextNumber;
	}
	
	@Override
	public WorkOrder getWorkOrderIfAssociatedWithServiceSetId(String serviceSetId) {
		WorkOrder workOrder = null;
		try {
			// Returns null both when no work order uses the service set and when the query fails.
			workOrder = queryEntity(WorkOrder.class, "getWoByServiceSetId", serviceSetId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return workOrder;
	}
}
