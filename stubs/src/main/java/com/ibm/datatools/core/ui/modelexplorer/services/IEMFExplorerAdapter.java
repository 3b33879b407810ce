/*
 * Stand-in for com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter
 * (the explorer adapter of a project explorer viewer), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.ui.modelexplorer.services;

import org.eclipse.core.resources.IProject;

public interface IEMFExplorerAdapter {

	boolean shouldCreateDefaultProject();

	IProject createDefaultProject();

	void dispose();
}
