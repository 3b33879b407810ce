package com.ibm.nex.core.osgi;

import org.eclipse.core.runtime.CoreException;

/**
 * Creates the services declared on the <code>com.ibm.nex.core.Service</code> extension point.
 */
public interface ServiceFactory {

	/**
	 * @return the scope of the services this factory creates by default
	 */
	public Scope getScope();

	/**
	 * @return a new service of the type in the factory's scope with the highest priority, or
	 * <code>null</code> if none is declared
	 */
	public <T> T createService(Class<T> type) throws CoreException;

	/**
	 * @return a new service of the type in the scope with the priority, or <code>null</code> if
	 * none is declared
	 */
	public <T> T createService(Class<T> type, Scope scope, Priority priority) throws CoreException;
}
