package com.ibm.nex.executor.component;

/**
 * A factory for operation factories.
 * 
 *
 */
public interface OperationFactoryFactory
{
	/**
	 * Returns the operation factory registered for the given type.
	 */
	public OperationFactory getOperationFactory(String type) throws ExecutorException;
}
