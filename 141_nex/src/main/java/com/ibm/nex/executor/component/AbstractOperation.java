package com.ibm.nex.executor.component;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.mds.MdsMetadata;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.execution.plan.ActionPlan;
import com.ibm.nex.execution.plan.OperationPlan;

import java.util.List;
import java.util.StringTokenizer;

/**
 * The <code>AbstractOperation</code> class provides functionality common to all
 * operations.
 * 
 * 
 */
public abstract class AbstractOperation extends AbstractLoggable implements
		Operation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";
	private String type;
	private String name;
	private String id;
	private OperationContext operationContext;

	/**
	 * Constructs a new instance of the <code>AbstractOperation</code> class.
	 * 
	 * @param type
	 *            the type of operation
	 * @param name
	 *            the name of the operation
	 */
	public AbstractOperation(String type, String name) {
		// Leaves id null; setId can supply it later.
		this.type = type;
		this.name = name;
	}

	public AbstractOperation(String type, String name, String id) {
		this.type = type;
		this.name = name;
		this.id = id;
	}

	/**
	 * Leaves type and name null so the set-once setters can supply them.
	 */
	public AbstractOperation() {

	}

	/**
	 * Gets the type of operation.
	 * 
	 * @return the type of operation
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * Gets the name of the operation.
	 * 
	 * @return the name of the operation
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @return the id
	 */
	@Override
	public String getId() {
		return this.id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Gets the operation context.
	 * 
	 * @return the operation context
	 */
	@Override
	public OperationContext getOperationContext() {
		return operationContext;
	}

	/**
	 * Sets the operation context.
	 * 
	 * @param operationContext
	 *            the operation context
	 */
	@Override
	public void setOperationContext(OperationContext operationContext) {
		this.operationContext = operationContext;
	}

	/* @see com.ibm.nex.executor.component.Operation#execute(com.ibm.nex.executor.component.ExecutorContext) */
	@Override
	public final void execute(ExecutorContext executorContext)
			throws OperationException {

		boolean success = false;
		try {
			// A null context throws IllegalArgumentException inside the try, so postExecute is
			// still called, with a null context.
			if (executorContext == null) {
				throw new IllegalArgumentException(
						"The argument 'executorContext' is null"); //$NON-NLS-1$
			}
			// When preExecute returns false, doExecute is skipped but the run still counts as
			// successful.
			if (preExecute(executorContext)) {
				doExecute(executorContext);
			}
			success = true;
		} catch (OperationException e) {
			debug("Error occurred during execution of Operation", e);
			throw e;
		} catch (RuntimeException e) {
			debug("Operation execution failed", e);
			throw e;
		} catch (Throwable t) {
			// Checked exceptions other than OperationException and all Errors are wrapped with
			// code 4507, keeping the cause.
			throw new OperationException(
					4507,
					new String[] { t.getClass().getCanonicalName(),
							"AbstractOperation.execute()" },
					"Unexpected exception {0} received by {1}.",
					t);
		} finally {
			postExecute(executorContext, success);
		}
	}

	/**
	 * Sets the type of operation.
	 * 
	 * @param type
	 *            the type of operation
	 */
	@Override
	public void setType(String type) {
		// Set-once: a type given in the constructor cannot be replaced, and null is rejected.
		if (this.type != null) {
			throw new IllegalStateException(
					"The type has already been set"); //$NON-NLS-1$
		}
		if (type == null) {
			throw new IllegalArgumentException(
					"The argument 'type' is null"); //$NON-NLS-1$
		}
		this.type = type;
	}

	/**
	 * Sets the name of the operation.
	 * 
	 * @param name
	 *            the name of the operation
	 */
	@Override
	public void setName(String name) {
		// Set-once: a name given in the constructor cannot be replaced, and null is rejected.
		if (this.name != null) {
			throw new IllegalStateException(
					"The name has already been set"); //$NON-NLS-1$
		}
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null"); //$NON-NLS-1$
		}
		this.name = name;
	}

	/**
	 * Performs pre-execution processing.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @return true if the operation should executed
	 * @throws OperationException
	 *             a <code>OperationException</code>
	 */
	protected boolean preExecute(ExecutorContext executorContext)
			throws OperationException {

		// The operation context must be set before execution; overriding methods should keep this
		// check.
		if (operationContext == null) {
			throw new IllegalStateException(
					"The operation context has not been set"); //$NON-NLS-1$
		}

		return true;
	}

	/**
	 * Performs the actual execution of the operation.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @throws OperationException
	 *             a <code>OperationException</code>
	 */
	protected abstract void doExecute(
			ExecutorContext executorContext)
			throws OperationException;

	/**
	 * Performs post-execution processing.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @param success
	 *            true if the execution completed without an exception
	 */
	protected void postExecute(ExecutorContext executorContext, boolean success) {
	}

	/**
	 * Executes the action plans.
	 * 
	 * @param operationContext
	 *            the operation context
	 * @param actionPlans
	 *            the action plans to execute
	 * @throws OperationException
	 *             a <code>OperationException</code>
	 */
	protected void executeActionPlans(OperationContext operationContext,
			List<ActionPlan> actionPlans, String entityName)
			throws OperationException {
	}

	/**
	 * Gets the class for the item name.
	 * 
	 * If the metadata of the data source is a relational database then the item
	 * name is a string of the form:
	 * 
	 * schema/table/column
	 * 
	 * Otherwise the item name is a string of the form:
	 * 
	 * xpath
	 * 
	 * @param metadata
	 *            the metadata
	 * @param itemName
	 *            the item name
	 * @return the class of the item, <code>String</code> if it cannot be
	 *         determined
	 */
	protected Class<?> getClass(Metadata metadata, String itemName)
			throws DatastoreException {

		// default to String
		if (metadata instanceof RelationalMetadata) {
			StringTokenizer tokenizer = new StringTokenizer(itemName, "/");
			// Fewer than three segments falls through to String; segments after the third are
			// ignored. For example, "S/T/C/X" looks up table T and column C.
			if (tokenizer.countTokens() > 2) {
				// skip schema
				tokenizer.nextToken();
				String table = tokenizer.nextToken();
				String column = tokenizer.nextToken();

				return metadata.getType(table, column);
			}
		}

		else if (metadata instanceof MdsMetadata) {
			StringTokenizer tokenizer = new StringTokenizer(itemName, "/");
			if (tokenizer.countTokens() > 2) {
				// skip the first token
				tokenizer.nextToken();
				String table = tokenizer.nextToken();
				String column = tokenizer.nextToken();

				return metadata.getType(table, column);
			}
		}

		return String.class;
	}

	/**
	 * Passes a null entity name because global actions are not tied to one entity.
	 */
	protected void executeGlobalSourceActions(OperationPlan operationPlan)
			throws OperationException {

		List<ActionPlan> actionPlans = operationPlan
				.getGlobalSourceActionPlans();
		this.executeActionPlans(getOperationContext(), actionPlans, null);
	}

	protected void executeGlobalSinkActions(OperationPlan operationPlan)
			throws OperationException {

		List<ActionPlan> actionPlans = operationPlan
				.getGlobalSinkActionPlans();
		this.executeActionPlans(getOperationContext(), actionPlans, null);
	}

}
