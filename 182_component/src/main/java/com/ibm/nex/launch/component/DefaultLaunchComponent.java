package com.ibm.nex.launch.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

/**
 * The default launch component provides access to launch providers.
 */
public class DefaultLaunchComponent extends AbstractProviderComponent<LaunchProvider> implements
		LaunchComponent {
	/**
	 * Provider lookup by name comes entirely from AbstractProviderComponent.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009"; //$NON-NLS-1$

}
