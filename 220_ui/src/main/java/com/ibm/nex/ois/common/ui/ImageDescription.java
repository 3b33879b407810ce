package com.ibm.nex.ois.common.ui;

/**
 * The icons for the common UI components.
 * 
 */
public class ImageDescription {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Icon for the Execute Wizard.
	 */
	public static String SERVICE_EXECUTE_WIZARD = "icons/wizard/serviceLauncher.gif"; //$NON-NLS-1$

	/**
	 * Icon for the Publish Wizard.
	 */
	public static String SERVICE_PUBLISH_WIZARD = "icons/wizard/serviceDeployment.gif"; //$NON-NLS-1$

}
