package com.ibm.nex.dispatch.service;

import com.ibm.nex.launch.component.LaunchProvider;

/**
 * A dispatcher that starts its work through a launch provider; the provider is the one registered
 * with the type the dispatcher names.
 */
public interface LaunchProviderAware {

	/**
	 * The value of the "type" property the launch provider is registered with.
	 */
	String getLaunchProviderType();

	LaunchProvider getLaunchProvider();

	void setLaunchProvider(LaunchProvider launchProvider);
}
