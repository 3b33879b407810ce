package com.ibm.nex.launch.component.executor;

/**
 * An MBean interface for the launch provider that launches the executor.
 *
 */
public interface ExecutorLaunchProviderMBean {

	/**
	 * @return the name of the launch provider.
	 */
	public String getName();

}
