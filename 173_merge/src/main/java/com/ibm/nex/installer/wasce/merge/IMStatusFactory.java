package com.ibm.nex.installer.wasce.merge;

import com.ibm.cic.agent.core.api.IMStatuses;

import org.eclipse.core.runtime.IStatus;

/**
 * A factory for creating IStatus objects for IBM Install.
 */
public class IMStatusFactory {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";
	
	/**
	 * Creates an IM status that has been initialized with {@link org.eclipse.core.runtime.IStatus#ERROR} status.
	 * @param explanation the explanation of what caused the error
	 * @param action action to take to fix error
	 * @param message the message to pass to install manager
	 * @return IStatus object
	 */
	public static IStatus createErrorStatus(String explanation, String action, String message) {
		// Every status is built with a null first argument, code 0 and no format arguments, so
		// statuses differ only in severity and the three strings.
		return IMStatuses.ERROR.get(null,
				explanation, 
				action, 
				0, 
				message, 
				new Object[0]);
	}
	
	/**
	 * Creates an IM status that has been initialized with {@link org.eclipse.core.runtime.IStatus#WARNING} status.
	 * @param explanation the explanation of what caused the warning
	 * @param action action to take to fix warning
	 * @param message the message to pass to install manager
	 * @return IStatus object
	 */
	public static IStatus createWarningStatus(String explanation, String action, String message) {
		// Same fixed arguments as createErrorStatus, with warning severity.
		return IMStatuses.WARNING.get(null,
				explanation, 
				action, 
				0, 
				message, 
				new Object[0]);
	}

	
	/**
	 * Creates an IM status that has been initialized with {@link org.eclipse.core.runtime.IStatus#INFO} status.
	 * @param explanation the explanation of the information
	 * @param action action to take
	 * @param message the message to pass to install manager
	 * @return IStatus object
	 */
	public static IStatus createInfoStatus(String explanation, String action, String message) {
		// Same fixed arguments as createErrorStatus, with info severity.
		return IMStatuses.INFO.get(null,
				explanation, 
				action, 
				0, 
				message, 
				new Object[0]);
	}
}
