package com.ibm.nex.core.models.policy;

import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DataMaskProviderDescriptor extends AbstractNonOISDescriptor {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private static final String PROVIDER_CLASS_NAME_ATTRIBUTE = "providerClass"; //$NON-NLS$

	private static final String PROVIDER_CONTEXT_CLASS_NAME_ATTRIBUTE = "providerContext"; //$NON-NLS$

	private static final String REGEX_ATTRIBUTE = "regex";

	private Policy policy;

	private String providerClassName;

	private String providerContextClassName;

	private String regex;

	private String switchedPropertyRef;

	private IConfigurationElement configurationElement;

	public DataMaskProviderDescriptor(String id, String label,
			String description, Policy policy) {
		super(id, label, description);
		this.policy = policy;
	}

	/**
	 * Create a new instance of the DataMaskProvider
	 * 
	 * @return a new instance of the data mask provider
	 * @throws CoreException
	 *             if the instantiation fails
	 */
	public Object getProvider() throws CoreException {
		// Each call creates a new instance from the providerClass attribute.
		// setConfigurationElement must have been called first.
		if (configurationElement == null) {
			throw new IllegalStateException(
					"Set configuration element must be called before getAction");
		}

		return configurationElement
				.createExecutableExtension(PROVIDER_CLASS_NAME_ATTRIBUTE);
	}

	/**
	 * Create a new instance of the DataMaskProvider context
	 * 
	 * @return a new instance of the data mask provider context
	 * @throws CoreException
	 *             if the instantiation fails
	 */
	public Object getProviderContext() throws CoreException {
		// Each call creates a new context instance from the providerContext attribute. It has the
		// same precondition as getProvider.
		if (configurationElement == null) {
			throw new IllegalStateException(
					"Set configuration element must be called before getAction");
		}

		return configurationElement
				.createExecutableExtension(PROVIDER_CONTEXT_CLASS_NAME_ATTRIBUTE);
	}

	/**
	 * Copies the attributes from the element. Any attribute that is absent becomes null.
	 */
	private void load() {
		providerClassName = configurationElement
				.getAttribute(PROVIDER_CLASS_NAME_ATTRIBUTE);
		providerContextClassName = configurationElement
				.getAttribute(PROVIDER_CONTEXT_CLASS_NAME_ATTRIBUTE);
		regex = configurationElement.getAttribute(REGEX_ATTRIBUTE);
	}

	/**
	 * @return the policy
	 */
	public Policy getPolicy() {
		return policy;
	}

	/**
	 * @param policy
	 *            the policy to set
	 */
	public void setPolicy(Policy policy) {
		this.policy = policy;
	}

	/**
	 * @return the providerClassName
	 */
	public String getProviderClassName() {
		return providerClassName;
	}

	/**
	 * @param providerClassName
	 *            the providerClassName to set
	 */
	public void setProviderClassName(String providerClassName) {
		this.providerClassName = providerClassName;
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
		// The element must be non-null. Setting it reloads the provider class, context class and
		// regex, which replaces any values given earlier through their setters.
		this.configurationElement = configurationElement;
		load();
	}

	/**
	 * @return the providerContextClassName
	 */
	public String getProviderContextClassName() {
		return providerContextClassName;
	}

	/**
	 * @param providerContextClassName
	 *            the providerContextClassName to set
	 */
	public void setProviderContextClassName(String providerContextClassName) {
		this.providerContextClassName = providerContextClassName;
	}

	/**
	 * @return the regex
	 */
	public String getRegex() {
		return regex;
	}

	/**
	 * @param regex
	 *            the regex to set
	 */
	public void setRegex(String regex) {
		this.regex = regex;
	}

	/**
	 * @return the switchedPropertyRef
	 */
	public String getSwitchedPropertyRef() {
		return switchedPropertyRef;
	}

	/**
	 * @param switchedPropertyRef
	 *            the switchedPropertyRef to set
	 */
	public void setSwitchedPropertyRef(String switchedPropertyRef) {
		this.switchedPropertyRef = switchedPropertyRef;
	}

	public List<String> getReferringPolicyIds() {
		List<String> policyIds = new ArrayList<String>();

		// Requires a configuration element. It reads the ref attribute of each policyRef child.
		IConfigurationElement[] policyRefs = configurationElement
				.getChildren("policyRef");

		// Having no policyRef children is logged as a warning and gives an empty list, not an
		// error.
		if (policyRefs.length == 0) {
			CorePolicyPlugin
					.getDefault()
					.getLog()
					.log(new Status(IStatus.WARNING,
							CorePolicyPlugin.PLUGIN_ID,
							"Missing 'policyRef' element!"));
			return policyIds;
		}

		for (IConfigurationElement policyReference : policyRefs) {
			String policyId = policyReference.getAttribute("ref");

			// A policyRef without a ref attribute is logged and skipped, and the others are still
			// collected. Duplicate ids are kept.
			if (policyId == null) {
				CorePolicyPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.WARNING,
								CorePolicyPlugin.PLUGIN_ID,
								"Null 'ref' attribute on policyRef element"));
				continue;
			}

			policyIds.add(policyId);
		}

		return policyIds;
	}
}
