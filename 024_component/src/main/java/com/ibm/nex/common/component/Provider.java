package com.ibm.nex.common.component;

import com.ibm.nex.core.lifecycle.Lifecycle;

/**
 * A named provider of a component's work; a component keeps its providers by name.
 */
public interface Provider extends Lifecycle {

	/**
	 * @return the provider name, or <code>null</code> if not yet set
	 */
	public String getName();
}
