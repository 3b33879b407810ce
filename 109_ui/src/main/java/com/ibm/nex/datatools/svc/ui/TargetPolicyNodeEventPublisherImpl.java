/*
 * Publishes OSGi events through EventAdmin when a PolicyBindingNode changes: a script is added, a
 * script is removed, or the policy node changes. Each fire method gets the EventAdmin service from
 * the constructor's tracker at call time. It wraps the node in a TargetPolicyNodeEvent with a
 * fixed topic and posts it. If no EventAdmin is tracked at that moment, the event is dropped
 * without any error.
 */
package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

import org.osgi.service.event.EventAdmin;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The target policy node event publisher implementation. This publisher
 * is responsible for firing events in response to changes made within
 * PolicyBindingNode instances.
 *
 */
public class TargetPolicyNodeEventPublisherImpl implements
        TargetPolicyNodeEventPublisher {


    /**
     * The current copyright information.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
    
    /**
     * The tracker is the only state. ServiceTracker.getService returns null until the tracker is
     * opened and tracking a service, so its owner must open it before events can flow.
     */
    private ServiceTracker eventServiceTracker = null;
    
    /**
     * Constructor.
     */
    public TargetPolicyNodeEventPublisherImpl(ServiceTracker eventServiceTracker) {
        this.eventServiceTracker = eventServiceTracker;
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.svc.ui.TargetPolicyNodeEventPublisher#fireJavaScriptAddedEvent(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
     */
    @Override
    public void fireJavaScriptAddedEvent(PolicyBindingNode node) {
        // The service is looked up on every call instead of being cached, so an EventAdmin
        // registered after construction is still picked up.
        EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
        
        // A null service means nothing is tracked, and the event is skipped.
        if (eventService != null) {
            TargetPolicyNodeEvent event = TargetPolicyNodeEvent.createTargetPolicyNodeEvent(node, "com/ibm/nex/svcPlan/JavaScript/Added");
            
            // postEvent delivers asynchronously, so this returns before any handler runs.
            eventService.postEvent(event);
        }


    }

    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.svc.ui.TargetPolicyNodeEventPublisher#fireJavaScriptRemovedEvent(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
     */
    @Override
    public void fireJavaScriptRemovedEvent(PolicyBindingNode node) {
        EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
        
        if (eventService != null) {
            TargetPolicyNodeEvent event = TargetPolicyNodeEvent.createTargetPolicyNodeEvent(node, "com/ibm/nex/svcPlan/JavaScript/Removed");
            
            eventService.postEvent(event);
        }


    }

    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.svc.ui.TargetPolicyNodeEventPublisher#fireTargetPolicyNodeChangedEvent(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
     */
    @Override
    public void fireTargetPolicyNodeChangedEvent(PolicyBindingNode node) {
        EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
        
        if (eventService != null) {
            // Subscribers must match this topic exactly, including its lowercase segments, which
            // differ in case from the JavaScript topics.
            TargetPolicyNodeEvent event = TargetPolicyNodeEvent.createTargetPolicyNodeEvent(node, "com/ibm/nex/svcPlan/policy/changed");
            
            eventService.postEvent(event);
        }


    }

}
