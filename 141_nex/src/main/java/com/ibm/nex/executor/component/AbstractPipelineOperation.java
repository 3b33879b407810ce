package com.ibm.nex.executor.component;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.mapping.DatastoreMappingComponent;

/**
 * The <code>AbstractPipelineOperation</code> class provides functionality
 * common to all pipeline operations.
 * 
 * 
 */
public abstract class AbstractPipelineOperation extends AbstractOperation
		implements OperationPipelineConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/AbstractPipelineOperation.java,v 1.9 2008-08-22 18:16:58 devuser Exp $";

	/**
	 * Protected so subclasses can reach the mapping component directly; it may be null if never
	 * set.
	 */
	protected DatastoreMappingComponent mappingComponent;

	/**
	 * Constructs a new instance of <code>AbstractPipelineOperation</code>.
	 */
	public AbstractPipelineOperation() {
		super();
	}

	/**
	 * Constructs a new instance of <code>AbstractPipelineOperation</code>.
	 * 
	 * @param type
	 *            the type of operation
	 * @param name
	 *            the name of the operation
	 */
	public AbstractPipelineOperation(String type, String name) {
		super(type, name);
	}

	/**
	 * Gets the datastore mapping component for this instance. This can be used
	 * to configure a pipeline operation manually.
	 * 
	 * @return the datastore mapping component for this instance. This can be
	 *         used to configure a pipeline operationg manually.
	 */
	public DatastoreMappingComponent getMappingComponent() {
		return mappingComponent;
	}

	/**
	 * Sets the datastore mapping component for this instance. This can be used
	 * to configure a pipeline operation manually.
	 * 
	 * @param mappingComponent
	 */
	public void setMappingComponent(DatastoreMappingComponent mappingComponent) {
		this.mappingComponent = mappingComponent;
	}

	@Override
	protected void doExecute(
			ExecutorContext executorContext)
			throws OperationException {
		// The three stages run in order, and a throw from any stage skips the stages after it.
		prePipelineExecution(executorContext);
		doPipelineExecution(executorContext);
		postPipelineExecution(executorContext);
	}

	/**
	 * Performs pre pipeline execution.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @throws OperationException
	 *             a <code>OperationException</code>
	 */
	protected void prePipelineExecution(ExecutorContext executorContext)
			throws OperationException {

		// do nothing
	}

	/**
	 * Performs pipeline execution.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @throws OperationException
	 *             a <code>OperationException</code>
	 */
	protected void doPipelineExecution(ExecutorContext executorContext)
			throws OperationException {

		// do nothing
	}

	/**
	 * Performs post pipeline execution.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @throws OperationException
	 *             a <code>OperationException</code>
	 */
	protected void postPipelineExecution(ExecutorContext executorContext)
			throws OperationException {

		// do nothing
	}

	/**
	 * Gets the pipeline record.
	 * 
	 * @return the pipeline record
	 */
	protected Record getPipelineRecord() {

		// The record is read fresh from the operation context each time, so it follows whatever
		// record the pipeline currently holds.
		return extractRecord();
	}

	/**
	 * Gets an item from the pipeline record.
	 * 
	 * @param item
	 *            the item
	 * @return the object representing the requested item
	 * @throws DatastoreException
	 *             a <code>DatastoreException</code>
	 */
	protected Object getItem(String item) throws DatastoreException {

		Record record = extractRecord();

		// Throws NullPointerException if no record is stored under "pipeline.record" in the
		// operation context.
		return record.getItem(item);
	}

	/**
	 * Gets the item from the pipline record.
	 * 
	 * @param <T>
	 *            the type of item
	 * @param name
	 *            name of the item
	 * @param clazz
	 *            type of the item
	 * @return the item, cast to the type requested
	 * @throws DatastoreException
	 *             the <code>DatastoreException</code>
	 */
	protected <T> T getItem(String name, Class<T> clazz)
			throws DatastoreException {

		// The unchecked cast relies on Record.getItem(name, clazz) returning a value of the
		// requested class.
		return extractRecord().getItem(name, clazz);
	}

	/**
	 * Sets an item into the pipeline record.
	 * 
	 * @param name
	 *            the name of the item
	 * @param item
	 *            the object representing the requested item
	 * @throws DatastoreException
	 *             a <code>DatastoreException</code>
	 */
	protected void setItem(String name, Object item) throws DatastoreException {

		extractRecord().setItem(name, item);
	}

	/**
	 * Requires the operation context to be set; every item accessor above goes through this one
	 * lookup key.
	 */
	private Record extractRecord() {
		return (Record) getOperationContext().getProperty(
				"pipeline.record");
	}
}
