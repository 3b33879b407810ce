package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

public class DataToolsUIServiceManager {
}
