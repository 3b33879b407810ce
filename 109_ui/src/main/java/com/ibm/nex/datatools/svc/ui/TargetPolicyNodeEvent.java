/*
 * OSGi event for target policy node changes. It carries the changed PolicyBindingNode under the
 * CHANGED_NODE key, and its topic constants cover a policy change and a JavaScript addition or
 * removal.
 */
package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.service.event.Event;

/**
 * 
 * This event represents a change to a target policy node
 * 
 */
public class TargetPolicyNodeEvent extends Event {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

    /**
     * These topics start with com/ibm/nex/svcPlan/, so a handler registered through
     * registerPolicyBindingHandler does not receive them.
     */
    public static final String TOPIC_POLICY_CHANGED = "com/ibm/nex/svcPlan/policy/changed";
    
    public static final String TOPIC_JAVASCRIPT_ADDED = "com/ibm/nex/svcPlan/JavaScript/Added";
    
    public static final String TOPIC_JAVASCRIPT_REMOVED = "com/ibm/nex/svcPlan/JavaScript/Removed";

    public static final String CHANGED_NODE = "changedNode";

    public TargetPolicyNodeEvent(String topic, Dictionary properties) {
	super(topic, properties);
    }

    /**
     * A null node produces an event with no CHANGED_NODE property, so handlers must allow for that
     * property being absent.
     */
    public static TargetPolicyNodeEvent createTargetPolicyNodeEvent(PolicyBindingNode node, String topic) {
	Dictionary<String, Object> properties = new Hashtable<String, Object>();
	if (node != null) {
	    properties.put(CHANGED_NODE, node);
	}
	return new TargetPolicyNodeEvent(topic, properties);
    }

}
