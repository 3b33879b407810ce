/*
 * Lifecycle contract of startup and shutdown, implemented by DefaultDerbyComponent.
 */
package com.ibm.nex.derby.component;

public interface DerbyComponent {
	
	public void startup();
	
	public void shutdown();

}
