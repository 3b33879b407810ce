/*
 * Reads every start key of the data graph access plan's start entity from the source session in
 * one transaction. It then builds and writes one data graph per key on a pool of five threads. For
 * each key, a DataGraphProcessingTask runs a DataGraphSelectAction on the start node and key, then
 * passes the resulting graph to a DataGraphUpdateAction. All tasks share one operation context.
 * doExecute blocks until every submitted task has ended. Any failure, including one thrown inside
 * a task, is reported to the error notifier and rethrown as OperationException 4507.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.rdbms.RelationalSession;
import com.ibm.nex.execution.plan.DataAccessPlan;
import com.ibm.nex.execution.plan.DataGraphAccessPlan;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.executor.component.AbstractOperation;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * This operation represents a data graph processing in
 * fanning out mode to process multimple data graphs in 
 * parallel.
 *
 *
 */
public class DataGraphParallelProcessingOperation extends AbstractOperation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	public DataGraphParallelProcessingOperation() {
		super("DataManagementOperation", "DataGraphParallelProcessingOperation", "DataGraphParallelProcessingOperation");
	}

	/**
	 * @see com.ibm.nex.executor.component.AbstractOperation#doExecute(com.ibm.nex.executor.component.ExecutorContext)
	 */
	@Override
	protected void doExecute(ExecutorContext executorContext) throws OperationException {
		OperationContext operationContext = getOperationContext(); 
		operationContext
				.setCurrentOperationName(getName());

		try {
			
			// First we have to extract all the startkeys from the source.
			
			OperationPlan operationPlan = operationContext.getOperationPlan();
			DataAccessPlan dataAccessPlan = operationPlan.getDataAccessPlan();

			DataGraphAccessPlan dataGraphAccessPlan = null;

			// Only a DataGraphAccessPlan supplies the start entity, key-obtaining statement and
			// metadata graph used below. Any other plan, or a null one, fails with
			// IllegalArgumentException, which the catch wraps as OperationException 4507.
			if (dataAccessPlan instanceof DataGraphAccessPlan) {
				dataGraphAccessPlan = (DataGraphAccessPlan) dataAccessPlan;
			} else {
				throw new IllegalArgumentException(
						"This operation "
								+ this.getName()
								+ " cannot be executed without a data graph access plan");
			}

			String startEntityName = dataGraphAccessPlan.getStartEntity();
			Statement statement = dataGraphAccessPlan
					.getKeyObtainingStatement(startEntityName);
			DataGraph<Metadata, String> metaDataGraph = dataGraphAccessPlan.getMetadataGraph();

			List<DataNode<Metadata, String>> startNodes = metaDataGraph.findNodes(startEntityName);

			
			// get the start node (should only be one)
			DataNode<Metadata, String> startNode = startNodes.get(0);
			
			Session session = operationContext.getSourceSession();
			session.beginTransaction();
			
			// Start a threadpool of data graph processors
			ExecutorService executorService = Executors.newFixedThreadPool(5);

			
			info("Executing SQL Statement: %s", statement);
			// The source session must be a RelationalSession or the cast fails. The select runs
			// with the start node's Metadata, and the record set's key names decide which columns
			// make up each key.
			RecordSet recordSet = ((RelationalSession) session)
					.select(statement, startNode.getNodeData());

			String[] keyNames = recordSet.getKeyNames();
			ArrayList<Object> startKeys = new ArrayList<Object>();
			
			// put the start keys into the job queue, one candidate key per row
			while (recordSet.next()) {
				// Each row becomes one CandidateKey with one item per key name, so a start entity
				// with a two-column key yields keys of two items. All rows are collected before
				// any task is submitted.
				CandidateKey candidateKey = new CandidateKey();
				for (String keyName : keyNames) {
					Object item = recordSet.getItem(keyName);
					candidateKey.setKeyItem(keyName, item);
				}
				startKeys.add(candidateKey);
			}
			
			// The transaction begun for the key select is committed once every row has been read,
			// before any task is created.
			session.commit();
			
		    // A semaphore created with zero permits and released once holds exactly one permit. It
		    // is published as the context property com.ibm.nex.semaphore, so every task reading
		    // that property shares that single permit.
		    Semaphore semaphore = new Semaphore(0);
		    semaphore.release();
		    operationContext.setProperty("com.ibm.nex.semaphore", semaphore);
			
			// Execute the tasks which passing the startKey and then build the graph
			List<Future<?>> futures = new ArrayList<Future<?>>();
			// Every task gets the same startNode and operationContext instances and differs only
			// in its start key, so anything kept in the context is seen by up to five threads at
			// once.
			for (Object startKey: startKeys) {
				DataGraphProcessingTask task = new DataGraphProcessingTask();
				task.setStartKey(startKey);
				task.setStartNode(startNode);
				task.setOperationContext(operationContext);
				futures.add(executorService.submit(task));
			}

			// Finish all existing threads in the queue
			executorService.shutdown();
			// awaitTermination returns after at most 60 seconds whether or not the tasks are done.
			executorService.awaitTermination(60L, TimeUnit.SECONDS);
			// Every task is waited for, however long it runs, and a task that failed fails the
			// operation.
			for (Future<?> future : futures) {
				future.get();
			}
			
		} catch (Exception e) {
			// The notifier sees the original exception; the OperationException carries its class
			// name and keeps it as the cause.
			executorContext.getErrorNotifier().operationError(e, getName(),
					getType());

			throw new OperationException(
					4507,
					new String[] { e.getClass().getCanonicalName(),
							"DataGraphParallelProcessingOperation.doExecute()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}
	

	/**
	 * Runnable for one start key; its three fields must be set through the setters before it is
	 * submitted. run selects the graph, then writes it.
	 */
	class DataGraphProcessingTask implements Runnable {

		DataNode<Metadata, String> startNode;
		Object startKey;
		OperationContext operationContext;
		
		public Object getStartKey() {
			return startKey;
		}

		public void setStartKey(Object startKey) {
			this.startKey = startKey;
		}

		public DataNode<Metadata, String> getStartNode() {
			return startNode;
		}

		public void setStartNode(DataNode<Metadata, String> startNode) {
			this.startNode = startNode;
		}

		public OperationContext getOperationContext() {
			return operationContext;
		}

		public void setOperationContext(OperationContext operationContext) {
			this.operationContext = operationContext;
		}

		@Override
		public void run() {

			try {
				DataGraphSelectAction selectAction = new DataGraphSelectAction();

				selectAction.setInputParameter(DefaultParameter
						.getInstance("com.ibm.nex.datagraph.start.node",
								DataNode.class), startNode);
				selectAction.setInputParameter(DefaultParameter
						.getInstance("com.ibm.nex.datagraph.start.key",
								Object.class), startKey);

				selectAction.doAction(operationContext);

				// The select action leaves the built graph in its com.ibm.nex.datagraph.instance
				// output, and the update action takes it under that same parameter name.
				@SuppressWarnings("unchecked")
				DataGraph<Record, String> dataGraph = (DataGraph<Record, String>) selectAction.getOutputParameterValue("com.ibm.nex.datagraph.instance");

				DataGraphUpdateAction insertAction = new DataGraphUpdateAction();
				insertAction.setInputParameter(DefaultParameter.getInstance(
						"com.ibm.nex.datagraph.instance", DataGraph.class),
						dataGraph);

				insertAction.doAction(operationContext);

			} catch (ActionException e) {
				// Rethrowing as RuntimeException lets the failure reach doExecute through
				// Future.get as an ExecutionException.
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}

	}

}
