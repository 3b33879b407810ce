/*
 * Report-data failures are turned into error-coded exceptions that keep only the message of the
 * exception they wrap.
 */
package com.ibm.nex.manager.visualization;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Wraps an exception raised while gathering report data.
 *
 */
public class ReportDataException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010, 2011";

	private static final long serialVersionUID = -6928743562096863410L;

	/**
	 * A null e throws NullPointerException while the argument is built, before super runs.
	 */
	public ReportDataException(Exception e) {
		super(
				new ErrorCodeException(
						"IOQMA", 
						5019, 
						e.getMessage()));
	}

}
