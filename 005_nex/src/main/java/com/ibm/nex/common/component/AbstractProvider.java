package com.ibm.nex.common.component;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

/**
 * Base of the providers: a lifecycle with a name that may be set once.
 */
public abstract class AbstractProvider extends AbstractLifecycle implements Provider {

	private String name;

	public String getName() {
		return name;
	}

	/**
	 * Sets the name; may only be called once.
	 * 
	 * @param name the provider name
	 */
	public void setName(String name) {
		// Null is rejected first, so it never counts as a set name.
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		// A second call fails even with an equal name.
		if (this.name != null) {
			throw new IllegalStateException("The name has already been set");
		}
		this.name = name;
	}
}
