package com.ibm.nex.datatools.dap.ui;

import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;

/**
 * 
 * 			Interface to fire selection change notifications
 */
public interface SelectionEventPulblisher {
	/**
	 * Send out an event when an entity is added
	 * 
	 * @param dataAccessPlan
	 * @param addedEntities
	 */
	void fireEntitiesAddedEvent(DataAccessPlan dataAccessPlan,
			List<String> addedEntities);

	/**
	 * Send out an event when an entity is removed
	 * 
	 * @param dataAccessPlan
	 * @param removedEntities
	 */
	void fireEntitiesRemovedEvent(DataAccessPlan dataAccessPlan,
			List<String> removedEntities);

	/**
	 * Send out an event when the criteria changes on the selected entity
	 * 
	 * @param dataAccessPlan
	 * @param changedEntity
	 */
	void fireSelectionSelectionCriteriaChangedEvent(
			DataAccessPlan dataAccessPlan, String changedEntity);

	/**
	 * Send out an event when an entity or entities added/removed
	 * 
	 * @param dataAccessPlan
	 * @param removedEntities
	 * @param addedEntities
	 */
	void fireSelectionChangedEvent(DataAccessPlan dataAccessPlan,
			List<String> removedEntities, List<String> addedEntities);
}
