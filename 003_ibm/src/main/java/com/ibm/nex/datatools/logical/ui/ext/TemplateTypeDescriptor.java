package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.datatools.logical.ui.ext.wizards.LDMWizardPageProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Describes a template type contributed by an extension and creates its wizard page provider
 * lazily from the configuration element.
 */
public class TemplateTypeDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT =
		  "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String WIZARD_PROVIDER_CLASS_ATTRIBUTE = "newWizardPageProvider";

	private String wizardPageProviderClassName;

	private LDMWizardPageProvider ldmPageProvider;

	private IConfigurationElement configurationElement;

	public TemplateTypeDescriptor(String id, String label, String description) {
		super(id, label, description);
	}

	/**
	 * Returns the cached provider if there is one, or null when no provider class was declared. It
	 * throws IllegalStateException if the configuration element was never set.
	 */
	public LDMWizardPageProvider getWizardPageProvider()
			throws CoreException {

		// The provider is instantiated once, and every later call returns that same instance.
		if (ldmPageProvider != null) {
			return ldmPageProvider;
		}

		if (wizardPageProviderClassName == null) {
			return null;
		}

		if (configurationElement == null) {
			throw new IllegalStateException(
					"Set configuration element must be called before getWizardPageProvider");
		}

		// A CoreException from instantiating the class propagates to the caller, and the field
		// stays null, so a later call tries again.
		ldmPageProvider = (LDMWizardPageProvider) configurationElement
				.createExecutableExtension(WIZARD_PROVIDER_CLASS_ATTRIBUTE);

		return ldmPageProvider;
	}

	/**
	 * @return the class name of the new wizard page provider.
	 */
	public String getWizardPageProviderClassName() {
		return wizardPageProviderClassName;
	}

	/**
	 * @param wizardPageProviderClassName
	 *            the class name of the new wizard page provider.
	 */
	public void setWizardPageProviderClassName(
			String wizardPageProviderClassName) {
		this.wizardPageProviderClassName = wizardPageProviderClassName;
	}

	/**
	 * @return the configurationElement
	 */
	public IConfigurationElement getConfigurationElement() {
		return configurationElement;
	}

	/**
	 * @param configurationElement
	 *            the configurationElement to set
	 */
	public void setConfigurationElement(
			IConfigurationElement configurationElement) {
		// setConfigurationElement must run before getWizardPageProvider can create the provider.
		// It also replaces the class name with the attribute value read from the element.
		this.configurationElement = configurationElement;
		load();
	}

	/**
	 * load the class name of new wizard page provider from the configuration
	 * element.
	 */
	private void load() {
		wizardPageProviderClassName = configurationElement
				.getAttribute(WIZARD_PROVIDER_CLASS_ATTRIBUTE);
	}

}
