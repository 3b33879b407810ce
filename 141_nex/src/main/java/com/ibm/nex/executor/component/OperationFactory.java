package com.ibm.nex.executor.component;

/**
 * An interface for associating a type of operation with a string.
 * 
 *
 */
public interface OperationFactory
{
	/**
	 * @return the type of operation associated with this 
	 * instance of an operation factory.
	 */
	public String getType();

	/**
	 * Returns the operation registered under the given name; a failed lookup is reported as
	 * ExecutorException.
	 */
	public Operation getOperation(String name) throws ExecutorException;

}
