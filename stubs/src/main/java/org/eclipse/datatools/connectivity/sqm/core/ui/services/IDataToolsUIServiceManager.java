/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager
 * (the entry to the SQL model UI services), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.ui.services;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;

public interface IDataToolsUIServiceManager {

	IDataToolsUIServiceManager INSTANCE = DataToolsUIServiceManager.INSTANCE;

	/**
	 * Returns the label service of an object, or of the objects of a class.
	 */
	ILabelService getLabelService(Object objectOrClass);
}
