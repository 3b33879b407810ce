package com.ibm.nex.ois.common;

import org.eclipse.core.runtime.CoreException;

/**
 * Writes the request of a processing context as the text the command processor reads.
 */
public interface RequestSerializer {

	/**
	 * @param context the processing context holding the request model
	 * @param format whether the text is laid out for a reader
	 */
	String serialize(RequestProcessingContext context, boolean format) throws CoreException;
}
