package com.ibm.nex.informix.control;

/**
 * A DatabaseUnloadStatus represents the status of a completed
 * onunload operation.
 * 
 * 
 */
public class DatabaseUnloadStatus extends DatabaseExportStatus {

	/**
	 * This type adds no fields. It only marks an export as an onunload result.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
}
