/*
 * Stand-in for the installation agent's user data validator extension point (com.ibm.cic,
 * not served by any registry): the agent gives the validator its context, asks whether to
 * skip, then validates the panel's user data.
 */
package com.ibm.cic.agent.core.api;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;

public abstract class UserDataValidator {

	/** The context is adaptable to the agent, its jobs and the selection data. */
	public abstract void setContext(IAdaptable context);

	public boolean shouldSkipValidation(Map map) {
		return false;
	}

	public abstract IStatus validateUserData(Map map);
}
