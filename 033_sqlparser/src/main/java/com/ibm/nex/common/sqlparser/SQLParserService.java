package com.ibm.nex.common.sqlparser;

import org.eclipse.core.runtime.CoreException;

/**
 * Service interface that defines the public parsing operation an external
 * plugin can expect to use.
 */
public interface SQLParserService {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Parse the incoming sql text and return a SQLParseStatus object. If no
	 * errors are detected, the happy path case, the content will be a
	 * SQLStatement. If errors are detected, the recommended approach is to
	 * SQLParserPlugin.getDefault().getLog().log() the SQL with any errors. A
	 * CoreException can be thrown if there's some other may-be-issues which also
	 * should be logged as a serious matter.
	 * 
	 * @param inputString
	 * @return the parse status
	 * @throws CoreException
	 */
	public SQLParseStatus parse(String inputString) throws CoreException;

}
