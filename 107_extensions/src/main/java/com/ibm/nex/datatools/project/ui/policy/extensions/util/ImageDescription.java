package com.ibm.nex.datatools.project.ui.policy.extensions.util;

/**
 * This class defines enabled state image descriptions.
 * 
 *
 */
public class ImageDescription {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	// data access plan
	public static String DATA_ACCESS_PLAN = "dataAccessPlan.gif"; //$NON-NLS-1$
	
}
