/*
 * Stand-in for com.ibm.datatools.optim.integration.runner.IOptimRunner
 * (the runner of requests on model elements between two connections), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.optim.integration.runner;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

public interface IOptimRunner {

	IStatus execute(Collection<EObject> modelElements, IConnectionProfile sourceConnectionProfile,
			IConnectionProfile targetConnectionProfile, Shell shell);
}
