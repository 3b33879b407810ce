package com.ibm.nex.common.component;

import com.ibm.nex.core.lifecycle.Lifecycle;

/**
 * A named provider of a component's work; a component keeps its providers by name.
 */
public interface Provider extends Lifecycle {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * @return the provider name, or <code>null</code> if not yet set
	 */
	public String getName();
}
