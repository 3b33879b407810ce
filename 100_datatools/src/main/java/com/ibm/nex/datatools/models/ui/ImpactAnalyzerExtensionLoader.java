/*
 * Reads the PolicyImpactAnalyzer extension point and fills a map from policy extension id to an
 * analyzer instance; load must run before the map is read, and ModelsUIPlugin.start calls it. Each
 * policyProperty element gives one entry: the key is the ref attribute of its first policyRef
 * child and the value is created from its class attribute. Elements with other names are skipped,
 * elements with no policyRef are logged as warnings and skipped, and calling load again adds to
 * the same map.
 */
package com.ibm.nex.datatools.models.ui;

import com.ibm.icu.text.MessageFormat;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Loads all impact analyzer extensions and instantiates the impact analyzer
 * declared for each policy extension id.
 * 
 */
public class ImpactAnalyzerExtensionLoader {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

	/**
	 * When two elements carry the same ref, the one read later replaces the earlier analyzer.
	 */
	private Map<String, DefaultPolicyImpactAnalyzer> policyIdImpactAnalyzerMap = new HashMap<String, DefaultPolicyImpactAnalyzer>();

	public void load() throws CoreException {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		IExtensionPoint iExtensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.datatools.models.ui",  //$NON-NLS-1$
				"PolicyImpactAnalyzer"); //$NON-NLS-1$

		// The CoreException thrown here leaves load, and with it ModelsUIPlugin.start.
		if (iExtensionPoint == null) {
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", //$NON-NLS-1$
					"Unable to get 'PolicyProperty' extension point!!")); //$NON-NLS-1$
		}

		IExtension[] extensions = iExtensionPoint.getExtensions();

		for (IExtension extension : extensions) {

			IConfigurationElement[] iConfigurationElements = extension
					.getConfigurationElements();

			for (IConfigurationElement iConfigurationElement : iConfigurationElements) {
				String elementName = iConfigurationElement.getName();

				if (!elementName.equals("policyProperty")) { //$NON-NLS-1$
					continue;
				}
				// get the attributes
				String propertyId = iConfigurationElement.getAttribute("id"); //$NON-NLS-1$

				IConfigurationElement[] policyRefs = iConfigurationElement
						.getChildren("policyRef"); //$NON-NLS-1$

				if (policyRefs.length == 0) {
					String msg = MessageFormat.format(
							"Missing 'policyRef' element for {0}. Ignoring the property!!",  //$NON-NLS-1$
							new Object[] { propertyId });
					ModelsUIPlugin.getDefault().getLog().log(
							new Status(Status.WARNING,
									"com.ibm.nex.datatools.models.ui", //$NON-NLS-1$
									msg));
				} else if (policyRefs.length == 0) {
					continue;
				} else {
					// Only the first policyRef child counts; any further ones are ignored.
					IConfigurationElement policyRef = policyRefs[0];
					String policyExtensionId = policyRef.getAttribute("ref"); //$NON-NLS-1$

					try {

						// A class that is not a DefaultPolicyImpactAnalyzer raises
						// ClassCastException, which the catch below does not handle.
						DefaultPolicyImpactAnalyzer impAnalyzer = (DefaultPolicyImpactAnalyzer) iConfigurationElement
								.createExecutableExtension("class"); //$NON-NLS-1$

						policyIdImpactAnalyzerMap.put(policyExtensionId,
								impAnalyzer);
					} catch (CoreException e) {
						// A failure to create the instance is logged, and the loop goes on with
						// the next element.
						ModelsUIPlugin.getDefault().log(
								ModelsUIPlugin.PLUGIN_ID, e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * @return the policyIdImpactAnalyzerMap
	 */
	public Map<String, DefaultPolicyImpactAnalyzer> getPolicyIdImpactAnalyzerMap() {
		return policyIdImpactAnalyzerMap;
	}

}
