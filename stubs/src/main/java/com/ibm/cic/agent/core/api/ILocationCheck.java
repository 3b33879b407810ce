/*
 * Stand-in for the installation agent's location check extension point (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface ILocationCheck {

	IStatus run(IProfile profile, IAgentJobType type, IProgressMonitor monitor);
}
