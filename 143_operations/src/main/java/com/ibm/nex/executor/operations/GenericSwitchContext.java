package com.ibm.nex.executor.operations;

/**
 * A switch context holding one value to switch on.
 */
public class GenericSwitchContext implements BaseSwitchContext {

	private String valueForSwitching;

	public GenericSwitchContext(String valueForSwitching) {
		this.valueForSwitching = valueForSwitching;
	}

	public String getValueForSwitching() {
		return valueForSwitching;
	}
}
