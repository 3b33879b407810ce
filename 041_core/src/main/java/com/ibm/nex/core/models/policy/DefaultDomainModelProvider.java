/*
 * Domain model provider tied to the core policy plugin, as found through getDefault when
 * constructed.
 */
package com.ibm.nex.core.models.policy;

public class DefaultDomainModelProvider extends AbstractDomainModelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * If the plugin is not started, the plugin is null and every model lookup returns null.
	 */
	public DefaultDomainModelProvider() {
		super(CorePolicyPlugin.getDefault());
	}

}
