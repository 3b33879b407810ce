package com.ibm.nex.informix.control;

/**
 * A DatabaseLoadStatus represents the status of a completed
 * onload operation.
 * 
 * 
 */
public class DatabaseLoadStatus extends DatabaseImportStatus {

	/**
	 * This type adds no fields. It only marks an import as an onload result.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
}
