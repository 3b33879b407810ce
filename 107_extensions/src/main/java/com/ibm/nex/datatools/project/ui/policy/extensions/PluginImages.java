package com.ibm.nex.datatools.project.ui.policy.extensions;

/**
 * Repository for icons used by this plugin.
 * 
 */
public interface PluginImages {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Icon for a data access plan.
	 * 
	 */
	public static final String DATA_ACCESS_PLAN = "icons/dataAccessPlan.gif"; //$NON-NLS-1$

	/**
	 * Icon path for the data access plan wizard.
	 */
	public static final String WIZARD_DATA_ACCESS_PLAN = "icons/wizard/dataAccessPlan.gif"; //$NON-NLS-1$
	
	public static final String DATA_ACCESS_PLAN_FOLDER = "icons/dataAccessPlanFolderCl.gif"; //$NON-NLS-1$

}
