package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The <code>DefaultOperationPlan</code> default implementation of the
 * <code>OperationPlan</code> interface.
 * 
 * 
 */
public class DefaultOperationPlan implements OperationPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Keyed by entity name; each value keeps the order in which plans were added for that entity.
	 */
	private HashMap<String, List<ActionPlan>> sourceActionPlans;
	private HashMap<String, List<ActionPlan>> sinkActionPlans;
	private HashMap<String, List<ActionPlan>> mappingActionPlans;
	private List<ActionPlan> globalSourceActionPlans;
	private List<ActionPlan> globalSinkActionPlans;
	private DataAccessPlan dataAccessPlan;
    private Operation operation;

	/**
	 * Creates a new instance of <code>DefaultOperationPlan</code>.
	 */
	public DefaultOperationPlan() {
		this.sourceActionPlans = new HashMap<String, List<ActionPlan>>();
		this.sinkActionPlans = new HashMap<String, List<ActionPlan>>();
		this.mappingActionPlans = new HashMap<String, List<ActionPlan>>();
		this.globalSourceActionPlans = new ArrayList<ActionPlan>();
		this.globalSinkActionPlans = new ArrayList<ActionPlan>();

	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getActionPlans()
	 */
	public List<ActionPlan> getActionPlans() {
		// Global source and sink plans are not included; order is all source, then sink, then
		// mapping plans, with entities in HashMap order, which is unspecified.
		ArrayList<ActionPlan> actionPlans = new ArrayList<ActionPlan>();
		addAllActionPlans(actionPlans);
		return actionPlans;
	}

	private void addAllActionPlans(ArrayList<ActionPlan> actionPlans) {
		addAllFromMap(actionPlans, sourceActionPlans);
		addAllFromMap(actionPlans, sinkActionPlans);
		addAllFromMap(actionPlans, mappingActionPlans);
	}

	private void addAllFromMap(ArrayList<ActionPlan> actionPlans,
			Map<String, List<ActionPlan>> actionPlanMap) {
		Set<String> entities = actionPlanMap.keySet();
		for (String entity : entities) {
			// Every stored list is non-empty because addActionPlan only stores a list after adding
			// to it.
			actionPlans.addAll(actionPlanMap.get(entity));
		}

	}

	/**
	 * Add an action plan to the operation plan.
	 * 
	 * @param entityName the name of the entity to which this action applies
	 * @param actionPlan an <code>ActionPlan</code> instance
	 */
	public void addActionPlan(String entityName, ActionPlan actionPlan) {
		ActionPlanType actionPlanType = actionPlan.getActionPlanType();
		// A null action plan type throws NullPointerException; any type other than source or sink
		// is filed as a mapping plan.
		if (actionPlanType.equals(ActionPlanType.SOURCE_TYPE)) {
			List<ActionPlan> actionPlans = sourceActionPlans.get(entityName);
			if (actionPlans == null) {
				actionPlans = new ArrayList<ActionPlan>();
			}
			actionPlans.add(actionPlan);
			// Putting the list back is needed only when it was newly created; an existing list was
			// already changed in place.
			sourceActionPlans.put(entityName, actionPlans);
		} else if (actionPlanType.equals(ActionPlanType.SINK_TYPE)) {
			List<ActionPlan> actionPlans = sinkActionPlans.get(entityName);
			if (actionPlans == null) {
				actionPlans = new ArrayList<ActionPlan>();
			}
			actionPlans.add(actionPlan);
			sinkActionPlans.put(entityName, actionPlans);

		} else {
			List<ActionPlan> actionPlans = mappingActionPlans.get(entityName);
			if (actionPlans == null) {
				actionPlans = new ArrayList<ActionPlan>();
			}
			actionPlans.add(actionPlan);
			mappingActionPlans.put(entityName, actionPlans);
		}
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getDataAccessPlan()
	 */
	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/**
	 * Set a data access plan on the operation plan.
	 * 
	 * @param dataAccessPlan a <code>DataAccessPlan</code> instance
	 */
	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getMappingActionPlans()
	 */
	public List<ActionPlan> getMappingActionPlans() {
		ArrayList<ActionPlan> actionPlans = new ArrayList<ActionPlan>();
		addAllFromMap(actionPlans, mappingActionPlans);
		return actionPlans;
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getMappingActionPlans(java.lang.String)
	 */
	public List<ActionPlan> getMappingActionPlans(String entityName) {
		// Returns the live list, or null for an entity with no mapping plans, unlike the aggregate
		// getters, which return a new list.
		return mappingActionPlans.get(entityName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.OperationPlan#getOperation()
	 */
	@Override
	public Operation getOperation() {
		return operation;
	}

	/**
	 * Sets the operation of the operation plan.
	 * 
	 * @param operation an <code>Operation</code> instance
	 */
	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getSinkActionPlans()
	 */
	public List<ActionPlan> getSinkActionPlans() {
		ArrayList<ActionPlan> actionPlans = new ArrayList<ActionPlan>();
		addAllFromMap(actionPlans, sinkActionPlans);
		return actionPlans;
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getSinkActionPlans(java.lang.String)
	 */
	public List<ActionPlan> getSinkActionPlans(String entityName) {
		// Null when the entity has no sink plans; the returned list is the stored one, so changes
		// affect this plan.
		return sinkActionPlans.get(entityName);
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getSourceActionPlans()
	 */
	public List<ActionPlan> getSourceActionPlans() {
		ArrayList<ActionPlan> actionPlans = new ArrayList<ActionPlan>();
		addAllFromMap(actionPlans, sourceActionPlans);
		return actionPlans;
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getSourceActionPlans(java.lang.String)
	 */
	public List<ActionPlan> getSourceActionPlans(String entityName) {
		// Null when the entity has no source plans; the returned list is the stored one, so
		// changes affect this plan.
		return sourceActionPlans.get(entityName);
	}
	
	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getGlobalSinkActionPlans()
	 */
	public List<ActionPlan> getGlobalSinkActionPlans() {
		// Live list: callers can add or remove global sink plans through it.
		return globalSinkActionPlans;
	}
	
	/**
	 * Adds a global sink action plan to the operation plan.  Global sink actions do not apply to a specific
	 * entity, but to the application and/or operation as a whole.
	 * 
	 * @param actionPlan an <code>ActionPlan</code> object for a global action
	 */

	public void addGlobalSinkActionPlan(ActionPlan actionPlan) {
		globalSinkActionPlans.add(actionPlan);
	}

	/**
	 * @see com.ibm.nex.execution.plan.OperationPlan#getGlobalSourceActionPlans()
	 */
	public List<ActionPlan> getGlobalSourceActionPlans() {
		// Live list: callers can add or remove global source plans through it.
		return globalSourceActionPlans;
	}

	/**
	 * Adds a global source action plan to the operation plan.  Global source actions do not apply to a specific
	 * entity, but to the application and/or operation as a whole.
	 * 
	 * @param actionPlan an <code>ActionPlan</code> object for a global action
	 */

	public void addGlobalSourceActionPlan(ActionPlan actionPlan) {
		globalSourceActionPlans.add(actionPlan);
	}
}
