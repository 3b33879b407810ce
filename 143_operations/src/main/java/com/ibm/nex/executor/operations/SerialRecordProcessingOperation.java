/*
 * Runs a data operation entity by entity. Global source actions run first. Then each entity in the
 * data access plan is processed in list order until a stop request arrives, and global sink
 * actions run last. For each entity, the first source action plan runs once as the selection step
 * and is removed from the list. The record set that step leaves on the operation context is then
 * walked record by record: source plans run first, then sink plans, optionally through a
 * MappedRecord built for the target entity. The operation context carries shared state between
 * steps: current entity names, the source record set and the current record.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.MappedRecord;
import com.ibm.nex.execution.plan.ActionPlan;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationException;
import com.ibm.nex.executor.component.statistics.StatisticsManager;

import java.util.List;

public class SerialRecordProcessingOperation extends SerialEntityProcessingOperation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	public SerialRecordProcessingOperation(String type, String name) {
		super(type, name);
	}

	public SerialRecordProcessingOperation(String type, String name,
			String id) {
		super(type, name, id);
	}

	public SerialRecordProcessingOperation() {
		super("DataManagementOperation", 
				"SerialRecordProcessingOperation", 
				"SerialRecordProcessingOperation");
	}

	/**
	 * A stop request is checked before each entity, so later entities are skipped but global sink
	 * actions still run. Any exception is reported to the error notifier and rethrown wrapped as
	 * OperationException 4507.
	 */
	@Override
	protected void doExecute(ExecutorContext executorContext)
			throws OperationException {
		OperationContext operationContext = getOperationContext();
		operationContext.setCurrentOperationName(getName());
		
		try {
			OperationPlan operationPlan = operationContext.getOperationPlan();

			executeGlobalSourceActions(operationPlan);
			
			DatastoreMapping mapping = operationContext.getDatastoreMapping();
			List<String> entities = operationPlan.getDataAccessPlan().getEntities();
			StatisticsManager statisticsManager = operationContext.getStatisticsManager();
			
			for (String entityName : entities) {
				if (statisticsManager.isStopRequestReceived()) {
					info("Received the stop request message. Stopping the operation.");
					break;
				}

				processEntityActions(operationContext, operationPlan,
						mapping, statisticsManager, entityName);
			}
			
			executeGlobalSinkActions(operationPlan);
		} catch (Exception e) {
			executorContext.getErrorNotifier().operationError(e, getName(), getType());
			throw new OperationException(4507, 
					new String[] { e.getClass().getCanonicalName(), "SerialRecordProcessingOperation.doExecute()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}

	/**
	 * Source and sink names both equal the entity name unless a mapping is present. In that case
	 * the sink name is the mapping's target entity, and both names are stored on the context
	 * before any action runs.
	 */
	protected void processEntityActions(OperationContext operationContext,
			OperationPlan operationPlan, DatastoreMapping mapping,
			StatisticsManager statisticsManager, String entityName)
			throws DatastoreException, OperationException {
		String sourceEntityName = entityName;
		String sinkEntityName = entityName;
		if (mapping != null) {
			sinkEntityName = mapping.getTargetEntity(sourceEntityName);
		}
		operationContext.setCurrentSourceEntityName(sourceEntityName);
		operationContext.setCurrentSinkEntityName(sinkEntityName);

		List<ActionPlan> actionPlans = operationPlan.getSourceActionPlans(entityName);
		List<ActionPlan> mappingActionPlans = operationPlan.getMappingActionPlans(entityName);

		// Returns before startOfEntity, so an entity with no source action plans gets no
		// statistics entries at all.
		if (actionPlans == null || actionPlans.size() <= 0) {
			return;
		}

		info("Processing Entity {0}", entityName);
		statisticsManager.startOfEntity(getName(), sourceEntityName, sinkEntityName);
		// The finally block pairs endOfEntity with the earlier startOfEntity on every path,
		// including the stop return and any exception.
		try {
			if (statisticsManager.isStopRequestReceived()) {
				info("Received the stop request message. Stopping the operation.");
				return;
			}

			// First perform the SELECT action, which is then removed from the list
			executeSelectAction(operationContext, actionPlans);
			// If the selection step left no record set, pre actions, the record loop, post actions
			// and close are all skipped.
			RecordSet sourceRecordSet = operationContext.getSourceRecordSet();
			if (sourceRecordSet != null) {
				// Perform pre processing for all actions
				executePreAction(operationContext, actionPlans);
	
				// Stays null when the sink plans contain no UpdateAction.
				Metadata sinkMetadata = getSinkMetadata(sinkEntityName,
						operationPlan);
				List<ActionPlan> sinkActionPlans = operationPlan
						.getSinkActionPlans(sinkEntityName);
	
				executePreAction(operationContext, sinkActionPlans);
				// The stop flag is checked before each record. On a stop the loop ends, but post
				// actions still run and the record set is still closed.
				while (!statisticsManager.isStopRequestReceived()
						&& sourceRecordSet.next()) {
					// Change logging is bracketed around each record so the change summary covers
					// only that record's actions.
					sourceRecordSet.getChangeSummary().startLogging();
					// The record set itself serves as the current record, positioned by next().
					operationContext.setCurrentRecord(sourceRecordSet);
					executeActionPlans(operationContext, actionPlans,
							sourceEntityName);
					if (mapping != null) {
						// A MappedRecord is built only when a mapping exists and no mapping action
						// plans are defined. Otherwise sink actions see whatever current record
						// the source actions left.
						if (mappingActionPlans == null
								|| mappingActionPlans.size() == 0) {
							MappedRecord sinkRecord = new MappedRecord(
									operationContext.getCurrentRecord(),
									sinkMetadata, mapping);
							operationContext.setCurrentRecord(sinkRecord);
						}
					}
					executeActionPlans(operationContext, sinkActionPlans,
							sinkEntityName);
					sourceRecordSet.getChangeSummary().stopLogging();
				}
				executePostAction(operationContext, actionPlans);
				executePostAction(operationContext, sinkActionPlans);
				sourceRecordSet.close();
			}
		} finally {
			statisticsManager.endOfEntity(getName(), sourceEntityName,
					sinkEntityName, true);
		}
	}

	/**
	 * Returns the sink metadata of the first UpdateAction found among the target entity's sink
	 * plans, or null when there are no sink plans or no UpdateAction.
	 */
	private Metadata getSinkMetadata(String targetEntityName,
			OperationPlan operationPlan) {
		List<ActionPlan> sinkActionPlans = operationPlan
				.getSinkActionPlans(targetEntityName);
		if (sinkActionPlans == null || sinkActionPlans.size() == 0) {
			return null;
		}

		Action action = findUpdateAction(sinkActionPlans);
		if (action == null) {
			return null;
		}

		ActionDescriptor actionDescriptor = action.getActionDescriptor();
		return actionDescriptor.getSinkMetadata();
	}

	/**
	 * Scans in list order and returns the first match, so with several UpdateActions only the
	 * earliest counts.
	 */
	private Action findUpdateAction(List<ActionPlan> sinkActionPlans) {
		for (ActionPlan actionPlan : sinkActionPlans) {
			Action action = actionPlan.getAction();
			if (action instanceof UpdateAction) {
				return action;
			}
		}

		return null;
	}

	/**
	 * Relies on the caller having checked that actionPlans is not empty. Element 0 is taken as the
	 * selection action.
	 */
	private void executeSelectAction(OperationContext operationContext,
			List<ActionPlan> actionPlans) throws OperationException {
		ActionPlan actionPlan = actionPlans.get(0);
		Action action = actionPlan.getAction();
		try {
			operationContext.getParameterWiringMap().setActionInputs(action);
			boolean actionReturnValue = action.doAction(operationContext);
			// A false return is only logged; the plan is still removed and processing continues.
			if (!actionReturnValue) {
				error("Error occurred during action {0} : doAction() returned false.", action);
			}
			// Removing the plan here means the later pre, per-record and post calls on this list
			// do not run it again. If an exception is thrown, the plan is not removed.
			actionPlans.remove(actionPlan);
		} catch (ActionException e) {
			error("Error occurred during action {0}", action);
			throw new OperationException(4507,
					new String[] { e.getClass().getCanonicalName(), "SerialRecordProcessingOperation.executeSelectAction()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}
}
