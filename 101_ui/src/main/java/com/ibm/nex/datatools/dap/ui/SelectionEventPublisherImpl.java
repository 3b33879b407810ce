package com.ibm.nex.datatools.dap.ui;

import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.osgi.service.event.EventAdmin;
import org.osgi.util.tracker.ServiceTracker;

/**
 * 
 *         The SelectionEventPublisherImpl has methods to send out selection changes
 *         to interested parties
 */
public class SelectionEventPublisherImpl implements SelectionEventPulblisher {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	private ServiceTracker eventServiceTracker = null;

	/**
	 * Constructor taking Service Tracker
	 * 
	 * @param eventServiceTracker
	 */
	public SelectionEventPublisherImpl(ServiceTracker eventServiceTracker) {
		this.eventServiceTracker = eventServiceTracker;
	}

	@Override
	/**
	 * send a add event
	 */
	public void fireEntitiesAddedEvent(DataAccessPlan dataAccessPlan,
			List<String> changedEntities) {

		// If no EventAdmin is being tracked at this moment, the event is silently dropped.
		EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
		if (eventService != null) {
			SelectionPolicyEvent event = SelectionPolicyEvent
					.createSelectionEvent(dataAccessPlan,
							SelectionPolicyEvent.TOPIC_ENTITY_ADDED,
							changedEntities);
			// postEvent delivers asynchronously, so listeners run after this method returns and
			// may see the list after later changes to it.
			eventService.postEvent(event);
		}
	}

	@Override
	/**
	 * send a remove event
	 */
	public void fireEntitiesRemovedEvent(DataAccessPlan dataAccessPlan,
			List<String> changedEntities) {
		EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
		if (eventService != null) {
			SelectionPolicyEvent event = SelectionPolicyEvent
					.createSelectionEvent(dataAccessPlan,
							SelectionPolicyEvent.TOPIC_ENTITY_REMOVED,
							changedEntities);
			eventService.postEvent(event);
		}
	}

	@Override
	/**
	 * send a change event
	 */
	public void fireSelectionChangedEvent(DataAccessPlan dataAccessPlan,
			List<String> removedEntities, List<String> addedEntities) {
		EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
		if (eventService != null) {
			// Only the removed list goes into the event; addedEntities is not included.
			SelectionPolicyEvent event = SelectionPolicyEvent
					.createSelectionEvent(dataAccessPlan,
							SelectionPolicyEvent.TOPIC_SELECTION_CHANGED,
							removedEntities);
			eventService.postEvent(event);
		}
	}

	@Override
	/**
	 * Send out an event when the selection criteria changes on the entity
	 * 
	 * @see com.ibm.nex.datatools.dap.ui.SelectionEventPulblisher#fireSelectionSelectionCriteriaChangedEvent
	 *      (com.ibm.nex.model.svc.DataAccessPlan,java.lang.String)
	 */
	public void fireSelectionSelectionCriteriaChangedEvent(
			DataAccessPlan dataAccessPlan, String changedEntity) {
		EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
		// A null entity sends no event at all, unlike the list methods, which still post when the
		// list is null.
		if (eventService != null && changedEntity != null) {
			// The existing api takes a list of entities. That is
			// why the List is created around single entity
			List<String> entitiesPath = new ArrayList<String>();
			entitiesPath.add(changedEntity);
			SelectionPolicyEvent event = SelectionPolicyEvent
					.createSelectionEvent(dataAccessPlan,
							SelectionPolicyEvent.TOPIC_ENTITY_SELECTION_CRITERIA_CHANGED,
							entitiesPath);
			eventService.postEvent(event);
		}
	}
}
