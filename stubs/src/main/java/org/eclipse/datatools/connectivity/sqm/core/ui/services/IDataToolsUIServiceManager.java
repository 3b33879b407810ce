package org.eclipse.datatools.connectivity.sqm.core.ui.services;

public interface IDataToolsUIServiceManager {
}
