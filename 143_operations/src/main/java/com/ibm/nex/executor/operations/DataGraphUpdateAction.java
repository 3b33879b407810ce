/*
 * Writes the records of a data graph, taken from the input parameter that DataGraphSelectAction
 * uses for its output graph, to the sink session one entity at a time in the access plan's entity
 * order. setUpAction must run first: it creates the key filter, reads the commit frequency and
 * chooses between update and insert. doAction maps each source entity to its target, skips nodes
 * without a record or whose keys the filter matches, and stores the rest. Per-target counts kept
 * in instance maps are reported to the statistics manager at the end and then cleared.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.MappedRecord;
import com.ibm.nex.execution.plan.ActionPlan;
import com.ibm.nex.execution.plan.DataGraphAccessPlan;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.filter.store.FilterStoreException;
import com.ibm.nex.key.filter.KeyValueFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class DataGraphUpdateAction extends AbstractAction {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 200, 2010, 2011"; //$NON-NLS-1$

	/**
	 * True means records are stored with update; setUpAction turns it off when the update property
	 * map holds INSERT.
	 */
	private boolean updateMode = true;
	/**
	 * Created and started in setUpAction, so doAction depends on setUpAction having run.
	 */
	private KeyValueFilter keyValueFilter;
	

	private Session sinkSession;
	/**
	 * Target entity name to source entity name, used to label statistics; if two sources map to
	 * one target, the last one stored wins.
	 */
	private Map<String, String> sinkToSourceEntityNamesMap = new HashMap<String, String>();
	/**
	 * Running record count per target entity, emptied by processStatistics after each report.
	 */
	private Map<String, Long> sinkEntityToRecordsProcessedMap = new HashMap<String, Long>();
	private static final String DATAGRAPH_INSTANCE = "com.ibm.nex.datagraph.instance";
	/**
	 * Default of 1000, replaced only by a non-negative passed value; zero is accepted.
	 */
	protected long commitFrequency = 1000;

	public DataGraphUpdateAction() {
		super();
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		super.setActionDescriptor(actionDescriptor);
		keyValueFilter = new KeyValueFilter();
        keyValueFilter.beginFilter();
		
		// The result of the superclass setup is held back so the commit frequency and mode below
		// are read even when it fails.
		boolean superSuccess = super.setUpAction(actionDescriptor);
		
		Long passedCommitFrequency = (Long) getInputParameterValue("com.ibm.nex.core.models.policy.commitFrequency");
		if (passedCommitFrequency != null && passedCommitFrequency >= 0) {
			commitFrequency = passedCommitFrequency;
		}
		
		//Determines insert/update mode..
		@SuppressWarnings("unchecked")
		HashMap<String, String> propertyMap =  (HashMap)getInputParameterValue("com.ibm.nex.core.models.policy.updatePropertyMap");
		// Only the first value in the map's iteration order is consulted, and HashMap gives no
		// fixed order, so with several entries any one of them may decide the mode.
		if (propertyMap.size() > 0){
			String actionType = propertyMap.values().iterator().next();
			// The match ignores case; any other value, or an empty map, keeps update mode.
			if ("INSERT".equalsIgnoreCase(actionType))
				this.updateMode = false;
		}

		if (superSuccess) {
			return true;
		}

		return false;
	}

	public long getCommitFrequency() {
		return commitFrequency;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		if (operationContext == null)
			throw new ActionException(4725, (Object[])null,
					"Operation context is null");

		DataGraphAccessPlan dataGraphPlan = (DataGraphAccessPlan) operationContext
				.getOperationPlan().getDataAccessPlan();
		OperationPlan operationPlan = operationContext.getOperationPlan();
		DatastoreMapping mapping = operationContext.getDatastoreMapping();

		// Records are written in this list's order, not in the order the graph was built.
		List<String> orderedEntities = dataGraphPlan.getEntities();
		sinkSession = operationContext.getSinkSession();
		String currentOperationName = operationContext
				.getCurrentOperationName();
		
		StatisticsManager statistics = operationContext
				.getStatisticsManager();
		
		ReentrantLock lock = new ReentrantLock();
		lock.lock();
		try {
		DataGraph<Record, String> dataGraph = (DataGraph<Record, String>) getInputParameterValue(DATAGRAPH_INSTANCE);
		//for each entity in the entity list 
		for (String entityName : orderedEntities) {
			Long recordsProcessed = 0L;
			String targetEntityName = entityName;
			
			// With no mapping the source entity name is used as the target name unchanged.
			if (mapping != null) {
				targetEntityName = mapping.getTargetEntity(entityName);
			}
			//find all nodes in datagraph that have data with this entity name..
			List<DataNode<Record, String>> nodes = dataGraph
					.findNodes(entityName);
			//for each node in that list - get the data and persist it to the target
			for (DataNode<Record, String> node : nodes) {
				sinkToSourceEntityNamesMap.put(targetEntityName, entityName);
				Record record = node.getNodeData();
				// A start key that matched no row leaves its node without a record to store.
				if (record == null) {
					continue;
				}
				
				try {
					// A record whose node name and key values the filter matches is skipped before
					// it is read into statistics or counted.
					if (isFilteredKeyValue(keyValueFilter, node, record)) {
						continue;
					}
						
					// Null when the plan has no sink action plans for this target or none of them
					// is an update action.
					Metadata sinkMetadata = this.getSinkMetadata(targetEntityName, operationPlan);
					MappedRecord sinkRecord = new MappedRecord(record, sinkMetadata, mapping);
					statistics.readRecord(currentOperationName, entityName, targetEntityName);
					//persist the data via the create or update function depending on flag.
					storeRecord(sinkSession, sinkRecord);
					//keep track of count
					if (sinkEntityToRecordsProcessedMap.containsKey(targetEntityName)) {
						recordsProcessed = sinkEntityToRecordsProcessedMap.get(targetEntityName);
					}
					recordsProcessed += 1;
					sinkEntityToRecordsProcessedMap.put(targetEntityName, recordsProcessed);
					
				} catch (FilterStoreException e) {
					// Filter store failures become code 4507, naming the exception class and this
					// method.
					throw new ActionException(4507, new String[] { e.getClass().getCanonicalName(), "DataGraphUpdateAction.doAction()"},
					"Unexpected exception {0} received by {1}.", e);
				}
			}
		}
			
		// On success every counted record is reported in the first count argument.
		processStatistics(statistics, currentOperationName, true);
		return true;
		} catch (DatastoreException e) {
			// On a datastore failure the counts gathered so far go in the second count argument
			// before the exception is rethrown.
			processStatistics(statistics, currentOperationName, false);
			throw new ActionException(e);
		} finally {
			lock.unlock();
		}
	}
	
	  @Override
	  public boolean tearDownAction(OperationContext operationContext)
			    throws ActionException {
			    
			    	info("tearDownAction called.");
			  // Only the session reference is dropped; the filter and mode stay as set up.
			  sinkSession = null;
			    return true;
			  }

	/**
	 * Protected so a subclass can change how one mapped record is written.
	 */
	protected void storeRecord(Session sinkSession, MappedRecord record)
			throws DatastoreException {
		//Based on update mode invoke the appropriate methods
		if (updateMode)
			sinkSession.update(record);
		else
			sinkSession.insert(record);
	}

	private Metadata getSinkMetadata(String targetEntityName, OperationPlan operationPlan) {
		List<ActionPlan> sinkActionPlans = operationPlan.getSinkActionPlans(targetEntityName);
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
	 * Builds a value array parallel to the record's key names and asks the filter about the node
	 * name with both arrays.
	 */
	private boolean isFilteredKeyValue(KeyValueFilter keyValueFilter, DataNode<Record, String> node, Record record) throws DatastoreException, FilterStoreException {
		String[] keys = record.getKeyNames();
		Object[] keyValues = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			keyValues[i] = record.getItem(keys[i]);
		}
		return keyValueFilter.evaluate(node.getName(), keys, keyValues);
	}
	
	private void processStatistics(StatisticsManager statistics, String currentOperationName, boolean isCommitted) {
		for (String targetEntityName : sinkEntityToRecordsProcessedMap.keySet()) {
			long numberOfRecords = 0;
			numberOfRecords = sinkEntityToRecordsProcessedMap.get(targetEntityName);
			String sourceEntityName = sinkToSourceEntityNamesMap.get(targetEntityName);
			if (isCommitted) {
				statistics.wroteRecords(currentOperationName, sourceEntityName, targetEntityName, numberOfRecords, 0);
			}
			else {
				statistics.wroteRecords(currentOperationName, sourceEntityName, targetEntityName, 0, numberOfRecords);			
			}
		}
		sinkEntityToRecordsProcessedMap.clear();
	}
	
	/**
	 * Returns the first plan whose action is an UpdateAction or a DataGraphUpdateAction, or null
	 * if none is.
	 */
	private Action findUpdateAction(List<ActionPlan> sinkActionPlans) {
		for (ActionPlan actionPlan : sinkActionPlans) {
			Action action = actionPlan.getAction();
			if (action instanceof UpdateAction) {
				return action;
			}
			if (action instanceof DataGraphUpdateAction) {
				return action;
			}
		}		
		return null;
	}

}
