package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.MappedRecordSet;
import com.ibm.nex.execution.plan.ActionPlan;
import com.ibm.nex.execution.plan.DataAccessPlan;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.execution.plan.RelationalDataAccessPlan;
import com.ibm.nex.executor.component.AbstractOperation;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.Operation;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationException;

import java.util.List;

/**
 * The <strong>RelationalJoinOperation</strong> class is responsible for doing
 * relational joins by iterating over the source records of the start entity,
 * and writing to all destination entities for each source record.
 * 
 */
public class RelationalJoinOperation extends AbstractOperation implements
		Operation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";

	/**
	 * Instantiates a new relational join operation.
	 */
	public RelationalJoinOperation() {
		super("DataManagementOperation", "RelationalJoinOperation",
				"RelationalJoinOperation");
	}

	/**
	 * Do the operation
	 * 
	 * @param executorContext
	 *            the executor's context
	 * @throws OperationException
	 *             the operation exception
	 */
	protected void doExecute(ExecutorContext executorContext)
			throws OperationException {

		DatastoreMapping mapping = null;

		OperationContext operationContext = getOperationContext();
		try {
			OperationPlan operationPlan = operationContext.getOperationPlan();

			mapping = operationContext.getDatastoreMapping();
			DataAccessPlan accessPlan = operationPlan.getDataAccessPlan();
			if (!(accessPlan instanceof RelationalDataAccessPlan)) {
				throw new OperationException(
						4700,
						null,
						"A relational data access plan is required to execute this operation");
			}
			RelationalDataAccessPlan dataAccessPlan = (RelationalDataAccessPlan) accessPlan;

			List<String> entities = accessPlan.getEntities();

			// run the source actions for the start entity
			String startEntity = dataAccessPlan.getStartEntity();
			List<ActionPlan> actionPlans = operationPlan
					.getSourceActionPlans(startEntity);
			// The start entity's source actions run once, before any record is read, so whatever
			// they prepare on the context is in place before the loop calls next() on the source
			// record set.
			executeActionPlans(operationContext, actionPlans);

			// iterate over the source records and process the destination
			// entities for each of them
			RecordSet sourceRecordSet = operationContext.getSourceRecordSet();
			while (sourceRecordSet.next()) {
				// The current record is reset for every source record because a mapped entity
				// below may replace it with a MappedRecordSet; without this line the next record's
				// entities would see the previous wrapper.
				operationContext.setCurrentRecord(sourceRecordSet);
				// needs to execute actions for each destination entity
				// on current source record set
				for (String entityName : entities) {
					info("Processing Entity {0}", new Object[] { entityName });
					actionPlans = operationPlan.getMappingActionPlans(entityName);
					if (mapping != null) {
						// From here on entityName holds the mapped target name, so the sink action
						// plans below are looked up by target name, not by source name.
						entityName = mapping.getTargetEntity(entityName);
						// When an entity has no mapping action plans, the sink works on the source
						// record through the mapping, seen with the first sink action's sink
						// metadata. get(0) assumes at least one sink action plan exists for the
						// target entity.
						if (actionPlans == null || actionPlans.size() == 0) {
							Action sourceAction = operationPlan.getSinkActionPlans(entityName).get(0).getAction();
							ActionDescriptor actionDescriptor = sourceAction.getActionDescriptor();
							operationContext.setCurrentRecord(new MappedRecordSet(operationContext.getSourceRecordSet(), actionDescriptor.getSinkMetadata(), mapping));
								
						}
					}
					// Any mapping action plans looked up above are not run here; this call
					// replaces the list with the sink action plans.
					actionPlans = operationPlan
							.getSinkActionPlans(entityName);
					executeActionPlans(operationContext, actionPlans);
				}
			}
		} catch (Exception e) {
			// Every failure, including the 4700 check above, is wrapped as 4507 with the original
			// exception's class name.
			throw new OperationException(4507,
					new String[] {
							e.getClass().getCanonicalName(),
							"RelationalJoinOperation.doExecute()"
					},
					"Unexpected exception {0} received by {1}.", e);
		}
	}

	/**
	 * Execute action plans.
	 * 
	 * @param operationContext
	 *            the operation context
	 * @param actionPlans
	 *            the action plans
	 */
	private void executeActionPlans(OperationContext operationContext,
			List<ActionPlan> actionPlans) {
		// A failing action is logged and does not stop the remaining actions in the list.
		actOnActionPlans(operationContext, actionPlans, true);
	}

	/**
	 * Run tear downs for action plans.
	 * 
	 * @param operationContext
	 *            the operation context
	 * @param actionPlans
	 *            the action plans
	 */
	private void runTearDownsForActionPlans(OperationContext operationContext,
			List<ActionPlan> actionPlans) {
		actOnActionPlans(operationContext, actionPlans, false);
	}

	@Override
	protected void postExecute(ExecutorContext executorContext, boolean success) {
		OperationContext operationContext = getOperationContext();
		try {

			OperationPlan operationPlan = operationContext.getOperationPlan();
			DataAccessPlan accessPlan = operationPlan.getDataAccessPlan();
			if (!(accessPlan instanceof RelationalDataAccessPlan)) {
				throw new OperationException(
						4700,
						null,
						"A relational data access plan is required to execute this operation");
			}

			// Teardown covers every action plan of the operation, not only the source and sink
			// plans that were run, and happens whether or not execution succeeded.
			List<ActionPlan> actionPlans = operationPlan.getActionPlans();
			runTearDownsForActionPlans(operationContext, actionPlans);
		} catch (Exception e) {
			e.printStackTrace();
			// When teardown fails, this rethrow skips super.postExecute.
			throw new RuntimeException(e);
		}
		super.postExecute(executorContext, success);
	}

	/**
	 * Act on action plans.
	 * 
	 * @param operationContext
	 *            the operation context
	 * @param actionPlans
	 *            the action plans
	 * @param doAction
	 *            true to run the actions, false to tear them down
	 */
	private void actOnActionPlans(OperationContext operationContext,
			List<ActionPlan> actionPlans, boolean doAction) {
		// A null list is a no-op. For each action, its inputs are wired before it runs or is torn
		// down.
		if (actionPlans != null) {
			for (ActionPlan actionPlan : actionPlans) {

				Action action = actionPlan.getAction();
				try {
					operationContext.getParameterWiringMap().setActionInputs(
							action);
					if (doAction) {
						if (!action.doAction(operationContext)) {
							error("Error occurred during action {0} : doAction() returned false.",
									new Object[] { action });
						}
					} else {
						if (!action.tearDownAction(operationContext)) {
							error("Error occurred during action {0} : tearDownAction() returned false.",
									new Object[] { action });
						}
					}
				} catch (ActionException e) {
					e.printStackTrace();
					error("Error occurred during action {0}", new Object[] { action });
				}
			}
		}
	}
}
