package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * 
 * This class describes an OIS policy UI provider.  This descriptor
 * represents a policy UI provider and allows one to get policy page providers for policy bind
 * wizards and/or the policy editor.
 *
 */
public class PolicyUIProviderDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	
	/**
	 * Attribute name read from the configuration element for the bind wizard provider class.
	 */
	private final static String BIND_WIZARD_PROVIDER_CLASS_ATTRIBUTE = "bindWizardPageProvider";
	private final static String EDITOR_PROVIDER_CLASS_ATTRIBUTE = "policyEditorPageProvider";
	
	private Policy policy;
	/**
	 * Filled by load when the configuration element is set; null until then.
	 */
	private String bindWizardProviderClassName;
	private IConfigurationElement configurationElement;
	
	/**
	 * @param id a unique ID for the descriptor
	 * @param label the label
	 * @param description the description of the provider class
	 * @param policy the policy with which this provider is associated
	 */
	public PolicyUIProviderDescriptor(String id, String label, String description, Policy policy) {
		super(id, label, description);
		this.policy = policy;
	}
	
	/**
	 * Get a newly created policy bind page provider.
	 * @return a newly created bind wizard page provider
	 * @throws CoreException
	 */
	public Object getBindWizardPageProvider() throws CoreException {
		if(configurationElement == null) {
			// Providers are created from the configuration element, so it must be set first.
			throw new IllegalStateException("Set configuration element must be called before getBindWizardPageProvider");
		}
		// Each call creates a new provider instance; no instance is cached.
		return configurationElement.createExecutableExtension(BIND_WIZARD_PROVIDER_CLASS_ATTRIBUTE);		
	}
	
	/**
	 * Get a newly created policy editor page provider.
	 * @return a newly created policy editor page provider or null if no provider class is set
	 * @throws CoreException
	 */
	public Object getEditorPageProvider() throws CoreException {
		if(configurationElement == null) {
			throw new IllegalStateException("Set configuration element must be called before getEditorPageProvider");
		}
		String providerClass = configurationElement.getAttribute(EDITOR_PROVIDER_CLASS_ATTRIBUTE);
		// A missing attribute means the policy has no editor page, so null is returned instead of
		// failing.
		if(providerClass == null || providerClass.equals(EDITOR_PROVIDER_CLASS_ATTRIBUTE)) {
			return null;
		} else {
			return configurationElement.createExecutableExtension(EDITOR_PROVIDER_CLASS_ATTRIBUTE);
		}
	}

	/**
	 * @return the bind wizard provider class name
	 */
	public String getBindWizardProviderClassName() {
		return bindWizardProviderClassName;
	}
	
	/**
	 * @param bindWizardProviderClassName the bind wizard provider class name
	 */
	public void setBindWizardProviderClassName(String bindWizardProviderClassName) {
		this.bindWizardProviderClassName = bindWizardProviderClassName;
	}

	/**
	 * @return the related policy
	 */
	public Policy getPolicy() {
		return policy;
	}

	public IConfigurationElement getConfigurationElement() {
		return configurationElement;
	}

	/**
	 * Setting the element also reloads the bind wizard class name from it; passing null throws in
	 * load.
	 */
	public void setConfigurationElement(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
		load();
	}

	private void load() {
		// Overwrites any class name set earlier through setBindWizardProviderClassName.
		bindWizardProviderClassName = configurationElement.getAttribute(BIND_WIZARD_PROVIDER_CLASS_ATTRIBUTE);
	}
}
