package com.ibm.nex.executor.component;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default implementation of an operation factory factory.
 * 
 * 
 */
public class DefaultOperationFactoryFactory implements OperationFactoryFactory {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$
	/**
	 * The operation factories for returning if queried
	 */
	private Map<String, OperationFactory> factories;

	/**
	 * Constructor
	 */
	public DefaultOperationFactoryFactory() {
		factories = new HashMap<String, OperationFactory>();
	}

	/**
	 * Set the operation factories, keyed by their type. They can only be set once.
	 * 
	 * @param factories the operation factories
	 */
	public void setOperationFactories(List<OperationFactory> factories) {

		// Factories can be set only once. After a successful call the map is non-empty, and a
		// later call fails here.
		if (this.factories.size() > 0) {
			throw new IllegalStateException(
					"The operation factories have already been set"); //$NON-NLS-1$
		}

		if (factories == null) {
			throw new IllegalArgumentException(
					"The argument 'factories' is null"); //$NON-NLS-1$
		}

		// An empty list is rejected, so "empty map" reliably means "not yet set".
		if (factories.size() == 0) {
			throw new IllegalArgumentException(
					"The argument 'factories' is empty"); //$NON-NLS-1$
		}

		for (OperationFactory factory : factories) {
			String type = factory.getType();

			// The type is the map key, so a factory without one cannot be looked up.
			if (type == null) {
				throw new IllegalArgumentException(
						"The argument 'factories' has factory with null type"); //$NON-NLS-1$
			}

			// A duplicate type is rejected, not overwritten.
			if (this.factories.containsKey(type)) {
				throw new IllegalArgumentException(
						"The argument 'factories' has duplicate factories"); //$NON-NLS-1$
			}

			this.factories.put(type, factory);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.OperationFactoryFactory#getOperationFactory(java.lang.String)
	 */
	public OperationFactory getOperationFactory(String type)
			throws ExecutorException {

		// The state check runs before the argument check.
		if (factories.size() == 0) {
			throw new IllegalStateException(
					"The operation factories have not been set"); //$NON-NLS-1$
		}

		if (type == null) {
			throw new IllegalArgumentException(
					"The argument 'type' is null"); //$NON-NLS-1$
		}

		OperationFactory factory = factories.get(type);

		// An unknown type raises checked code 4914 with the type as its argument, never null.
		if (factory == null) {
			throw new ExecutorException(4914, new String[] { type }, "Operation factory '{0}' not found.");
		}

		return factory;
	}

}
