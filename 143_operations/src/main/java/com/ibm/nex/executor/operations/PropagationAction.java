package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;
import com.ibm.nex.propagation.component.DefaultPropagationOperation;
import com.ibm.nex.propagation.component.DefaultPropagationPlan;
import com.ibm.nex.propagation.component.PropagationException;
import com.ibm.nex.propagation.component.PropagationOperation;
import com.ibm.nex.propagation.component.PropagationPlan;
import com.ibm.nex.propagation.component.PropagationUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This actions wraps the propagation functionality as an operation
 * 
 * 
 */
public class PropagationAction extends AbstractAction {

	/** serialVersionUID **/
	private static final long serialVersionUID = -7667665254163737785L;
	/** Copyright header **/
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$
	
	/** The propagationmanager */
	private PropagationOperation propagationOperation;
	/** The entities require data privacy protection */
	private List<String> policyEntities;
	/** The cached columns for an entity */
	private Hashtable<String, String[]> cachedColumns;
	
	/**
	 * @see com.ibm.nex.executor.component.Action#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		// Setup fails softly: a missing parameter, a missing value or any exception while reading
		// the plan makes this method return false rather than throw.
		try { // get the propagation plan from the input parameter
			Parameter param = getInputParameter(
					"com.ibm.nex.propagation.keypropagation");
			// bail out if the parameter is not set.
			if (param == null) {
				return false;
			}
			Object value = getInputParameterValue(param);
			if (value == null) {
				return false;
			}
			PropagationPlan propagationPlan = (PropagationPlan) value;
			// The plan must be a DefaultPropagationPlan, because its id is the key used to look up
			// this action's operation in the plan's propagation managers.
			String propagationPlanId = ((DefaultPropagationPlan)propagationPlan).getId();
			// get the operation from the plan and set it to the action.
			propagationOperation = propagationPlan.getPropagationManagers().get(propagationPlanId);
			// update the policy entities
			policyEntities = propagationPlan.getEntityPrivacy();
			
			// add a cache for holding column names for an entity
			cachedColumns = new Hashtable<String, String[]>();
		} catch (Exception e) {
			// A ClassCastException from either cast above also lands here, so a plan of another
			// type only logs an error and returns false.
			error("There was an error for initializing propagation plan", new Object[]{e});
			return false;
		}
		
		return true;
	}

	/**
	 * Get the column names for an entity.
	 * @param entityName the entity name
	 * @return possible the column names for an entity.
	 */
	private String[] getColumnNames(String entityName) {
		// Column lists are cached under the raw entity name, namespace included, so two spellings
		// of one entity get separate cache entries that hold the same columns.
		if ( !cachedColumns.containsKey(entityName)) {
			// strip off xmlschema namespace if necessary
			String entity = PropagationUtils.getEntityName(entityName);
			List<String> columnNames = new ArrayList<String>();
			Hashtable<String, String> propagateItemNames = propagationOperation.getPropagatedItemNames();
			Set<String> keys = propagateItemNames.keySet();
			Iterator<String> iter = keys.iterator();
			while (iter.hasNext() ) {
				// The map is keyed by the referenced entity and its value is the referencing item;
				// a column is picked when the item's entity part equals this entity.
				String referencedEntity = iter.next();
				String referencingItem = propagateItemNames.get(referencedEntity);
				String referencingEntity = PropagationUtils.getEntityName(referencingItem);
				if ( referencingEntity.equals(entity)) {
					columnNames.add(referencingItem);
				}
			}
			// An entity with no referencing items is cached as an empty array, so later calls skip
			// the scan.
			String[] paramArray = new String[0];
			String[] keyColumns = columnNames.toArray(paramArray);
			cachedColumns.put(entityName, keyColumns);
		}
		return cachedColumns.get(entityName);
	}
	
	/**
	 * @see com.ibm.nex.executor.component.Action#doAction(com.ibm.nex.executor.component.OperationContext)
	 */
	@Override
	public boolean doAction(OperationContext operationContext) throws ActionException {
		// get the record set from the operation context
		RecordSet recordSet = operationContext.getSourceRecordSet();
		if (recordSet == null) {
			error(getClass().getCanonicalName() + ".doAction(): Record set is null.");
			throw new ActionException(
					4723, null,
					"Record set is null.");
		}
		try {
			// The entity name is taken from the first item name of the current record; an empty
			// name array makes this throw, and it is rethrown as the 4507 error.
			String sourceEntityName = operationContext.getCurrentRecord().getItemNames()[0];
			if (sourceEntityName == null ) {
				return false;
			}
			
			// get the package name
			String packageName = operationContext.getSinkDAM().getName();
			
			Record currentRecord = operationContext.getCurrentRecord();
			Record targetRecordSet = operationContext.getSinkRecordSet();
			// Privacy entities are checked first, so an entity that is both a privacy entity and
			// referenced is only prepared and never propagated.
			if ( isEntityPrivacy(sourceEntityName)) {
				String[] columnNames = getColumnNames(sourceEntityName);
				// invoke preparePropagation method
				propagationOperation.preparePropagation(columnNames, currentRecord);
			} else if (requirePropagation(sourceEntityName) ) {
				// execute the propagation according to the propagation plan
				propagationOperation.doExecutePropagation(
					packageName, currentRecord, targetRecordSet);
			} 
		}
		catch (PropagationException pe) {
			// Propagation errors are wrapped directly, while every other exception becomes error
			// 4507 naming its class.
			throw new ActionException(pe);
		} 
		catch (Exception e) {
			throw new ActionException(
					4507, new String[] {
							e.getClass().getCanonicalName(),
							"PropagationAction.doAction()"},
							"Unexpected exception {0} received by {1}.",
							e);
		}
		return true;
	}

	/**
	 * Check if the entity require a propagation based on the parent-child relationships.
	 * @param entityName the entity name to check
	 * @return true if the entity is referenced by another entity; false otherwise
	 */
	private boolean requirePropagation(String entityName ) {
		// bail out if the input is null.
		if ( entityName == null) {
			return false;
		}
		// get the propagation plan from the propagation operation
		DefaultPropagationOperation dpo = (DefaultPropagationOperation) propagationOperation;
		PropagationPlan pp = dpo.getPropagationPlan();
		if (pp == null) {
			return false;
		}
		// get a list of reference entity names by that propagation plan.
		List<String> referenecedEntities = pp.getReferencedEntities();
		// strip the XMLSchema namespace in the entity name if necessary
		entityName = PropagationUtils.getEntityName(entityName);
		// check if the entries contains the entity name.
		return referenecedEntities.contains(entityName);
	}
	
	/**
	 * Check if the entity endure a privacy protection according to the policy
	 * @param entityName the entity name to check
	 * @return true if the entity needs to enforce data privacy protection; false otherwise
	 */
	private boolean isEntityPrivacy(String entityName) {
	
		// return false if the entity name is null
		if (entityName == null) {
			return false;
		}
		
		// strip off the leading / character
		if ( entityName.startsWith("/")) {
			entityName = entityName.substring(1, entityName.length());
		}
		
		// drop the XMLSchema namespace if necessary
		entityName = PropagationUtils.getEntityName(entityName);
		
		return policyEntities.contains(entityName);
	}	
	
	
	/**
	 * @see com.ibm.nex.executor.component.Action#tearDownAction(com.ibm.nex.executor.component.OperationContext)
	 */
	@Override
	public boolean tearDownAction(OperationContext operationContext)
			throws ActionException {
        // Each resource is released only if setup got far enough to create it, so teardown after a
        // failed setup does not hit a null.
        try {
        	if (propagationOperation != null) {
        		propagationOperation.destroy();
        	}
        	if (policyEntities != null) {
        		policyEntities.clear();
        	}
        	if ( cachedColumns != null) {
        		cachedColumns.clear();
        	}
        }catch (PropagationException e){
        	// A PropagationException from destroy skips clearing the two collections.
        	error("There was an error for tearing down an action." , new Object[]{e});
        	return false;
        }
		return true;
	}

}
