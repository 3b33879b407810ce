package com.ibm.nex.datatools.svc.ui;

/**
 * Utility class with constants for icon image descriptors
 * 
 */
public class ImageDescription {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Paths are relative to the plugin bundle root and are resolved into image descriptors there;
	 * these fields are not final, so any code can reassign them.
	 */
	public static String SELECTION_MAP = "icons/columnMap.gif"; //$NON-NLS-1$

	public static String POLICY_BINDING = "icons/binding.gif"; //$NON-NLS-1$

	public static String SERVICE_WIZARD = "icons/wizard/service.gif"; //$NON-NLS-1$

	public static String TABLE_MAP_WIZARD = "icons/wizard/tablemap.gif"; //$NON-NLS-1$

	public static String TABLE_MAP = "icons/tableMap.gif"; //$NON-NLS-1$

	public static String DATA_ACCESS_PLAN = "icons/dataAccessPlan.gif"; //$NON-NLS-1$

	public static String JAVA_SCRIPT_ICON = "icons/javascript.gif"; //$NON-NLS-1$
	
	public static String SERVICE_ICON = "icons/service.gif"; //$NON-NLS-1$

}
