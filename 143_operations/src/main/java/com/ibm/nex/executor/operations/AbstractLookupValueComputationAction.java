package com.ibm.nex.executor.operations;

/**
 * Base of the actions that compute a value for a lookup (a random value, for instance) through a
 * provider loaded by class name.
 */
public abstract class AbstractLookupValueComputationAction extends AbstractAction {

	/**
	 * Loads the named class and makes an instance of it through its no-argument constructor.
	 * 
	 * @return the instance, or <code>null</code> if the class is not of the type asked for
	 */
	protected <T> T getInstance(String className, Class<T> type) throws Exception {
		// Any failure to load or construct the class is thrown. An object of the wrong type is
		// still created before null is returned.
		Object object = Class.forName(className).getDeclaredConstructor().newInstance();
		return type.isInstance(object) ? type.cast(object) : null;
	}
}
