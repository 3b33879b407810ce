package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

public class ResourceProjectExplorerHelper {
}
