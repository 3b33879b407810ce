package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

/**
 * 
 * This is the public interface for publishing wrapper api 
 * for OSGi service Event admin events
 * related to Target policy node changes.
 * 
 * This publisher is published as OSGi service
 * 
 */
public interface TargetPolicyNodeEventPublisher {

    /**
     * Publishes an event for the given node; the topic names which kind of change happened.
     */
    void fireTargetPolicyNodeChangedEvent(PolicyBindingNode node);

    void fireJavaScriptRemovedEvent(PolicyBindingNode policyNode);

    void fireJavaScriptAddedEvent(PolicyBindingNode policyNode);

}
