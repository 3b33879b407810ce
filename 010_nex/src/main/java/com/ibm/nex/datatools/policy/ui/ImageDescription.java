package com.ibm.nex.datatools.policy.ui;

/**
 * The image paths of this plugin, relative to the bundle root; each is passed to
 * DataAccessPlanUIPlugin.getImage or getImageDescriptor.
 */
public class ImageDescription {

	/**
	 * Paths are looked up in this bundle. A path not found makes getImage return the missing image
	 * and getImageDescriptor return null.
	 */
	public static final String BINDING_WIZARD = "icons/binding_wizard.png"; //$NON-NLS-1$

	public static final String CHECKED = "icons/checked.png"; //$NON-NLS-1$

	public static final String UNCHECKED = "icons/unchecked.png"; //$NON-NLS-1$

	public static final String DATA_ACCESS_PLAN = "icons/data_access_plan.png"; //$NON-NLS-1$

	public static final String ERROR = "icons/error.png"; //$NON-NLS-1$

	public static final String POLICY_BINDING = "icons/policy_binding.png"; //$NON-NLS-1$

	public static final String REFERENCE_ENTITY = "icons/reference_entity.png"; //$NON-NLS-1$

	public static final String START_RELATED_ENTITY = "icons/start_related_entity.png"; //$NON-NLS-1$
}
