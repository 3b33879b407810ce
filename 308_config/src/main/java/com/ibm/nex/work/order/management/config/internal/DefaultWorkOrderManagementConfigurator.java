/*
 * Switches a workflow state's notification flag, and switches a state and its sub-states on or off
 * while rewiring the transitions around them. Both configuration methods read State, Transition
 * and WorkOrder rows through the inherited directory entity service and wrap failures in
 * WorkOrderConfigurationException under the "IOQRT" prefix, passing the state and workflow ids as
 * message arguments. configureStateTransition loads states through getAllStates and collects every
 * changed state and transition in one list. That list is written by a single
 * updateDirectoryEntities call only after all checks have passed, so a request that throws writes
 * none of its changes. registerEntities lists the entity classes handed to the inherited service.
 */
package com.ibm.nex.work.order.management.config.internal;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.manager.serviceset.entity.ServiceSetData;
import com.ibm.nex.work.order.management.api.entity.State;
import com.ibm.nex.work.order.management.api.entity.Transition;
import com.ibm.nex.work.order.management.api.entity.WorkFlow;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.config.api.WorkOrderConfigurationConstants;
import com.ibm.nex.work.order.management.config.api.WorkOrderConfigurationErrorCodes;
import com.ibm.nex.work.order.management.config.api.WorkOrderConfigurationException;
import com.ibm.nex.work.order.management.config.api.WorkOrderManagementConfigurator;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Exposes a set of methods implementing configuration APIs used to alter the transitions and actions that are available through a registered state during a work order lifecycle
 * 
 */

public class DefaultWorkOrderManagementConfigurator extends	DefaultDirectoryEntityService implements
		WorkOrderManagementConfigurator, WorkOrderConfigurationConstants, WorkOrderConfigurationErrorCodes {


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	@Override
	public void configureStateNotification(int stateID, int workFlowID,
			boolean notify) throws WorkOrderConfigurationException {

		try {
			// A State carrying only its id and workflow id serves as the lookup key; queryEntity
			// reports whether a match exists, and only then is the flag set and the same object
			// written back.
			State notifyState = new State();
			notifyState.setId(stateID);
			notifyState.setWorkFlowId(workFlowID);

			if (queryEntity(notifyState)) {

				if (notify) {
					notifyState.setNotify("Y");
				} else {
					notifyState.setNotify("N");
				}

				// A false result from the update raises code 3821, the same code used for SQL and
				// IO failures below.
				if (!updateAbstractEntity(notifyState)) {
					throw new WorkOrderConfigurationException(
							"IOQRT", 3821,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)});
				} // end if
			} else {
				// A missing state gives 3800, the code getAllStates also uses for a workflow with
				// no states.
				throw new WorkOrderConfigurationException(
						"IOQRT", 3800);
			} // end if
		} catch (SQLException sqe) {
			throw new WorkOrderConfigurationException("IOQRT", 3821,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)},sqe);
		} catch (IOException ioe) {
			throw new WorkOrderConfigurationException("IOQRT", 3821,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)},ioe);
		} // end try block
	}

	@Override
	public void configureStateTransition(int stateID, int workFlowID,
			boolean active) throws WorkOrderConfigurationException {

		List<AbstractAuditEntity> statesAndTransitions = new ArrayList<AbstractAuditEntity>();
		// This call sits outside the try block and throws its own 3800 or 3801 exceptions.
		List<State> configStates = getAllStates(workFlowID);
		List<Transition> configTransitions = new ArrayList<Transition>();
		
		try {

			// States are grouped in tiers of 100: for stateID 200 the tier covers 200 through 299,
			// and the next tier starts at 300.
			int nextTierStateID = stateID + 100;
			
			for (State configState : configStates) {
	
				int configStateID = configState.getId();
	
				// Selects the target state plus its sub-states, meaning ids strictly between it
				// and the next tier, e.g. 200 and 201 to 299.
				if (configStateID == stateID || (configStateID > stateID && configStateID < nextTierStateID)) {
					
					// Only the target state itself must be marked configurable; its sub-states are
					// toggled without that check.
					if (configStateID == stateID && !configState.getConfigurable().equalsIgnoreCase("Y")) {
						throw new WorkOrderConfigurationException("IOQRT", 3823,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)});
					}
					if (active) {
						configState.setActive("Y");
					} else {
						configState.setActive("N");
					}
					
					// Any work order still sitting in a touched state aborts the whole request
					// with 3824 before anything is written.
					List<WorkOrder> checkWorkOrders = queryEntities(WorkOrder.class,
							"getWorkOrdersByState", new Object[]{ configStateID,workFlowID });
		
					if (checkWorkOrders.size() > 0) {
						throw new WorkOrderConfigurationException(
								"IOQRT", 3824,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)});
					}
	
					statesAndTransitions.add((AbstractAuditEntity) configState);
				}
			}
	
			// newOwner holds the owner of the transition into the next tier. It reflects only
			// transitions already visited in this loop, and it stays 0 if none set it.
			int newOwner = 0;
			configTransitions = queryEntities(Transition.class,
					"getAllTransitionsByWFID", new Object[] { workFlowID });
			
			for (Transition configTransition : configTransitions) {
	
				int transitionOldStateID = configTransition.getStateId();
				int transitionNewStateID = configTransition.getNewStateId();
	
				// Transitions leaving the tier, or entering stateID, follow the requested flag.
				// When activating, the owner of the direct stateID to next-tier transition, e.g.
				// 200 to 300, is recorded.
				if ((transitionOldStateID >= stateID && transitionOldStateID < nextTierStateID)
						|| transitionNewStateID == stateID) {
					
					if (active) {
						configTransition.setActive("Y");
						if (transitionOldStateID == stateID && transitionNewStateID == nextTierStateID) {
							newOwner = configTransition.getOwner();
						}
					} else {
						configTransition.setActive("N");
					}

					statesAndTransitions.add((AbstractAuditEntity) configTransition);
					
				} else if (transitionOldStateID < stateID && transitionNewStateID == nextTierStateID) {
				
					// A bypass from an earlier state straight into the next tier, e.g. 150 to 300,
					// gets the opposite flag. Deactivating tier 200 turns this bypass on, and its
					// owner becomes newOwner.
					if (active) {
						configTransition.setActive("N");						
					} else {
						configTransition.setActive("Y");
						newOwner = configTransition.getOwner();
					}
					statesAndTransitions.add((AbstractAuditEntity) configTransition);
					
				} else if (transitionOldStateID > transitionNewStateID && transitionNewStateID == nextTierStateID) {
				
					// A transition from a later state back into the next tier, e.g. 450 to 300,
					// moves that source state and the transition to newOwner. The source state
					// must exist and newOwner must be nonzero, otherwise 3822 is raised.
					State configOwnerState = new State();
					configOwnerState.setId(transitionOldStateID);
					configOwnerState.setWorkFlowId(workFlowID);
				
					if (queryEntity(configOwnerState) && newOwner != 0) {
						
						List<WorkOrder> checkWorkOrders = queryEntities(WorkOrder.class,
								"getWorkOrdersByState", new Object[]{ transitionOldStateID, workFlowID });
			
						if (checkWorkOrders.size() > 0) {
							throw new WorkOrderConfigurationException(
									"IOQRT", 3824,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)});
						}
						
						configOwnerState.setOwner(newOwner);
						statesAndTransitions.add((AbstractAuditEntity)configOwnerState);
						configTransition.setOwner(newOwner);
						statesAndTransitions.add((AbstractAuditEntity)configTransition);
						
					} else {
						throw new WorkOrderConfigurationException(
								"IOQRT", 3822,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)});
					} //  end if
				} // end if
			} // end for 
		} catch (SQLException sqe) {
			throw new WorkOrderConfigurationException("IOQRT", 3822,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)},sqe);
		}
		
		// All collected states and transitions are written together in one call, and only when
		// something changed.
		if (statesAndTransitions.size() > 0) {
			try {
				updateDirectoryEntities(statesAndTransitions);
			} catch (SQLException sqe) {
				throw new WorkOrderConfigurationException("IOQRT", 3822,new String[]{String.format("%d",stateID),String.format("%d",workFlowID)},sqe);
			} // end try block
		} // end if
	}

	public List<State> getAllStates(int workFlowID) throws WorkOrderConfigurationException {

		try {
			List<State> states = queryEntities(State.class,
					"getAllStatesByWFID", new Object[] { workFlowID });

			// A null and an empty result are both reported as 3800, while a database failure gives
			// 3801.
			if (states == null || states.isEmpty()) {
				throw new WorkOrderConfigurationException("IOQRT", 3800);		
			}
			return states;
		} catch (SQLException sqe) {
			throw new WorkOrderConfigurationException("IOQRT", 3801,sqe);
		} // end try block
	}

	/**
	 * Registers twelve entity classes with the inherited service, including State, Transition and
	 * WorkOrder, which this class's queries use.
	 */
	protected void registerEntities() throws SQLException {
		
		registerEntity(WorkFlow.class);
		registerEntity(State.class);
		registerEntity(Transition.class);
		registerEntity(Folder.class);

		registerEntity(TableMap.class);
		registerEntity(DataStore.class);
		registerEntity(OptimEntity.class);
		registerEntity(PointAndShootList.class);
		registerEntity(OptimAccessDefinition.class);
		registerEntity(Service.class);
		registerEntity(ServiceSetData.class);
		registerEntity(WorkOrder.class);
		
	}	
}
