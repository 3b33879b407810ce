package com.ibm.nex.mds.management.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

/**
 * Default implementation class for the MDS Management component.
 */
public class DefaultMdsManagementComponent extends
		AbstractProviderComponent<MdsManagementProvider> implements
		MdsManagementComponent {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright Example Vendor 2008, 2009";
}
