package com.ibm.nex.core.models.logical;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.nex.core.models.BuildContext;

/**
 * The build context of a logical model build, with the monitor that reports its progress.
 */
public interface LogicalModelBuildContext extends BuildContext {

	public IProgressMonitor getProgressMonitor();

	public void setProgressMonitor(IProgressMonitor progressMonitor);
}
