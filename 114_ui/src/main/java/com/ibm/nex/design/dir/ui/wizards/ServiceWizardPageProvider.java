package com.ibm.nex.design.dir.ui.wizards;

import org.eclipse.core.runtime.CoreException;

import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;
import com.ibm.nex.model.svc.Service;

/**
 * Provides the wizard pages of one service type and creates the service when the wizard finishes.
 */
public interface ServiceWizardPageProvider {

	/**
	 * Returns the solutions under which the service type is offered.
	 */
	OptimSolutionType[] getSupportedSolutions();

	/**
	 * Returns whether services of the type are based on an access definition.
	 */
	boolean isAccessDefintionBasedService();

	/**
	 * Returns whether services of the type are based on a table map.
	 */
	boolean isTableMapBasedService();

	/**
	 * Creates the service from the wizard's context; called when the wizard finishes.
	 */
	Service onServiceWizardFinish() throws CoreException;
}
