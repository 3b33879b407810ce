package com.ibm.nex.executor.component;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default implementation of an operation factory.
 * 
 * 
 */
public class DefaultOperationFactory implements OperationFactory {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$
	/**
	 * File Header
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/DefaultOperationFactory.java,v 1.4 2008-06-25 19:04:55 devuser1 Exp $"; //$NON-NLS-1$
	/**
	 * The operations constructed by this factory.
	 */
	private Map<String, Operation> operations;
	/**
	 * The type of operation constructed by this factory.
	 */
	private String type;

	/**
	 * Constructor
	 */
	public DefaultOperationFactory() {
		operations = new HashMap<String, Operation>();
	}

	/**
	 * Set the type of operation constructed by this factory. It can only be set once.
	 * 
	 * @param type the operation type
	 */
	public void setType(String type) {

		// The type can be set only once. The state check comes before the null check.
		if (this.type != null) {
			throw new IllegalStateException("The type has already been set");
		}

		if (type == null) {
			throw new IllegalArgumentException(
					"The argument 'type' is null"); //$NON-NLS-1$
		}

		this.type = type;

	}

	/**
	 * Set the operations of this factory. The type must be set first, and all
	 * operations must be of that type and have unique names.
	 * 
	 * @param operations the operations
	 */
	public void setOperations(List<Operation> operations) {

		// An empty map means "not set". Because an empty list is rejected, a successful call
		// always leaves the map non-empty, which blocks a second call.
		if (this.operations.size() > 0) {
			throw new IllegalStateException(
					"The operations have already been set"); //$NON-NLS-1$
		}

		// The type is needed to validate each operation, so it must be set first.
		if (type == null) {
			throw new IllegalStateException("The type has not yet been set"); //$NON-NLS-1$
		}

		if (operations == null) {
			throw new IllegalArgumentException(
					"The argument 'operations' is null"); //$NON-NLS-1$
		}

		if (operations.size() == 0) {
			throw new IllegalArgumentException(
					"The argument 'operations' is empty"); //$NON-NLS-1$
		}

		// Validation fills a temporary map, so a rejected list leaves this factory empty, and
		// setOperations can be called again.
		Map<String, Operation> m = new HashMap<String, Operation>();

		for (Operation operation : operations) {
			String name = operation.getName();

			if (name == null) {
				throw new IllegalArgumentException(
						"The argument 'operations' has operation with null name"); //$NON-NLS-1$
			}

			// A duplicate name is rejected, not overwritten. For example, two operations named "a"
			// fail the call.
			if (m.containsKey(name)) {
				throw new IllegalArgumentException(
						"The argument 'operations' has duplicate operation"); //$NON-NLS-1$
			}

			// Compared as type.equals(...), so an operation with a null type is rejected as
			// incorrect.
			if (!type.equals(operation.getType())) {
				throw new IllegalArgumentException(
						"The argument 'operations' has operation with incorrect type"); //$NON-NLS-1$
			}

			m.put(operation.getName(), operation);
		}

		this.operations.putAll(m);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.OperationFactory#getType()
	 */
	public String getType() {
		return type;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.OperationFactory#getOperation(java.lang.String)
	 */
	public Operation getOperation(String name) throws ExecutorException {

		// The state check runs before the argument check.
		if (operations.size() == 0) {
			throw new IllegalStateException(
					"The operations have not been set"); //$NON-NLS-1$
		}

		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null"); //$NON-NLS-1$
		}

		Operation operation = operations.get(name);

		// An unknown name raises checked code 4915 with the name as its argument, never null.
		if (operation == null) {
			throw new ExecutorException(4915, new String[] { name }, "Operation '{0}' not found.");
		}
		return operation;
	}
}
