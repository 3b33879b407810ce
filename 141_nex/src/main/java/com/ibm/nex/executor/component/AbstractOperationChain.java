package com.ibm.nex.executor.component;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>AbstractOperationChain</code> class provides functionality common
 * to all operation chains.
 * 
 * 
 */
public abstract class AbstractOperationChain extends AbstractOperation
		implements OperationChain {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/AbstractOperationChain.java,v 1.4 2008-06-25 19:04:55 devuser Exp $";

	/**
	 * Defaults to stopping on the first failed operation.
	 */
	private boolean stopOnError = true;
	private List<Operation> operations = new ArrayList<Operation>();

	/**
	 * Constructs a new instance of <code>AbstractOperationChain</code>.
	 */
	public AbstractOperationChain() {
		super();
	}

	/**
	 * Constructs a new instance of <code>AbstractOperationChain</code>.
	 * 
	 * @param type
	 *            the type of operation chain
	 * @param name
	 *            the name of the operation chain
	 */
	public AbstractOperationChain(String type, String name) {
		super(type, name);
	}

	/**
	 * Sets indicator for whether to stop if an operation fails
	 * 
	 * @param stopOnError
	 *            the flag to stop on error
	 */
	public void setStopOnError(boolean stopOnError) {
		this.stopOnError = stopOnError;
	}

	/**
	 * Sets the operations that make up this operation chain.
	 * 
	 * @param operations
	 *            the operations
	 */
	public void setOperations(List<Operation> operations) {
		// Set-once rule: once the list holds operations, it cannot be replaced.
		if (this.operations.size() > 0) {
			throw new IllegalStateException(
					"The operations have already been set"); //$NON-NLS-1$
		}
		if (operations == null) {
			throw new IllegalArgumentException(
					"The argument 'operations' is null"); //$NON-NLS-1$
		}
		if (operations.size() == 0) {
			throw new IllegalArgumentException(
					"The argument 'operations' is empty"); //$NON-NLS-1$
		}

		// Names must be non-null and unique within the chain. A list check costs O(n²), which is
		// acceptable for short chains.
		List<String> names = new ArrayList<String>();
		for (Operation operation : operations) {
			String name = operation.getName();
			if (name == null) {
				throw new IllegalArgumentException(
						"The argument 'operations' contains operation will null name"); //$NON-NLS-1$
			}
			if (names.contains(name)) {
				throw new IllegalArgumentException(
						"The argument 'operations' contains operation with an existing name"); //$NON-NLS-1$
			}
			names.add(name);
		}

		// The elements are copied into this chain's own list, so later changes to the caller's
		// list do not affect it.
		this.operations.addAll(operations);
	}

	/**
	 * Indicates whether this operation chain will stop if an operation fails.
	 * 
	 * @return true if the operation chain will stop if an operation fails
	 */
	@Override
	public boolean willStopOnError() {
		return stopOnError;
	}

	/**
	 * Gets the number of operations that make up this operation chain.
	 * 
	 * @return the number of operations that make up this operation chain.
	 */
	@Override
	public int getCount() {
		return operations.size();
	}

	/**
	 * Gets the operations that make up this operation chain.
	 * 
	 * @return the operations
	 */
	@Override
	public Operation[] getOperations() {
		// Returns a fresh array on each call, so callers cannot change the chain's order or
		// contents.
		return operations.toArray(new Operation[operations.size()]);
	}

	/**
	 * Redeclared abstract so each concrete chain defines how its operations run and how
	 * stopOnError applies.
	 */
	@Override
	protected abstract void doExecute(
			ExecutorContext executorContext)
			throws OperationException;

}
