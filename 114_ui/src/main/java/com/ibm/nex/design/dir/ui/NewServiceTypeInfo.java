package com.ibm.nex.design.dir.ui;

import java.util.ArrayList;
import java.util.Collections;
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

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.design.dir.ui.wizards.ServiceWizardPageProvider;

/**
 * Reads the service types contributed to the "NewServiceExtension" extension point of the
 * design directory UI, once, when constructed; and names the service type of each request class.
 */
public class NewServiceTypeInfo {

	private static final String PLUGIN_ID = "com.ibm.nex.design.dir.ui"; //$NON-NLS-1$

	/**
	 * Each of these ids is the value that one request class maps to in SERVICE_TYPE_IDS.
	 */
	public static final String ARCHIVE_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.archiveService"; //$NON-NLS-1$

	public static final String CONVERT_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.convertService"; //$NON-NLS-1$

	public static final String DELETE_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.deleteService"; //$NON-NLS-1$

	public static final String EXTRACT_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.extractService"; //$NON-NLS-1$

	public static final String INSERT_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.insertService"; //$NON-NLS-1$

	public static final String LOAD_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.loadService"; //$NON-NLS-1$

	public static final String RESTORE_SERVICE_TYPE_ID = "com.ibm.nex.design.dir.ui.restoreService"; //$NON-NLS-1$

	/**
	 * Keyed by fully qualified request class name; filled once by the static block and only read
	 * after that.
	 */
	private static final Map<String, String> SERVICE_TYPE_IDS = new HashMap<String, String>();

	static {
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.ArchiveRequest", ARCHIVE_SERVICE_TYPE_ID); //$NON-NLS-1$
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.ConvertRequest", CONVERT_SERVICE_TYPE_ID); //$NON-NLS-1$
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.DeleteRequest", DELETE_SERVICE_TYPE_ID); //$NON-NLS-1$
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.ExtractRequest", EXTRACT_SERVICE_TYPE_ID); //$NON-NLS-1$
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.InsertRequest", INSERT_SERVICE_TYPE_ID); //$NON-NLS-1$
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.LoadRequest", LOAD_SERVICE_TYPE_ID); //$NON-NLS-1$
		SERVICE_TYPE_IDS.put("com.ibm.nex.model.oim.distributed.RestoreRequest", RESTORE_SERVICE_TYPE_ID); //$NON-NLS-1$
	}

	/**
	 * Filled only by load, in the order the registry lists the extensions and their elements.
	 */
	private List<ServiceTypeDescriptor> serviceTypes = new ArrayList<ServiceTypeDescriptor>();

	/**
	 * Loads the service types; fails when the extension point is absent or a wizard page
	 * provider cannot be created.
	 */
	public NewServiceTypeInfo() throws CoreException {
		// Every new instance reads the registry again; nothing is shared between instances.
		load();
	}

	/**
	 * Returns the id of the service type of the given request class, e.g.
	 * "com.ibm.nex.design.dir.ui.extractService" for the extract request, or <code>null</code>
	 * for a class of no service type.
	 */
	public static String getExtensionIdForServiceRequestClass(String requestClassName) {
		// Names are matched exactly, so a simple class name or a subclass name gives null.
		return SERVICE_TYPE_IDS.get(requestClassName);
	}

	public List<ServiceTypeDescriptor> getServiceTypes() {
		// Read-only view over the live list; load does not change the list after construction.
		return Collections.unmodifiableList(serviceTypes);
	}

	private void load() throws CoreException {
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(
				PLUGIN_ID, "NewServiceExtension"); //$NON-NLS-1$
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID,
					"Unable to load service extension point.")); //$NON-NLS-1$
		}
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				// Other element kinds of the extension point are skipped.
				if (!element.getName().equals("ServiceType")) { //$NON-NLS-1$
					continue;
				}
				ServiceTypeDescriptor serviceType = new ServiceTypeDescriptor(element.getAttribute("id"), //$NON-NLS-1$
						element.getAttribute("label"), element.getAttribute("description")); //$NON-NLS-1$ //$NON-NLS-2$
				String provider = element.getAttribute("serviceWizardPageProvider"); //$NON-NLS-1$
				// An absent or empty attribute leaves the provider null. If creation fails, the
				// CoreException leaves the constructor, and no instance is made.
				if (provider != null && !provider.isEmpty()) {
					serviceType.setWizardPageProvider((ServiceWizardPageProvider) element
							.createExecutableExtension("serviceWizardPageProvider")); //$NON-NLS-1$
				}
				String icon = element.getAttribute("icon"); //$NON-NLS-1$
				// Unlike the provider check, a value of only blanks also counts as no icon.
				if (icon != null && !icon.trim().isEmpty()) {
					serviceType.setIcon(AbstractNonOISDescriptor.getIconImageDescriptor(element, icon));
				}
				// Service types with the same id are all kept.
				serviceTypes.add(serviceType);
			}
		}
	}
}
