package com.ibm.nex.datatools.project.ui.svc.extensions;

/**
 * The extensions hold no leading dot, so callers compare them against the resource's bare file
 * extension.
 */
public interface DataProjectExplorerSvcConstants {
	// IBM copyright
	String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";	
	
	/** file extension for the subset services. */
	String SUBSET_SVC_FILE_EXTENSION = "svc";
	
	/** file extension for the interoperability services. */
	String INTEROPERABILITY_SVC_FILE_EXTENSION = "isvc";
	
	/** file extension for the data transformation services. */
	String TRANSFORM_SVC_FILE_EXTENSION = "tsvc";

}
