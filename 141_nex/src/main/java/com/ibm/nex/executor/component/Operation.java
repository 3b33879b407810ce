package com.ibm.nex.executor.component;

/**
 * An interface that specifies a unit of work that is performed
 * on a set of records retrieved from some data source.
 * 
 *
 */
public interface Operation
{
	/**
	 * Type and id are the two keys ExecutorContext uses to register and look up an operation.
	 */
	public String getType();

	public void setType(String type);

	public String getName();

	public void setName(String name);
	
	public String getId();
	
	/**
	 * ExecutorComponentPlugin sets this to a random UUID for every operation it loads from
	 * extensions.
	 */
	public void setId(String id);

	/**
	 * @return the operation context
	 */
	public OperationContext getOperationContext();
	
	public void setOperationContext(OperationContext operationContext);
	
	/**
	 * Executes the operation.
	 * 
	 * @param context
	 * 
	 * @throws OperationException
	 */
	public void execute(ExecutorContext context) throws OperationException;
}
