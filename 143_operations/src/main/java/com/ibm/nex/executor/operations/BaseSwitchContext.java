package com.ibm.nex.executor.operations;

/**
 * What a switch selects on: the value of the data being switched.
 */
public interface BaseSwitchContext {

	/**
	 * The value may be null, because GenericSwitchContext keeps whatever it is given.
	 */
	public String getValueForSwitching();
}
