package com.ibm.nex.datatools.logical.ui.ext;

/**
 * The Class ImageConstants.
 */
public class ImageConstants {
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$
	
	/** The LDM wizard icon. */
	public static String LDM_WIZARD = "icons/damWizard.gif"; //$NON-NLS-1$
	
	/** The DAP icon */
	public static String DAP_ICON = "icons/dataAccessPlan.gif"; //$NON-NLS-1$
	
	/** The service icon */
	public static String SERVICE_ICON = "icons/service.gif"; //$NON-NLS-1$

}
