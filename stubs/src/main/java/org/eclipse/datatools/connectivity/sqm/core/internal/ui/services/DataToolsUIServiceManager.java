/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager
 * (the SQL model UI services: label services that name an object by its kind, with a shared icon), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class DataToolsUIServiceManager implements IDataToolsUIServiceManager {

	public static final DataToolsUIServiceManager INSTANCE = new DataToolsUIServiceManager();

	private final Map<String, ILabelService> services = new HashMap<String, ILabelService>();

	private DataToolsUIServiceManager() {
	}

	/**
	 * Returns the label service of the object's kind: the class itself when a class is given,
	 * the model interface of a model object otherwise.
	 */
	public synchronized ILabelService getLabelService(Object objectOrClass) {
		Class<?> type = objectOrClass instanceof Class ? (Class<?>) objectOrClass : objectOrClass.getClass();
		if (!(objectOrClass instanceof Class) && type.getInterfaces().length > 0 && type.getSimpleName().endsWith("Impl")) {
			type = type.getInterfaces()[0];
		}
		final String name = type.getSimpleName();
		ILabelService service = services.get(name);
		if (service == null) {
			service = new ILabelService() {
				public String getName() {
					return name;
				}

				public Image getIcon() {
					return PlatformUI.isWorkbenchRunning()
							? PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT) : null;
				}
			};
			services.put(name, service);
		}
		return service;
	}
}
