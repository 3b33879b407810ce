package com.ibm.nex.datatools.dap.ui;

import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.osgi.service.event.Event;

/**
 * 
 *         The SelectionPolicyEvent is an Events which will be sent as a result
 *         of a selection change on entities in the EM
 * 
 */
public class SelectionPolicyEvent extends Event {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/*
	 * List of the topic names
	 */
	public static final String TOPIC_SELECTION_ALL = "com/ibm/nex/policy/selection/*";
	public static final String TOPIC_SELECTION_CHANGED = "com/ibm/nex/policy/selection/changed"; //$NON-NLS-1$
	public static final String TOPIC_ENTITY_ADDED = "com/ibm/nex/policy/selection/entity/Added"; //$NON-NLS-1$
	public static final String TOPIC_ENTITY_REMOVED = "com/ibm/nex/policy/selection/entity/Removed"; //$NON-NLS-1$
	public static final String TOPIC_ENTITY_SELECTION_CRITERIA_CHANGED = "com/ibm/nex/policy/selection/entity/Criteria"; //$NON-NLS-1$

	/**
	 * String representing the Source data access plan name
	 */
	public static final String SOURCE_DATA_ACCESS_PLAN_NAME = "sourceDAPName";

	/**
	 * String representing list of changed entities
	 */
	public static final String CHANGED_ENTITY_LIST = "ChangedEntities"; //$NON-NLS-1$

	/**
	 * Constructor taking two parameters topic is the Event type, which is
	 * identify action which is taken place
	 * 
	 * @param topic
	 * @param properties
	 */
	public SelectionPolicyEvent(String topic, Dictionary properties) {
		super(topic, properties);
	}

	/**
	 * Create a selection Event with the source data access plan. also Entities
	 * which are changes as a result of change event. UI is interested in.
	 * 
	 * @param source
	 * @param topic
	 * @param entities
	 * @return
	 */
	public static SelectionPolicyEvent createSelectionEvent(
			DataAccessPlan source, String topic, List<String> entities) {
		// A Hashtable cannot hold null values, so null arguments are checked and left out rather
		// than stored.
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		if (source != null) {
			// Listeners get only the plan name, not the plan object; the key is absent if no plan
			// is given.
			properties.put(SOURCE_DATA_ACCESS_PLAN_NAME, source.getName());
		}
		if (entities != null) {
			// The caller's list is stored by reference, not copied, so changing it after posting
			// changes what listeners see.
			properties.put(CHANGED_ENTITY_LIST, entities);
		}
		return new SelectionPolicyEvent(topic, properties);
	}
}
