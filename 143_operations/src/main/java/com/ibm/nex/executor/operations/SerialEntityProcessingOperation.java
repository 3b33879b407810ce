/*
 * Runs an operation plan entity by entity through one shared OperationContext, which carries
 * record sets from the source actions to the sink actions. doExecute first runs the global source
 * actions. For each entity it checks for a stop request, resolves the sink entity name, runs the
 * source action plans and prepares the sink record set. It then runs the sink action plans and
 * reports the start and end of the entity to the statistics manager. The global sink actions run
 * last. Any exception is reported to the error notifier and rethrown as OperationException 4507.
 * postExecute then calls tearDownAction on every action of the plan.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.MappedRecordSet;
import com.ibm.nex.execution.plan.ActionPlan;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.executor.component.AbstractOperation;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationException;
import com.ibm.nex.executor.component.statistics.StatisticsManager;

import java.util.List;

/**
 * Processes the entities of the data access plan one after another,
 * running the source actions and then the sink actions of each entity.
 *
 */
public class SerialEntityProcessingOperation extends AbstractOperation {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	public SerialEntityProcessingOperation(String type, String name) {
		super(type, name);
	}

	public SerialEntityProcessingOperation(String type, String name,
			String id) {
		super(type, name, id);
	}

	/**
	 * Constructor for SerialEntityProcessingOperation
	 */
	public SerialEntityProcessingOperation() {
		// The no-argument form uses "SerialEntityProcessingOperation" as both name and id.
		super("DataManagementOperation", "SerialEntityProcessingOperation", "SerialEntityProcessingOperation");
	}


	@SuppressWarnings("deprecation") //$NON-NLS-1$
	protected void doExecute(ExecutorContext executorContext)
			throws OperationException {

		OperationContext operationContext = getOperationContext();
		// Setting the operation name first lets actions and statistics calls during this run see
		// which operation is current.
		operationContext.setCurrentOperationName(getName());
			
		try {

			OperationPlan operationPlan = operationContext.getOperationPlan();

			// Global source actions run once, before any entity is processed.
			executeGlobalSourceActions(operationPlan);

			// May be null; the sink entity then keeps the source entity name.
			DatastoreMapping mapping = operationContext.getDatastoreMapping();

			List<String> entities = operationPlan.getDataAccessPlan().getEntities();
			StatisticsManager sm = operationContext.getStatisticsManager();
			// Entities are processed one at a time, in the order the data access plan lists them.
			for (String entity : entities) {
				
				String sourceEntity = entity;
				String sinkEntity = entity;
				// Records whether startOfEntity was called, so endOfEntity is reported only for
				// entities that were started.
				boolean started = false;
				
				try {
					
					// Checked once per entity. A stop ends the loop, but the global sink actions
					// after the loop still run.
					if ( sm.isStopRequestReceived() ) {
						info("Received the stop request message. Stopping the operation.");
						break;
					}
	
					if (mapping != null){
						sinkEntity = mapping.getTargetEntity(sourceEntity);
					}
					operationContext.setCurrentSourceEntityName(sourceEntity);
					operationContext.setCurrentSinkEntityName(sinkEntity);
	
					// When an entity has no source action plans, it is neither reported as started
					// nor passed through source actions, but its sink actions still run.
					List<ActionPlan> actionPlans = operationPlan.getSourceActionPlans(sourceEntity);
	
					if (actionPlans != null) {
						info("Processing Entity {0}", entity);
						
						sm.startOfEntity(getName(), sourceEntity, sinkEntity );
						started = true;
						
						executeActionPlans(operationContext, actionPlans, sourceEntity);
					}
	
					// wrap the source records in a mapped record set when there
					// are no mapping actions but there are sink actions
	
					actionPlans = operationPlan.getMappingActionPlans(sourceEntity);
					// Stays null unless the mapped wrapper below is built; it then holds the
					// source record set, which is closed after the sink actions.
					RecordSet recordSet = null;
	
					if (mapping != null) {
	
						// The mapped wrapper is built only when the entity has no mapping action
						// plans; otherwise the sink record set is not changed here.
						if (actionPlans == null || actionPlans.size() == 0) {
	
							actionPlans = operationPlan.getSinkActionPlans(sinkEntity);
							if (actionPlans != null && actionPlans.size() > 0) {
	
								// Only the first sink action's descriptor supplies the sink
								// metadata used to shape the mapped records.
								ActionPlan actionPlan = actionPlans.get(0);
								if (actionPlan != null) {
									Action action = actionPlan.getAction();
									ActionDescriptor actionDescriptor = action.getActionDescriptor();
	
									recordSet = operationContext.getSourceRecordSet();
	
									// Wraps the source records with the sink metadata and the
									// mapping, so sink actions read records shaped for the target
									// entity.
									RecordSet mappingRecordSet = new MappedRecordSet(recordSet,
											actionDescriptor.getSinkMetadata(), mapping);
	
									operationContext.setSinkRecordSet(mappingRecordSet);
	
								}
							}
						}
	
					} else {
	
						// Without a mapping, sink actions read the same record set that the source
						// actions produced.
						RecordSet sourceRecordSet = operationContext.getSourceRecordSet();
						operationContext.setSinkRecordSet(sourceRecordSet);
	
					}
	
					// now process the sink side
	
					actionPlans = operationPlan.getSinkActionPlans(sinkEntity);
					// executeActionPlans does nothing for a null or empty list, so entities
					// without sink plans pass through.
					executeActionPlans(operationContext, actionPlans, sinkEntity);
	
					if (recordSet != null) {
						// Only the source record set wrapped on the mapped path is closed here.
						recordSet.close();
					}
	
				} finally {
					
					if ( started ) {
						// Runs even when an action throws, so each started entity is closed in the
						// statistics; the flag passed is always true.
						sm.endOfEntity(getName(), sourceEntity, sinkEntity, true );						
					}
				}
			}

			// Not reached when an entity fails, because the exception leaves the loop and goes to
			// the handler below.
			executeGlobalSinkActions(operationPlan);

		} catch (Exception e) {
			// The error notifier is told before the exception is wrapped, so the failure is
			// reported even if the caller drops the OperationException.
			executorContext.getErrorNotifier().operationError(e, getName(), getType());
			throw new OperationException(4507, new String[] {
					e.getClass().getCanonicalName(), "SerialEntityProcessingOperation.doExecute()" }, //$NON-NLS-1$
					"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
		}

		return;

	}
	
	/**
	 * Calls preAction on each action in list order; the first ActionException stops the loop and
	 * is rethrown as 4507.
	 */
	@SuppressWarnings("deprecation") //$NON-NLS-1$
	protected void executePreAction(OperationContext operationContext, List<ActionPlan> actionPlans )
	throws OperationException {

		if ( actionPlans != null && actionPlans.size() > 0 ) {
	
			for (ActionPlan actionPlan: actionPlans) {
	
				Action action = actionPlan.getAction();
				try {
					action.preAction(operationContext);
				} catch (ActionException e) {
					error("Error occurred during pre action invocation {0}", action);
					throw new OperationException(4507, new String[] {
							e.getClass().getCanonicalName(), "SerialEntityProcessingOperation.executePreAction()" }, //$NON-NLS-1$
							"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Runs each action in list order against the shared context. The first ActionException records
	 * a failed policy and ends the loop with 4507.
	 */
	@SuppressWarnings("deprecation") //$NON-NLS-1$
	protected void executeActionPlans(OperationContext operationContext, List<ActionPlan> actionPlans, String entity)
	throws OperationException {
		
		if ( actionPlans != null && actionPlans.size() > 0 ) {

			for (ActionPlan actionPlan: actionPlans) {

				Action action = actionPlan.getAction();
				try {
					
					// wire inputs to action
					operationContext.getParameterWiringMap().setActionInputs(action);
					
					// A false result is only logged; the loop continues and the policy is still
					// counted as applied.
					if (!action.doAction(operationContext)) {
						error("Error occurred during action {0} : doAction() returned false.", action);
					}

					// ignore Select, Update, and StatementExecutionAction actions
					if ( action.getName() != null && !(action instanceof SelectAction) &&
							!(action instanceof UpdateAction) && !(action instanceof StatementExecutionAction) ) {
						// Only named actions are counted as applied policies; select, update and
						// statement execution actions are excluded.
						operationContext.getStatisticsManager().appliedPolicy(getName(), 
								operationContext.getCurrentSourceEntityName(), operationContext.getCurrentSinkEntityName(), 
								action.getName(), true );
					}
				} catch (ActionException e) {
					
					if ( action.getName() != null && !(action instanceof SelectAction) &&
							!(action instanceof UpdateAction) && !(action instanceof StatementExecutionAction) ) {
						// The failure is recorded in the statistics before the exception is
						// rethrown, using the same exclusions as the success path.
						operationContext.getStatisticsManager().appliedPolicy(getName(), 
								operationContext.getCurrentSourceEntityName(), operationContext.getCurrentSinkEntityName(), 
								action.getName(), false );						
					}
					
					error("Error occurred during action {0}", action);
					throw new OperationException(4507, new String[] {
							e.getClass().getCanonicalName(), "SerialEntityProcessingOperation.executeActionPlans()" }, //$NON-NLS-1$
							"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
				}

			}
			
		}
	}
	
	/**
	 * Calls postAction with true on each action in list order; the first ActionException is
	 * rethrown as 4507.
	 */
	@SuppressWarnings("deprecation") //$NON-NLS-1$
	protected void executePostAction(OperationContext operationContext, List<ActionPlan> actionPlans )
	throws OperationException {

		if ( actionPlans != null && actionPlans.size() > 0 ) {
	
			for (ActionPlan actionPlan: actionPlans) {
	
				Action action = actionPlan.getAction();
				try {
					action.postAction(operationContext, true);
				} catch (ActionException e) {
					error("Error occurred during post action invocation {0}", action);
					throw new OperationException(4507, new String[] {
							e.getClass().getCanonicalName(), "SerialEntityProcessingOperation.executePostAction()" }, //$NON-NLS-1$
							"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Tears down each action in list order; a false result is only logged, while an
	 * ActionException stops the loop.
	 */
	@SuppressWarnings("deprecation") //$NON-NLS-1$
	protected void executeTearDownActions(OperationContext operationContext, List<ActionPlan> actionPlans )
	throws OperationException {

		if ( actionPlans != null && actionPlans.size() > 0 ) {

			for (ActionPlan actionPlan: actionPlans) {

				Action action = actionPlan.getAction();
				try {
					// The identity hash in the log tells apart separate instances of the same
					// action class.
					info(new StringBuilder("executeTearDownActions:")
					.append(" calling tearDownAction on Action: ").append(action.getName())
					.append(" (").append(action.getClass().getName())
					.append(" : ").append(Integer.toHexString(action.hashCode()))
					.append(")").toString()); //$NON-NLS-1$

					if (!action.tearDownAction(operationContext)) {
						error("Error occurred during action {0} : tearDownAction() returned false.", action);
					}
				} catch (ActionException e) {
					error("Error occurred during action {0}", action);
					throw new OperationException(4507, new String[] {
							e.getClass().getCanonicalName(), "SerialEntityProcessingOperation.executeTearDownActions()" }, //$NON-NLS-1$
							"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
				}
			}
		}
	}
	
    /**
     * Tears down every action plan of the operation plan, not only those of the entities that were
     * processed.
     */
    @SuppressWarnings("deprecation") //$NON-NLS-1$
    @Override
    protected void postExecute(ExecutorContext executorContext, boolean success) {
    	
    	info("postExecute...");

    	OperationContext operationContext = getOperationContext();
    	OperationPlan operationPlan = operationContext.getOperationPlan();
    	try {
    		executeTearDownActions(operationContext, operationPlan.getActionPlans() );
    	} catch ( OperationException e ) {
    		// Teardown failures are only logged, so super.postExecute below still runs.
    		error("Error occurred during post execute of opertion {0}", getName());    		
    	}

    	super.postExecute(executorContext, success);
    }


}
