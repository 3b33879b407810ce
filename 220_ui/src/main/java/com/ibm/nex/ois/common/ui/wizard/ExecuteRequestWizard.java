package com.ibm.nex.ois.common.ui.wizard;

/**
 * This wizard executes a request.
 * 
 *
 */
public class ExecuteRequestWizard extends ProcessRequestWizard {
	
	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
}
