/*
 * Exposes EnvironmentProvider instances by provider name; the class adds only an empty
 * constructor, so getProvider and getProviderNames come from its generic base class.
 */
package com.ibm.nex.db.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

/**
 * The DefaultDatabaseComponent manages {@link EnvironmentProvider} instances.
 * 
 * 
 */
public class DefaultDatabaseComponent 
extends AbstractProviderComponent<EnvironmentProvider> 
implements DatabaseComponent, DefaultDatabaseComponentMBean {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Construction.
	 */
	public DefaultDatabaseComponent() {
		// no-op
	}

}
