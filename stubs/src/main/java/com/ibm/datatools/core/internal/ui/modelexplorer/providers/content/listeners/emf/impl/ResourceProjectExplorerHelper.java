/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper
 * (the explorer helper that knows the data model file extensions), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

public class ResourceProjectExplorerHelper {

	public static final ResourceProjectExplorerHelper INSTANCE = new ResourceProjectExplorerHelper();

	private static final String[] SUPPORTED_MODEL_EXTENSIONS = { "dbm", "ldm" };

	private ResourceProjectExplorerHelper() {
	}

	public String[] getSupportedModelExtensions() {
		return SUPPORTED_MODEL_EXTENSIONS.clone();
	}
}
