package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.datatools.logical.ui.ext.wizards.LDMWizardPageProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Describes a reconciliation type contributed by an extension and creates its wizard page provider
 * lazily from the configuration element.
 */
public class ReconciliationTypeDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String WIZARD_PROVIDER_CLASS_ATTRIBUTE = "newWizardPageProvider";

	private String wizardPageProviderClassName;

	private LDMWizardPageProvider ldmPageProvider;

	private IConfigurationElement configurationElement;

	/**
	 * Create a new instance of {@link ReconciliationTypeDescriptor}
	 * @param id
	 * @param label
	 * @param description
	 */
	public ReconciliationTypeDescriptor(String id, String label, String description) {
		super(id, label, description);
	}

	/**
	 * Returns the cached provider if there is one. Returns null when no provider class attribute
	 * was declared. Otherwise it needs the configuration element to be set, or it throws
	 * IllegalStateException.
	 */
	public LDMWizardPageProvider getWizardPageProvider()
			throws CoreException {

		// The provider is created only once and the same instance is reused on later calls.
		if (ldmPageProvider != null) {
			return ldmPageProvider;
		}

		// No provider was declared, so there is nothing to create.
		if (wizardPageProviderClassName == null) {
			return null;
		}

		if (configurationElement == null) {
			throw new IllegalStateException(
					"Set configuration element must be called before getWizardPageProvider");
		}

		// Eclipse loads and instantiates the class named by the attribute. A CoreException
		// propagates to the caller if that fails, and nothing is cached in that case.
		ldmPageProvider = (LDMWizardPageProvider) configurationElement
				.createExecutableExtension(WIZARD_PROVIDER_CLASS_ATTRIBUTE);

		return ldmPageProvider;
	}

	/**
	 * @return the class name of the new wizard provider.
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
		// Setting the element also reads the provider class name from it and overwrites any value
		// set before through setWizardPageProviderClassName.
		this.configurationElement = configurationElement;
		load();
	}

	/**
	 * load the class name of new wizard page provider from the configuration
	 * element.
	 */
	private void load() {
		// Holds null when the element has no such attribute, and getWizardPageProvider then
		// returns null.
		wizardPageProviderClassName = configurationElement
				.getAttribute(WIZARD_PROVIDER_CLASS_ATTRIBUTE);
	}

}
