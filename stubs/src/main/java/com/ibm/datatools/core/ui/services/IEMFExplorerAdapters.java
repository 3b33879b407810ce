/*
 * Stand-in for com.ibm.datatools.core.ui.services.IEMFExplorerAdapters
 * (the explorer adapters of one kind of model file), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;

public interface IEMFExplorerAdapters {

	/**
	 * Returns the explorer model node that holds the given model object, or null.
	 */
	Object getModel(EObject object);

	void selectNode(ISelection selection);
}
