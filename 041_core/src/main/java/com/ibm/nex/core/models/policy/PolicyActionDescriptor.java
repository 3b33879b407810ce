/*
 * Describes one action contributed for a policy. The constructor fixes the id, label, description
 * and owning policy, and a configuration element attached afterwards supplies the action class.
 * Attaching the element caches its actionClass attribute as the class name, and getAction asks
 * that same element to instantiate the class, so the element must be set before either is usable.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Implements the policy action description provider which can be used to determine what actions are available.
 * <p>
 * The action class is read from the <b>actionClass</b> attribute of the configuration element.
 */
public class PolicyActionDescriptor extends AbstractNonOISDescriptor {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    private Policy policy;

    private String actionClassName;

    private IConfigurationElement configurationElement;

    private static final String POLICY_ACTION_CLASS_NAME_ATTRIBUTE = "actionClass";

    public PolicyActionDescriptor(String id, String label, String description,
            Policy policy) {
        super(id, label, description);
        this.policy = policy;
    }

    /**
     * Asks the configuration element to create an instance of the class named by its actionClass
     * attribute; an unset element raises IllegalStateException rather than a null-pointer failure.
     */
    public Object getAction() throws CoreException {

        if (configurationElement == null) {
            throw new IllegalStateException(
                    "Set configuration element must be called before getAction");
        }

        return configurationElement
                .createExecutableExtension(POLICY_ACTION_CLASS_NAME_ATTRIBUTE);
    }

    public IConfigurationElement getConfigurationElement() {
        return configurationElement;
    }

    public void setConfigurationElement(
            IConfigurationElement configurationElement) {
        this.configurationElement = configurationElement;
        load();
    }

    private void load() {
        actionClassName = configurationElement
                .getAttribute(POLICY_ACTION_CLASS_NAME_ATTRIBUTE);
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * Stays null until a configuration element has been attached, because only load assigns it.
     */
    public String getActionClassName() {
        return actionClassName;
    }
}
