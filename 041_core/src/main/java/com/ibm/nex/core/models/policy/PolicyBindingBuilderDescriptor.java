/*
 * Describes a contributed policy binding builder, with a trigger type that callers set directly.
 * Attaching a configuration element copies its policyBuilder attribute into the provider class
 * name, and getAction instantiates the class that attribute names. The stored name can also be
 * replaced through its setter, but getAction reads the attribute from the element, not the stored
 * name. A later setConfigurationElement overwrites any name set by hand.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Describes a policy binding builder contribution.
 * <p>
 * The builder class is read from the <b>policyBuilder</b> attribute of the configuration element.
 */
public class PolicyBindingBuilderDescriptor extends AbstractNonOISDescriptor {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    private IConfigurationElement configurationElement;
    private String policyBuilderClassName;
    private String triggerType;

    private static final String POLICY_BUILDER_CLASS_ATTRIBUTE = "policyBuilder";

    public PolicyBindingBuilderDescriptor(String id, String label,
            String description, Policy policy) {
        super(id, label, description);
    }

    /**
     * Fails with IllegalStateException when no element has been attached, because the builder is
     * created from the element rather than from the stored class name.
     */
    public Object getAction() throws CoreException {

        if (configurationElement == null) {
            throw new IllegalStateException(
                    "Set configuration element must be called before getAction");
        }

        return configurationElement
                .createExecutableExtension(POLICY_BUILDER_CLASS_ATTRIBUTE);
    }

    public String getProviderClassName() {
        return policyBuilderClassName;
    }

    public void setProviderClassName(String providerClassName) {
        this.policyBuilderClassName = providerClassName;
    }
    
    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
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
        policyBuilderClassName = configurationElement
                .getAttribute(POLICY_BUILDER_CLASS_ATTRIBUTE);
    }
}
