package com.ibm.nex.design.dir.ui;

import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Reads, once, the data model editors contributed to the "DataModelEditorExtension" extension
 * point of the design directory UI: for each model class name the editor detail provider class
 * ("DataModelEditor" elements), and for each editor detail provider id the page group providers
 * that add pages to it ("FormPageGroupProvider" elements).
 */
public class DataModelEditorUIInfo {

	/**
	 * Must match the contributing plug-in's id, because the extension point is looked up under
	 * this id.
	 */
	private static final String PLUGIN_ID = "com.ibm.nex.design.dir.ui"; //$NON-NLS-1$

	/**
	 * Created lazily in getInstance under the class lock, so every caller shares the same maps.
	 */
	private static DataModelEditorUIInfo instance;

	private Map<String, IConfigurationElement> editorProviderElements = new HashMap<String, IConfigurationElement>();

	private Map<String, List<PolicyBindingFormPageGroupProviderDescriptor>> pageGroupProviders = new HashMap<String, List<PolicyBindingFormPageGroupProviderDescriptor>>();

	/**
	 * Set only after the registry was read to the end; if the extension point is missing, load
	 * throws and the next call tries again.
	 */
	private boolean loaded;

	public static synchronized DataModelEditorUIInfo getInstance() {
		if (instance == null) {
			instance = new DataModelEditorUIInfo();
		}
		return instance;
	}

	/**
	 * Creates a new editor detail provider for the model class; fails when none is contributed.
	 */
	public PropertyContextSharedHeaderFormEditorDetailProvider getDataModelEditorDetailProvider(String modelName)
			throws CoreException {
		// Reads the registry on the first call only; later calls return at once.
		load();
		IConfigurationElement element = editorProviderElements.get(modelName);
		if (element == null) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID,
					"No data model editor is contributed for " + modelName)); //$NON-NLS-1$
		}
		// A new provider object is created on every call, from the "detailProvider" attribute of
		// the element.
		return (PropertyContextSharedHeaderFormEditorDetailProvider) element.createExecutableExtension("detailProvider"); //$NON-NLS-1$
	}

	/**
	 * The page group providers contributed to the editor detail provider, empty when there is
	 * none.
	 */
	public List<PolicyBindingFormPageGroupProviderDescriptor> getFormPageGroupProvidersForEditorProvider(String editorProviderId) {
		// A failed load is only logged, so this method returns an empty list instead of throwing.
		try {
			load();
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log(PLUGIN_ID, e.getMessage(), e);
		}
		List<PolicyBindingFormPageGroupProviderDescriptor> descriptors = pageGroupProviders.get(editorProviderId);
		// When providers exist, the stored list itself is returned, so changes to it are seen by
		// later callers; the empty list is new each time.
		return descriptors != null ? descriptors : new ArrayList<PolicyBindingFormPageGroupProviderDescriptor>();
	}

	private synchronized void load() throws CoreException {
		if (loaded) {
			return;
		}
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(PLUGIN_ID,
				"DataModelEditorExtension"); //$NON-NLS-1$
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID,
					"Unable to load data model editor extension point.")); //$NON-NLS-1$
		}
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				if (element.getName().equals("DataModelEditor")) { //$NON-NLS-1$
					// A later element with the same modelName replaces the earlier one, in the
					// registry's order.
					editorProviderElements.put(element.getAttribute("modelName"), element); //$NON-NLS-1$
				} else if (element.getName().equals("FormPageGroupProvider")) { //$NON-NLS-1$
					String editorProviderId = element.getAttribute("editorProviderId"); //$NON-NLS-1$
					// Descriptors are grouped per editorProviderId in registry order; a missing
					// attribute groups them under a null key.
					List<PolicyBindingFormPageGroupProviderDescriptor> descriptors = pageGroupProviders.get(editorProviderId);
					if (descriptors == null) {
						descriptors = new ArrayList<PolicyBindingFormPageGroupProviderDescriptor>();
						pageGroupProviders.put(editorProviderId, descriptors);
					}
					descriptors.add(new PolicyBindingFormPageGroupProviderDescriptor(element));
				}
			}
		}
		loaded = true;
	}
}
