/*
 * Reads each dataStoreCapabilities declaration in the extension registry into a
 * DataStoreCapabilitiesDescriptor and answers lookups by data store type or by vendor and version.
 * The shared instance reads the registry lazily on its first lookup, under its own lock, and the
 * vendor lookup triggers that same load before reading its map. Both maps are filled during that
 * single load and never rebuilt, so contributions that appear later are not seen.
 */
package com.ibm.nex.core.models.svc;

import com.ibm.nex.core.models.policy.PolicyModelHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * The data store capabilities contributed to the extension point
 * <code>com.ibm.nex.core.models.svc.DataStoreCapabilities</code>, read once
 * and kept by data store type.
 */
public class DataStoreDescriptorCache {

	private static DataStoreDescriptorCache instance;

	/**
	 * Null until the first lookup; once set, even to an empty map, the registry is not read again.
	 */
	private Map<String, DataStoreCapabilitiesDescriptor> dataStoreCapabilities;

	/**
	 * Keyed by the vendor and version attributes joined with a slash and filled during the same
	 * load as the type map; a declaration without a version attribute is stored under the key
	 * vendor plus "/null".
	 */
	private Map<String, DataStoreCapabilitiesDescriptor> vendorCapabilities = new HashMap<String, DataStoreCapabilitiesDescriptor>();

	public static synchronized DataStoreDescriptorCache getInstance() {
		if (instance == null) {
			instance = new DataStoreDescriptorCache();
		}
		return instance;
	}

	/**
	 * Returns the capabilities declared for the data store type, or
	 * <code>null</code> when none are.
	 */
	public synchronized DataStoreCapabilitiesDescriptor getDataStoreCapabilities(String dataStoreType) {
		// The field is assigned only after loading returns, so an exception thrown while loading
		// leaves it null and the next call tries again.
		if (dataStoreCapabilities == null) {
			Map<String, DataStoreCapabilitiesDescriptor> descriptors = new HashMap<String, DataStoreCapabilitiesDescriptor>();
			loadDataStoreCapabilities(descriptors);
			dataStoreCapabilities = descriptors;
		}
		// A type with no surviving declaration gives null.
		return dataStoreCapabilities.get(dataStoreType);
	}

	/**
	 * Returns the capabilities declared for the vendor and version of a data store (the
	 * declaration naming the vendor alone when none names the version), or <code>null</code>
	 * when none are.
	 */
	public synchronized DataStoreCapabilitiesDescriptor getDataStoreCapabilities(String vendor, String version) {
		// Called only to make sure both maps are loaded; its result is discarded.
		getDataStoreCapabilities((String) null);
		DataStoreCapabilitiesDescriptor descriptor = vendorCapabilities.get(vendor + "/" + version); //$NON-NLS-1$
		// For vendor V and version 2 this tries "V/2" and then "V/null", the key a declaration
		// without a version attribute got, because concatenating a null attribute yields the text
		// null.
		return descriptor != null ? descriptor : vendorCapabilities.get(vendor + "/" + null); //$NON-NLS-1$
	}

	private void loadDataStoreCapabilities(Map<String, DataStoreCapabilitiesDescriptor> descriptors) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		IExtensionPoint extensionPoint = registry == null ? null
				: registry.getExtensionPoint(ServicePlugin.PLUGIN_ID, "DataStoreCapabilities"); //$NON-NLS-1$
		// Without a registry or the extension point both maps stay empty, and the empty type map
		// still marks loading as done.
		if (extensionPoint == null) {
			return;
		}
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				if (!element.getName().equals("dataStoreCapabilities")) { //$NON-NLS-1$
					continue;
				}
				String dataStoreType = element.getAttribute("dataStoreType"); //$NON-NLS-1$
				try {
					DataStoreCapabilitiesDescriptor descriptor = createDescriptor(element, dataStoreType);
					// A later declaration of the same data store type replaces the earlier one;
					// the same holds for vendor keys.
					descriptors.put(dataStoreType, descriptor);
					if (element.getAttribute("vendor") != null) { //$NON-NLS-1$
						vendorCapabilities.put(element.getAttribute("vendor") + "/" + element.getAttribute("version"), descriptor); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				} catch (CoreException e) {
					// a declaration without its required compatibility element is left out
				}
			}
		}
	}

	private DataStoreCapabilitiesDescriptor createDescriptor(IConfigurationElement element, String dataStoreType) throws CoreException {
		DataStoreCapabilitiesDescriptor descriptor = new DataStoreCapabilitiesDescriptor(
				element.getAttribute("id"), element.getAttribute("label"), null, dataStoreType); //$NON-NLS-1$ //$NON-NLS-2$

		IConfigurationElement filterElement = PolicyModelHelper.getChildElement(element, "filterCriteria", false); //$NON-NLS-1$
		// Filtering is on exactly when a filterCriteria child is present.
		descriptor.setSupportsFilters(filterElement != null);
		if (filterElement != null) {
			DataStoreCapabilitiesDescriptor.FilterCriteria filterCriteria = descriptor.getFilterCriteria();
			filterCriteria.setSupportsEntityConditionalOperator(isTrue(filterElement, "supportsEntityConditionalOperator")); //$NON-NLS-1$
			filterCriteria.setSupportsAttributeConditionalOperator(isTrue(filterElement, "supportsAttributeConditionalOperator")); //$NON-NLS-1$
			filterCriteria.setRequiresQutoesOnAttributes(isTrue(filterElement, "requiresQuotesOnAttributes")); //$NON-NLS-1$
			// An absent attribute stores null here, replacing the default double quote.
			filterCriteria.setAttributeQuoteCharacter(filterElement.getAttribute("attributeQuoteCharacter")); //$NON-NLS-1$
		}
		// isTrue reads a missing attribute as false, so these override the descriptor's defaults
		// of true; a declaration without supportsInsert, for example, ends with supportsInsert
		// false.
		descriptor.setSupportsInPlaceUpdate(isTrue(element, "supportsInPlaceUpdate")); //$NON-NLS-1$
		descriptor.setSupportsSubsetService(isTrue(element, "supportsSubsetService")); //$NON-NLS-1$
		descriptor.setSupportsInsert(isTrue(element, "supportsInsert")); //$NON-NLS-1$
		descriptor.setSupportsUpdate(isTrue(element, "supportsUpdate")); //$NON-NLS-1$
		descriptor.setSupportsUpdateOrInsert(isTrue(element, "supportsUpdateOrInsert")); //$NON-NLS-1$
		descriptor.setSelectionPolicyID(element.getAttribute("selectionPolicyID")); //$NON-NLS-1$
		descriptor.setUpdatePolicyID(element.getAttribute("updatePolicyID")); //$NON-NLS-1$

		IConfigurationElement compatibility = PolicyModelHelper.getChildElement(element, "compatibility", true); //$NON-NLS-1$
		for (IConfigurationElement source : compatibility.getChildren("asSource")) { //$NON-NLS-1$
			if (source.getAttribute("dataStoreType") != null) { //$NON-NLS-1$
				descriptor.getCompatibleSourceTypes().add(source.getAttribute("dataStoreType")); //$NON-NLS-1$
			}
		}
		for (IConfigurationElement target : compatibility.getChildren("asTarget")) { //$NON-NLS-1$
			if (target.getAttribute("dataStoreType") != null) { //$NON-NLS-1$
				descriptor.getCompatibleTargetTypes().add(target.getAttribute("dataStoreType")); //$NON-NLS-1$
			}
		}
		// With no supportedService children the list stays empty, which supportsService treats as
		// allowing every service type.
		for (IConfigurationElement service : element.getChildren("supportedService")) { //$NON-NLS-1$
			if (service.getAttribute("serviceTypeId") != null) { //$NON-NLS-1$
				descriptor.getSupportedServiceTypes().add(service.getAttribute("serviceTypeId")); //$NON-NLS-1$
			}
		}
		return descriptor;
	}

	/**
	 * Compares case-insensitively, so TRUE or True also count; a null or any other value gives
	 * false.
	 */
	private static boolean isTrue(IConfigurationElement element, String attribute) {
		return "true".equalsIgnoreCase(element.getAttribute(attribute)); //$NON-NLS-1$
	}
}
