/*
 * Lists image file paths, relative to the plug-in root, in the form that DAPUIPlugin.getImage and
 * getImageDescriptor resolve against PLUGIN_ID.
 */
package com.ibm.nex.datatools.dap.ui;

/**
 *
 * The image description of this plugin 
 */
public class ImageDescription {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * These fields are static but not final, so a reassignment made anywhere changes the path that
	 * every later caller passes to getImage.
	 */
	public static String dataSource = "icons/dataSource.jpg"; //$NON-NLS-1$
	
	public static String dataSource_selected = "icons/dataSourceMouseOver.jpg"; //$NON-NLS-1$
	
	/**
	 * This is the same path as selectedButton, and getImage caches by path string, so both resolve
	 * to one shared Image in the plug-in's image registry.
	 */
	public static String selection = "icons/selected.png"; //$NON-NLS-1$
	
	public static String selectio_selected = "icons/selectionMouseOver.jpg";
	
	public static String policy = "icons/policies2.jpg"; //$NON-NLS-1$
	
	public static String service = "icons/services.jpg"; //$NON-NLS-1$
	
	public static String selectedButton = "icons/selected.png";
	
	public static String unselectedButton = "icons/unselected.png";
	
	public static String arrow = "icons/arrow.png";
	
	public static String hover = "icons/hover.png";
	
	public static String check = "icons/check.gif";
	
	public static String uncheck = "icons/uncheck.gif";
	
	public static String sign_yes = "icons/yes.gif";
	
	public static String sing_no = "icons/no.gif";
	
	public static String enforcementNone = "icons/sta_lowPriority_16.png"; //$NON-NLS-1$ 
	
	public static String enforcementBestPractice = "icons/sta_medPriority_16.png"; //$NON-NLS-1$ 
	
	public static String enforcementRequired = "icons/sta_highPriority_16.png"; //$NON-NLS-1$ 
	
	/**
	 * These paths go through the same registry lookup, so a path whose file is absent in the
	 * bundle gives a newly created missing-image image on each call instead of a cached one.
	 */
	public static String START_RELATED_ENTITY  = "icons/relatedEntity.gif"; //$NON-NLS-1$  
	
	public static String REFERENCE_ENTITY  = "icons/referenceEntity.gif"; //$NON-NLS-1$   
	
	public static String DATA_ACCESS_PLAN_WIZARD  = "icons/dataAccessPlanWizard.gif"; //$NON-NLS-1$   
	
	public static String OPTIM_REL_DECORATOR  = "icons/optimRelation_Decorator.gif"; //$NON-NLS-1$
	
	public static String POLICY_DECORATOR = "icons/policyDecorator.gif"; //$NON-NLS-1$
	
	public static String ERROR_DECORATOR = "icons/error_co.gif"; //$NON-NLS-1$   
	
}
