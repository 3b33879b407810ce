/*
 * Signals a failed lookup of a directory connection by name as an Eclipse core exception.
 */
package com.ibm.nex.design.dir.connectivity;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Thrown when no directory connection has the name asked for.
 */
public class NoSuchDirectoryConnectionException extends CoreException {

	private static final long serialVersionUID = 1L;

	public NoSuchDirectoryConnectionException(String message) {
		// Wraps the message in an error status tagged with this plug-in's id.
		super(new Status(IStatus.ERROR, "com.ibm.nex.design.dir", message));
	}

	public NoSuchDirectoryConnectionException(IStatus status) {
		super(status);
	}

}
