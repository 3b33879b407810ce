package com.ibm.nex.design.dir.ui;

import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPageGroupProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A page group provider contributed to a data model editor of the design directory UI: the
 * element that creates it.
 */
public class PolicyBindingFormPageGroupProviderDescriptor {

	private IConfigurationElement element;

	/**
	 * Only keeps the element, so the contributed class is not loaded until a provider is
	 * requested.
	 */
	public PolicyBindingFormPageGroupProviderDescriptor(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * Creates a new instance of the contributed provider class.
	 */
	public PolicyBindingFormPageGroupProvider createPolicyBindingFormPageGroupProvider() throws CoreException {
		// A new instance on every call; a class that cannot be created gives CoreException.
		return (PolicyBindingFormPageGroupProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
	}
}
