/*
 * Runs a data graph operation serially. It runs the global source actions, then candidate key
 * selection. For each candidate key, it builds a data graph and runs each node's source, mapping
 * and non-update sink actions on it. It then writes the graph through the sink action, committing
 * the sink session every commitFrequency graphs. After the graphs, each reference entity's actions
 * run, then the global sink actions. preExecute must run first: it takes the commit frequency from
 * the sink action and resets the processed count. processDataGraph reads the candidate keys from
 * the context property com.ibm.nex.datagraph.candidate.keys once the candidate select step has
 * run.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.DataLink;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.execution.plan.ActionPlan;
import com.ibm.nex.execution.plan.DataAccessPlan;
import com.ibm.nex.execution.plan.DataGraphAccessPlan;
import com.ibm.nex.execution.plan.DataGraphOperationPlan;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationException;
import com.ibm.nex.executor.component.Parameter;

import java.util.HashSet;
import java.util.List;

/**
 * This operation implements the serial processing of
 * data graphs.
 *
 *
 */
public class DataGraphProcessingOperation extends
		SerialRecordProcessingOperation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Static parameter descriptors shared by every instance: the key is typed CandidateKey, and
	 * the instance parameter names both the select action's output graph and the sink action's
	 * input.
	 */
	private static Parameter KEY_PARAMETER = DefaultParameter.getInstance(
			"com.ibm.nex.datagraph.start.key", CandidateKey.class);
	
	private static Parameter INSTANCE_PARAMETER = DefaultParameter
			.getInstance("com.ibm.nex.datagraph.instance", DataGraph.class);
	
	/**
	 * Number of graphs per sink commit. The default is 1000, and setCommitFrequency rejects zero
	 * or negative values, so the modulo operations in processDataGraph never divide by zero.
	 */
	protected long commitFrequency = 1000L;
	/**
	 * Counts graphs written by the sink action since preExecute. A failed graph is never counted,
	 * and rollbacks subtract the uncommitted part.
	 */
	protected long totalBusinessObjectProcessed = 0L;
	/**
	 * When false, the first failing graph aborts the operation; when true, the failure rolls back
	 * the uncommitted batch and the loop goes on with the next key.
	 */
	protected boolean reumeOnError = false;

	public DataGraphProcessingOperation(String type, String name) {
		super(type, name);
	}

	public DataGraphProcessingOperation(String type, String name, String id) {
		super(type, name, id);
	}

	public DataGraphProcessingOperation() {
		super("DataManagementOperation", "DataGraphProcessingOperation",
				"DataGraphProcessingOperation");
	}	
	
	/**
	 * Set the commit frequency
	 * @param frequency
	 */
	private void setCommitFrequency(long frequency) {
		// A zero value would make the modulo in processDataGraph throw ArithmeticException, and a
		// negative one would break the batch arithmetic.
		if ( frequency <= 0 ) {
			throw new IllegalArgumentException("Invalid commit frequency");
		}
		commitFrequency = frequency;
	}

	/**
	 * @see com.ibm.nex.executor.operations.SerialRecordProcessingOperation#preExecute(com.ibm.nex.executor.component.ExecutorContext)
	 */
	@Override
	protected boolean preExecute(ExecutorContext executorContext)
			throws OperationException {

		boolean superSuccess = super.preExecute(executorContext);
		
		// This cast is unchecked, so a plan of another type fails here with ClassCastException,
		// before doExecute's own instanceof test.
		DataGraphOperationPlan operationPlan = (DataGraphOperationPlan) getOperationContext().getOperationPlan();
		ActionPlan dataGraphSinkActionPlan = operationPlan
				.getDataGraphSinkAction();
		// Without a sink action plan the commit frequency keeps its current value, 1000 on a new
		// instance.
		if (dataGraphSinkActionPlan != null) {
			DataGraphUpdateAction action = (DataGraphUpdateAction) dataGraphSinkActionPlan
					.getAction();
			setCommitFrequency(action.getCommitFrequency());
		}

		// Reset so each run's commit points and log ranges start from zero.
		totalBusinessObjectProcessed = 0L;
		
		return superSuccess ? true : false;
	}

	/**
	 * @see com.ibm.nex.executor.operations.SerialRecordProcessingOperation#doExecute(com.ibm.nex.executor.component.ExecutorContext)
	 */
	@Override
	protected void doExecute(ExecutorContext executorContext)
			throws OperationException {
		OperationContext operationContext = getOperationContext();
		operationContext
				.setCurrentOperationName(getName());

		try {
			OperationPlan operationPlan = operationContext.getOperationPlan();

			// The operation plan type is checked before the access plan; either mismatch becomes
			// OperationException 4507 in the catch below.
			if (!(operationPlan instanceof DataGraphOperationPlan) ) {
				throw new IllegalArgumentException(
						"This operation "
								+ this.getName()
								+ " cannot be executed without a data graph operation plan");
			}

			DataGraphOperationPlan datagraphOperationPlan = (DataGraphOperationPlan) operationPlan;
			DataAccessPlan dataAccessPlan = operationPlan.getDataAccessPlan();

			DataGraphAccessPlan dataGraphAccessPlan = null;

			if (dataAccessPlan instanceof DataGraphAccessPlan) {
				dataGraphAccessPlan = (DataGraphAccessPlan) dataAccessPlan;
			} else {
				throw new IllegalArgumentException(
						"This operation "
								+ this.getName()
								+ " cannot be executed without a data graph access plan");
			}
			
			// execute all the global source action plans
			executeGlobalSourceActions(datagraphOperationPlan);
			
			// select the candidates
			executeCandidateSelectAction(operationContext, datagraphOperationPlan );

			// build the data graphs and process the actions
			processDataGraph(operationContext, datagraphOperationPlan,
					dataGraphAccessPlan);

			// process all the reference entities
			processReferenceEntities(operationContext, datagraphOperationPlan, dataGraphAccessPlan);
			
			// execute all the global sink action plans
			executeGlobalSinkActions(datagraphOperationPlan);
			
		} catch (OperationException oe) {
			// An OperationException is reported and rethrown unchanged, keeping its own code; only
			// other exceptions are wrapped as 4507.
			executorContext.getErrorNotifier().operationError(oe, getName(),
					getType());
			throw oe;
		} catch (Exception e) {
			executorContext.getErrorNotifier().operationError(e, getName(),
					getType());

			throw new OperationException(
					4507,
					new String[] { e.getClass().getCanonicalName(),
							"DataGraphProcessingOperation.doExecute()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}

	private void processDataGraph(OperationContext operationContext,
			DataGraphOperationPlan datagraphOperationPlan,
			DataGraphAccessPlan dataGraphAccessPlan)
			throws OperationException, ActionException, DatastoreException {

		@SuppressWarnings("unchecked")
		List<CandidateKey> candidateKeys = (List<CandidateKey>) operationContext
				.getProperty("com.ibm.nex.datagraph.candidate.keys");
		// A missing property means candidate selection stored no key list; this fails with 4719
		// before any sink transaction begins.
		if (candidateKeys == null) {
			throw new OperationException(
					4719,
					null, "Candidate key list is null.");
		}

		// Look up the data graph select and sink actions; both are required.
		ActionPlan actionPlan = datagraphOperationPlan.getDataGraphSelectAction();
		// A null plan and a plan without an action are treated alike; both the select check (4707)
		// and the sink check (4708) happen before the loop.
		Action selectAction = actionPlan == null ? null : actionPlan.getAction();
		if (selectAction == null) {
			throw new OperationException(
					4707,
					null, "Data graph select action is not set up correctly.");
		}
		
		actionPlan = datagraphOperationPlan.getDataGraphSinkAction();
		Action sinkAction = actionPlan == null ? null : actionPlan.getAction();
		if (sinkAction == null) {
			throw new OperationException(
					4708,
					null, "Data graph sink action is not set up correctly.");
		}

		// One transaction is open at a time: this one, then a new one after each batch commit and
		// after each rollback when resuming.
		operationContext.getSinkSession().beginTransaction();

		for (CandidateKey candidateKey : candidateKeys) {

			try {
				// The same select and sink action instances are reused for every key; only their
				// input parameter is replaced on each pass.
				selectAction.setInputParameter(KEY_PARAMETER, candidateKey);				
				DataGraph<Record, String> dataGraph = executeDataGraphSelectAction(selectAction, operationContext);

				if (dataGraph == null) {
					continue;
				}

				invokePrivacyActions(dataGraph, datagraphOperationPlan,
						dataGraphAccessPlan, operationContext);
				
				sinkAction.setInputParameter(INSTANCE_PARAMETER, dataGraph);
				executeDataGraphSinkAction(sinkAction, operationContext);
				// Counted only after the sink action succeeds, so a graph that fails anywhere
				// above leaves the count unchanged.
				totalBusinessObjectProcessed += 1L;

			} catch (Exception e) {
				e.printStackTrace();
				this.error("Data graph processing error for: {0}", new Object[] { candidateKey}) ;
				operationContext.getSinkSession().rollback();
				
				// we need to reset the total processed to what it was before the uncommitted batch of 
				// data objects.
				totalBusinessObjectProcessed = totalBusinessObjectProcessed - (totalBusinessObjectProcessed % commitFrequency);
				
				// When resuming on error, a new transaction is begun after the rollback so later
				// graphs are written inside a transaction.
				if ( !reumeOnError ) {
					throw new OperationException(
						4507,
						new String[] { e.getClass().getCanonicalName(),
								"DataGraphProcessingOperation.processDataGraph()" },
						"Unexpected exception {0} received by {1}.", e);
				}
				operationContext.getSinkSession().beginTransaction();
				continue;
			}

			// With commitFrequency 1000, reaching 2000 commits and logs "1001 to 2000", then opens
			// the next transaction. The count is above zero here, so an empty run never commits in
			// the loop.
			if (totalBusinessObjectProcessed > 0 && totalBusinessObjectProcessed % this.commitFrequency == 0) {
				operationContext.getSinkSession().commit();
				this.info("Commit transaction for business objects: {0} to {1}", new Object[] { totalBusinessObjectProcessed - this.commitFrequency + 1L, totalBusinessObjectProcessed }); 
				operationContext.getSinkSession().beginTransaction();
			}
		}
		
		// if there is anything left non-committed after all the data graphs are read & processed
		// We need to commit or rollback them here
		long leftOver = totalBusinessObjectProcessed % this.commitFrequency;
		if ( leftOver != 0 ) {
			operationContext.getSinkSession().commit();
			this.info("Commit transaction for business objects: {0} to {1}", new Object[] {leftOver == totalBusinessObjectProcessed ? 1L: totalBusinessObjectProcessed - leftOver + 1L, totalBusinessObjectProcessed}); 
		} else {
			operationContext.getSinkSession().rollback();
		}
	}


	private DataGraph<Record, String> executeDataGraphSelectAction(
			Action selectAction, OperationContext operationContext)
			throws ActionException {

		// A false result becomes ActionException 4709 and a missing output graph becomes 4710.
		// Both are caught per key in processDataGraph, so they follow the reumeOnError rule.
		boolean actionResult = selectAction.doAction(operationContext);
		if (!actionResult) {
			this.error("Data graph select action failed");
			throw new ActionException(
					4709,
					null, "Data graph select action failed.");
		}

		@SuppressWarnings("unchecked")
		DataGraph<Record, String> dataGraph = (DataGraph<Record, String>) selectAction
				.getOutputParameterValue(INSTANCE_PARAMETER);
		if (dataGraph == null) {
			throw new ActionException(
					4710,
					null,
					"Data graph select action failed to create output data graph.");
		}
		return dataGraph;
	}

	
	private void executeDataGraphSinkAction(
			Action sinkAction, OperationContext operationContext)
			throws ActionException {

		// A false result becomes ActionException 4711, which processDataGraph handles like any
		// other failure for that key.
		boolean actionResult = sinkAction.doAction(operationContext);
		if (!actionResult) {
			this.error("Data graph sink action failed");
			throw new ActionException(
					4711,
					null, "Data graph sink action failed.");
		}
	}


	/**
	 * Locate the candidate keys (start keys)
	 * @param operationContext
	 * @param datagraphOperationPlan
	 * @throws OperationException 
	 */
	private void executeCandidateSelectAction(OperationContext operationContext,
			DataGraphOperationPlan datagraphOperationPlan ) throws OperationException {
		ActionPlan actionPlan = datagraphOperationPlan.getCandidateSelectActionPlan();
		// Without a candidate select action plan, a new DataGraphCandidateSelectAction is used by
		// default.
		Action candidateAction = actionPlan != null ? actionPlan.getAction() : new DataGraphCandidateSelectAction();
		try {
			candidateAction.doAction(operationContext);
		} catch (ActionException e) {
			// The ActionException is logged, then wrapped as 4507 naming this method as the
			// location.
			this.error("Failed to execute candidate selection action: " + e.getLocalizedMessage());
			throw new OperationException(
					4507,
					new String[] { e.getClass().getCanonicalName(),
							"DataGraphProcessingOperation.executeCandidateSelectAction()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}
	

	/**
	 * Process the actions of every reference entity of the data graph access plan.
	 * @param operationContext
	 * @param datagraphOperationPlan 
	 * @param dataGraphAccessPlan
	 * @throws DatastoreException 
	 * @throws OperationException 
	 */
	private void processReferenceEntities(OperationContext operationContext, DataGraphOperationPlan datagraphOperationPlan, DataGraphAccessPlan dataGraphAccessPlan) throws DatastoreException, OperationException {
		List<String> refEntities = dataGraphAccessPlan.getReferenceEntities();
		// A null or empty list means no reference entity actions run.
		if ( refEntities != null && refEntities.size() > 0 ) {
			for (String refEntity : refEntities) {

				// Each reference entity is handled by the inherited processEntityActions, using
				// the context's datastore mapping and statistics manager.
				processEntityActions(operationContext,
						datagraphOperationPlan, 
						operationContext.getDatastoreMapping(),
						operationContext.getStatisticsManager(),
						refEntity);

			}
		}
	}

	
	private void invokePrivacyActions(DataGraph<Record, String> dataGraph,
			DataGraphOperationPlan datagraphOperationPlan,
			DataGraphAccessPlan dataGraphAccessPlan,
			OperationContext operationContext) throws ActionException {
		
		// One visited set spans all roots, so a node reachable from two roots has its actions run
		// only once.
		List<DataNode<Record, String>> roots = dataGraph.getRootNodes();
		HashSet<DataNode<Record, String>> visited = new HashSet<DataNode<Record, String>>();
		
		for (DataNode<Record, String> node : roots) {
			traverse(visited, node, datagraphOperationPlan, operationContext);
		}	
	}
	
	
	/**
	 * Depth first from each root. A node already in the visited set is skipped, so each node is
	 * processed once.
	 */
	private void traverse(HashSet<DataNode<Record, String>> visited,
			DataNode<Record, String> node,
			DataGraphOperationPlan datagraphOperationPlan,
			OperationContext operationContext) throws ActionException {

		if (visited.contains(node)) {
			return;
		}

		// A node without a record runs no actions but is still marked visited and its children are
		// still traversed.
		Record record = node.getNodeData();

		if (record != null) {

			// set this record as the "current" record
			operationContext.setCurrentRecord(record);

			// Actions are looked up by node name and run in three groups: source, then mapping,
			// then sink.
			List<ActionPlan> actionPlans = datagraphOperationPlan
					.getSourceActionPlans(node.getName());
			if (actionPlans != null && actionPlans.size() > 0) {
				for (ActionPlan actionPlan : actionPlans) {
					Action action = actionPlan.getAction();
					action.doAction(operationContext);
				}
			}
			
			actionPlans = datagraphOperationPlan
					.getMappingActionPlans(node.getName());
			if (actionPlans != null && actionPlans.size() > 0) {
				for (ActionPlan actionPlan : actionPlans) {
					Action action = actionPlan.getAction();
					action.doAction(operationContext);
				}
			}

			actionPlans = datagraphOperationPlan
					.getSinkActionPlans(node.getName());
			if (actionPlans != null && actionPlans.size() > 0) {
				for (ActionPlan actionPlan : actionPlans) {
					Action action = actionPlan.getAction();

					// skip insert actions
					if (action instanceof UpdateAction) {
						continue;
					}

					action.doAction(operationContext);
				}
			}

			// reset the "current" record
			operationContext.setCurrentRecord(null);
		}

		// The node is marked after its own actions and before its children, so a link leading back
		// to it stops at the visited check.
		visited.add(node);

		List<DataLink<Record, String>> children = node.getChildren();
		if (children != null && children.size() > 0) {
			
			for (DataLink<Record, String> child : children) {
				// Links whose child is null are skipped.
				DataNode<Record, String> nextNode = child.getChild();

				if (nextNode != null) {
					traverse(visited, nextNode, datagraphOperationPlan,
							operationContext);
				}
			}
		}
	}
}
